/*
 * Carries a user's profile fields and writes them to a Parcel by hand. writeToParcel writes a
 * presence flag, the optional response status, then five strings, and ReadUserProfileDataCreator
 * reads them back in exactly that order. Any field added or reordered must change both sides
 * together, or later fields are read from the wrong positions.
 */
package app.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.galberio.mobile.android.profile.readuserprofile.data.model.ResponseStatus

data class ReadUserProfileData(
    val responseStatus: ResponseStatus?,
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val phoneNumberCountryCallingCode: String?,
    val phoneNumberCountryCode: String?
) : Parcelable {
    /**
     * The no-argument form fills every string with empty text and uses a default ResponseStatus
     * rather than null.
     */
    constructor() :
            this(
                ResponseStatus(),
                "",
                "",
                "",
                "",
                ""
            )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the response status follows
        if (responseStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            responseStatus.writeToParcel(dest, flags)
        }

        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(phoneNumberCountryCallingCode)
        dest.writeString(phoneNumberCountryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadUserProfileData> = ReadUserProfileDataCreator()
    }
}

class ReadUserProfileDataCreator : Parcelable.Creator<ReadUserProfileData> {
    /**
     * readInt runs first as the status flag; when it is nonzero, the status's own creator consumes
     * its bytes before the five strings are read.
     */
    override fun createFromParcel(parcel: Parcel): ReadUserProfileData {
        return ReadUserProfileData(
            responseStatus = if (parcel.readInt() == 0) null else ResponseStatus.CREATOR.createFromParcel(parcel),
            name = parcel.readString(),
            email = parcel.readString(),
            phoneNumber = parcel.readString(),
            phoneNumberCountryCallingCode = parcel.readString(),
            phoneNumberCountryCode = parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<ReadUserProfileData?> {
        return arrayOfNulls(size)
    }
}
