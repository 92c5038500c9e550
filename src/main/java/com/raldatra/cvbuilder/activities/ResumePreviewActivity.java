/*
 * Shows a resume as HTML in a WebView and lets the user restyle, print or save it as PDF. Setup
 * reads the template id and resume name from the intent, loads that template's sections from the
 * database, then builds the page. loadTemplate reads the resume's asset HTML, renders the sections
 * into it with the renderer picked by name, and inserts every CSS rule stored in pickedStyles
 * before loading it. The settings and style sheets open option dialogs through prepareDialog, and
 * each pick reloads the whole page.
 */
package com.raldatra.cvbuilder.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import app.binding.CardImageBaseBinding;
import app.binding.PrivacyPolicyBinding;
import app.template.TemplateSection;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import base.BaseActivity;

import helper.ActivityHelper;

import models.PersonalDetail;

import templates.EducationDetail;
import templates.LanguageDetail;
import templates.ProfileStore;
import templates.ResumeTemplate1;
import templates.ResumeTemplate10;
import templates.ResumeTemplate2;
import templates.ResumeTemplate3;
import templates.ResumeTemplate4;
import templates.ResumeTemplate5;
import templates.SignatureModel;

import utils.FileUtils;

public class ResumePreviewActivity extends BaseActivity {
    /**
     * Used both as the asset folder holding index.html and as the key that picks the renderer in
     * loadTemplate; stays null when the intent carries no RESUME_NO extra.
     */
    String resumeNo;
    /**
     * Key for the database lookup of the template's sections; null when the intent carries no
     * TEMP_ID extra.
     */
    String tempId;
    PrivacyPolicyBinding binding;
    AppDataBase database;
    BottomSheetDialog settingSheet, styleSheet;
    Dialog spinnerDialog;
    final ArrayList<String> colorList = new ArrayList<>();
    /**
     * Runs the delayed check mark swap in showCompletionDialog; savePdfAndOpen clears its pending
     * callbacks.
     */
    final Handler handler = new Handler();
    /**
     * Sections handed to every renderer; an empty list until loadSavedItems replaces it with the
     * database result.
     */
    List<TemplateSection> resumeData = new ArrayList<>();
    /**
     * The CSS rule picked in each option dialog, keyed by the dialog's rule (resume5 has its sections
     * as table rows, headed by th); loadTemplate adds them to the page.
     */
    final Map<String, String> pickedStyles = new LinkedHashMap<>();

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resume);
        database = AppDataBase.getDatabase(this);
        PersonalDetail personalDetail;

        if (getIntent().getParcelableExtra("Detail") != null) {
            personalDetail = getIntent().getParcelableExtra("Detail");
        } else {
            personalDetail = new PersonalDetail();
        }

        // Each extra is read only when present, so a missing one leaves its field null rather than
        // overwriting it.
        if (getIntent().getStringExtra("TEMP_ID") != null) {
            tempId = getIntent().getStringExtra("TEMP_ID");
        }

        if (getIntent().getStringExtra("RESUME_NO") != null) {
            resumeNo = getIntent().getStringExtra("RESUME_NO");
        }
    }

    @Override
    public void loadSavedItems() {
        colorList.add("#000000");
        colorList.add("#D81B60");
        colorList.add("#00a4dc");
        colorList.add("#1480e3");
        colorList.add("#13edbb");
        colorList.add("#eacf45");
        colorList.add("#ed5878");
        colorList.add("#93375c");
        colorList.add("#af60cd");

        // Needs tempId from initViews; the sections must be loaded before loadTemplate, which
        // renders them.
        resumeData = database.getTemplateDao().getSectionsByTempId(tempId);

        loadTemplate();
    }

    @Override
    public void setClickListeners() {
        // Both buttons go to this activity's onClick, which tells them apart by view id.
        binding.btnDownload.setOnClickListener(this);
        binding.btnPrint.setOnClickListener(this);
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Template");
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        // The navigation icon goes through the same back handling as the system back key.
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);

        new ActivityHelper();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Lists the options in the open dialog. A tap fills the rule with the option (its given value,
     * else its lower-case name), replaces that rule's earlier pick, reloads the page and closes.
     */
    public void prepareDialog(ArrayList<String> listItem, String rule, String... values) {
        // Reads the spinnerDialog field, so each caller must create and set up a fresh dialog
        // there before calling this.
        Dialog dialog = spinnerDialog;
        ListView optionList = dialog.findViewById(R.id.list_options);
        optionList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listItem));
        optionList.setOnItemClickListener((parent, view, position, id) -> {
            // Given values are taken by position and must line up with listItem. Without values,
            // an option "Times New Roman" becomes "times-new-roman"; with values, picking position
            // 1 in the margin dialog gives "1in".
            String value = values.length > 0 ? values[position] : listItem.get(position).toLowerCase(Locale.ROOT).replace(' ', '-');
            // The rule is both key and format, so "@page { margin: %s; }" with "1in" stores "@page
            // { margin: 1in; }", and a second pick in that dialog replaces the first.
            pickedStyles.put(rule, String.format(rule, value));
            // The page is rendered again from the asset HTML, so all stored picks are applied
            // together rather than stacked on the old page.
            loadTemplate();
            dialog.dismiss();
        });
    }

    @Override
    public void onClick(View v) {
        // Download opens the completion dialog; saving happens only when its view button is
        // tapped.
        if (v.getId() == R.id.Btn_download) {
            showCompletionDialog();
        } else if (v.getId() == R.id.Btn_print) {
            // Print and save both name the file from the same prefix and a timestamp, and both
            // work from the WebView's current page, including applied styles.
            String fileName = "Resume_" + FileUtils.getFileTimestamp();
            FileUtils.printResume(this, binding.privacyWebView, fileName);
        }
    }

    public void showCompletionDialog() {
        CardImageBaseBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialogcomplete,
                null,
                false);
        Dialog mDialog = new Dialog(context);
        mDialog.setContentView(dialogBinding.getRoot());

        // The second background call replaces the first with a fully transparent color, so only
        // the dialog layout's own shapes show.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 200, 200, 200)));
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Glide.with(this).load(R.drawable.checkmark1new).into(dialogBinding.imgLoader);

        // The view button closes the dialog, saves the PDF and moves to the generated-PDF screen
        // in one step.
        dialogBinding.btnView.setOnClickListener(v -> savePdfAndOpen(mDialog, v));

        // Swap to the final check mark image after a short delay
        handler.postDelayed(() -> loadCheckMark(dialogBinding), 600);
        mDialog.show();
    }

    private void savePdfAndOpen(Dialog mDialog, View v) {
        // The dialog is closed before saving, and pending handler work is cleared after, so the
        // 600 ms image swap does not run against a closed dialog.
        mDialog.dismiss();
        String fileName = "Resume_" + FileUtils.getFileTimestamp();
        FileUtils.saveResumePdf(getApplicationContext(), binding.privacyWebView, fileName);
        startActivity(new Intent(this, ResumePdfGeneratedActivity.class));
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void loadCheckMark(CardImageBaseBinding dialogBinding) {
        Glide.with(getApplicationContext())
                .load(R.drawable.checkmarknew)
                .into(dialogBinding.imgLoader);
    }

    public void showSettingsSheet() {
        settingSheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        settingSheet.setContentView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_setting, findViewById(R.id.card_main)));

        // Page break, size and margin each open a single-choice option dialog whose pick becomes
        // an @page or section rule.
        settingSheet.findViewById(R.id.lin_pagebreak).setOnClickListener(v -> showPageBreakOptions(v));
        settingSheet.findViewById(R.id.lin_size).setOnClickListener(v -> showSizeOptions(v));
        settingSheet.findViewById(R.id.lin_margin).setOnClickListener(v -> showMarginOptions(v));
        settingSheet.show();
    }

    public void showStyleSheet() {
        styleSheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        styleSheet.setContentView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_style, findViewById(R.id.card_main)));
        styleSheet.show();

        // Listeners are attached after show; findViewById on the sheet finds the rows once its
        // content is set.
        styleSheet.findViewById(R.id.lin_fontsize).setOnClickListener(v -> showFontSizeOptions(v));

        styleSheet.findViewById(R.id.lin_namesize).setOnClickListener(v -> showNameSizeOptions(v));
        styleSheet.findViewById(R.id.lin_headize).setOnClickListener(v -> showHeadSizeOptions(v));
        styleSheet.findViewById(R.id.lin_fontstyle).setOnClickListener(v -> showFontStyleOptions(v));
        styleSheet.findViewById(R.id.lin_linespacing).setOnClickListener(v -> showLineSpacingOptions(v));
        styleSheet.findViewById(R.id.lin_txtalignment).setOnClickListener(v -> showAlignmentOptions(v));
    }

    private void showSizeOptions(View v) {
        // A new dialog is created for each tap, so the list and click handler set by prepareDialog
        // never carry over between option kinds.
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.sizeOptions));
        // No values are passed, so an option such as "A4" is lower-cased into "@page { size: a4;
        // }".
        prepareDialog(listItem, "@page { size: %s; }");
        spinnerDialog.show();
    }

    private void showMarginOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.marginOptions));
        // Three values are given, so the margin list is expected to have exactly three options in
        // that order.
        prepareDialog(listItem, "@page { margin: %s; }", "0.5in", "1in", "1.5in");
        spinnerDialog.show();
    }

    private void showPageBreakOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.pageBreakOptions));
        // The values are whole declarations, so picking the third fills the rule as ".section, tr
        // { page-break-before: always; }".
        prepareDialog(listItem, ".section, tr { %s }", "page-break-inside: auto;", "page-break-inside: avoid;", "page-break-before: always;");
        spinnerDialog.show();
    }

    private void showFontSizeOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.fontSizeOptions));
        // The option text is used as the number, so "12" becomes "body { font-size: 12pt; }".
        prepareDialog(listItem, "body { font-size: %spt; }");
        spinnerDialog.show();
    }

    private void showNameSizeOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.nameSizeOptions));
        // Name size targets h1 only, separate from the body font size, so both can be set at once.
        prepareDialog(listItem, "h1 { font-size: %spt; }");
        spinnerDialog.show();
    }

    private void showHeadSizeOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.headSizeOptions));
        // Covers h2 headings and th cells together, so one pick sizes section headings in both
        // layouts.
        prepareDialog(listItem, "h2, th { font-size: %spt; }");
        spinnerDialog.show();
    }

    private void showFontStyleOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.fontStyleOptions));
        // Multi-word font names become hyphenated lower-case, for example "Times New Roman" turns
        // into "times-new-roman".
        prepareDialog(listItem, "body { font-family: %s; }");
        spinnerDialog.show();
    }

    private void showLineSpacingOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.lineSpacingOptions));
        prepareDialog(listItem, "body { line-height: %s; }");
        spinnerDialog.show();
    }

    private void showAlignmentOptions(View v) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.setContentView(R.layout.spinnerdialog);
        ArrayList<String> listItem = new ArrayList<>(Arrays.asList(FileUtils.alignmentOptions));
        prepareDialog(listItem, "body { text-align: %s; }");
        spinnerDialog.show();
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the two entries that open the settings and style sheets in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menutemplate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; other ids go to the superclass.
        switch (item.getItemId()) {
            case R.id.menuview:
                showSettingsSheet();
                return true;
            case R.id.menuview1:
                showStyleSheet();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAfterBind() {
        // Forwards to onResumeReady, whose body is empty here.
        onResumeReady();
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setupRecyclerView() {

    }

    // Reads the template's index.html from assets; read errors are logged and the read is retried
    private String readAssetHtml(String templateName) {
        StringBuilder output = new StringBuilder();
        InputStream input = null;
        try {
            String path = templateName + "/index.html";
            // The path is the resume name plus "/index.html", so "resume3" reads
            // "resume3/index.html" from assets.
            input = getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        while (true) {
            try {
                String line = in.readLine();
                if (line == null) break;
                // Lines are joined with no separator, so line breaks are dropped and text split
                // across lines runs together.
                output.append(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output.toString();
    }

    static class BackKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down events are handled, so the matching key-up falls through unconsumed.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            WebView browser = (WebView) v;

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back first steps through the WebView's history; with no history it returns
                    // false so the activity handles back as usual.
                    if (browser.canGoBack()) {
                        browser.goBack();
                        return true;
                    }
                    break;
            }
            return false;
        }
    }

    public void onResumeReady() {

    }

    private class PreviewWebViewClient extends WebViewClient {

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Hides the progress bar that loadTemplate shows before each load.
            binding.progressBar.setVisibility(View.GONE);
            super.onPageFinished(webView, url);
        }
    }

    public void loadTemplate() {
        try {
            // Settings, key listener and client are applied again on every reload, so each pick
            // from prepareDialog goes through the same setup.
            WebSettings wsettings = binding.privacyWebView.getSettings();
            wsettings.setJavaScriptEnabled(true);
            wsettings.setLoadWithOverviewMode(true);
            wsettings.setUseWideViewPort(true);
            binding.progressBar.setVisibility(View.VISIBLE);
            wsettings.setBuiltInZoomControls(true);
            wsettings.setDisplayZoomControls(false);
            wsettings.setJavaScriptCanOpenWindowsAutomatically(true);
            binding.privacyWebView.setOnKeyListener(new BackKeyListener());
            binding.privacyWebView.setWebViewClient(new PreviewWebViewClient());

            // Rendering with this template first gives data a value, so a resume name that matches
            // no case keeps this output.
            ResumeTemplate1 template = new ResumeTemplate1();

            String data = template.render(
                    readAssetHtml(resumeNo),
                    resumeData,
                    this
            );

            // Each template has its own renderer; resume10 and resume11 share one
            switch (resumeNo) {
                case "resume1":
                    data = template.render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume2":
                    data = new ResumeTemplate2().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume3":
                    data = new ResumeTemplate3().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume4":
                    data = new ResumeTemplate4().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume5":
                    data = new ResumeTemplate5().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume6":
                    data = new ProfileStore().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume7":
                    data = new LanguageDetail().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume8":
                    data = new SignatureModel().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume9":
                    data = new EducationDetail().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
                case "resume10":
                case "resume11":
                    data = new ResumeTemplate10().render(
                            readAssetHtml(resumeNo),
                            resumeData,
                            this
                    );
                    break;
            }

            // Styles are added only when a renderer returned HTML; otherwise the WebView keeps its
            // current page.
            if (data != null) {
                binding.privacyWebView.getSettings().setAllowFileAccess(true);
                // Picks are joined with spaces in first-pick order and placed just before
                // "</head>", for example "<style>@page { margin: 1in; } body { font-size: 12pt;
                // }</style></head>". HTML with no "</head>" gets no styles.
                binding.privacyWebView.loadDataWithBaseURL("", data.replace("</head>", "<style>" + String.join(" ", pickedStyles.values()) + "</style></head>"), "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            // Any failure while reading or rendering is printed and the method returns without
            // loading a page.
            e.printStackTrace();
        }
    }
}
