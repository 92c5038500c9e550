/*
 * Gathers static helpers: page-setting option labels, Gson parsing of a section's JSON chosen by
 * section type, a random id, folders under the app's private files directory, date and size
 * formatting, and saving or printing the WebView's page. modelClass maps the same type numbers
 * that getDefaultSections assigns, and parseItem builds on it. The PDF path runs through two
 * callbacks: once layout finishes, the file is opened and written, and the descriptor is closed on
 * either write result.
 */
package utils;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.template.TemplateSection;
import models.CustomDetail;
import models.EducationItem;
import models.ExperienceItem;
import models.FormModel;
import models.GenericItem;
import models.ObjectiveItem;
import models.PersonalDetail;
import models.ReferenceItem;
import models.SignatureModel;

public final class FileUtils {

    /**
     * Choice labels for page settings, held as plain strings, so numeric entries such as font
     * sizes or line spacings must be parsed by the code that uses them.
     */
    public static final String[] sizeOptions = {"A4", "Letter", "Legal"};
    public static final String[] marginOptions = {"Narrow", "Normal", "Wide"};
    public static final String[] pageBreakOptions = {"Auto", "Avoid", "Always"};
    public static final String[] fontSizeOptions = {"10", "11", "12", "14"};
    public static final String[] nameSizeOptions = {"20", "24", "28", "32"};
    public static final String[] headSizeOptions = {"14", "16", "18", "20"};
    public static final String[] fontStyleOptions = {"Sans Serif", "Serif", "Monospace"};
    public static final String[] lineSpacingOptions = {"1.0", "1.15", "1.5", "2.0"};
    public static final String[] alignmentOptions = {"Left", "Center", "Right", "Justify"};

    /**
     * The class holds only static members and is never instantiated.
     */
    private FileUtils() {
    }

