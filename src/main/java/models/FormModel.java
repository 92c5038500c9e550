/*
 * Models one skill, a name and an int level, with Parcelable support and a JSON form; level is
 * written and read as an int between the strings, in the same place on both sides.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import utils.FileUtils;

/**
 * Detail type 4, a skill with its level. json works as in EducationItem.
 */
public class FormModel implements Parcelable {

    private String tempId;
    private String name;
    /**
     * No range is enforced here; BaseTemplate.marks fills all five marks above 5 and none at 0 or
     * below.
     */
    private int level;
    private transient String json;

    public FormModel() {
    }

    protected FormModel(Parcel in) {
        tempId = in.readString();
        name = in.readString();
        // Read third, matching the writeInt in writeToParcel.
        level = in.readInt();
        json = in.readString();
    }

    public static final Creator<FormModel> CREATOR = new Creator<FormModel>() {
        @Override
        public FormModel createFromParcel(Parcel in) {
            return new FormModel(in);
        }

        @Override
        public FormModel[] newArray(int size) {
            return new FormModel[size];
        }
    };

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        // A non-null json is returned as is and hides the current name and level.
        return json != null ? json : FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tempId);
        out.writeString(name);
        out.writeInt(level);
        out.writeString(json);
    }
}
