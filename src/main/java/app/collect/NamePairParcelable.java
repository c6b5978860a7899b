/*
 * Writes two strings into a Parcel in safeparcel layout, as field 2 for firstString and field 3
 * for secondString, between an opening and a closing object header.
 */
package app.collect;

import safeparcel.ParcelBase;
import safeparcel.ParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable with two string fields. */
public final class NamePairParcelable extends ParcelBase {
    public static final Parcelable.Creator<NamePairParcelable> CREATOR = new NamePairParcelableCreator();

    public String firstString;
    public String secondString;

    public NamePairParcelable() {}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The start position is saved so that endObjectHeader closes this object after both
        // strings.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, firstString);
        ParcelWriter.writeString(out, 3, secondString);
        ParcelWriter.endObjectHeader(out, start);
    }

    /**
     * The int argument is ignored, so both strings stay null.
     */
    public NamePairParcelable(int i) {}
}
