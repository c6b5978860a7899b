/*
 * Maps a JSON reply onto nested, immutable Kotlin data classes through Jackson. The reply has a
 * channel object and a response object of string status fields. The channel object holds a
 * contact's names, email addresses, phone list, address, marketing entries and a nested
 * TellUsAbtYourself block. Data flows one way, from the parsed JSON into these classes, and
 * nothing here computes or checks values. Every constructor parameter has a default, so a missing
 * key leaves a String field as "" and an untyped field or list as null, while an explicit JSON
 * null still yields null.
 */
package com.galberio.mobile.android.profile.lorlelio.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GetLorleLioResponse(
    @JsonProperty("channel") val channel: Channel? = null,
    @JsonProperty("response") val response: Response? = null
) {
    /**
     * Jackson fills each Any? field with whatever JSON shape arrives: a map, list, string, number,
     * boolean or null. Callers must therefore check the runtime type before use. isEmlVrf and
     * channelValidInd stay strings rather than booleans, so comparisons must match the exact text
     * sent.
     */
    @Keep
    data class Channel(
        @JsonProperty("addressList") val addressList: AddressList? = null,
        @JsonProperty("businessName") val businessName: Any? = null,
        @JsonProperty("channelUptTs") val channelUptTs: String? = "",
        @JsonProperty("channelValidInd") val channelValidInd: String? = "",
        @JsonProperty("contactFullName") val contactFullName: String? = "",
        @JsonProperty("ctryLangCode") val ctryLangCode: String? = "",
        @JsonProperty("emailId") val emailId: String? = "",
        @JsonProperty("emailId2") val emailId2: Any? = null,
        @JsonProperty("emailId3") val emailId3: Any? = null,
        @JsonProperty("firstName") val firstName: String? = "",
        @JsonProperty("globalPref") val globalPref: Any? = null,
        @JsonProperty("infSrcTypeCode") val infSrcTypeCode: String? = "",
        @JsonProperty("isEmlVrf") val isEmlVrf: String? = "",
        @JsonProperty("lastName") val lastName: String? = "",
        @JsonProperty("maDCTFlag") val maDCTFlag: Any? = null,
        @JsonProperty("maGFFSCSFlag") val maGFFSCSFlag: Any? = null,
        @JsonProperty("marketingContentList") val marketingContentList: List<MarketingContent>? = null,
        @JsonProperty("middleName") val middleName: Any? = null,
        @JsonProperty("name") val name: String? = "",
        @JsonProperty("phoneList") val phoneList: List<Phone>? = null,
        @JsonProperty("salutationCode") val salutationCode: Any? = null,
        @JsonProperty("srcInfSystemTypeCode") val srcInfSystemTypeCode: String? = "",
        @JsonProperty("tellUsAbtYourself") val tellUsAbtYourself: TellUsAbtYourself? = null
    ) {
        // Despite its name, this binds a single JSON object rather than an array. Every field
        // keeps its raw untyped JSON value.
        @Keep
        data class AddressList(
            @JsonProperty("addressLine1") val addressLine1: Any? = null,
            @JsonProperty("addressLine2") val addressLine2: Any? = null,
            @JsonProperty("addressLine3") val addressLine3: Any? = null,
            @JsonProperty("city") val city: Any? = null,
            @JsonProperty("countryCode") val countryCode: Any? = null,
            @JsonProperty("postalCode") val postalCode: Any? = null,
            @JsonProperty("state") val state: Any? = null
        )

        // One element of marketingContentList. All three values stay as raw strings and default to
        // "" when their key is absent.
        @Keep
        data class MarketingContent(
            @JsonProperty("contentTypeCode") val contentTypeCode: String? = "",
            @JsonProperty("frequencyCode") val frequencyCode: String? = "",
            @JsonProperty("optInd") val optInd: String? = ""
        )

        // countryCallingCode and phoneNo are separate strings, so a full dialable number has to be
        // assembled by the caller.
        @Keep
        data class Phone(
            @JsonProperty("countryCallingCode") val countryCallingCode: String? = "",
            @JsonProperty("countryCode") val countryCode: String? = "",
            @JsonProperty("extension") val extension: Any? = null,
            @JsonProperty("phoneNo") val phoneNo: String? = "",
            @JsonProperty("phoneType") val phoneType: Any? = null
        )

        // The list fields hold untyped elements that may themselves be null. srvsInteresetedIn
        // must keep its @JsonProperty text exactly, or that key would no longer bind.
        @Keep
        data class TellUsAbtYourself(
            @JsonProperty("businessGoalCodes") val businessGoalCodes: List<Any?>? = null,
            @JsonProperty("cntctReportedAccNo") val cntctReportedAccNo: Any? = null,
            @JsonProperty("commFormatCodes") val commFormatCodes: List<Any?>? = null,
            @JsonProperty("compInBusinessCode") val compInBusinessCode: Any? = null,
            @JsonProperty("describeYouCode") val describeYouCode: Any? = null,
            @JsonProperty("industryCode") val industryCode: Any? = null,
            @JsonProperty("jobTitle") val jobTitle: Any? = null,
            @JsonProperty("jobTitleOthers") val jobTitleOthers: Any? = null,
            @JsonProperty("modeOfPayment") val modeOfPayment: Any? = null,
            @JsonProperty("purpose") val purpose: Any? = null,
            @JsonProperty("shipmentQty") val shipmentQty: Any? = null,
            @JsonProperty("shipmentVolumeCode") val shipmentVolumeCode: Any? = null,
            @JsonProperty("srvsInteresetedIn") val srvsInteresetedIn: List<Any?>? = null
        )
    }

    /**
     * Status block of the reply. code and duration arrive as strings, so any numeric use needs
     * parsing by the caller, and missing keys give "".
     */
    @Keep
    data class Response(
        @JsonProperty("code") val code: String? = "",
        @JsonProperty("cpcVersion") val cpcVersion: String? = "",
        @JsonProperty("duration") val duration: String? = "",
        @JsonProperty("infSrcTypeCode") val infSrcTypeCode: String? = "",
        @JsonProperty("message") val message: String? = ""
    )
}