    /**
     * The model of a detail type, or null for blank or unreadable text and for custom section
     * types, whose sections are always stored as JSON arrays.
     */
    public static Object parseItem(String json, int type) {
        // The model is looked up before anything else, so an unmapped type returns null without
        // parsing.
        Class<?> model = modelClass(type);
        // The blank check trims, so text of only spaces counts as empty.
        if (json == null || json.trim().isEmpty() || model == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, model);
        } catch (JsonParseException e) {
            // JsonSyntaxException is a JsonParseException, so an array such as "[]" given for type
            // 2, as the Education section stores, lands here and yields null instead of an
            // EducationItem.
            return null;
        }
    }

    public static Class<?> modelClass(int type) {
        // 7 and 11 share CustomDetail; 8, 9, 10, 12 and 13 share GenericItem, the same types
        // getDefaultSections marks as one-line lists; 15, 16 and every other number return null.
        switch (type) {
            case 1:
                return PersonalDetail.class;
            case 2:
                return EducationItem.class;
            case 3:
                return ExperienceItem.class;
            case 4:
                return FormModel.class;
            case 5:
                return ObjectiveItem.class;
            case 6:
                return ReferenceItem.class;
            case 7:
            case 11:
                return CustomDetail.class;
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
                return GenericItem.class;
            case 14:
                return SignatureModel.class;
            default:
                return null;
        }
    }

    public static String toJson(Object object) {
        // Uses default Gson settings, which leave fields holding null out of the output.
        return new Gson().toJson(object);
    }

    public static String getTempId() {
        // A random version 4 UUID as 36 characters with hyphens, so two calls practically never
        // give the same id.
        return UUID.randomUUID().toString();
    }

    public static String getRootPath(Context context) {
        // The absolute path of the app's private internal files directory; the Profile, Signature
        // and ResumePDF folders are created under it.
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getImageDirectory(Context context) {
        return folder(context, "Profile");
    }

    public static String getStoragePath(Context context) {
        // Unlike getImageDirectory, the path ends with a slash, so a file name can be appended
        // directly.
        return folder(context, "Signature") + "/";
    }

    private static String folder(Context context, String name) {
        File dir = new File(getRootPath(context), name);
        // The mkdirs result is ignored: it is false when the folder already exists, and the path
        // is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFileTimestamp() {
        // Fixed-width digits with the year first, so names sort by time; the device's default time
        // zone applies.
        return formatFileDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
    }

    public static String formatFileDate(long time, String pattern) {
        // A new formatter per call avoids sharing one across threads, as SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatFileSize(long size) {
        // Worked: 500 gives "500 B", 1536 gives "1.5 KB", 1048576 gives "1.0 MB", and 2 GB stays
        // in MB as "2048.0 MB"; the decimal mark follows the default locale.
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1f MB", size / (1024f * 1024f));
    }

    /**
     * Writes the page the WebView shows to <root>/ResumePDF/<name>.pdf through the WebView's print
     * adapter: layout on A4, then write to the file. The adapter finishes asynchronously.
     */
    public static void saveResumePdf(Context context, WebView webView, String name) {
        // The folder is made on every call; a PDF with the same name is replaced by the truncating
        // open below.
        File dir = new File(getRootPath(context), "ResumePDF");
        dir.mkdirs();
        File file = new File(dir, name + ".pdf");
        PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(name);
        if (adapter == null) {
            // A WebView without a renderer (as under Robolectric) has nothing to print.
            return;
        }
        // Asks for A4 at 600 dpi with no minimum margins.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        // Null old attributes mark a first layout; the callback's failed and cancelled methods
        // keep their empty defaults, so on those no file is opened or written.
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    // The file is opened only after layout finishes; create, truncate and
                    // read-write mode replaces any older content.
                    ParcelFileDescriptor output = ParcelFileDescriptor.open(file,
                            ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    // ALL_PAGES requests every page; the descriptor stays open until one of the
                    // two write callbacks closes it.
                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            close(output);
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            close(output);
                        }
                    });
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, the trace is printed and no PDF is produced;
                    // nothing reaches the caller.
                    e.printStackTrace();
                }
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            // Close errors are printed and swallowed so that neither write callback throws.
            e.printStackTrace();
        }
    }

    /** Hands the page the WebView shows to Android's print service; context must be an Activity. */
    public static void printResume(Context context, WebView webView, String name) {
        // The job is named after the resume; empty attributes set no size or margins of their own.
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        printManager.print(name, webView.createPrintDocumentAdapter(name), new PrintAttributes.Builder().build());
    }

    /**
     * Sections of a new resume. 1-6 show by default; 7-14 are unchecked "more" sections, and of
     * them 8, 9, 10, 12 and 13 are one-line (Istitle) lists. 15 (more sections) and 16 (rearrange)
     * are tiles with ord above 200, which the rearrange screen leaves out.
     */
    public static ArrayList<TemplateSection> getDefaultSections() {
        // names and icons are indexed by type minus 1; icons follows type order except that
        // Publications, type 11, gets 12 and Languages, type 12, gets 11.
        String[] names = {"Personal Details", "Education", "Experience", "Skills", "Objective", "References",
                "Projects", "Interests", "Achievements", "Activities", "Publications", "Languages",
                "Additional Information", "Signature", "More Sections", "Rearrange"};
        int[] icons = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 11, 13, 14, 15, 16};
        ArrayList<TemplateSection> sections = new ArrayList<>();
        for (int type = 1; type <= 16; type++) {
            // Worked for type 8: more is 1, 1 - more is 0, title is 1 and ord is 8; for type 15:
            // more is 0, 1 - more is 1, title is 0 and ord is 215, which keeps both tiles after
            // every real section.
            int more = type >= 7 && type <= 14 ? 1 : 0;
            int title = type == 8 || type == 9 || type == 10 || type == 12 || type == 13 ? 1 : 0;
            int ord = type <= 14 ? type : 200 + type;
            // ord is passed in three positions, so in a fresh list all three of those values are
            // equal.
            sections.add(new TemplateSection("", "", names[type - 1], type, ord, 0, more, 1 - more, null, title, ord, 0, ord, icons[type - 1]));
        }
        return sections;
    }
}
