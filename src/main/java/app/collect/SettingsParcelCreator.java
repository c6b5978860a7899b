/*
 * Builds a SettingsParcel from an Android Parcel by walking tagged fields until the end position
 * from ParcelReader.validateHeader. Fields 1 to 6 are ints, field 7 is a boolean and field 8 is a
 * string; other field numbers are passed to skipField.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import parcelling.ParcelReader;

public final class SettingsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        boolean flag = false;
        String text = null;
        // Absent fields keep their defaults of 0, false or null, so a parcel holding only field 8
        // yields six zeros, false and that string.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, and those alone select the field.
            switch ((char) readInt) {
                case 1:
                    first = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    second = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    third = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    fourth = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    fifth = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    sixth = ParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    flag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 8:
                    text = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Confirms the read position ended exactly at end before the constructor runs.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SettingsParcel(first, second, third, fourth, fifth, sixth, flag, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SettingsParcel[size];
    }
}
