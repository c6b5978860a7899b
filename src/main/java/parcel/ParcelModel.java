package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcelables that write themselves as a safe parcel: an object header, then one
 * header and value for each field id.
 */
public abstract class ParcelModel extends AbstractSafeParcelable {
}
