/*
 * Holds a stack of pairs, each a class name and an information string, in two parallel lists, and
 * can be passed through a Parcel. addFragment pushes a pair and deleteFragment pops the last entry
 * from both lists, so the lists stay the same length. The parcel code writes and reads them in the
 * same order.
 */
package zenrovan.pokeguide;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RetourFragment implements Parcelable {
    private ArrayList<String> nomClasse = new ArrayList<>();
    private ArrayList<String> info = new ArrayList<>();

    public RetourFragment() {
    }

    public RetourFragment(Parcel parcelIn) {
        readFromParcel(parcelIn);
    }

    /**
     * Needs at least one entry; on empty lists, remove(-1) throws IndexOutOfBoundsException.
     */
    public void deleteFragment()
    {
        this.nomClasse.remove(this.nomClasse.size()-1);
        this.info.remove(this.info.size()-1);
    }

    public void addFragment(String classe, String informations){
        this.nomClasse.add(classe);
        this.info.add(informations);
    }

    public void reset(){
        this.nomClasse.clear();
        this.info.clear();
    }

    public ArrayList<String> getNomClasse() {
        return nomClasse;
    }

    public void setNomClasse(ArrayList<String> nomClasse) {
        this.nomClasse = nomClasse;
    }

    public ArrayList<String> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<String> info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(nomClasse);
        parcel.writeStringList(info);
    }

    /**
     * Reads into the lists created by the field initializers, which run before the constructor
     * body, in the same order that writeStringList wrote them.
     */
    private void readFromParcel(Parcel parcel) {
        parcel.readStringList(this.nomClasse);
        parcel.readStringList(this.info);
    }

    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator(){
                public RetourFragment createFromParcel(Parcel parcelIn) {
                    return new RetourFragment(parcelIn);
                }

                public RetourFragment[] newArray(int size) {
                    return  new RetourFragment[size];
                }
            };
}
