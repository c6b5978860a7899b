/*
 * An immutable Parcelable pairing a name with a list. writeToParcel writes name as field 1 and
 * items as a typed list in field 2, inside one object header, which TaggedListCreator reads back.
 */
package codec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import parcel.ParcelModel;
import parcel.ParcelWriter;

public final class TaggedList extends ParcelModel {
    public static final Parcelable.Creator<TaggedList> CREATOR = new TaggedListCreator();
    public final String name;
    public final List items;

    /**
     * The list is stored as passed, not copied, so later changes made through the caller's
     * reference show in items.
     */
    public TaggedList(String str, ArrayList arrayList) {
        this.name = str;
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeTypedList(parcel, 2, this.items);
        ParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
