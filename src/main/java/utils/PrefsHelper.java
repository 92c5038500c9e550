/*
 * Wraps one private SharedPreferences file that holds a single boolean. A key that was never
 * written reads as false, and writes go through apply.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app preferences. The first-launch flag starts false and means "first-launch work done"
 * once set to true.
 */
public final class PrefsHelper {

    private static final String PREFS_NAME = "cvbuilder_prefs";
    private static final String KEY_FIRST_LAUNCH = "first_launch";

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isFirstLaunch(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_LAUNCH, false);
    }

    public static void setFirstLaunch(Context context, boolean value) {
        // apply updates the in-memory copy at once and writes to disk later without reporting
        // failure, so a read made right after already sees the new value.
        prefs(context).edit().putBoolean(KEY_FIRST_LAUNCH, value).apply();
    }
}
