/*
 * Robolectric tests of the splash and landing screens. They cover the splash timer, the intents
 * and toasts behind each landing button, the rating link falling back to a web page when only a
 * browser can open it, and the two dialogs shown on back press. Every check reads started intents,
 * toasts and dialogs through Robolectric shadows, and no database is used.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.raldatra.cvbuilder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Kept without a scheme so the share text can use https and the rate intent can use http on
     * the same page.
     */
    private static final String STORE_PAGE = "play.google.com/store/apps/details?id=com.raldatra.cvbuilder";

    @Test
    public void splashHandsOverToTheLandingScreenAfterOneSecond() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Nothing has started by 900 ms, and the landing screen starts at 1000 ms. Together these
        // pin the delay to one second, after which the splash finishes.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(LandingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landingButtonsOpenHomeShareAndPrivacy() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();

        // Start opens the home screen and keeps the landing screen open below it.
        landing.findViewById(R.id.letsstartbtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertFalse(landing.isFinishing());

        landing.findViewById(R.id.sharebtn).performClick();
        // Share goes through a chooser. The actual send intent is wrapped in EXTRA_INTENT, and its
        // text ends with the store link.
        Intent chooser = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("click on the link :\nhttps://" + STORE_PAGE));

        landing.findViewById(R.id.privacbtn).performClick();
        // Privacy opens a view intent for a fixed page and shows a toast.
        assertEquals("https://appmaker.example/p/privacy-policy-for-resume-builder-cv.html", shadowOf(landing).getNextStartedActivity().getDataString());
        assertEquals("privacy policy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppIsThere() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Only a browser is registered, for the http store page. With checkActivities on,
        // Robolectric throws ActivityNotFoundException for any intent nothing resolves, so the
        // click can only succeed on the web-page intent.
        shadowOf(landing.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE_PAGE)), browser);
        shadowOf(landing.getApplication()).checkActivities(true);

        landing.findViewById(R.id.ratebtn).performClick();

        assertEquals("http://" + STORE_PAGE, shadowOf(landing).getNextStartedActivity().getDataString());
        assertEquals("Give us 5 Star!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksFirstThenYesThanksAndItsButtonClosesTheApp() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();

        // The first back press shows the exit dialog, and "No" closes it without finishing the
        // screen.
        landing.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(landing.isFinishing());

        landing.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // "Yes" replaces the exit dialog with a thanks dialog and still keeps the screen open.
        // Only the thanks dialog's button finishes the screen.
        exit.findViewById(R.id.yes).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertFalse(exit.isShowing());
        assertTrue(thanks.isShowing());
        assertFalse(landing.isFinishing());

        thanks.findViewById(R.id.rate).performClick();
        assertTrue(landing.isFinishing());
        assertFalse(thanks.isShowing());
    }
}
