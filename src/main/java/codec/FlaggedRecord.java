package codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelModel;
import parcel.ParcelWriter;

/**
 * An immutable Parcelable record of four strings, an int and two booleans. writeToParcel writes
 * them as numbered fields 1 to 7 inside one object header. The strings go through the writer's
 * string helper, and the int and each boolean follow their own field header.
 */
public final class FlaggedRecord extends ParcelModel {
    public static final Parcelable.Creator<FlaggedRecord> CREATOR = new FlaggedCreator();
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final int number;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * The int comes first in the parameter list but is written as field 5, so parameter order does
     * not follow field numbers.
     */
    public FlaggedRecord(int i, String str, String str2, String str3, String str4, boolean z, boolean z2) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.number = i;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        // A boolean goes out as an int: firstFlag true writes 1 and false writes 0, as field 4.
        parcel.writeInt(this.firstFlag ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.number);
        // fourth is field 6, written between number and secondFlag, so a reader must match on
        // these ids and not on declaration order.
        ParcelWriter.writeString(parcel, 6, this.fourth);
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
