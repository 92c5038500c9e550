/*
 * Declares the three Template_Table writes: insert a row, delete the row with the document's
 * Temp_Id, and set a row's date.
 */
package templatesection;

import u3.DocumentItem;

/**
 * The writes on Template_Table; tempId is matched against Temp_Id.
 */
public interface TemplateSectionDao {
    void insert(DocumentItem document);

    void deleteDocument(DocumentItem document);

    void updateModifiedTime(long date, String tempId);
}
