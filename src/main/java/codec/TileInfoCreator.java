/*
 * Reads a TileInfo from a parcel field by field until the end position from validateObjectHeader,
 * then builds the object. Its field numbers must match TileInfo.writeToParcel.
 */
package codec;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class TileInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Any field absent from the parcel stays at these defaults: 0.0f or null.
        float scaleX = 0.0f;
        float scaleY = 0.0f;
        ArrayList points = null;
        ArrayList cells = null;
        String title = null;
        String label = null;
        Rect bounds = null;
        // A field number seen twice keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header choose the field; for example, 0x00100005 lands
            // on case 5.
            switch ((char) header) {
                case 1:
                    label = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    bounds = ParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    points = ParcelReader.createTypedList(parcel, header, Point.CREATOR);
                    break;
                case 4:
                    title = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Each cell is itself a LayoutInfo, decoded through its CREATOR and therefore
                    // through LayoutInfoCreator's own field switch.
                    cells = ParcelReader.createTypedList(parcel, header, LayoutInfo.CREATOR);
                    break;
                case 6:
                    scaleX = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    scaleY = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Numbers outside 1 to 7 are skipped, so extra fields do not abort the read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TileInfo(scaleX, scaleY, bounds, label, title, points, cells);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TileInfo[i];
    }
}
