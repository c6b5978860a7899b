package codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads what SplitBundle writes: ids 2 to 8; unknown ids are skipped.
 */
public final class SplitCreator implements Parcelable.Creator<SplitBundle> {
    @Override
    public SplitBundle createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        EmptyParcelable[] parts = null;
        WelviNixLoader first = null;
        WelviNixLoader second = null;
        String label = null;
        float weight = 0.0f;
        String tag = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    parts = ParcelReader.createTypedArray(parcel, header, EmptyParcelable.CREATOR);
                    break;
                case 3:
                    first = ParcelReader.createParcelable(parcel, header, WelviNixLoader.CREATOR);
                    break;
                case 4:
                    second = ParcelReader.createParcelable(parcel, header, WelviNixLoader.CREATOR);
                    break;
                case 5:
                    label = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    weight = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    tag = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SplitBundle(parts, first, second, label, weight, tag, enabled);
    }

    @Override
    public SplitBundle[] newArray(int size) {
        return new SplitBundle[size];
    }
}
