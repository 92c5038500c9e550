/*
 * Models the personal-details block with eight strings, Parcelable support and a JSON form. The
 * eight-argument constructor is also the Parcel reader: Java evaluates the readString calls left
 * to right, so they land in parameter order, which is the order writeToParcel uses.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import utils.FileUtils;

/**
 * Detail type 1. imagePath is a file name inside FileUtils.getImageDirectory. jsonData holds this
 * object's JSON and is left out of it.
 */
public class PersonalDetail implements Parcelable {

    /**
     * Name, email, phone and imagePath start as empty strings for the no-argument constructor;
     * address, dob, website and links start null. The other constructors overwrite all eight,
     * possibly with null.
     */
    private String name = "";
    private String address;
    private String email = "";
    private String phone = "";
    private String imagePath = "";
    private String dob;
    private String website;
    private String links;
    /**
     * Unlike the other models' json, jsonData is not written to or read from a Parcel, so it is
     * null after unparcelling.
     */
    private transient String jsonData;

    public PersonalDetail() {
    }

    public PersonalDetail(String name, String address, String email, String phone, String imagePath, String dob, String website, String links) {
        this.name = name;
        this.address = address;
        this.email = email;
        this.phone = phone;
        this.imagePath = imagePath;
        this.dob = dob;
        this.website = website;
        this.links = links;
    }

    protected PersonalDetail(Parcel in) {
        // Given a parcel written as name, address, email and so on to links, the first readString
        // fills name and the eighth fills links.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<PersonalDetail> CREATOR = new Creator<PersonalDetail>() {
        @Override
        public PersonalDetail createFromParcel(Parcel in) {
            return new PersonalDetail(in);
        }

        @Override
        public PersonalDetail[] newArray(int size) {
            return new PersonalDetail[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDob() {
        return dob;
    }

    public String getWebsite() {
        return website;
    }

    public String getLinks() {
        return links;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String toJson() {
        // Serialises the current fields every time; jsonData is never consulted.
        return FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(address);
        out.writeString(email);
        out.writeString(phone);
        out.writeString(imagePath);
        out.writeString(dob);
        out.writeString(website);
        out.writeString(links);
    }
}
