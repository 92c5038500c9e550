/*
 * Models a single line of text tagged with its detail type, with Parcelable support and a JSON
 * form; the type lets one class serve several section kinds.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import utils.FileUtils;

/**
 * Types 8, 9, 10, 12, 13 and custom sections with Istitle: one line of text. json works as in
 * EducationItem.
 */
public class GenericItem implements Parcelable {

    private String tempId;
    /**
     * Written as an int between tempId and text on both parcel sides.
     */
    private int detailType;
    private String text;
    /**
     * Transient, so Gson omits it, while parcels still carry it.
     */
    private transient String json;

    public GenericItem() {
    }

    /**
     * Field order must match writeToParcel: tempId, detailType, text, json.
     */
    protected GenericItem(Parcel in) {
        tempId = in.readString();
        detailType = in.readInt();
        text = in.readString();
        json = in.readString();
    }

    public static final Creator<GenericItem> CREATOR = new Creator<GenericItem>() {
        @Override
        public GenericItem createFromParcel(Parcel in) {
            return new GenericItem(in);
        }

        @Override
        public GenericItem[] newArray(int size) {
            return new GenericItem[size];
        }
    };

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        // A set json overrides the fields; a null json serialises this object through
        // FileUtils.toJson.
        return json != null ? json : FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tempId);
        out.writeInt(detailType);
        out.writeString(text);
        out.writeString(json);
    }
}
