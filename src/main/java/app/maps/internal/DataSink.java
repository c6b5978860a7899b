package app.maps.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the arguments of the remote map calls in the layout the binder protocol uses:
 * an interface goes as its binder, and a parcelable as a presence flag (0 for null, 1 for a value)
 * followed by its own fields.
 */
public final class DataSink
{
	private DataSink() {}

	public static void writeInterface(Parcel parcel, IInterface value)
	{
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}

	public static void writeParcelable(Parcel parcel, Parcelable value)
	{
		if (value == null)
		{
			parcel.writeInt(0);
			return;
		}
		parcel.writeInt(1);
		value.writeToParcel(parcel, 0);
	}

	public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator)
	{
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}
}
