/*
 * Writes a pair of doubles into a Parcel in safeparcel layout, as field 2 for minValue and field 3
 * for maxValue, between an opening and a closing object header.
 */
package app.collect;

import safeparcel.ParcelBase;
import safeparcel.ParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable with two double fields. */
public final class DoubleRangeParcelable extends ParcelBase {
    public static final Parcelable.Creator<DoubleRangeParcelable> CREATOR = new DoubleRangeParcelableCreator();

    public double minValue;
    public double maxValue;

    public DoubleRangeParcelable() {}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keeps the start position so the closing endObjectHeader call can finish this object
        // after both fields.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        double minValue = this.minValue;
        // Field id 2 is given a size of 8, which is the byte width of the double that writeDouble
        // writes next.
        ParcelWriter.writeFieldHeader(out, 2, 8);
        out.writeDouble(minValue);
        double maxValue = this.maxValue;
        // The same pattern uses field id 3, and it must come after field 2's value has been
        // written.
        ParcelWriter.writeFieldHeader(out, 3, 8);
        out.writeDouble(maxValue);
        ParcelWriter.endObjectHeader(out, start);
    }

    public DoubleRangeParcelable(int i) {}
}
