package models;

import android.os.Parcel;
import android.os.Parcelable;

import utils.FileUtils;

/**
 * Detail type 2. json carries the section's JSON (the whole list when this is the saved wrapper);
 * Gson leaves it out, and toJson() returns it, or this item's own JSON when it is unset.
 */
public class EducationItem implements Parcelable {

    private String tempId;
    private transient String json;

    public EducationItem() {
    }

    protected EducationItem(Parcel in) {
        tempId = in.readString();
        json = in.readString();
    }

    public static final Creator<EducationItem> CREATOR = new Creator<EducationItem>() {
        @Override
        public EducationItem createFromParcel(Parcel in) {
            return new EducationItem(in);
        }

        @Override
        public EducationItem[] newArray(int size) {
            return new EducationItem[size];
        }
    };

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        return json != null ? json : FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tempId);
        out.writeString(json);
    }
}
