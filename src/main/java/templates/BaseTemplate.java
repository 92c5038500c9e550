/*
 * Turns a template page's HTML and the resume's sections into the finished page. render filters
 * and sorts the sections, takes the person from type-1 sections, and builds every other section
 * through items, which parses its JSON into the model that model() picks, and item, which renders
 * each model as a div. Sections go to a side or main buffer, and the placeholders are then
 * replaced by plain string substitution. Subclasses hook in through sideTypes, separator, section
 * and level.
 */
package templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import utils.FileUtils;

/**
 * Fills a template page's placeholders: {{name}}, {{contact}}, {{photo}}, {{sections}} and, on
 * two-column pages, {{side}} for the section types of sideTypes(). Sections show as on the profile
 * screen (default ones, checked "more" ones), in Original_id order, under their own names; a
 * section without data is left out. Subclasses change only what their page does differently.
 */
public abstract class BaseTemplate {

    public String render(String html, List<TemplateSection> sections, Context context) throws IOException {
        List<TemplateSection> shown = new ArrayList<>();
        for (TemplateSection section : sections) {
            // && binds tighter than ||: a default section shows when it is not a more section, and
            // a more section shows only when checked. A section with default 1, more 1 and checked
            // 0 is hidden.
            if (section.getIsDefault() == 1 && section.getIsMoreSection() == 0 || section.getIsMoreSection() == 1 && section.getIsChecked() == 1) {
                shown.add(section);
            }
        }
        // Integer.compare avoids subtraction overflow; the sort is stable, so equal ids keep their
        // input order.
        Collections.sort(shown, (a, b) -> Integer.compare(a.getOriginalId(), b.getOriginalId()));

        // Starts as an empty PersonalDetail so a page without a parsable type-1 section still
        // renders, with name, contact and photo blank.
        PersonalDetail detail = new PersonalDetail();
        StringBuilder main = new StringBuilder();
        StringBuilder side = new StringBuilder();
        for (TemplateSection section : shown) {
            int type = section.getDetailType();
            if (type == 1) {
                Object parsed = FileUtils.parseItem(section.getJsonData(), 1);
                // A null parse keeps the earlier detail; with several type-1 sections the last
                // parsable one wins.
                detail = parsed == null ? detail : (PersonalDetail) parsed;
                continue;
            }
            StringBuilder body = new StringBuilder();
            for (Object item : items(section)) {
                body.append(item(item, context));
            }
            // A section whose items all render empty is dropped, heading and all.
            if (body.length() > 0) {
                // Side placement needs both the placeholder in this page and the type in
                // sideTypes(); otherwise the section goes to the main column.
                boolean inSide = html.contains("{{side}}") && contains(sideTypes(), type);
                (inSide ? side : main).append(section(escape(section.getDetailName()), body.toString()));
            }
        }

        List<String> contact = new ArrayList<>();
        for (String line : new String[]{detail.getAddress(), detail.getEmail(), detail.getPhone(), detail.getDob(), detail.getWebsite(), detail.getLinks()}) {
            // Null, empty and whitespace-only lines are skipped, so the separator never appears
            // twice in a row.
            if (!TextUtils.isEmpty(line) && !line.trim().isEmpty()) {
                contact.add(escape(line));
            }
        }
        String photo = "";
        if (!TextUtils.isEmpty(detail.getImagePath())) {
            // A set imagePath whose file is missing gives an empty photo, since image() then
            // returns "".
            photo = image("photo", new File(FileUtils.getImageDirectory(context) + "/" + detail.getImagePath()));
        }
        // {{name}} and {{contact}} get escaped text; side and main are already-built HTML and go
        // in as they are. A placeholder absent from the page is left untouched.
        return html.replace("{{name}}", escape(detail.getName()))
                .replace("{{contact}}", TextUtils.join(separator(), contact))
                .replace("{{photo}}", photo)
                .replace("{{side}}", side)
                .replace("{{sections}}", main);
    }

    /** Section types this page puts in its side column ({{side}}). */
    protected int[] sideTypes() {
        // Empty by default, so every section goes to {{sections}}.
        return new int[0];
    }

    protected String separator() {
        return " | ";
    }

    protected String section(String name, String body) {
        return "<div class=\"section\"><h2>" + name + "</h2>" + body + "</div>";
    }

    /** A skill's level, 1 to 5. */
    protected String level(int level) {
        // Level 3 gives three filled circles followed by two hollow ones.
        return marks(level, "&#9679;", "&#9675;");
    }

