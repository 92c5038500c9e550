/*
 * Passes the level and two star entities to the base template's marks helper.
 */
package templates;

/** resume8: skill levels as stars. */
public class SignatureModel extends BaseTemplate {

    @Override
    protected String level(int level) {
        return marks(level, "&#9733;", "&#9734;");
    }
}
