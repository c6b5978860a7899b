package codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads what FlaggedRecord writes: ids 1 to 3 and 6 are strings, 4 and 7 the flags, 5 the number.
 */
public final class FlaggedCreator implements Parcelable.Creator<FlaggedRecord> {
    @Override
    public FlaggedRecord createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        int number = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    first = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    third = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    number = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fourth = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FlaggedRecord(number, first, second, third, fourth, firstFlag, secondFlag);
    }

    @Override
    public FlaggedRecord[] newArray(int size) {
        return new FlaggedRecord[size];
    }
}
