/*
 * A Parcelable model with no fields: writeToParcel opens an object header and closes it at once,
 * so the body is empty.
 */
package codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelModel;
import parcel.ParcelWriter;

public final class EmptyParcelable extends ParcelModel {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new EmptyCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
