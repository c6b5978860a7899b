/*
 * Parcelable record of a header, two strings and four arrays, written by writeToParcel as
 * SafeParcel fields 2 through 8 and read back through CREATOR.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Parcelable class. */
public final class CompositeRecord extends AbstractSafeParcelable {

  public static final Parcelable.Creator<CompositeRecord> CREATOR =
      new CompositeRecordCreator();

  public HeaderRecord header;
  public String title;
  public String subtitle;
  public PhotoEntry[] photos;
  public LinkEntry[] links;
  public String[] labels;
  public LabelRecord[] badges;

  public CompositeRecord() {}

  /**
   * Ignores its argument; all fields stay null, as with the no-arg constructor.
   */
  public CompositeRecord(int i) {}

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned position is handed to endHeader once every field is written.
    int objectHeaderPosition = SafeParcelWriter.beginHeader(dest, 20293);

    SafeParcelWriter.writeParcelable(dest, 2, header, flags);

    SafeParcelWriter.writeString(dest, 3, title);
    SafeParcelWriter.writeString(dest, 4, subtitle);

    // Fields 5, 6 and 8 are written as typed arrays with the caller's flags, while labels goes out
    // as a string array.
    SafeParcelWriter.writeTypedArray(dest, 5, photos, flags);
    SafeParcelWriter.writeTypedArray(dest, 6, links, flags);
    SafeParcelWriter.writeStringArray(dest, 7, labels);
    SafeParcelWriter.writeTypedArray(dest, 8, badges, flags);

    SafeParcelWriter.endHeader(dest, objectHeaderPosition);
  }
}
