/*
 * An immutable Parcelable bundling an array of EmptyParcelable parts, two WelviNixLoader values,
 * two strings, a float and a boolean. writeToParcel emits them as fields 2 to 8 inside one object
 * header. It passes its flags argument down to the nested array and the two parcelables.
 */
package codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelModel;
import parcel.ParcelWriter;

public final class SplitBundle extends ParcelModel {
    public static final Parcelable.Creator<SplitBundle> CREATOR = new SplitCreator();
    public final EmptyParcelable[] parts;
    public final WelviNixLoader first;
    public final WelviNixLoader second;
    public final String label;
    public final float weight;
    public final String tag;
    public final boolean enabled;

    public SplitBundle(EmptyParcelable[] emptyParcelableArr, WelviNixLoader welviNixLoader, WelviNixLoader welviNixLoader2, String str, float f, String str2, boolean z) {
        this.parts = emptyParcelableArr;
        this.first = welviNixLoader;
        this.second = welviNixLoader2;
        this.label = str;
        this.weight = f;
        this.tag = str2;
        this.enabled = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Numbering starts at 2 here: parts is field 2, and first and second follow as fields 3
        // and 4.
        ParcelWriter.writeTypedArray(parcel, 2, this.parts, i);
        ParcelWriter.writeParcelable(parcel, 3, this.first, i);
        ParcelWriter.writeParcelable(parcel, 4, this.second, i);
        ParcelWriter.writeString(parcel, 5, this.label);
        // The float and the boolean each get a field header with 4, the byte width of a Parcel
        // float or int, as fields 6 and 8.
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.weight);
        ParcelWriter.writeString(parcel, 7, this.tag);
        ParcelWriter.writeFieldHeader(parcel, 8, 4);
        // enabled goes out as an int, so true writes 1 and false writes 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
