/*
 * Holds one user's login session and profile settings as a record that Jackson maps to and from
 * JSON and that Android can pass between components as a Parcelable. JSON keys come from the
 * @JsonProperty names, so renaming a Kotlin property leaves the stored format unchanged;
 * loginStatus is stored under a key that differs from its property name. writeToParcel flattens
 * the 24 properties in declaration order, and Creator.createFromParcel reads them back in that
 * order into the positional constructor. equals, hashCode and toString are written out by hand
 * over all 24 properties.
 */
package com.galberio.mobile.android.login.userlogin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.login.userlogin.LoginStatus

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)

data class UserDataPreference(
    @JsonProperty("authToken") val authToken: String = "",
    @JsonProperty("userName") val userName: String = "",
    @JsonProperty("password") val password: String = "",
    @JsonProperty("bioFlagStatus") val bioFlagStatus: String = "",
    @JsonProperty("loggedInState") val loginStatus: LoginStatus = LoginStatus.LoggedOut,
    @JsonProperty("addressToken") val addressToken: String = "",
    @JsonProperty("enrollmentNumber") val enrollmentNumber: String = "",
    @JsonProperty("profileEmail") val profileEmail: String = "",
    @JsonProperty("profileName") val profileName: String = "",
    @JsonProperty("UPSUserID") val upsUserID: String = "",
    @JsonProperty("uuid") val uuid: String = "",
    @JsonProperty("profilePhoneNumber") val profilePhoneNumber: String = "",
    @JsonProperty("phoneNumberCountryCode") val phoneNumberCountryCode: String = "",
    @JsonProperty("phoneNumberCountryCallingCode") val phoneNumberCountryCallingCode: String = "",
    @JsonProperty("enrollmentStatus") val enrollmentStatus: String = "",
    @JsonProperty("enrollmentNickname") val enrollmentNickname: String = "",
    @JsonProperty("diagnosticsIsChecked") var diagnosticsIsChecked: Boolean = false,
    @JsonProperty("analyticsIsChecked") var analyticsIsChecked: Boolean = false,
    @JsonProperty("researchIsChecked") var researchIsChecked: Boolean = false,
    @JsonProperty("isGDPRCheckFirstTime") var isGDPRCheckFirstTime: Boolean = false,
    @JsonProperty("registrationNumber") var registrationNumber: String = "",
    @JsonProperty("hasLoggedInBefore") var hasLoggedInBefore: Boolean = false,
    @JsonProperty("enrollmentCountry") val enrollmentCountry: String = "",
    @JsonProperty("encryptedRegistrationNumber") var encryptedRegistrationNumber : String = "",
) : Parcelable {
    // Reads are positional, so adding, removing or reordering a property means changing
    // writeToParcel, these reads and the constructor's parameter order together.
    class Creator : Parcelable.Creator<UserDataPreference> {
        override fun createFromParcel(parcel: Parcel): UserDataPreference {
            // The 17th to 20th and the 22nd arguments are the Boolean flags, stored as ints, with
            // any nonzero value read as true. readString()!! throws if a null was written, which
            // writeToParcel does not do because every property is non-null. LoginStatus.valueOf
            // throws IllegalArgumentException if the stored name matches no enum constant.
            return UserDataPreference(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LoginStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserDataPreference?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataPreference> = Creator()
    }

    // Returns true at once for the same reference and false for null or any other type. Otherwise
    // it compares the properties one by one and stops at the first mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDataPreference) return false

        if (authToken != other.authToken) return false
        if (userName != other.userName) return false
        if (password != other.password) return false
        if (bioFlagStatus != other.bioFlagStatus) return false
        if (loginStatus != other.loginStatus) return false
        if (addressToken != other.addressToken) return false
        if (enrollmentNumber != other.enrollmentNumber) return false
        if (profileEmail != other.profileEmail) return false
        if (profileName != other.profileName) return false
        if (upsUserID != other.upsUserID) return false
        if (uuid != other.uuid) return false
        if (profilePhoneNumber != other.profilePhoneNumber) return false
        if (phoneNumberCountryCode != other.phoneNumberCountryCode) return false
        if (phoneNumberCountryCallingCode != other.phoneNumberCountryCallingCode) return false
        if (enrollmentStatus != other.enrollmentStatus) return false
        if (enrollmentNickname != other.enrollmentNickname) return false
        if (diagnosticsIsChecked != other.diagnosticsIsChecked) return false
        if (analyticsIsChecked != other.analyticsIsChecked) return false
        if (researchIsChecked != other.researchIsChecked) return false
        if (isGDPRCheckFirstTime != other.isGDPRCheckFirstTime) return false
        if (registrationNumber != other.registrationNumber) return false
        if (hasLoggedInBefore != other.hasLoggedInBefore) return false
        if (enrollmentCountry != other.enrollmentCountry) return false
        if (encryptedRegistrationNumber != other.encryptedRegistrationNumber) return false
        return true
    }

    // Folds each property's hash into a running total, multiplying by 31 and adding, in
    // declaration order; Int overflow simply wraps. The var properties feed into the hash, so
    // changing one after the object is stored as a key in a hash-based set or map puts it in a
    // different bucket.
    override fun hashCode(): Int {
        var result = authToken.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + bioFlagStatus.hashCode()
        result = 31 * result + loginStatus.hashCode()
        result = 31 * result + addressToken.hashCode()
        result = 31 * result + enrollmentNumber.hashCode()
        result = 31 * result + profileEmail.hashCode()
        result = 31 * result + profileName.hashCode()
        result = 31 * result + upsUserID.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + profilePhoneNumber.hashCode()
        result = 31 * result + phoneNumberCountryCode.hashCode()
        result = 31 * result + phoneNumberCountryCallingCode.hashCode()
        result = 31 * result + enrollmentStatus.hashCode()
        result = 31 * result + enrollmentNickname.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false. Flipping diagnosticsIsChecked from
        // false to true therefore lowers this step's result by 6 before the remaining
        // multiplications by 31.
        result = 31 * result + diagnosticsIsChecked.hashCode()
        result = 31 * result + analyticsIsChecked.hashCode()
        result = 31 * result + researchIsChecked.hashCode()
        result = 31 * result + isGDPRCheckFirstTime.hashCode()
        result = 31 * result + registrationNumber.hashCode()
        result = 31 * result + hasLoggedInBefore.hashCode()
        result = 31 * result + enrollmentCountry.hashCode()
        result = 31 * result + encryptedRegistrationNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserDataPreference(authToken=$authToken, userName=$userName, password=$password, bioFlagStatus=$bioFlagStatus, loginStatus=$loginStatus, addressToken=$addressToken, enrollmentNumber=$enrollmentNumber, profileEmail=$profileEmail, profileName=$profileName, upsUserID=$upsUserID, uuid=$uuid, profilePhoneNumber=$profilePhoneNumber, phoneNumberCountryCode=$phoneNumberCountryCode, phoneNumberCountryCallingCode=$phoneNumberCountryCallingCode, enrollmentStatus=$enrollmentStatus, enrollmentNickname=$enrollmentNickname, diagnosticsIsChecked=$diagnosticsIsChecked, analyticsIsChecked=$analyticsIsChecked, researchIsChecked=$researchIsChecked, isGDPRCheckFirstTime=$isGDPRCheckFirstTime, registrationNumber=$registrationNumber, hasLoggedInBefore=$hasLoggedInBefore, enrollmentCountry=$enrollmentCountry, encryptedRegistrationNumber=$encryptedRegistrationNumber)"
    }

    // Returns 0 because no property is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument is not read, so the output is the same in every write context.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(authToken)
        parcel.writeString(userName)
        parcel.writeString(password)
        parcel.writeString(bioFlagStatus)
        // The enum is written by name so Creator can restore it with valueOf. A Parcel holding a
        // name that LoginStatus no longer has cannot be read back.
        parcel.writeString(loginStatus.name)
        parcel.writeString(addressToken)
        parcel.writeString(enrollmentNumber)
        parcel.writeString(profileEmail)
        parcel.writeString(profileName)
        parcel.writeString(upsUserID)
        parcel.writeString(uuid)
        parcel.writeString(profilePhoneNumber)
        parcel.writeString(phoneNumberCountryCode)
        parcel.writeString(phoneNumberCountryCallingCode)
        parcel.writeString(enrollmentStatus)
        parcel.writeString(enrollmentNickname)
        // Each flag is written as 1 or 0, and Creator treats any nonzero int as true.
        parcel.writeInt(if (diagnosticsIsChecked) 1 else 0)
        parcel.writeInt(if (analyticsIsChecked) 1 else 0)
        parcel.writeInt(if (researchIsChecked) 1 else 0)
        parcel.writeInt(if (isGDPRCheckFirstTime) 1 else 0)
        // registrationNumber sits between the fourth and fifth Boolean ints instead of beside the
        // other strings, and Creator reads it in this same place.
        parcel.writeString(registrationNumber)
        parcel.writeInt(if (hasLoggedInBefore) 1 else 0)
        parcel.writeString(enrollmentCountry)
        parcel.writeString(encryptedRegistrationNumber)
    }
}
