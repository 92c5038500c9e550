/*
 * Wraps each section as one table row, the name in a header cell and the body in a data cell, both
 * inserted as given.
 */
package templates;

/** resume5: a table, section names in the left cell. */
public class ResumeTemplate5 extends BaseTemplate {

    @Override
    protected String section(String name, String body) {
        return "<tr><th>" + name + "</th><td>" + body + "</td></tr>";
    }
}
