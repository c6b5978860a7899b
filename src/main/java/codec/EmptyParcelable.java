package codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends parcels.ParcelBase {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new EmptyCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes only an opened and closed header, so the parcel carries no fields.
        parcels.ParcelWriter.finishHeader(parcel, parcels.ParcelWriter.beginHeader(parcel, 20293));
    }
}
