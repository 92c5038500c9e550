/*
 * Names section types 4, 8 and 12 for the side column, Skills, Interests and Languages in the
 * default list, with a line break as separator.
 */
package templates;

/** resume2: a left side column with skills, interests and languages. */
public class ResumeTemplate2 extends BaseTemplate {

    @Override
    protected int[] sideTypes() {
        return new int[]{4, 8, 12};
    }

    @Override
    protected String separator() {
        return "<br>";
    }
}
