/*
 * Holds one enrollment record as an immutable value that Jackson reads from and writes to JSON and
 * that Android can pass between components as a Parcelable. Each constructor property maps to one
 * JSON key, with nested model types carrying the name, address, vacation, package and delivery
 * settings. Because it is a data class, equality, hashing and copy cover every constructor
 * property, so changed records are made with copy rather than by mutation.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import kotlinx.parcelize.Parcelize

/**
 * The JSON key is the string in each JsonProperty, so renaming a Kotlin property leaves the key
 * unchanged, as channelParam still reads "channel"; changing a key string changes what is parsed
 * and written. Because ignoreUnknown is set, unmapped keys in a response are skipped instead of
 * failing the parse. Under class-level NON_DEFAULT, Jackson compares each value with a
 * default-built instance on output, so empty strings, false, 0 and 0L here are left out of the
 * JSON. Parcelize builds the parcel code from these same constructor properties, so any added
 * property must use a type it can write, including the nested models.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
data class EnrollmentInformation(

    @field:JsonProperty("enrollmentNumber")
    val enrollmentNumber: String? = "",

    @field:JsonProperty("primaryName")
    val primaryName: PrimaryName? = PrimaryName(),

    @field:JsonProperty("householdMembers")
    val householdMembers: List<PrimaryName>? = emptyList(),

    @field:JsonProperty("deliveryAddress")
    val deliveryAddress: DeliveryAddress? = DeliveryAddress(),

    @field:JsonProperty("validUSPSAddress")
    val validUSPSAddress: Boolean = false,

    @field:JsonProperty("token")
    val token: String? = "",

    @field:JsonProperty("basicPromoCode")
    val basicPromoCode: String? = "",

    @field:JsonProperty("basicPromoCodeHistory")
    val basicPromoCodeHistory: String? = "",

    @field:JsonProperty("premiumPromoCode")
    val premiumPromoCode: String? = "",

    @field:JsonProperty("premiumPromoCodeHistory")
    val premiumPromoCodeHistory: String? = "",

    @field:JsonProperty("enrollmentStatus")
    val enrollmentStatus: String? = "",

    @field:JsonProperty("incompleteStatus")
    val incompleteStatus: String? = "",

    @field:JsonProperty("identityVerificationStatus")
    val identityVerificationStatus: String? = "",

    @field:JsonProperty("enrollmentStatusDescription")
    val enrollmentStatusDescription: String? = "",

    @field:JsonProperty("feeType")
    val feeType: String? = "",

    @field:JsonProperty("startDate")
    val startDate: String? = "",

    @field:JsonProperty("expirationDate")
    val expirationDate: String? = "",

    @field:JsonProperty("cancellationDate")
    val cancellationDate: String? = "",

    @field:JsonProperty("creationDate")
    val creationDate: String? = "",

    @field:JsonProperty("startDateAsCalendar")
    val startDateAsCalendar: Long = 0L,

    @field:JsonProperty("expirationDateAsCalendar")
    val expirationDateAsCalendar: Long = 0L,

    @field:JsonProperty("creationDateAsCalendar")
    val creationDateAsCalendar: Long = 0L,

    @field:JsonProperty("enrollmentDescription")
    val enrollmentDescription: String? = "",

    @field:JsonProperty("gmtOffset")
    val gmtOffset: String? = "",

    @field:JsonProperty("dayLightSavingsIndicator")
    val dayLightSavingsIndicator: Boolean = false,

    @field:JsonProperty("timeZone")
    val timeZone: String? = "",

    @field:JsonProperty("driverRelease")
    val driverRelease: Boolean = false,

    @field:JsonProperty("leaveAt")
    val leaveAt: String? = "",

    @field:JsonProperty("leaveAtDescription")
    val leaveAtDescription: String? = "",

    @field:JsonProperty("customerAuthorizeDriverRelease")
    val customerAuthorizeDriverRelease: Boolean = false,

    @field:JsonProperty("securityCodeEntered")
    val securityCodeEntered: Boolean = false,

    @field:JsonProperty("syleRix")
    val syleRix: List<DeliveryAlert> = emptyList<DeliveryAlert>().toMutableList(),

    @field:JsonProperty("enctyptedSecurityCode")
    val enctyptedSecurityCode: String? = "",

    @field:JsonProperty("decoder")
    val decoder: String? = "",

    @field:JsonProperty("autoRenewal")
    val autoRenewal: Boolean = false,

    @field:JsonProperty("premiumRenewalFeeType")
    val premiumRenewalFeeType: String? = "",

    @field:JsonProperty("premiumRenewalStartDate")
    val premiumRenewalStartDate: String? = "",

    @field:JsonProperty("premiumRenewalExpirationDate")
    val premiumRenewalExpirationDate: String? = "",

    @field:JsonProperty("premiumRenewalExpirationDateAsCalender")
    val premiumRenewalExpirationDateAsCalender: String? = "",

    @field:JsonProperty("vacationInformation")
    val vacationInformation: VacationInformation? = VacationInformation(),

    @field:JsonProperty("surePostOrBasicPackageSetting")
    val surePostOrBasicPackageSetting: SurePostOrBasicPackageSetting = SurePostOrBasicPackageSetting(),

    @field:JsonProperty("eligibleForUpgrade")
    val eligibleForUpgrade: Boolean = false,

    @field:JsonProperty("eligibleForCancel")
    val eligibleForCancel: Boolean = false,

    @field:JsonProperty("eligibleForRenewal")
    val eligibleForRenewal: Boolean = false,

    @field:JsonProperty("eligibleForReactivate")
    val eligibleForReactivate: Boolean = false,

    @field:JsonProperty("numberOfPINRequestAttemptsLeft")
    val numberOfPINRequestAttemptsLeft: Int = 0,

    @field:JsonProperty("numberOfPINValidationAttemptsLeft")
    val numberOfPINValidationAttemptsLeft: Int = 0,

    @field:JsonProperty("acceptedLatestTC")
    val acceptedLatestTC: Boolean = false,

    @field:JsonProperty("faceBookUID")
    val faceBookUID: String? = "",

    @field:JsonProperty("packageDeliveryOptions")
    val packageDeliveryOptions: PackageDeliveryOptions = PackageDeliveryOptions(),

    @field:JsonProperty("locale")
    val locale: String? = "",

    @field:JsonProperty("paymentMethod")
    val paymentMethod: String? = "",

    @field:JsonProperty("authenticationMethod")
    val authenticationMethod: String? = "",

    @field:JsonProperty("platformType")
    val platformType: String? = "",

    @field:JsonProperty("lastNameChangeDate")
    val lastNameChangeDate: Long = 0L,

    @field:JsonProperty("lastNameChangeBypassAuthenticationDate")
    val lastNameChangeBypassAuthenticationDate: Long = 0L,

    @field:JsonProperty("addressChangeDate")
    val addressChangeDate: Long = 0L,

    @field:JsonProperty("addressChangeAuthenticated")
    val addressChangeAuthenticated: Boolean = false,

    @field:JsonProperty("businessName")
    val businessName: String? = "",

    @field:JsonProperty("accessPointId")
    val accessPointId: String? = "",

    @field:JsonProperty("matchingEntities")
    val matchingEntities: List<EntityObject>? = emptyList(),

    @field:JsonProperty("originalMatchType")
    val originalMatchType: String? = "",

    @field:JsonProperty("addressChangePending")
    val addressChangePending: Boolean = false,

    /** The channel the request comes from (AppConfig.channelCode for the app). */
    @field:JsonProperty("channel")
    val channelParam: String? = ""
) : Parcelable
