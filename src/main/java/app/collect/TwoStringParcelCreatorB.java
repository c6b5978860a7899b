/*
 * Rebuilds a StringPairParcel from a Parcel, with field 1 filling the first string and field 2 the
 * second, reading until the header's end position.
 */
package app.collect;

import safeparcel.ParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

/** Deserializes StringPairParcel from Parcel data. */
public final class TwoStringParcelCreatorB implements Parcelable.Creator<StringPairParcel> {
 
 public StringPairParcel createFromParcel(Parcel in) {
  int end = ParcelReader.readHeader(in);
  String str = null;
  String str2 = null;
  while (in.dataPosition() < end) {
   int header = in.readInt();
   // Casting the header to char keeps its low 16 bits as the field id. A duplicate id keeps only
   // the last value read.
   switch ((char) header) {
    case 1:
     str = ParcelReader.readString(in, header);
     break;
    case 2:
     str2 = ParcelReader.readString(in, header);
     break;
    default:
     // Unknown ids are skipped, so parcels with extra fields still load.
     ParcelReader.skipUnknown(in, header);
     break;
   }
  }
  ParcelReader.ensureAtEnd(in, end);
  // Any id that never appeared is passed to the constructor as null.
  return new StringPairParcel(str, str2);
 }
 
 public StringPairParcel[] newArray(int i) {
  return new StringPairParcel[i];
 }
}
