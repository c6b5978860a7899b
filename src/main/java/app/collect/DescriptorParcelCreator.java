/*
 * Rebuilds a DescriptorParcel from an Android Parcel by reading tagged fields until the end
 * position returned by ParcelReader.validateHeader. Fields 1 to 5 are strings, fields 6 and 7 are
 * nested SettingsParcel values read through SettingsParcel.CREATOR, and any other field number is
 * skipped.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import parcelling.ParcelReader;

public final class DescriptorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        SettingsParcel primary = null;
        SettingsParcel secondary = null;
        // Fields may arrive in any order; a field absent from the parcel stays null, and a
        // repeated field keeps its last value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, so those bits alone choose
            // the case.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    primary = ParcelReader.readParcelable(parcel, readInt, SettingsParcel.CREATOR);
                    break;
                case 7:
                    secondary = ParcelReader.readParcelable(parcel, readInt, SettingsParcel.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the result is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new DescriptorParcel(str, str2, str3, str4, str5, primary, secondary);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DescriptorParcel[size];
    }
}
