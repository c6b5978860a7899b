/*
 * Parcelable wrapper for a single string, written as field 2 inside an object header and read back
 * through the SuggestionAction creator.
 */
package codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelModel;
import parcel.ParcelWriter;

public final class TextInfo extends ParcelModel {
    public static final Parcelable.Creator<TextInfo> CREATOR = new SuggestionAction();
    public final String text;

    public TextInfo(String text) {
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.text);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
