package com.galberio.mobile.android.signup.addressformat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One country's address-format and feature settings, read from JSON and keyed by the "_code"
 * field. Unknown JSON keys are ignored, so new server fields do not break parsing. Every property
 * has a default, which gives the no-argument constructor that reflective deserializers need, and a
 * key missing from the JSON leaves its default in place. On output, NON_EMPTY drops the empty
 * strings and the empty required-fields list, so a value that was never set is not written back.
 * The flag-like settings are kept as raw strings, not booleans. Callers must compare the text
 * themselves, and an absent flag reads as "". The three nested objects default to fresh instances,
 * so reading them never yields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Item(
    @field:JsonFieldName("AddressFormat")
    var AddressFormat: String = "",
    @field:JsonFieldName("AddressRequiredFields")
    var AddressRequiredFields: ArrayList<String> = arrayListOf<String>(),
    @field:JsonFieldName("AddressField_country")
    var AddressFieldCountry: String = "",
    @field:JsonFieldName("AddressField_line1")
    var AddressFieldLine1: String = "",
    @field:JsonFieldName("AddressField_line2")
    var AddressFieldLine2: String = "",
    @field:JsonFieldName("AddressField_line3")
    var AddressFieldLine3: String = "",
    @field:JsonFieldName("AddressField_city")
    var AddressFieldCity: String = "",
    @field:JsonFieldName("AddressField_other")
    var AddressFieldOther: String = "",
    @field:JsonFieldName("PhoneCountryCode")
    var PhoneCountryCode: String = "",
    @field:JsonFieldName("AlertsTextSupport")
    var AlertsTextSupport: String = "",
    @field:JsonFieldName("AlertsVoiceSupport")
    var AlertsVoiceSupport: String = "",
    @field:JsonFieldName("LocatorTypeEnum")
    var LocatorTypeEnum: String = "",
    @field:JsonFieldName("VATCountry")
    var VATCountry: String = "",
    @field:JsonFieldName("ShowMaps")
    var ShowMaps: String = "",
    @field:JsonFieldName("MNMSupportedCountry")
    var MNMSupportedCountry: String = "",
    @field:JsonFieldName("SupportMultipleEnrollments")
    var SupportMultipleEnrollments: String = "",
    @field:JsonFieldName("AppMyChoiceCountry")
    var AppMyChoiceCountry: String = "",
    @field:JsonFieldName("UPSCountryCode")
    var UPSCountryCode: String = "",
    @field:JsonFieldName("GuestShipCountry")
    var GuestShipCountry: String = "",
    @field:JsonFieldName("HasEmailSupport")
    var HasEmailSupport: String = "",
    @field:JsonFieldName("NumericPostal")
    var NumericPostal: String = "",
    @field:JsonFieldName("HasVALiveChatSupport")
    var HasVALiveChatSupport: String = "",
    @field:JsonFieldName("IsGroupACountry")
    var IsGroupACountry: String = "",
    @field:JsonFieldName("IsUTAMethodACountry")
    var IsUTAMethodACountry: String = "",
    @field:JsonFieldName("IsUTAMethodBCountry")
    var IsUTAMethodBCountry: String = "",
    @field:JsonFieldName("IsUTAMethodCCountry")
    var IsUTAMethodCCountry: String = "",
    @field:JsonFieldName("IsUTAMethodWaiverCountry")
    var IsUTAMethodWaiverCountry: String = "",
    @field:JsonFieldName("ShowEULAWaiver")
    var ShowEULAWaiver: String = "",
    @field:JsonFieldName("IsHelpSupportCenterCountry")
    var IsHelpSupportCenterCountry: String = "",
    @field:JsonFieldName("IsPreArrivalSupportCountry")
    var IsPreArrivalSupportCountry: String = "",
    @field:JsonFieldName("SocialTestPlatforms")
    var SocialTestPlatforms: SocialTestPlatforms = SocialTestPlatforms(),
    @field:JsonFieldName("LanguagesAndCultureInfo")
    var LanguagesAndCultureInfo: LanguagesAndCultureInfo = LanguagesAndCultureInfo(),
    @field:JsonFieldName("UTASupportCountryLanguages")
    var UTASupportCountryLanguages: UTASupportCountryLanguages = UTASupportCountryLanguages(),
    @field:JsonFieldName("_code")
    var Code: String = ""
)
