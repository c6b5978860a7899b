/*
 * Writes fourteen optional string settings into an Android Parcel in the safeparcel field layout,
 * and CREATOR handles the reverse direction. writeToParcel opens an object header, writes each
 * string under its own numeric field id, then closes the header with the position it got at the
 * start.
 */
package app.collect;

import safeparcel.ParcelBase;
import safeparcel.ParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelable extends ParcelBase {
    /**
     * Android finds this public static field by name when it rebuilds instances from a Parcel, so
     * its name and static modifier must stay.
     */
    public static final Parcelable.Creator<ConfigParcelable> CREATOR = new ConfigParcelableCreator();

    /**
     * Each field's numeric suffix is the field id that writeToParcel writes it under. The ids run
     * from 2 to 15, and no field uses id 1.
     */
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
    public String stringField10;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public String stringField14;
    public String stringField15;

    public ConfigParcelable() {}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned start position is kept so that endObjectHeader can close this same object
        // after the last field.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // Changing or reusing one of these ids changes the parcel layout, so the reading side must
        // use the same pairing.
        ParcelWriter.writeString(out, 2, stringField2);
        ParcelWriter.writeString(out, 3, stringField3);
        ParcelWriter.writeString(out, 4, stringField4);
        ParcelWriter.writeString(out, 5, stringField5);
        ParcelWriter.writeString(out, 6, stringField6);
        ParcelWriter.writeString(out, 7, stringField7);
        ParcelWriter.writeString(out, 8, stringField8);
        ParcelWriter.writeString(out, 9, stringField9);
        ParcelWriter.writeString(out, 10, stringField10);
        ParcelWriter.writeString(out, 11, stringField11);
        ParcelWriter.writeString(out, 12, stringField12);
        ParcelWriter.writeString(out, 13, stringField13);
        ParcelWriter.writeString(out, 14, stringField14);
        ParcelWriter.writeString(out, 15, stringField15);
        // This must come last so that the header closed here spans all fourteen fields written
        // above.
        ParcelWriter.endObjectHeader(out, start);
    }

    /**
     * The int argument is ignored, so every field stays null, as with the no-arg constructor.
     */
    public ConfigParcelable(int i) {}
}
