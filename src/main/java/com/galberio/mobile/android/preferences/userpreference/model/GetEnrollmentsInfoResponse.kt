/*
 * Maps one enrollment record between JSON and a Kotlin object, and lets Android write it into a
 * Parcel. Because every constructor parameter has a default, Kotlin emits a no-argument
 * constructor, so Jackson can build the object and then set each backing field named by its
 * @field:JsonProperty annotation. Keys missing from the JSON keep those defaults, so callers get
 * empty strings, false, zero or fresh nested objects. Only paymentMethod, vacationInformation,
 * householdMembers and matchingEntities can hold null. The generated Parcelable code writes and
 * reads back these same constructor properties.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.VacationInformation
import com.galberio.mobile.android.userprefernce.model.HouseholdMember
import com.galberio.mobile.android.preferences.emailnotification.model.SurePostOrBasicPackageSetting
import enrollment.MatchingEntities2
import kotlinx.parcelize.Parcelize

/**
 * With ignoreUnknown, Jackson skips any JSON key that has no matching property instead of failing
 * the read. On writing, NON_EMPTY leaves out nulls, empty strings and empty lists. A default
 * instance therefore serializes without accessPointId or syleRix, and householdMembers appears
 * only once it holds at least one member. Every property is a var, so code holding the object can
 * change it after parsing. A copy made with the data class copy function still shares the nested
 * DeliveryAddress, PrimaryName and list instances with the original, so changing one of those
 * through either object shows in both.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetEnrollmentsInfoResponse(
        @field:JsonProperty("accessPointId")
        var accessPointId: String = "",
        @field:JsonProperty("addressChangeAuthenticated")
        var addressChangeAuthenticated: Boolean = false,
        @field:JsonProperty("addressChangePending")
        var addressChangePending: Boolean = false,
        @field:JsonProperty("authenticationMethod")
        var authenticationMethod: String = "",
        @field:JsonProperty("autoRenewal")
        var autoRenewal: Boolean = false,
        @field:JsonProperty("businessName")
        var businessName: String = "",
        @field:JsonProperty("cancellationDate")
        var cancellationDate: String = "",
        @field:JsonProperty("creationDate")
        var creationDate: String = "",
        @field:JsonProperty("creationDateAsCalendar")
        var creationDateAsCalendar: Long = 0,
        @field:JsonProperty("customerAuthorizeDriverRelease")
        var customerAuthorizeDriverRelease: Boolean = false,
        @field:JsonProperty("dayLightSavingsIndicator")
        var dayLightSavingsIndicator: Boolean = false,
        @field:JsonProperty("deliveryAddress")
        var deliveryAddress: DeliveryAddress = DeliveryAddress(),
        @field:JsonProperty("syleRix")
        var syleRix: List<DeliveryAlert> = listOf(),
        @field:JsonProperty("driverRelease")
        var driverRelease: Boolean = false,
        @field:JsonProperty("eligibleForCancel")
        var eligibleForCancel: Boolean = false,
        @field:JsonProperty("eligibleForReactivate")
        var eligibleForReactivate: Boolean = false,
        @field:JsonProperty("eligibleForRenewal")
        var eligibleForRenewal: Boolean = false,
        @field:JsonProperty("eligibleForUpgrade")
        var eligibleForUpgrade: Boolean = false,
        @field:JsonProperty("enrollmentDescription")
        var enrollmentDescription: String = "",
        @field:JsonProperty("enrollmentNumber")
        var enrollmentNumber: String = "",
        @field:JsonProperty("enrollmentStatus")
        var enrollmentStatus: String = "",
        @field:JsonProperty("enrollmentStatusDescription")
        var enrollmentStatusDescription: String = "",
        @field:JsonProperty("expirationDate")
        var expirationDate: String = "",
        @field:JsonProperty("expirationDateAsCalendar")
        var expirationDateAsCalendar: Long = 0,
        @field:JsonProperty("feeType")
        var feeType: String = "",
        @field:JsonProperty("gmtOffset")
        var gmtOffset: String = "",
        @field:JsonProperty("identityVerificationStatus")
        var identityVerificationStatus: String = "",
        @field:JsonProperty("leaveAt")
        var leaveAt: String = "",
        @field:JsonProperty("leaveAtDescription")
        var leaveAtDescription: String = "",
        @field:JsonProperty("locale")
        var locale: String = "",
        @field:JsonProperty("numberOfPINRequestAttemptsLeft")
        var numberOfPINRequestAttemptsLeft: Int = 0,
        @field:JsonProperty("numberOfPINValidationAttemptsLeft")
        var numberOfPINValidationAttemptsLeft: Int = 0,
        @field:JsonProperty("packageDeliveryOptions")
        var packageDeliveryOptions: PackageDeliveryOptions = PackageDeliveryOptions(),
        @field:JsonProperty("paymentMethod")
        var paymentMethod: String? = "",
        @field:JsonProperty("platformType")
        var platformType: String = "",
        @field:JsonProperty("premiumRenewalExpirationDateAsCalender")
        var premiumRenewalExpirationDateAsCalender: Int = 0,
        @field:JsonProperty("primaryName")
        var primaryName: PrimaryName = PrimaryName(),
        @field:JsonProperty("securityCodeEntered")
        var securityCodeEntered: Boolean = false,
        @field:JsonProperty("startDate")
        var startDate: String = "",
        @field:JsonProperty("startDateAsCalendar")
        var startDateAsCalendar: Int = 0,
        @field:JsonProperty("surePostOrBasicPackageSetting")
        var surePostOrBasicPackageSetting: SurePostOrBasicPackageSetting = SurePostOrBasicPackageSetting(),
        @field:JsonProperty("timeZone")
        var timeZone: String = "",
        @field:JsonProperty("token")
        var token: String = "",
        @field:JsonProperty("vacationInformation")
        var vacationInformation: VacationInformation? = VacationInformation(),
        @field:JsonProperty("validUSPSAddress")
        var validUSPSAddress: Boolean = false,
        @field:JsonProperty("householdMembers")
		var householdMembers : List<HouseholdMember>? = null,
        @field:JsonProperty("matchingEntities")
        var matchingEntities: List<MatchingEntities2>? = ArrayList()
) : Parcelable
