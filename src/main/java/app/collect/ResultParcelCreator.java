/*
 * Reads a ResultParcel back out of an Android Parcel, one tagged field at a time, up to the end
 * offset that ParcelReader.validateHeader returns. Field 1 is a nested HeaderParcel and fields 2
 * and 3 are strings. Fields 4, 5 and 7 are typed arrays built with each element type's CREATOR,
 * field 6 is a string array, and unknown numbers are skipped.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import parcelling.ParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        HeaderParcel header = null;
        String str = null;
        String str2 = null;
        SectionParcel[] sections = null;
        EntryParcel[] entries = null;
        String[] strings = null;
        LinkParcel[] links = null;
        // Order in the parcel doesn't matter; missing fields stay null, and a repeated field
        // overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the case, because the char cast drops the
            // rest.
            switch ((char) readInt) {
                case 1:
                    header = ParcelReader.readParcelable(parcel, readInt, HeaderParcel.CREATOR);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    sections = ParcelReader.readTypedArray(parcel, readInt, SectionParcel.CREATOR);
                    break;
                case 5:
                    entries = ParcelReader.readTypedArray(parcel, readInt, EntryParcel.CREATOR);
                    break;
                case 6:
                    strings = ParcelReader.readStringArray(parcel, readInt);
                    break;
                case 7:
                    links = ParcelReader.readTypedArray(parcel, readInt, LinkParcel.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Fails unless reading stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ResultParcel(header, str, str2, sections, entries, strings, links);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
