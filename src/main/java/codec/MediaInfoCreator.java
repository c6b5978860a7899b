package codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads what MediaInfo writes: ids 2 to 12; unknown ids are skipped.
 */
public final class MediaInfoCreator implements Parcelable.Creator<MediaInfo> {
    @Override
    public MediaInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        SplitBundle[] parts = null;
        WelviNixLoader start = null;
        WelviNixLoader endPoint = null;
        WelviNixLoader center = null;
        String name = null;
        float opacity = 0.0f;
        String tag = null;
        int count = 0;
        boolean visible = false;
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    parts = ParcelReader.createTypedArray(parcel, header, SplitBundle.CREATOR);
                    break;
                case 3:
                    start = ParcelReader.createParcelable(parcel, header, WelviNixLoader.CREATOR);
                    break;
                case 4:
                    endPoint = ParcelReader.createParcelable(parcel, header, WelviNixLoader.CREATOR);
                    break;
                case 5:
                    center = ParcelReader.createParcelable(parcel, header, WelviNixLoader.CREATOR);
                    break;
                case 6:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    opacity = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    tag = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    count = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    width = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    height = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaInfo(parts, start, endPoint, center, name, opacity, tag, count, visible, width, height);
    }

    @Override
    public MediaInfo[] newArray(int size) {
        return new MediaInfo[size];
    }
}
