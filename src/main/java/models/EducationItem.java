/*
 * Models one education entry with text fields, Parcelable support and a JSON form. The Parcel
 * layout is the seven fields in declaration order, json last, and the protected constructor reads
 * them back in that order; Android rebuilds items from a Parcel through CREATOR.
 */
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
    private String degree;
    private String school;
    private String startDate;
    private String endDate;
    private String grade;
    /**
     * Carried through Parcels but skipped by Gson because it is transient.
     */
    private transient String json;

    public EducationItem() {
    }

    /**
     * Order must match writeToParcel; swapping startDate and endDate here, for instance, would
     * swap the dates of every unparcelled item.
     */
    protected EducationItem(Parcel in) {
        tempId = in.readString();
        degree = in.readString();
        school = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        grade = in.readString();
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

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * With json set to a whole list's JSON, toJson returns that list text rather than this item;
     * with json null it serialises these fields through FileUtils.toJson.
     */
    public String toJson() {
        return json != null ? json : FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tempId);
        out.writeString(degree);
        out.writeString(school);
        out.writeString(startDate);
        out.writeString(endDate);
        out.writeString(grade);
        out.writeString(json);
    }
}
