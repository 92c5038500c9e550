package templates;

/** resume1: one column, the base page. */
public class ResumeTemplate1 extends BaseTemplate {
}
