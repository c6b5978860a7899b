package codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads what EmptyParcelable writes: an object header with no fields; unknown fields are skipped.
 */
public final class EmptyCreator implements Parcelable.Creator<EmptyParcelable> {
    @Override
    public EmptyParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipUnknownField(parcel, parcel.readInt());
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EmptyParcelable();
    }

    @Override
    public EmptyParcelable[] newArray(int size) {
        return new EmptyParcelable[size];
    }
}
