/*
 * Carries an int and a string array, written as SafeParcel fields 1 and 2 inside one object
 * header.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/**
 * Holds an integer and an array of strings.
 */
public final class IntStringArrayParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<IntStringArrayParcel> CREATOR = new IntStringArrayParcelCreator();
  public final int number;
  public final String[] tags;

  public IntStringArrayParcel(int number, String[] tags) {
    this.number = number;
    this.tags = tags;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginHeader(out, 20293);

    // Field 1 gets an explicit header of size 4, the byte length of the int written right after
    // it.
    SafeParcelWriter.writeHeader(out, 1, 4);
    out.writeInt(number);

    SafeParcelWriter.writeStringArray(out, 2, tags);

    SafeParcelWriter.endHeader(out, start);
  }
}
