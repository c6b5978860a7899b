/*
 * Rebuilds a TwoStringParcel from a Parcel by reading string fields 1 and 2 until the end position
 * that the header returns.
 */
package app.collect;

import safeparcel.ParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

/** Deserializes TwoStringParcel from Parcel data. */
public final class TwoStringParcelCreator implements Parcelable.Creator<TwoStringParcel> {
 
 public TwoStringParcel createFromParcel(Parcel in) {
  int i = ParcelReader.readHeader(in);
  String str = null;
  String str2 = null;
  while (in.dataPosition() < i) {
   int header = in.readInt();
   // The header's low 16 bits give the field id. A repeated id overwrites the earlier string, and
   // a missing id leaves it null.
   switch ((char) header) {
    case 1:
     str = ParcelReader.readString(in, header);
     break;
    case 2:
     str2 = ParcelReader.readString(in, header);
     break;
    default:
     // Unknown ids are skipped, so extra fields do not stop the read.
     ParcelReader.skipUnknown(in, header);
     break;
   }
  }
  // Runs once the loop has reached the end position i.
  ParcelReader.ensureAtEnd(in, i);
  return new TwoStringParcel(str, str2);
 }
 
 public TwoStringParcel[] newArray(int i) {
  return new TwoStringParcel[i];
 }
}
