package codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelModel;
import parcel.ParcelReader;
import parcel.ParcelWriter;

/**
 * One end or the centre of a SplitBundle or MediaInfo; it carries no fields of its own, and skips any it is given.
 */
public final class WelviNixLoader extends ParcelModel {
    public static final Parcelable.Creator<WelviNixLoader> CREATOR = new Parcelable.Creator<WelviNixLoader>() {
        @Override
        public WelviNixLoader createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new WelviNixLoader();
        }

        @Override
        public WelviNixLoader[] newArray(int size) {
            return new WelviNixLoader[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
