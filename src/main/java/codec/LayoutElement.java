package codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelModel;
import parcel.ParcelReader;
import parcel.ParcelWriter;

/**
 * One element of a LayoutInfo line; it carries no fields of its own, and skips any it is given.
 */
public final class LayoutElement extends ParcelModel {
    public static final Parcelable.Creator<LayoutElement> CREATOR = new Parcelable.Creator<LayoutElement>() {
        @Override
        public LayoutElement createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new LayoutElement();
        }

        @Override
        public LayoutElement[] newArray(int size) {
            return new LayoutElement[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
