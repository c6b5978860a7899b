package codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads what TextInfo writes: id 2 is the text.
 */
public final class SuggestionAction implements Parcelable.Creator<TextInfo> {
    @Override
    public TextInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 2) {
                text = ParcelReader.createString(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TextInfo(text);
    }

    @Override
    public TextInfo[] newArray(int size) {
        return new TextInfo[size];
    }
}
