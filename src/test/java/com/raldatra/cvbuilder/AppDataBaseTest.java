/*
 * Exercises the Room database under Robolectric with real rows. Each test stores resumes through
 * TemplateSectionDao.insert plus two TemplateSection rows per resume. It then checks reads,
 * updates and deletes through both DAOs. After each test the database is closed and the static
 * AppDataBase.database is set back to null.
 */
package com.raldatra.cvbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.template.TemplateDao;
import app.template.TemplateSection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import u3.DocumentItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {
    /**
     * JUnit creates a new instance for every test, so this field calls getDatabase once per test,
     * after the previous test's reset.
     */
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());
    private final TemplateDao sections = database.getTemplateDao();

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    /**
     * Stores one resume as a document row, a Personal Details section whose JSON names the resume,
     * and an Education section holding an empty JSON array; section ids are the tempId plus -p and
     * -e.
     */
    private void storeResume(String tempId, long date) {
        database.getTemplateSectionDao().insert(new DocumentItem(tempId, date));
        sections.insert(new TemplateSection(tempId + "-p", tempId, "Personal Details", 1, 1, 0, 0, 1, "{\"name\":\"" + tempId + "\"}", 0, 1, 0, 1, 1));
        sections.insert(new TemplateSection(tempId + "-e", tempId, "Education", 2, 2, 0, 0, 1, "[]", 0, 2, 0, 2, 2));
    }

    @Test
    public void storesAndReadsBackResumesAndSections() {
        storeResume("a", 100L);
        storeResume("b", 200L);

        // Read through TemplateDao, which must see the rows that TemplateSectionDao inserted.
        List<DocumentItem> documents = database.getTemplateDao().getTemplates();
        assertEquals(2, documents.size());
        assertEquals(200L, documents.stream().filter(d -> d.getTempId().equals("b")).findFirst().get().getDate());
        assertEquals(2, sections.getSectionsByTempId("a").size());
        assertEquals("{\"name\":\"a\"}", sections.getJsonData("a"));
        assertEquals("[]", sections.getJsonDataByType("a", 2));
        assertEquals("{\"name\":\"b\"}", sections.getJsonDataBySection("b", 1, "b-p"));

        // Moves a's date from 100 to 300 and deletes b by id, with a date of 0 that the delete
        // ignores, leaving one document whose date must read 300.
        database.getTemplateSectionDao().updateModifiedTime(300L, "a");
        database.getTemplateSectionDao().deleteDocument(new DocumentItem("b", 0L));
        documents = sections.getTemplates();
        assertEquals(1, documents.size());
        assertEquals(300L, documents.get(0).getDate());
    }

    @Test
    public void updatesJsonNameAndOrderOfOneSection() {
        storeResume("a", 100L);
        // Each update is keyed by resume, type and section id, so only a-e changes; the Personal
        // Details row at index 0 must keep its name.
        sections.updateJsonData("[{\"degree\":\"BSc\"}]", "a", 2, "a-e");
        sections.updateDetailName("Studies", "a", 2, "a-e");
        sections.updateOriginalId(5, "a", 2, "a-e");

        TemplateSection education = sections.getSectionsByTempId("a").get(1);
        assertEquals("[{\"degree\":\"BSc\"}]", education.getJsonData());
        assertEquals("Studies", education.getDetailName());
        assertEquals(5, education.getOriginalId());
        assertEquals("Personal Details", sections.getSectionsByTempId("a").get(0).getDetailName());
    }

    @Test
    public void deletingByTempIdRemovesOnlyThatResumesSections() {
        storeResume("a", 100L);
        storeResume("b", 200L);
        // Removes a's sections only: b must keep both of its sections, and a's JSON lookup must
        // return null.
        sections.deleteByTempId("a");

        assertEquals(0, sections.getSectionsByTempId("a").size());
        assertNull(sections.getJsonData("a"));
        assertEquals(2, sections.getSectionsByTempId("b").size());
    }
}
