/*
 * Parcelable layout record. writeToParcel writes seven numbered fields inside one object header,
 * and LayoutInfoCreator reads them back by the same numbers into a new instance.
 */
package codec;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.ParcelModel;
import parcel.ParcelWriter;

public final class LayoutInfo extends ParcelModel {
    public static final Parcelable.Creator<LayoutInfo> CREATOR = new LayoutInfoCreator();
    public final String label;
    public final Rect bounds;
    public final List points;
    public final String title;
    public final List items;
    public final float scaleX;
    public final float scaleY;

    /**
     * Parameter order differs from field declaration order, with scaleX and scaleY first, so
     * callers must follow this signature.
     */
    public LayoutInfo(float scaleX, float scaleY, Rect bounds, String label, String title, ArrayList points, ArrayList items) {
        this.label = label;
        this.bounds = bounds;
        this.points = points;
        this.title = title;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is handed back to finishObjectHeader after the last field is
        // written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeTypedList(parcel, 3, this.points);
        ParcelWriter.writeString(parcel, 4, this.title);
        // Each float field gets an explicit header declaring 4 bytes, which matches the single
        // float written right after it.
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeFloat(this.scaleX);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.scaleY);
        ParcelWriter.writeTypedList(parcel, 7, this.items);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
