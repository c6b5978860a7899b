package wallet.address;

import parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class UserAddressCreator implements Parcelable.Creator {
    public UserAddressCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        String field15 = null;
        String field16 = null;
        boolean field14 = false;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0002':
                    field2 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0003':
                    field3 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0004':
                    field4 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0005':
                    field5 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0006':
                    field6 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0007':
                    field7 = ParcelReader.readString(parcel, header);
                    continue;
                case '\b':
                    field8 = ParcelReader.readString(parcel, header);
                    continue;
                case '\t':
                    field9 = ParcelReader.readString(parcel, header);
                    continue;
                case '\n':
                    field10 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u000b':
                    field11 = ParcelReader.readString(parcel, header);
                    continue;
                case '\f':
                    field12 = ParcelReader.readString(parcel, header);
                    continue;
                case '\r':
                    field13 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u000e':
                    field14 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u000f':
                    field15 = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0010':
                    field16 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        UserAddress address = new UserAddress(0);
        address.a = field2;
        address.b = field3;
        address.c = field4;
        address.d = field5;
        address.e = field6;
        address.f = field7;
        address.g = field8;
        address.h = field9;
        address.i = field10;
        address.j = field11;
        address.k = field12;
        address.l = field13;
        address.m = field14;
        address.n = field15;
        address.o = field16;
        return address;
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserAddress[size];
    }
}
