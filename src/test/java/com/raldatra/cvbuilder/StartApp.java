/*
 * Drives the launch path under Robolectric. It builds the activity named by the package's launch
 * intent and lets the main looper run one second of posted work so the splash can start its next
 * screen. It then builds that screen and draws its decor view into a bitmap, which is written out
 * as a PNG. Native graphics mode and the fixed qualifiers give the drawing real pixels and a known
 * size.
 */
package com.raldatra.cvbuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as the launcher would and saves the screen it reaches after
 * the splash as target/screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // Idling runs messages due within one second; a splash that waits longer starts nothing,
        // and getNextStartedActivity then returns null.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity screen = start(shadowOf(splash).getNextStartedActivity());

        View decor = screen.getWindow().getDecorView();
        // setup has already measured the decor, and 360 by 640 dp at xhdpi's scale of 2 is a 720
        // by 1280 pixel screen.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " saved as target/screen.png");
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so the helper works for whatever
        // activity the launch intent or the splash names.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
