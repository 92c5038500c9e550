/*
 * Names section types 4, 5, 8 and 12 for the side column, matching Skills, Objective, Interests
 * and Languages in the default section list, and uses a line break as separator.
 */
package templates;

/** resume10 and resume11: a side column with skills, objective, interests and languages. */
public class ResumeTemplate10 extends BaseTemplate {

    @Override
    protected int[] sideTypes() {
        return new int[]{4, 5, 8, 12};
    }

    @Override
    protected String separator() {
        return "<br>";
    }
}
