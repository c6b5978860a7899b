/*
 * Parcelable tile record. writeToParcel writes seven numbered fields in one object header, and
 * TileInfoCreator reads them back using the same numbers.
 */
package codec;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.ParcelModel;
import parcel.ParcelWriter;

public final class TileInfo extends ParcelModel {
    public static final Parcelable.Creator<TileInfo> CREATOR = new TileInfoCreator();
    public final String label;
    public final Rect bounds;
    public final List points;
    public final String title;
    public final List cells;
    public final float scaleX;
    public final float scaleY;

    /**
     * Parameter order differs from field order, with the two scales first.
     */
    public TileInfo(float scaleX, float scaleY, Rect bounds, String label, String title, ArrayList points, ArrayList cells) {
        this.label = label;
        this.bounds = bounds;
        this.points = points;
        this.title = title;
        this.cells = cells;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed back to finishObjectHeader once every field has been
        // written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeTypedList(parcel, 3, this.points);
        ParcelWriter.writeString(parcel, 4, this.title);
        // Unlike LayoutInfo, the list sits at number 5 and the scales move to 6 and 7, so the two
        // layouts are not interchangeable.
        ParcelWriter.writeTypedList(parcel, 5, this.cells);
        // Each float is preceded by a header declaring 4 bytes.
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.scaleX);
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeFloat(this.scaleY);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
