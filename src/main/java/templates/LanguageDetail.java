/*
 * Overrides only the level markup, so a level of 3 renders as 3/5 inside a span of class level.
 */
package templates;

/** resume7: skill levels as "n/5". */
public class LanguageDetail extends BaseTemplate {

    @Override
    protected String level(int level) {
        return "<span class=\"level\">" + level + "/5</span>";
    }
}
