/*
 * Rebuilds a TaggedList from a parcel in the layout TaggedList.writeToParcel produces. It
 * validates the object header, then reads field headers until the recorded end. Field 1 fills the
 * name, field 2 fills the list, and any other id is skipped.
 */
package codec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import parcel.ParcelReader;

public final class TaggedListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeaderEnd = ParcelReader.validateObjectHeader(parcel);
        // Fields may be missing or arrive in any order; a missing field leaves null in the
        // TaggedList that is built.
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < readHeaderEnd) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    // Elements of field 2 are read with ListItem.CREATOR.
                    arrayList = ParcelReader.createTypedList(parcel, readInt, ListItem.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks the read position against the header's end before the result is built.
        ParcelReader.ensureAtEnd(parcel, readHeaderEnd);
        return new TaggedList(str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null, as Parcelable.Creator
        // expects.
        return new TaggedList[i];
    }
}
