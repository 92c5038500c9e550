/*
 * Turns a level into a bar filled to level times 20 percent, so 5 gives 100% and 3 gives 60%.
 */
package templates;

/** resume3: skill levels as bars. */
public class ResumeTemplate3 extends BaseTemplate {

    @Override
    protected String level(int level) {
        return "<span class=\"bar\"><span style=\"width:" + level * 20 + "%\"></span></span>";
    }
}
