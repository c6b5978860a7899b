/*
 * Parcelable media record with eleven fields numbered 2 to 12, written inside one object header
 * and read back through the MediaInfoCreator registered as CREATOR. Constructor parameters follow
 * the same order as the field numbers.
 */
package codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelModel;
import parcel.ParcelWriter;

public final class MediaInfo extends ParcelModel {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new MediaInfoCreator();
    /**
     * Written as a typed array under field 2; no field uses number 1.
     */
    public final SplitBundle[] parts;
    public final WelviNixLoader start;
    public final WelviNixLoader end;
    public final WelviNixLoader center;
    public final String name;
    public final String tag;
    public final int count;
    public final boolean visible;
    public final int width;
    public final int height;
    public final float opacity;

    public MediaInfo(SplitBundle[] parts, WelviNixLoader start, WelviNixLoader end, WelviNixLoader center, String name, float opacity, String tag, int count, boolean visible, int width, int height) {
        this.parts = parts;
        this.start = start;
        this.end = end;
        this.center = center;
        this.name = name;
        this.opacity = opacity;
        this.tag = tag;
        this.count = count;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position pairs with the finishObjectHeader call after the last field.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeTypedArray(parcel, 2, this.parts, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.start, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.end, flags);
        ParcelWriter.writeParcelable(parcel, 5, this.center, flags);
        ParcelWriter.writeString(parcel, 6, this.name);
        // Every primitive field gets a header declaring 4 bytes, followed by exactly one 4-byte
        // value. opacity, count, visible, width and height all follow this pattern.
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeFloat(this.opacity);
        ParcelWriter.writeString(parcel, 8, this.tag);
        ParcelWriter.writeFieldHeader(parcel, 9, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeFieldHeader(parcel, 10, 4);
        // The boolean is stored as an int: 1 when visible, 0 otherwise.
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 11, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeFieldHeader(parcel, 12, 4);
        parcel.writeInt(this.height);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
