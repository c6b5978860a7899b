/*
 * Holds one country's settings as read from JSON and lets the object be passed between Android
 * components as a Parcelable. Jackson fills the constructor properties by their JSON names. It
 * skips unknown keys, and on output it leaves out empty values. Any missing key keeps its default:
 * an empty string, an empty list, false, or a default CountryCoordinates. writeToParcel flattens
 * the properties in a fixed sequence, and CREATOR.createFromParcel rebuilds a Country by reading
 * that same sequence back, so the two must stay in step.
 */
package com.galberio.mobile.android.globalization.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Store all the country information
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Country(
        // The CountryCode to be stored eg. US, UK, CA etc...
        @JsonProperty("code") val code: String = "",
        // The Country Title Key
        @JsonProperty("countryTitleKey") val countryTitleKey: String = "",
        // Template ID
        @JsonProperty("templateId") val templateId: String = "",
        // The Country Phone Code
        @JsonProperty("phoneCountryCode") val phoneCountryCode: String = "",
        // The Minimum Number of Digits for Phone
        @JsonProperty(value = "phoneMinimumDigit") val phoneMinimumDigit: String = "",
        // The Maximum Number of Digits for Phone
        @JsonProperty(value = "phoneMaximumDigit") val phoneMaximumDigit: String = "",
        // Fraud Phone Numbers
        @JsonProperty(value = "fraudPhoneNumber") val fraudPhoneNumber: List<String> = emptyList(),
        // SPP Non-Postal support flag
        @JsonProperty(value = "hasSPPNonPostalSupport") val hasSPPNonPostalSupport: Boolean = false,
        // UTA Country Group
        @JsonProperty(value = "UTACountryGroup") val utaCountryGroup: String = "",
        //Whether privacy needs to be accepted during sign up
        @JsonProperty(value = "needsToAcceptPrivacyOnSignUp") val needsToAcceptPrivacyOnSignUp: Boolean = false,
        //Country included in EULA Group A
        @JsonProperty(value = "isEULAGroupACountry") val isEULAGroupACountry: Boolean = false,
        //Country included in EULA Group B
        @JsonProperty(value = "isEULAGroupBCountry") val isEULAGroupBCountry: Boolean = false,
        // Country with EULA waived
        @JsonProperty(value = "isEULAWaiverCountry") val isEULAWaiverCountry: Boolean = false,
        //List of EULA Supported locale eg. en_GB ...
        @JsonProperty(value = "eulaSupportedLocale") val eulaSupportedLocale: List<String> = emptyList(),
		@JsonProperty(value = "isSimpleEnrolmentCountry") val isSimpleEnrolmentCountry: Boolean = false,
		@JsonProperty(value = "isGDPRVisible") val isGDPRVisible: Boolean = false,
        //tariff terms file name
        @JsonProperty(value = "tariffTermsFileName") val tariffTermsFileName: String = "",
        //support shipping?
        @JsonProperty(value = "isSupportShipping") val isSupportShipping: Boolean = false,
        //package dimensions
        @JsonProperty(value = "packageDimensions") val packageDimensions: String = "",
        //package weight
        @JsonProperty(value = "packageWeight") val packageWeight: String = "",
        //currency code
        @JsonProperty(value = "currencyCode") val currencyCode: String = "",
        //currency symbol
        @JsonProperty(value = "currencySymbol") val currencySymbol: String = "",
        //Is Marketing Preferences supported by the country
        @JsonProperty(value = "isMarketingPreferencesSupported") val isMarketingPreferencesSupported: Boolean = false,
        // country coordinates object
        @JsonProperty(value = "countryCoordinates") val countryCoordinates: CountryCoordinates = CountryCoordinates()

) : Parcelable {

    // Writes the properties in constructor order, with countryCoordinates last. createFromParcel
    // reads them back positionally, so adding, removing or reordering a property here without the
    // same change there shifts every later read onto the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(countryTitleKey)
        dest.writeString(templateId)
        dest.writeString(phoneCountryCode)
        dest.writeString(phoneMinimumDigit)
        dest.writeString(phoneMaximumDigit)
        // writeStringList stores the size and then each string, and createStringArrayList rebuilds
        // the list from that. An empty list comes back as an empty list.
        dest.writeStringList(fraudPhoneNumber)
        // Booleans are stored as ints: true as 1, false as 0. The reader treats any non-zero int
        // as true, so a written 1 reads back as true.
        dest.writeInt(if (hasSPPNonPostalSupport) 1 else 0)
        dest.writeString(utaCountryGroup)
        dest.writeInt(if (needsToAcceptPrivacyOnSignUp) 1 else 0)
        dest.writeInt(if (isEULAGroupACountry) 1 else 0)
        dest.writeInt(if (isEULAGroupBCountry) 1 else 0)
        dest.writeInt(if (isEULAWaiverCountry) 1 else 0)
        dest.writeStringList(eulaSupportedLocale)
		// This must stay between eulaSupportedLocale and isGDPRVisible, because createFromParcel
		// reads isSimpleEnrolmentCountry in that same slot.
		dest.writeInt(if (isSimpleEnrolmentCountry) 1 else 0)
        dest.writeInt(if (isGDPRVisible) 1 else 0)
        dest.writeString(tariffTermsFileName)
        dest.writeInt(if (isSupportShipping) 1 else 0)
        dest.writeString(packageDimensions)
        dest.writeString(packageWeight)
        dest.writeString(currencyCode)
        dest.writeString(currencySymbol)
        dest.writeInt(if (isMarketingPreferencesSupported) 1 else 0)
        // The coordinates are written inline into the same parcel, with no class name or null
        // marker ahead of them. The reader must therefore call the CountryCoordinates creator
        // directly at this exact point, and that creator must read what this writeToParcel writes.
        countryCoordinates.writeToParcel(dest, flags)
    }

    // Returning 0 declares that no special objects, such as file descriptors, are flattened into
    // the parcel.
    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {

            // Each readString is wrapped in orEmpty, so a null read becomes "" and keeps the
            // non-null String properties valid. For example, a code written as "US" reads back as
            // "US", and an int 0 read for isGDPRVisible gives false. parcelableCreator fetches the
            // CountryCoordinates creator to read the trailing coordinates.
            override fun createFromParcel(parcel: Parcel) = Country(
                    code = parcel.readString().orEmpty(),
                    countryTitleKey = parcel.readString().orEmpty(),
                    templateId = parcel.readString().orEmpty(),
                    phoneCountryCode = parcel.readString().orEmpty(),
                    phoneMinimumDigit = parcel.readString().orEmpty(),
                    phoneMaximumDigit = parcel.readString().orEmpty(),
                    fraudPhoneNumber = parcel.createStringArrayList().orEmpty(),
                    hasSPPNonPostalSupport = 0 != parcel.readInt(),
                    utaCountryGroup = parcel.readString().orEmpty(),
                    needsToAcceptPrivacyOnSignUp = 0 != parcel.readInt(),
                    isEULAGroupACountry = 0 != parcel.readInt(),
                    isEULAGroupBCountry = 0 != parcel.readInt(),
                    isEULAWaiverCountry = 0 != parcel.readInt(),
                    eulaSupportedLocale = parcel.createStringArrayList().orEmpty(),
					isSimpleEnrolmentCountry = 0 != parcel.readInt(),
                    isGDPRVisible = 0 != parcel.readInt(),
                    tariffTermsFileName = parcel.readString().orEmpty(),
                    isSupportShipping = 0 != parcel.readInt(),
                    packageDimensions = parcel.readString().orEmpty(),
                    packageWeight = parcel.readString().orEmpty(),
                    currencyCode = parcel.readString().orEmpty(),
                    currencySymbol = parcel.readString().orEmpty(),
                    isMarketingPreferencesSupported = 0 != parcel.readInt(),
                    countryCoordinates = parcelableCreator<CountryCoordinates>().createFromParcel(parcel))

            // Returns an array of the requested size with every slot null; Parcel fills the slots
            // when it reads an array of Country.
            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }

    }

}
