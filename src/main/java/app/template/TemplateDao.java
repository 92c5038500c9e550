package app.template;

import u3.DocumentItem;

import java.util.List;

/**
 * Every mype parameter is matched against Detail_type, id and tempId against Temp_Id, and secid
 * against Section_Id.
 */
public interface TemplateDao {
    void update(TemplateSection model);

    String getJsonData(String id);


    String getJsonDataByType(String id, int mype);

    void deleteByTempId(String id);

    void updateJsonData(String jsondata, String id, int mype, String secid);

    void insert(TemplateSection model);

    String getJsonDataBySection(String id, int mype, String secid);

    void updateJsonDataWithType(String jsondata, String id, int mype, String secid);

    void updateDetailName(String detailname, String id, int mype, String secid);

    void delete(TemplateSection model);

    void updateOriginalId(int originalid, String id, int mype, String secid);

    List<TemplateSection> getSectionsByTempId(String tempId);

    List<DocumentItem> getTemplates();
}
