/*
 * Immutable carrier for six ints, a boolean and a string, written as SafeParcel fields 1 to 8 in
 * declaration order under one object header.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/**
 * Holds six ints, a boolean and a String.
 */
public final class SixFieldParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<SixFieldParcel> CREATOR = new SixFieldParcelCreator();

  public final int first;
  public final int second;
  public final int third;
  public final int fourth;
  public final int fifth;
  public final int sixth;
  public final boolean seventh;
  public final String eighth;

  public SixFieldParcel(
      int first,
      int second,
      int third,
      int fourth,
      int fifth,
      int sixth,
      boolean seventh,
      String eighth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned start position lets endHeader complete the header after all fields are written.
    int objectHeaderPosition = SafeParcelWriter.beginHeader(dest, 20293);

    // Each int field gets an explicit header of size 4, the byte length of the int written right
    // after it.
    SafeParcelWriter.writeHeader(dest, 1, 4);
    dest.writeInt(first);
    SafeParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(second);
    SafeParcelWriter.writeHeader(dest, 3, 4);
    dest.writeInt(third);
    SafeParcelWriter.writeHeader(dest, 4, 4);
    dest.writeInt(fourth);
    SafeParcelWriter.writeHeader(dest, 5, 4);
    dest.writeInt(fifth);
    SafeParcelWriter.writeHeader(dest, 6, 4);
    dest.writeInt(sixth);
    // The boolean travels as a 4-byte int under id 7: true writes 1, false writes 0.
    SafeParcelWriter.writeHeader(dest, 7, 4);
    dest.writeInt(seventh ? 1 : 0);
    // The string goes through writeString as field 8, without a hand-written header.
    SafeParcelWriter.writeString(dest, 8, eighth);

    SafeParcelWriter.endHeader(dest, objectHeaderPosition);
  }
}
