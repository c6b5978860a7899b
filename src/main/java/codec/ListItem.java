package codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelModel;
import parcel.ParcelReader;
import parcel.ParcelWriter;

/**
 * One item of a TaggedList; it carries no fields of its own, and skips any it is given.
 */
public final class ListItem extends ParcelModel {
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new ListItem();
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
