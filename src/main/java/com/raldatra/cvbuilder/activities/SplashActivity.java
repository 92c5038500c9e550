/*
 * onCreate requests a title-less, full-screen window before content is set, shows the splash
 * layout and posts navigateAfterDelay on a Handler, which leads to openNextScreen starting the
 * next screen and finishing this one.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.raldatra.cvbuilder.R;

import java.lang.ref.WeakReference;

/**
 * Shows the splash layout for one second, then replaces itself with LandingActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public Context context;

    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_splash);

        new WeakReference<>(this);
        scheduleNavigation();
    }

    public void onResume() {
        super.onResume();
    }

    public void scheduleNavigation() {
        new Handler().postDelayed(this::navigateAfterDelay, 1000);
    }
    public void openNextScreen() {
        // An exception from starting the next screen is only printed, and the splash then stays
        // open.
        try {
            startActivity(new Intent(context, LandingActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void navigateAfterDelay() {
        openNextScreen();
    }
}
