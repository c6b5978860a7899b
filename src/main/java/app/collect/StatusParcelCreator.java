/*
 * Rebuilds a StatusParcel from an Android Parcel, reading field 1 as an int value and field 2 as a
 * boolean flag and skipping anything else until the end offset from validateHeader.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import parcelling.ParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        boolean flag = false;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the header's low 16 bits survive the cast, and they name the field; absent
            // fields stay 0 and false.
            char field = (char) readInt;
            if (field == 1) {
                value = ParcelReader.readInt(parcel, readInt);
            } else if (field != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                flag = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StatusParcel(value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusParcel[size];
    }
}
