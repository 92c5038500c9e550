/*
 * Holds one row of TemplateSection_Table, with field names matching its column names, and carries
 * it between Android components through a Parcel. The DAO reads every field through the getters
 * when binding its statements and fills a blank instance through the setters when reading rows.
 * Parcel writing and reading share one fixed field order, which differs from both the table's
 * column order and the order of the fourteen-argument constructor.
 */
package app.template;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateSection extends androidx.databinding.BaseObservable implements Parcelable {


    private String Detail_name;

    private int Detail_type;

    private int ImgRes;

    private int Ischecked;

    private int Iscustom;

    private int Isdefault;

    private int Ismoresection;

    private int Istitle;

    private String JsonData;

    private int Original_id;

    private String Section_Id;

    private String Temp_Id;

    private int ord;

    private int resetord;

    /**
     * Used by the DAO read path; strings start null and ints start 0 until the setters run.
     */
    public TemplateSection(){}

    /**
     * Parameter order differs from the column order: Section_Id and Temp_Id come first and imgres
     * comes last, so positional callers must follow this list, not the table's.
     */
    public TemplateSection(String Section_Id, String Temp_Id, String Detail_name, int Detail_type, int ord, int Ischecked, int Ismoresection, int Isdefault, String JsonData, int Istitle, int Original_id, int Iscustom, int resetord, int imgres) {
        this.Section_Id=Section_Id;
        this.Temp_Id=Temp_Id;
        this.Detail_name=Detail_name;
        this.Detail_type=Detail_type;
        this.ord=ord;
        this.Ischecked=Ischecked;
        this.Ismoresection=Ismoresection;
        this.Isdefault=Isdefault;
        this.JsonData=JsonData;
        this.Istitle=Istitle;
        this.Original_id=Original_id;
        this.Iscustom=Iscustom;
        this.resetord=resetord;
        this.ImgRes=imgres;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so any mismatch silently shifts values into the wrong fields.
     */
    protected TemplateSection(Parcel in) {
        Section_Id = in.readString();
        Temp_Id = in.readString();
        Detail_name = in.readString();
        Detail_type = in.readInt();
        ord = in.readInt();
        Ischecked = in.readInt();
        Ismoresection = in.readInt();
        Isdefault = in.readInt();
        JsonData = in.readString();
        Istitle = in.readInt();
        Original_id = in.readInt();
        Iscustom = in.readInt();
        resetord = in.readInt();
        ImgRes = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<TemplateSection> CREATOR = new Creator<TemplateSection>() {
        @Override
        public TemplateSection createFromParcel(Parcel in) {
            return new TemplateSection(in);
        }

        @Override
        public TemplateSection[] newArray(int size) {
            return new TemplateSection[size];
        }
    };

    public void setDetailName(String detailName) {
        this.Detail_name = detailName;
    }

    public void setDetailType(int detailType) {
        this.Detail_type = detailType;
    }

    public void setImgRes(int imgRes) {
        this.ImgRes = imgRes;
    }

    public void setIsChecked(int isChecked) {
        this.Ischecked = isChecked;
    }

    public void setIsCustom(int isCustom) {
        this.Iscustom = isCustom;
    }

    public void setIsDefault(int isDefault) {
        this.Isdefault = isDefault;
    }

    public void setIsMoreSection(int isMoreSection) {
        this.Ismoresection = isMoreSection;
    }

    public void setIsTitle(int isTitle) {
        this.Istitle = isTitle;
    }

    public void setJsonData(String jsonData) {
        this.JsonData = jsonData;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }

    public void setOriginalId(int originalId) {
        this.Original_id = originalId;
    }

    public void setResetOrd(int resetOrd) {
        this.resetord = resetOrd;
    }

    public void setSectionId(String sectionId) {
        this.Section_Id = sectionId;
    }

    public void setTempId(String tempId) {
        this.Temp_Id = tempId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDetailName() {
        return Detail_name;
    }

    public int getDetailType() {
        return Detail_type;
    }

    public int getImgRes() {
        return ImgRes;
    }

    public int getIsChecked() {
        return Ischecked;
    }

    public int getIsCustom() {
        return Iscustom;
    }

    public int getIsDefault() {
        return Isdefault;
    }

    public int getIsMoreSection() {
        return Ismoresection;
    }

    public int getIsTitle() {
        return Istitle;
    }

    public String getJsonData() {
        return JsonData;
    }

    public int getOrd() {
        return ord;
    }

    public int getOriginalId() {
        return Original_id;
    }

    public int getResetOrd() {
        return resetord;
    }

    public String getSectionId() {
        return Section_Id;
    }

    public String getTempId() {
        return Temp_Id;
    }

    /**
     * Write order must stay identical to the read order in the Parcel constructor: Section_Id,
     * Temp_Id, Detail_name, Detail_type, ord, Ischecked, Ismoresection, Isdefault, JsonData,
     * Istitle, Original_id, Iscustom, resetord, ImgRes.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(Section_Id);
        out.writeString(Temp_Id);
        out.writeString(Detail_name);
        out.writeInt(Detail_type);
        out.writeInt(ord);
        out.writeInt(Ischecked);
        out.writeInt(Ismoresection);
        out.writeInt(Isdefault);
        out.writeString(JsonData);
        out.writeInt(Istitle);
        out.writeInt(Original_id);
        out.writeInt(Iscustom);
        out.writeInt(resetord);
        out.writeInt(ImgRes);
    }
}
