/*
 * Models one work-experience entry with Parcelable support and a JSON form. Fields are parcelled
 * in declaration order with json last, and the protected constructor reads the same order back, so
 * the two must change together.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import utils.FileUtils;

/**
 * Detail type 3. details is HTML from the rich editor. json works as in EducationItem.
 */
public class ExperienceItem implements Parcelable {

    private String tempId;
    private String title;
    private String company;
    private String startDate;
    private String endDate;
    /**
     * Kept as raw HTML; BaseTemplate inserts it without escaping.
     */
    private String details;
    /**
     * Transient, so Gson neither writes nor reads it, yet it does cross Parcels.
     */
    private transient String json;

    public ExperienceItem() {
    }

    /**
     * Read order mirrors writeToParcel exactly; a mismatch would put each later value in the wrong
     * field.
     */
    protected ExperienceItem(Parcel in) {
        tempId = in.readString();
        title = in.readString();
        company = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        details = in.readString();
        json = in.readString();
    }

    public static final Creator<ExperienceItem> CREATOR = new Creator<ExperienceItem>() {
        @Override
        public ExperienceItem createFromParcel(Parcel in) {
            return new ExperienceItem(in);
        }

        @Override
        public ExperienceItem[] newArray(int size) {
            return new ExperienceItem[size];
        }
    };

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        // Returns json unchanged when set, even if setters have since changed the fields; only a
        // null json makes it serialise the current fields.
        return json != null ? json : FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tempId);
        out.writeString(title);
        out.writeString(company);
        out.writeString(startDate);
        out.writeString(endDate);
        out.writeString(details);
        out.writeString(json);
    }
}
