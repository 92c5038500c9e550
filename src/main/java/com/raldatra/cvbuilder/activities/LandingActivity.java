/*
 * Entry screen whose four buttons start the next screen, a share chooser, the store page and a
 * privacy web page. Back leads through two dialogs in turn: the exit dialog offers no, rate or
 * yes, and yes opens a thank dialog whose only wired button closes every activity of the app. Both
 * dialogs are rebuilt on each use and kept in fields only so their click handlers can dismiss
 * them.
 */
package com.raldatra.cvbuilder.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityHelper;

import com.raldatra.cvbuilder.R;

/**
 * Landing screen with start, share, rate and privacy buttons. Back never closes it directly; it
 * always opens the exit dialog first.
 */
public class LandingActivity extends AppCompatActivity {

    /**
     * The four buttons are LinearLayouts; the views with these ids must be of that type, or the
     * assignment from findViewById throws ClassCastException.
     */
    LinearLayout letsStartButton, shareButton, rateButton, privacyButton;
    /**
     * The last dialog built by showExitDialog or showThankDialog; null until the first one is
     * shown.
     */
    private AlertDialog exitDialog, thankDialog;

    /**
     * Builds a new dialog on every call and overwrites exitDialog. The click handlers dismiss
     * whichever dialog was stored last.
     */
    private void showExitDialog() {
        // Using this as the context ties the dialog to this activity's window and theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View sheetView = LayoutInflater.from(this).inflate(R.layout.exit_layoutnew, null, false);
        builder.setView(sheetView);
        exitDialog = builder.create();
        new ActivityHelper();
        // The ids no, rate and yes must exist in exit_layoutnew. If one is missing, findViewById
        // returns null and this line throws.
        sheetView.findViewById(R.id.no).setOnClickListener(this::onExitNoClick);
        sheetView.findViewById(R.id.rate).setOnClickListener(this::onExitRateClick);
        sheetView.findViewById(R.id.yes).setOnClickListener(this::onExitYesClick);

        exitDialog.show();
    }

    private void onExitNoClick(View v) {
        // Only closes the dialog; this screen stays.
        exitDialog.dismiss();
    }

    private void onExitRateClick(View v) {
        exitDialog.dismiss();

        // The dialog is already closed, and this screen stays open under the store app, or alone
        // with a toast if none is found.
        openPlayStore(this);

    }

    /**
     * "Yes" does not close the app here. It goes through the thank dialog, and that dialog's rate
     * button is the one that exits.
     */
    private void onExitYesClick(View v) {
        exitDialog.dismiss();

        showThankDialog();
    }

    /**
     * Finishes this activity and every activity below it in the task that shares its affinity, so
     * the whole app closes.
     */
    private void onThankRateClick(View v) {

        finishAffinity();
        // finishAffinity does not destroy the activity at once, so thankDialog is still attached
        // and can be dismissed here.
        thankDialog.dismiss();
    }


    private void showThankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.thank_layoutnew, null, false);
        new ActivityHelper();
        builder.setView(sheetView);
        thankDialog = builder.create();
        // Only the rate button is wired; no other view in thank_layoutnew gets a handler from this
        // code.
        sheetView.findViewById(R.id.rate).setOnClickListener(this::onThankRateClick);

        thankDialog.show();
    }

    /**
     * Uses only the market: scheme. With no app for it, the user gets a toast and nothing opens;
     * there is no web fallback here.
     */
    private void openPlayStore(Context context) {

        // Built from this app's package name, so the link follows the app id without further
        // change.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Never calls super, so leaving this screen always goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below must exist in this layout, or their setOnClickListener calls
        // throw.
        setContentView(R.layout.activity_privaciacivii);
        letsStartButton = findViewById(R.id.letsstartbtn);
        letsStartButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This screen is not finished, so back from MainActivity returns here.
                Intent i = new Intent(LandingActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
        shareButton = findViewById(R.id.sharebtn);
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Plain-text share: the subject and body go in as extras, and the body ends with
                // this app's store link built from the package name.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                String shareBody = "     Resume / CV Maker  App " + "\n\n ";
                String shareSubject = "App Name";
                String link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                try {
                    link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                } catch (android.content.ActivityNotFoundException anfe) {
                    link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                }

                shareBody = shareBody + "to Download the app " + " click on the link :" +
                        "\n" + link;

                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick the target app each time instead of using a
                // default.
                startActivity(Intent.createChooser(sharingIntent, "ShareVia"));

                // Shown right after the chooser is launched, not after the share is done.
                Toast.makeText(LandingActivity.this, "Share App with your friends!", Toast.LENGTH_SHORT).show();
            }
        });

        rateButton = findViewById(R.id.ratebtn);
        rateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Tries the store app's scheme first. If nothing handles it, the catch falls
                    // back to the web page. The toast is shown on either path.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                }
                catch (ActivityNotFoundException anfe)
                {
                    // Web page of the same listing, for devices with no app for the market:
                    // scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                Toast.makeText(LandingActivity.this, "Give us 5 Star!", Toast.LENGTH_SHORT).show();
            }
        });

        privacyButton = findViewById(R.id.privacbtn);
        privacyButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v)
            {
                // Opens the privacy page in whatever app handles web links.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://appmaker.example/p/privacy-policy-for-resume-builder-cv.html"));
                startActivity(i);

                Toast.makeText(LandingActivity.this, "privacy policy", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
