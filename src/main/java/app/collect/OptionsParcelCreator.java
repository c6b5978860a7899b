/*
 * Rebuilds an OptionsParcel from seven optional string fields with ids 1 to 7, reading field after
 * field until the end position that the header returns.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;

/** Creates OptionsParcel instances from a Parcel. */
public final class OptionsParcelCreator implements Parcelable.Creator<OptionsParcel> {
 
 public OptionsParcel createFromParcel(Parcel in) {
  // Despite its name, size serves as an end position, checked against dataPosition in the loop and
  // at the end.
  int size = ParcelReader.readHeader(in);
  String str1 = null;
  String str2 = null;
  String str3 = null;
  String str4 = null;
  String str5 = null;
  String str6 = null;
  String str7 = null;
  while (in.dataPosition() < size) {
   int header = in.readInt();
   // The low 16 bits of the header select the field. A later duplicate of an id overwrites the
   // earlier value.
   switch ((char) header) {
    case 1:
     str1 = ParcelReader.readString(in, header);
     break;
    case 2:
     str2 = ParcelReader.readString(in, header);
     break;
    case 3:
     str3 = ParcelReader.readString(in, header);
     break;
    case 4:
     str4 = ParcelReader.readString(in, header);
     break;
    case 5:
     str5 = ParcelReader.readString(in, header);
     break;
    case 6:
     str6 = ParcelReader.readString(in, header);
     break;
    case 7:
     str7 = ParcelReader.readString(in, header);
     break;
    default:
     // Unknown ids are skipped, so the fields that are recognised still load.
     ParcelReader.skipUnknown(in, header);
     break;
   }
  }
  ParcelReader.ensureAtEnd(in, size);
  // Any id that never appeared leaves its string null, and it is passed to the constructor that
  // way.
  return new OptionsParcel(str1, str2, str3, str4, str5, str6, str7);
 }
 
 public OptionsParcel[] newArray(int i) {
  return new OptionsParcel[i];
 }
}
