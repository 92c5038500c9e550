/*
 * Plain JUnit tests of FileUtils, run with no Android runtime. They check that each section type's
 * model survives toJson then parseItem, that blank, malformed, mistyped or unknown-type input
 * parses to null, and how the default sections split between the visible grid and "more sections".
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.template.TemplateSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.CustomDetail;
import models.EducationItem;
import models.ExperienceItem;
import models.FormModel;
import models.GenericItem;
import models.ObjectiveItem;
import models.PersonalDetail;
import models.ReferenceItem;
import models.SignatureModel;

import org.junit.Test;

public class FileUtilsTest {

    /**
     * Serializes, parses back with the given type, and checks that the class is the same and that
     * serializing again gives the same text, so no field is lost or added. The parsed object is
     * returned for further checks.
     */
    private static Object roundTrip(Object model, int type) {
        String json = FileUtils.toJson(model);
        Object parsed = FileUtils.parseItem(json, type);
        assertSame(model.getClass(), parsed.getClass());
        assertEquals(json, FileUtils.toJson(parsed));
        return parsed;
    }

    @Test
    public void eachModelSurvivesToJsonAndParseItem() {
        PersonalDetail person = new PersonalDetail("Ann", "Road 1", "ann@x.org", "123", "p.jpg", "1990", "ann.org", "in/ann");
        assertEquals("p.jpg", ((PersonalDetail) roundTrip(person, 1)).getImagePath());

        EducationItem education = new EducationItem();
        education.setTempId("e1");
        // Fields left unset are left out of the json: only tempId appears, and for the skill only
        // level.
        assertEquals("{\"tempId\":\"e1\"}", FileUtils.toJson(roundTrip(education, 2)));

        ExperienceItem experience = new ExperienceItem();
        experience.setDetails("<b>Lead</b>");
        assertEquals("<b>Lead</b>", ((ExperienceItem) roundTrip(experience, 3)).getDetails());

        FormModel skill = new FormModel();
        skill.setLevel(4);
        assertEquals("{\"level\":4}", FileUtils.toJson(roundTrip(skill, 4)));

        ObjectiveItem objective = new ObjectiveItem();
        objective.setText("Build things");
        assertEquals("Build things", ((ObjectiveItem) roundTrip(objective, 5)).getText());

        ReferenceItem reference = new ReferenceItem();
        reference.setCompanyName("Acme");
        assertEquals("Acme", ((ReferenceItem) roundTrip(reference, 6)).getCompanyName());

        // Types 7 and 11 both parse to CustomDetail, and the type set on the model survives.
        for (int type : new int[]{7, 11}) {
            CustomDetail project = new CustomDetail();
            project.setDetailType(type);
            project.setTitle("Bridge");
            roundTrip(project, type);
        }

        // Types 8, 9, 10, 12 and 13 all parse to GenericItem.
        for (int type : new int[]{8, 9, 10, 12, 13}) {
            GenericItem generic = new GenericItem();
            generic.setText("Chess");
            roundTrip(generic, type);
        }

        // A signature with null json still round-trips by file name, and parsing "{}" gives an
        // empty file name, not null.
        SignatureModel signature = new SignatureModel("s.png", null, true);
        assertEquals("s.png", ((SignatureModel) roundTrip(signature, 14)).getFileName());
        assertEquals("", ((SignatureModel) FileUtils.parseItem("{}", 14)).getFileName());
    }

    @Test
    public void nullOrUnreadableTextGivesNull() {
        // Null, blank and whitespace text, non-json, a cut-off object and a top-level array all
        // give null for type 1.
        for (String json : new String[]{null, "", "  ", "not json", "{\"name\":", "[{\"name\":\"Ann\"}]"}) {
            assertNull(FileUtils.parseItem(json, 1));
        }
        // A string where an int is expected gives null, and so does valid json with an unknown
        // type such as 50.
        assertNull(FileUtils.parseItem("{\"level\":\"high\"}", 4));
        assertNull(FileUtils.parseItem("{\"text\":\"x\"}", 50));
    }

    @Test
    public void defaultSectionsSplitIntoVisibleAndMore() {
        ArrayList<TemplateSection> sections = FileUtils.getDefaultSections();
        List<Integer> visible = new ArrayList<>();
        List<Integer> more = new ArrayList<>();
        List<Integer> overTwoHundred = new ArrayList<>();
        for (TemplateSection s : sections) {
            // A section is visible if it is a default section outside "more", or a "more" section
            // that is checked. That gives types 1–6 plus 15 and 16.
            if (s.getIsDefault() == 1 && s.getIsMoreSection() == 0 || s.getIsMoreSection() == 1 && s.getIsChecked() == 1) {
                visible.add(s.getDetailType());
            }
            // A section counts as "more" if it is flagged as one or is custom, which gives 7–14.
            // Only 15 and 16 have an ord above 200.
            if (s.getIsMoreSection() == 1 || s.getIsCustom() == 1) {
                more.add(s.getDetailType());
            }
            if (s.getOrd() > 200) {
                overTwoHundred.add(s.getDetailType());
            }
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 15, 16), visible);
        assertEquals(Arrays.asList(7, 8, 9, 10, 11, 12, 13, 14), more);
        assertEquals(Arrays.asList(15, 16), overTwoHundred);
        // The list can be changed: there are 16 defaults, so removing one leaves 15.
        sections.remove(0);
        assertEquals(15, sections.size());
    }
}
