/*
 * Writes a large mixed record into a Parcel in safeparcel layout: ints, strings, a Point array,
 * nested parcelables including NamePairParcelable, DoubleRangeParcelable and ConfigParcelable, a
 * byte array, a boolean and a double. Each is written under field ids 2 to 18, in order, between
 * an opening and a closing object header.
 */
package app.collect;

import safeparcel.ParcelBase;
import safeparcel.ParcelWriter;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable with mixed field types, including nested parcelables. */
public final class LargeConfigParcelable extends ParcelBase {
    /**
     * Android reads this static CREATOR field when it reconstructs instances, so its name must not
     * change.
     */
    public static final Parcelable.Creator<LargeConfigParcelable> CREATOR = new LargeConfigParcelableCreator();

    /**
     * The fields are declared in the same order as their ids in writeToParcel, starting at id 2.
     */
    public int intValue;
    public String stringValue;
    public String stringValue2;
    public int intValue2;
    public Point[] points;
    public Tag7Parcel tag7Parcel;
    public Tag8Parcel tag8Parcel;
    public Tag9Parcel tag9Parcel;
    public Tag10Parcel tag10Parcel;
    public NamePairParcelable namePair;
    public DoubleRangeParcelable doubleRange;
    public Tag13Parcel tag13Parcel;
    public Tag14Parcel tag14Parcel;
    public ConfigParcelable configParcelable;
    public byte[] byteData;
    public boolean flag;
    public double doubleValue;

    public LargeConfigParcelable() {}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The saved start position is handed back to endObjectHeader so that the object is closed
        // after field 18.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        int intValue = this.intValue;
        // Fixed-width fields write their own header with a byte size: 4 for an int, as here.
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(intValue);
        // Strings, arrays and parcelables go through ParcelWriter helpers instead of a manual
        // header plus value.
        ParcelWriter.writeString(out, 3, stringValue);
        ParcelWriter.writeString(out, 4, stringValue2);
        int intValue2 = this.intValue2;
        ParcelWriter.writeFieldHeader(out, 5, 4);
        out.writeInt(intValue2);
        // The flags received from the caller are passed down to every nested parcelable and
        // parcelable array.
        ParcelWriter.writeParcelableArray(out, 6, points, flags);
        ParcelWriter.writeParcelable(out, 7, tag7Parcel, flags);
        ParcelWriter.writeParcelable(out, 8, tag8Parcel, flags);
        ParcelWriter.writeParcelable(out, 9, tag9Parcel, flags);
        ParcelWriter.writeParcelable(out, 10, tag10Parcel, flags);
        // Ids 11, 12 and 15 hold the NamePairParcelable, DoubleRangeParcelable and
        // ConfigParcelable, each of which writes its own nested object header.
        ParcelWriter.writeParcelable(out, 11, namePair, flags);
        ParcelWriter.writeParcelable(out, 12, doubleRange, flags);
        ParcelWriter.writeParcelable(out, 13, tag13Parcel, flags);
        ParcelWriter.writeParcelable(out, 14, tag14Parcel, flags);
        ParcelWriter.writeParcelable(out, 15, configParcelable, flags);
        ParcelWriter.writeByteArray(out, 16, byteData);
        boolean flag = this.flag;
        // A boolean takes a 4-byte int slot, so the header size is 4.
        ParcelWriter.writeFieldHeader(out, 17, 4);
        // The value is encoded as 1 for true and 0 for false.
        out.writeInt(flag ? 1 : 0);
        double doubleValue = this.doubleValue;
        // The double is given a size of 8, matching the eight bytes that writeDouble writes.
        ParcelWriter.writeFieldHeader(out, 18, 8);
        out.writeDouble(doubleValue);
        ParcelWriter.endObjectHeader(out, start);
    }

    /**
     * The int argument is ignored, so all fields keep their default values.
     */
    public LargeConfigParcelable(int i) {}
}
