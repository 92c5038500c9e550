/*
 * Declares an empty class with only a public no-argument constructor.
 */
package helper;

/**
 * Callers only construct it; it holds no state and offers no behaviour.
 */
public class ActivityHelper {

    public ActivityHelper() {
    }
}
