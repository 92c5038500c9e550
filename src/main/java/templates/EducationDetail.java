/*
 * Replaces the base template's separator with an HTML middle dot padded by spaces.
 */
package templates;

/** resume9: contact details joined by dots. */
public class EducationDetail extends BaseTemplate {

    @Override
    protected String separator() {
        return " &middot; ";
    }
}
