/*
 * Rebuilds an IntStringParcel from a Parcel by reading the safeparcel fields until the end
 * position given by the header. Field 1 fills the int and field 2 fills the string.
 */
package app.collect;

import safeparcel.ParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

/** Handles parcel deserialization for IntStringParcel instances. */
public final class IntStringParcelCreator implements Parcelable.Creator<IntStringParcel> {
 
 public IntStringParcel createFromParcel(Parcel in) {
  int end = ParcelReader.readHeader(in);
  int i = 0;
  String str = null;
  while (in.dataPosition() < end) {
   int header = in.readInt();
   // Casting to char keeps the low 16 bits of the header as the field id. A repeated id overwrites
   // the earlier value, and an id that never appears leaves 0 or null.
   switch ((char) header) {
    case 1:
     i = ParcelReader.readIntField(in, header);
     break;
    case 2:
     str = ParcelReader.readString(in, header);
     break;
    default:
     // Skipping unknown ids lets parcels that carry extra fields still be read.
     ParcelReader.skipUnknown(in, header);
     break;
   }
  }
  // Checks the read position against end once the loop has consumed every field.
  ParcelReader.ensureAtEnd(in, end);
  return new IntStringParcel(i, str);
 }
 
 public IntStringParcel[] newArray(int i) {
  return new IntStringParcel[i];
 }
}
