/*
 * Declares the data-access operations for template sections: reading and rewriting a section's
 * JSON text, name and original id by template, type and section; inserting, updating and deleting
 * whole rows; deleting all rows of a template; and listing templates as DocumentItem values.
 */
package app.template;

import u3.DocumentItem;

import java.util.List;

/**
 * Each detailType is matched against Detail_type, id and tempId against Temp_Id, and secid
 * against Section_Id.
 */
public interface TemplateDao {
    void update(TemplateSection model);

    /**
     * Takes no detailType; the implementation fixes the type in its query.
     */
    String getJsonData(String id);


    String getJsonDataByType(String id, int detailType);

    void deleteByTempId(String id);

    void updateJsonData(String jsondata, String id, int detailType, String secid);

    void insert(TemplateSection model);

    String getJsonDataBySection(String id, int detailType, String secid);

    void updateJsonDataWithType(String jsondata, String id, int detailType, String secid);

    void updateDetailName(String detailname, String id, int detailType, String secid);

    void delete(TemplateSection model);

    void updateOriginalId(int originalid, String id, int detailType, String secid);

    List<TemplateSection> getSectionsByTempId(String tempId);

    List<DocumentItem> getTemplates();
}
