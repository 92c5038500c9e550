/*
 * Models one reference contact with five text fields, Parcelable support and a JSON form, and
 * extends BaseObservable for data binding. Parcel order is tempId, name, companyName, jobTitle,
 * email, phone, json on both sides.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import utils.FileUtils;

/**
 * Detail type 6. Observable because EducationEditBinding registers it. json works as in
 * EducationItem.
 */
public class ReferenceItem extends BaseObservable implements Parcelable {

    private String tempId;
    private String name;
    private String companyName;
    private String jobTitle;
    private String email;
    private String phone;
    /**
     * Transient keeps it out of Gson output and input; only parcels carry it.
     */
    private transient String json;

    public ReferenceItem() {
    }

    /**
     * Must read in writeToParcel's order; adding a field in one place only would shift later
     * values, phone into email and so on.
     */
    protected ReferenceItem(Parcel in) {
        tempId = in.readString();
        name = in.readString();
        companyName = in.readString();
        jobTitle = in.readString();
        email = in.readString();
        phone = in.readString();
        json = in.readString();
    }

    public static final Creator<ReferenceItem> CREATOR = new Creator<ReferenceItem>() {
        @Override
        public ReferenceItem createFromParcel(Parcel in) {
            return new ReferenceItem(in);
        }

        @Override
        public ReferenceItem[] newArray(int size) {
            return new ReferenceItem[size];
        }
    };

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getName() {
        return name;
    }

    /**
     * None of the setters call notifyChange, so observers are not told of changes made here.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        // After setJson with a saved list's JSON, toJson returns that text; after setJson(null),
        // the current fields are serialised.
        return json != null ? json : FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors, so the mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(tempId);
        out.writeString(name);
        out.writeString(companyName);
        out.writeString(jobTitle);
        out.writeString(email);
        out.writeString(phone);
        out.writeString(json);
    }
}
