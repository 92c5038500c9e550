/*
 * Overrides the base template's side-column section types with 4, 6 and 12 and uses a line break
 * as the separator instead of the base one.
 */
package templates;

/** resume6: a right side column with skills, references and languages. */
public class ProfileStore extends BaseTemplate {

    @Override
    protected int[] sideTypes() {
        return new int[]{4, 6, 12};
    }

    @Override
    protected String separator() {
        return "<br>";
    }
}
