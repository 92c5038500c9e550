/*
 * Carries one titled entry with an HTML description, plus getters and setters, Parcelable support
 * and a JSON form. Parceling writes and reads the six fields in the same order, including the
 * transient json, so a copy sent through a Parcel keeps its cached JSON even though Gson never
 * serialises it.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import utils.FileUtils;

/**
 * Types 7 and 11 and custom sections without Istitle: title, subtitle and an HTML description.
 * json works as in EducationItem.
 */
public class CustomDetail implements Parcelable {

    private String tempId;
    private int detailType;
    private String title;
    private String subtitle;
    private String description;
    private transient String json;

    public CustomDetail() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value.
     */
    protected CustomDetail(Parcel in) {
        tempId = in.readString();
        detailType = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        json = in.readString();
    }

    public static final Creator<CustomDetail> CREATOR = new Creator<CustomDetail>() {
        @Override
        public CustomDetail createFromParcel(Parcel in) {
            return new CustomDetail(in);
        }

        @Override
        public CustomDetail[] newArray(int size) {
            return new CustomDetail[size];
        }
    };

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        // A non-null json wins over the fields, so after setJson, later setter changes do not
        // reach toJson until json is set to null.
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
        out.writeString(title);
        out.writeString(subtitle);
        out.writeString(description);
        out.writeString(json);
    }
}
