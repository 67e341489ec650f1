/*
 * Holds one attack (competence) as nine strings: French and English names, type, description, PP,
 * power, precision, class and CT. It is Parcelable, so whole lists of these can be put into
 * fragment argument Bundles with putParcelableArrayList and read back on the other side. The
 * CREATOR rebuilds an instance through the Parcel constructor, which reads the fields in the same
 * order writeToParcel writes them.
 */
package zenrovan.pokeguide;

import android.os.Parcel;
import android.os.Parcelable;

public class Competences implements Parcelable {


    /**
     * Required by the Parcelable contract: Android finds this static field by reflection to
     * rebuild objects, and the arrays it makes back getParcelableArrayList.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Competences createFromParcel(Parcel in) {
            return new Competences(in);
        }

        public Competences[] newArray(int size) {
            return new Competences[size];
        }
    };

    /**
     * Every value, numbers included, is kept as a String, so the screens print them as they are
     * and never parse them.
     */
    private String nameAttackFr, nameAttackEn, typeAttack, descriptionAttack, ppAttack, powerAttack, precisionAttack, classAttack, ctAttack;

    public Competences(String nameAttackFr, String nameAttackEn, String typeAttack, String descriptionAttack, String ppAttack, String powerAttack, String precisionAttack, String classAttack, String ctAttack) {
        this.nameAttackFr= nameAttackFr;
        this.nameAttackEn = nameAttackEn;
        this.typeAttack = typeAttack;
        this.descriptionAttack = descriptionAttack;
        this.ppAttack = ppAttack;
        this.powerAttack = powerAttack;
        this.precisionAttack = precisionAttack;
        this.classAttack = classAttack;
        this.ctAttack = ctAttack;

    }

    /**
     * Used only by CREATOR; it fills every field from the parcel by delegating to readFromParcel.
     */
    public Competences(Parcel in) {
        readFromParcel(in);
    }


    public String getNameAttackFr() {
        return nameAttackFr;
    }

    public void setNameAttackFr(String nameAttackFr) {
        this.nameAttackFr = nameAttackFr;
    }

    public String getNameAttackEn() {
        return nameAttackEn;
    }

    public void setNameAttackEn(String nameAttackEn) {
        this.nameAttackEn = nameAttackEn;
    }

    public String getTypeAttack() {
        return typeAttack;
    }

    public void setTypeAttack(String typeAttack) {
        this.typeAttack = typeAttack;
    }

    public String getDescriptionAttack() {
        return descriptionAttack;
    }

    public void setDescriptionAttack(String descriptionAttack) {
        this.descriptionAttack = descriptionAttack;
    }

    public String getPpAttack() {
        return ppAttack;
    }

    public void setPpAttack(String ppAttack) {
        this.ppAttack = ppAttack;
    }

    public String getPowerAttack() {
        return powerAttack;
    }

    public void setPowerAttack(String powerAttack) {
        this.powerAttack = powerAttack;
    }

    public String getPrecisionAttack() {
        return precisionAttack;
    }

    public void setPrecisionAttack(String precisionAttack) {
        this.precisionAttack = precisionAttack;
    }

    public String getClassAttack() {
        return classAttack;
    }

    public void setClassAttack(String classAttack) {
        this.classAttack = classAttack;
    }

    public String getCtAttack() {
        return ctAttack;
    }

    public void setCtAttack(String ctAttack) {
        this.ctAttack = ctAttack;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: readFromParcel must read the same nine strings in
     * the same order, so a field added or moved in one method must be changed in the other too, or
     * values end up in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(nameAttackFr);
        parcel.writeString(nameAttackEn);
        parcel.writeString(typeAttack);
        parcel.writeString(descriptionAttack);
        parcel.writeString(ppAttack);
        parcel.writeString(powerAttack);
        parcel.writeString(precisionAttack);
        parcel.writeString(classAttack);
        parcel.writeString(ctAttack);

    }

    /**
     * Mirrors writeToParcel field by field; a null field is written as null by writeString and
     * read back as null.
     */
    private void readFromParcel(Parcel parcel) {
        nameAttackFr = parcel.readString();
        nameAttackEn = parcel.readString();
        typeAttack = parcel.readString();
        descriptionAttack = parcel.readString();
        ppAttack = parcel.readString();
        powerAttack = parcel.readString();
        precisionAttack = parcel.readString();
        classAttack = parcel.readString();
        ctAttack = parcel.readString();
    }
}
