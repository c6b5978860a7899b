package codec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TaggedList extends parcels.ParcelBase {
    public static final Parcelable.Creator<TaggedList> CREATOR = new TaggedListCreator();
    public final String name;
    public final List items;

    /**
     * Keeps the list it is given as is; no copy is made.
     */
    public TaggedList(String str, ArrayList arrayList) {
        this.name = str;
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids must match TaggedListCreator: 1 is the name and 2 is the items. The header is
        // closed only after the last field.
        int beginHeader = parcels.ParcelWriter.beginHeader(parcel, 20293);
        parcels.ParcelWriter.writeString(parcel, 1, this.name);
        parcels.ParcelWriter.writeTypedList(parcel, 2, this.items);
        parcels.ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