    /** Five marks, the first level of them full. */
    protected static String marks(int level, String full, String empty) {
        StringBuilder marks = new StringBuilder();
        // Always five marks: a level above 5 fills all of them, 0 or below fills none.
        for (int i = 1; i <= 5; i++) {
            marks.append(i <= level ? full : empty);
        }
        return "<span class=\"level\">" + marks + "</span>";
    }

    private static List<?> items(TemplateSection section) {
        String json = section.getJsonData();
        // Null or blank JSON yields no items, so render leaves the section out.
        if (json == null || json.trim().isEmpty()) {
            return Collections.emptyList();
        }
        Class<?> model = model(section);
        // A leading [ marks a saved list, parsed as a List of the model class; anything else is
        // one object wrapped in a one-element list.
        if (json.trim().startsWith("[")) {
            return new Gson().fromJson(json, TypeToken.getParameterized(List.class, model).getType());
        }
        return Collections.singletonList(new Gson().fromJson(json, model));
    }

    /** A custom section's items are titled or untitled by its Istitle flag. */
    private static Class<?> model(TemplateSection section) {
        Class<?> model = FileUtils.modelClass(section.getDetailType());
        if (model != null) {
            return model;
        }
        // Only a type that FileUtils.modelClass does not map reaches here; Istitle 1 picks
        // single-line items.
        return section.getIsTitle() == 1 ? GenericItem.class : CustomDetail.class;
    }

    private String item(Object item, Context context) throws IOException {
        String parts;
        if (item instanceof EducationItem) {
            EducationItem education = (EducationItem) item;
            parts = text("title", education.getDegree()) + text("sub", education.getSchool())
                    + text("date", dates(education.getStartDate(), education.getEndDate())) + text("text", education.getGrade());
        } else if (item instanceof ExperienceItem) {
            ExperienceItem experience = (ExperienceItem) item;
            parts = text("title", experience.getTitle()) + text("sub", experience.getCompany())
                    + text("date", dates(experience.getStartDate(), experience.getEndDate())) + rich(experience.getDetails());
        } else if (item instanceof FormModel) {
            FormModel skill = (FormModel) item;
            parts = TextUtils.isEmpty(skill.getName()) ? "" : "<div class=\"skill\"><span>" + escape(skill.getName()) + "</span> " + level(skill.getLevel()) + "</div>";
        } else if (item instanceof ObjectiveItem) {
            parts = text("text", ((ObjectiveItem) item).getText());
        } else if (item instanceof ReferenceItem) {
            ReferenceItem reference = (ReferenceItem) item;
            parts = text("title", reference.getName()) + text("sub", reference.getJobTitle()) + text("sub", reference.getCompanyName())
                    + text("text", reference.getEmail()) + text("text", reference.getPhone());
        } else if (item instanceof CustomDetail) {
            CustomDetail custom = (CustomDetail) item;
            parts = text("title", custom.getTitle()) + text("sub", custom.getSubtitle()) + rich(custom.getDescription());
        } else if (item instanceof GenericItem) {
            parts = text("text", ((GenericItem) item).getText());
        } else {
            String fileName = ((SignatureModel) item).getFileName();
            parts = TextUtils.isEmpty(fileName) ? "" : image("sign", new File(FileUtils.getStoragePath(context) + fileName));
        }
        // Items with no visible part produce nothing, which lets render() drop an empty section.
        return parts.isEmpty() ? "" : "<div class=\"item\">" + parts + "</div>";
    }

    private static String text(String cls, String text) {
        return text == null || text.trim().isEmpty() ? "" : "<div class=\"" + cls + "\">" + escape(text) + "</div>";
    }

    /** HTML from the rich-text editor, kept as it is. */
    private static String rich(String html) {
        // Visible text is checked by stripping tags with Html.fromHtml, so "<p> </p>" counts as
        // empty; non-empty HTML is inserted unescaped.
        return html == null || Html.fromHtml(html).toString().trim().isEmpty() ? "" : "<div class=\"text\">" + html + "</div>";
    }

    private static String dates(String start, String end) {
        // Start 2019 with an empty end gives 2019; both set gives "2019 - 2021"; both missing
        // returns end, which text() then drops.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return TextUtils.isEmpty(start) ? end : start;
        }
        return start + " - " + end;
    }

    private static String image(String cls, File file) throws IOException {
        if (!file.isFile()) {
            return "";
        }
        // Reads the whole file into one array sized from its length; NO_WRAP keeps the base64 on
        // one line inside the attribute, and the data URI always says image/png.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return "<img class=\"" + cls + "\" src=\"data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP) + "\">";
    }

    private static String escape(String text) {
        // Null becomes "", so a missing name replaces {{name}} with nothing.
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    private static boolean contains(int[] types, int type) {
        for (int t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
