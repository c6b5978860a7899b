/*
 * Rebuilds a LargeConfigParcelable from a SafeParcel stream. It reads the object header, loops
 * over field headers until the end position, stores each known field id from 2 to 18 in a local
 * and skips any other id. It then copies the locals into a new object. Fields missing from the
 * parcel keep their defaults: null, 0, false or 0.0.
 */
package app.collect;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;

public final class LargeConfigParcelableCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    // Despite the name, this value is used as the end data position: the loop stops once
    // dataPosition reaches it, and finishHeader receives it afterward.
    int parcelableSize = ParcelReader.readHeader(parcel);

    CompositeRecord compositeRecordValue = null;

    ExtraRecord extraRecordValue = null;

    LargeConfigParcelable result;
    OptionRecord optionRecordValue = null;

    String stringValue1 = null;
    String stringValue2 = null;

    Point[] pointArrayValue = null;

    ConfigParcelable configParcelableValue = null;

    AttachmentRecord attachmentRecordValue = null;

    DoubleRangeParcelable doubleRangeParcelableValue = null;

    LinkEntry linkEntryValue = null;

    byte[] byteArrayValue = null;

    boolean booleanValue = false;

    // Full field header: the low 16 bits hold the field id.
    int header;

    int intValue1 = 0;

    NamePairParcelable namePairParcelableValue = null;

    double doubleValue1 = 0.0;

    PhotoEntry photoEntryValue = null;

    int intValue2 = 0;

    // A field id seen twice leaves the later value in its local.
    while (parcel.dataPosition() < parcelableSize) {
      header = parcel.readInt();

      // Casting to char keeps the low 16 bits, so a header whose low 16 bits are 7 takes the
      // LinkEntry branch whatever its upper bits hold.
      switch ((char) header) {
        case 2:
          intValue1 = ParcelReader.readIntField(parcel, header);
          break;
        case 3:
          stringValue1 = ParcelReader.readString(parcel, header);
          break;
        case 4:
          stringValue2 = ParcelReader.readString(parcel, header);
          break;
        case 5:
          intValue2 = ParcelReader.readIntField(parcel, header);
          break;
        case 6:
          pointArrayValue =
              ParcelReader.createTypedArray(parcel, header, Point.CREATOR);
          break;
        case 7:
          linkEntryValue =
              ParcelReader.readParcelable(parcel, header, LinkEntry.CREATOR);
          break;
        case 8:
          photoEntryValue =
              ParcelReader.readParcelable(parcel, header, PhotoEntry.CREATOR);
          break;
        case 9:
          attachmentRecordValue =
              ParcelReader.readParcelable(parcel, header, AttachmentRecord.CREATOR);
          break;
        case 10:
          optionRecordValue =
              ParcelReader.readParcelable(parcel, header, OptionRecord.CREATOR);
          break;
        case 11:
          namePairParcelableValue =
              ParcelReader.readParcelable(parcel, header, NamePairParcelable.CREATOR);
          break;
        case 12:
          doubleRangeParcelableValue =
              ParcelReader.readParcelable(parcel, header, DoubleRangeParcelable.CREATOR);
          break;
        case 13:
          extraRecordValue =
              ParcelReader.readParcelable(parcel, header, ExtraRecord.CREATOR);
          break;
        case 14:
          compositeRecordValue =
              ParcelReader.readParcelable(parcel, header, CompositeRecord.CREATOR);
          break;
        case 15:
          configParcelableValue =
              ParcelReader.readParcelable(parcel, header, ConfigParcelable.CREATOR);
          break;
        case 16:
          byteArrayValue = ParcelReader.readByteArray(parcel, header);
          break;
        case 17:
          booleanValue = ParcelReader.readBoolean(parcel, header);
          break;
        case 18:
          doubleValue1 = ParcelReader.readDouble(parcel, header);
          break;
        // Ids with no case, such as 1 or anything above 18, are passed to skipUnknownField instead
        // of being read.
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // Called only after the loop has consumed fields up to the end position.
    ParcelReader.finishHeader(parcel, parcelableSize);

    // Id 2 fills code, 3 text, 4 label, 5 kind, 6 points, 16 bytes, 17 flag and 18 value;
    // parcelable ids 7 to 15 fill link through config in id order.
    result = new LargeConfigParcelable(0);
    result.code = intValue1;
    result.text = stringValue1;
    result.bytes = byteArrayValue;
    result.label = stringValue2;
    result.kind = intValue2;
    result.points = pointArrayValue;
    result.flag = booleanValue;
    result.value = doubleValue1;
    result.link = linkEntryValue;
    result.photo = photoEntryValue;
    result.attachment = attachmentRecordValue;
    result.option = optionRecordValue;
    result.namePair = namePairParcelableValue;
    result.doubleRange = doubleRangeParcelableValue;
    result.extra = extraRecordValue;
    result.composite = compositeRecordValue;
    result.config = configParcelableValue;
    return result;
  }

  @Override
  public final Object[] newArray(final int size) {
    return new LargeConfigParcelable[size];
  }
}
