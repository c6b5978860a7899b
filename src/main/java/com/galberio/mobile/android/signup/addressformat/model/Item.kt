/*
 * Describes one country entry of an address-format and feature-settings payload as a mutable
 * record that JSON libraries fill in. Gson binds each field through its @SerializedName key, so
 * the JSON keys such as "AddressField_line1" or "_code" can differ from the Kotlin property names.
 * Most feature switches, such as ShowMaps or NumericPostal, are kept as raw strings rather than
 * booleans, so callers compare text values. The record also holds a list of required address
 * fields and three nested objects for social platforms, languages and culture, and UTA language
 * support.
 */
package com.galberio.mobile.android.signup.addressformat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * either library can call. Keys absent from the JSON then keep an empty string, an empty list or a
 * newly built nested object. ignoreUnknown makes Jackson skip keys that match no property instead
 * of failing. NON_EMPTY leaves empty strings and empty lists out when Jackson writes this record
 * back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Item(
    @field:SerializedName("AddressFormat")
    var AddressFormat: String = "",
    @field:SerializedName("AddressRequiredFields")
    var AddressRequiredFields: ArrayList<String> = arrayListOf<String>(),
    @field:SerializedName("AddressField_country")
    var AddressFieldCountry: String = "",
    @field:SerializedName("AddressField_line1")
    var AddressFieldLine1: String = "",
    @field:SerializedName("AddressField_line2")
    var AddressFieldLine2: String = "",
    @field:SerializedName("AddressField_line3")
    var AddressFieldLine3: String = "",
    @field:SerializedName("AddressField_city")
    var AddressFieldCity: String = "",
    @field:SerializedName("AddressField_other")
    var AddressFieldOther: String = "",
    @field:SerializedName("PhoneCountryCode")
    var PhoneCountryCode: String = "",
    @field:SerializedName("AlertsTextSupport")
    var AlertsTextSupport: String = "",
    @field:SerializedName("AlertsVoiceSupport")
    var AlertsVoiceSupport: String = "",
    @field:SerializedName("LocatorTypeEnum")
    var LocatorTypeEnum: String = "",
    @field:SerializedName("VATCountry")
    var VATCountry: String = "",
    @field:SerializedName("ShowMaps")
    var ShowMaps: String = "",
    @field:SerializedName("MNMSupportedCountry")
    var MNMSupportedCountry: String = "",
    @field:SerializedName("SupportMultipleEnrollments")
    var SupportMultipleEnrollments: String = "",
    @field:SerializedName("AppMyChoiceCountry")
    var AppMyChoiceCountry: String = "",
    @field:SerializedName("UPSCountryCode")
    var UPSCountryCode: String = "",
    @field:SerializedName("GuestShipCountry")
    var GuestShipCountry: String = "",
    @field:SerializedName("HasEmailSupport")
    var HasEmailSupport: String = "",
    @field:SerializedName("NumericPostal")
    var NumericPostal: String = "",
    @field:SerializedName("HasVALiveChatSupport")
    var HasVALiveChatSupport: String = "",
    @field:SerializedName("IsGroupACountry")
    var IsGroupACountry: String = "",
    @field:SerializedName("IsUTAMethodACountry")
    var IsUTAMethodACountry: String = "",
    @field:SerializedName("IsUTAMethodBCountry")
    var IsUTAMethodBCountry: String = "",
    @field:SerializedName("IsUTAMethodCCountry")
    var IsUTAMethodCCountry: String = "",
    @field:SerializedName("IsUTAMethodWaiverCountry")
    var IsUTAMethodWaiverCountry: String = "",
    @field:SerializedName("ShowEULAWaiver")
    var ShowEULAWaiver: String = "",
    @field:SerializedName("IsHelpSupportCenterCountry")
    var IsHelpSupportCenterCountry: String = "",
    @field:SerializedName("IsPreArrivalSupportCountry")
    var IsPreArrivalSupportCountry: String = "",
    @field:SerializedName("SocialTestPlatforms")
    var SocialTestPlatforms: SocialTestPlatforms = SocialTestPlatforms(),
    @field:SerializedName("LanguagesAndCultureInfo")
    var LanguagesAndCultureInfo: LanguagesAndCultureInfo = LanguagesAndCultureInfo(),
    @field:SerializedName("UTASupportCountryLanguages")
    var UTASupportCountryLanguages: UTASupportCountryLanguages = UTASupportCountryLanguages(),
    @field:SerializedName("_code")
    var Code: String = ""
)
