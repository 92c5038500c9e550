/*
 * Holds one Template_Table row as a plain bean with three fields and their accessors; the
 * two-argument constructor leaves jsonData null, which the insert binds as NULL.
 */
package u3;

/**
 * A row of Template_Table: one resume, its id, its last change and the personal details' JSON.
 */
public class DocumentItem {
    private String tempId;
    private long date;
    private String jsonData;

    /**
     * Leaves tempId null and date 0; tempId must be set before this item is inserted.
     */
    public DocumentItem() {
    }

    public DocumentItem(String tempId, long date) {
        this.tempId = tempId;
        this.date = date;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
