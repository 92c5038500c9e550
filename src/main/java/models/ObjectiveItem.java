/*
 * Models the single objective text as a data-binding observable with Parcelable support. Unlike
 * the list models, toJson always serialises the current fields and ignores json, while parcels
 * still carry json as the third string.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import utils.FileUtils;

/**
 * Detail type 5, stored as one object. Observable because TitleInputBinding registers it. json
 * holds this object's JSON and is left out of it.
 */
public class ObjectiveItem extends BaseObservable implements Parcelable {

    private String tempId;
    private String text;
    private transient String json;

    /**
     * None of the setters call notifyChange or notifyPropertyChanged, so bound views are not told
     * of changes made through them.
     */
    public ObjectiveItem() {
    }

    /**
     * Reads tempId, text and json in the order writeToParcel writes them.
     */
    protected ObjectiveItem(Parcel in) {
        tempId = in.readString();
        text = in.readString();
        json = in.readString();
    }

    public static final Creator<ObjectiveItem> CREATOR = new Creator<ObjectiveItem>() {
        @Override
        public ObjectiveItem createFromParcel(Parcel in) {
            return new ObjectiveItem(in);
        }

        @Override
        public ObjectiveItem[] newArray(int size) {
            return new ObjectiveItem[size];
        }
    };

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        return FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tempId);
        out.writeString(text);
        out.writeString(json);
    }
}
