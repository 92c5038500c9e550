/*
 * Replaces the base separator with a line break and changes nothing else.
 */
package templates;

/** resume4: contact details one per line. */
public class ResumeTemplate4 extends BaseTemplate {

    @Override
    protected String separator() {
        return "<br>";
    }
}
