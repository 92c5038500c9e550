/*
 * Models the signature section: a file name, a flag saying whether one exists, and a transient
 * json. Parcels carry fileName, json, then the flag as 1 or 0; the Parcel constructor reads those
 * three back through the public constructor in the same order.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import utils.FileUtils;

/**
 * Detail type 14. fileName is the PNG inside FileUtils.getStoragePath, "" when there is none.
 * json holds this object's JSON and is left out of it.
 */
public class SignatureModel implements Parcelable {

    private String fileName = "";
    private transient String json;
    /**
     * Kept apart from fileName; nothing here ties the flag to whether fileName is empty.
     */
    private boolean hasSignature;

    // Gson builds parsed objects through this constructor, so a missing fileName stays "".
    private SignatureModel() {
    }

    public SignatureModel(String fileName, String json, boolean hasSignature) {
        this.fileName = fileName;
        this.json = json;
        this.hasSignature = hasSignature;
    }

    protected SignatureModel(Parcel in) {
        // Maps 1 back to true and any other int to false.
        this(in.readString(), in.readString(), in.readInt() == 1);
    }

    public static final Creator<SignatureModel> CREATOR = new Creator<SignatureModel>() {
        @Override
        public SignatureModel createFromParcel(Parcel in) {
            return new SignatureModel(in);
        }

        @Override
        public SignatureModel[] newArray(int size) {
            return new SignatureModel[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean hasSignature() {
        return hasSignature;
    }

    public void setHasSignature(boolean hasSignature) {
        this.hasSignature = hasSignature;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String toJson() {
        // Always serialises the current fields and ignores json.
        return FileUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fileName);
        out.writeString(json);
        out.writeInt(hasSignature ? 1 : 0);
    }
}
