/*
 * Merges enrollment info from a preferences model into the stored enrollment list and the user
 * preference. invoke does nothing when the model is null. Otherwise it loads the stored
 * enrollments and updates every entry whose number matches. If the list is empty and the number is
 * present, it appends a new GetEnrollmentsResponse instead. It then saves the list, writes the
 * enrollment status into userPreference and saves that. addressEnrollmentCount changes only when
 * an entry was appended.
 */
package app.account2

import app.util.StringChecks
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import enrollment.toDeliveryAddress

internal class EnrollmentSyncAction(
    private val model: PreferencesDataModel?,
    private val viewModelOwner: AccountViewModel
) {
    suspend operator fun invoke() {
        val result = model ?: return
        val viewModel = viewModelOwner
        val appDataPrefUtil = viewModel.appDataPrefUtil
        // The result is copied into a mutable ArrayList so a new entry can be appended before
        // saving.
        val enrollments = ArrayList(appDataPrefUtil.loadEnrollments())

        // Set only when a new enrollment was appended to the stored list.
        var enrollmentFound = false
        // A non-empty list never gets an entry appended, even when no stored number matches; then
        // only the status update below applies.
        if (enrollments.isNotEmpty()) {
            for (item in enrollments) {
                // Entries are updated in place, so if several share the number, all of them
                // receive the same fee type, status and address.
                if (item.enrollmentNumber == result.getEnrollmentsInfoResponse.enrollmentNumber) {
                    val deliveryAddress = result.getEnrollmentsInfoResponse.deliveryAddress
                    item.feeType = result.getEnrollmentsInfoResponse.feeType
                    item.enrollmentStatus = result.getEnrollmentsInfoResponse.enrollmentStatus
                    item.deliveryAddress = deliveryAddress.toDeliveryAddress()
                }
            }
        } else if (StringChecks.isPresent(result.getEnrollmentsInfoResponse.enrollmentNumber)) {
            // Null middle initial, suffix, dob and nicknames become empty strings; nicknames are
            // joined with ", ", so ["Al", "Bo"] becomes "Al, Bo".
            val name =
                com.galberio.mobile.android.startup.datamodel.PrimaryName(
                    firstName = result.getEnrollmentsInfoResponse.primaryName.firstName,
                    middleInitial = result.getEnrollmentsInfoResponse.primaryName.middleInitial ?: "",
                    lastName = result.getEnrollmentsInfoResponse.primaryName.lastName,
                    suffix = result.getEnrollmentsInfoResponse.primaryName.suffix ?: "",
                    dob = result.getEnrollmentsInfoResponse.primaryName.dob ?: "",
                    nicknames = result.getEnrollmentsInfoResponse.primaryName.nicknames?.let {
                        it.joinToString(", ")
                    } ?: ""
                )
            val deliveryAddress = result.getEnrollmentsInfoResponse.deliveryAddress

            enrollments.add(
                GetEnrollmentsResponse(
                    enrollmentNumber = result.getEnrollmentsInfoResponse.enrollmentNumber,
                    enrollmentDescription = result.getEnrollmentsInfoResponse.enrollmentDescription,
                    feeType = result.getEnrollmentsInfoResponse.feeType,
                    enrollmentStatus = result.getEnrollmentsInfoResponse.enrollmentStatus,
                    token = result.getEnrollmentsInfoResponse.token,
                    startDate = result.getEnrollmentsInfoResponse.startDate,
                    expirationDate = result.getEnrollmentsInfoResponse.expirationDate,
                    cancellationDate = result.getEnrollmentsInfoResponse.cancellationDate,
                    creationDate = result.getEnrollmentsInfoResponse.creationDate,
                    identityVerificationStatus = result.getEnrollmentsInfoResponse.identityVerificationStatus,
                    primaryName = name,
                    deliveryAddress = deliveryAddress.toDeliveryAddress(),
                    autoRenewal = result.getEnrollmentsInfoResponse.autoRenewal
                )
            )

            enrollmentFound = true
        }
        // The list is saved even when nothing matched, writing back what was loaded.
        appDataPrefUtil.saveEnrollments(enrollments)
        // The status is written for any non-null model, whether or not an enrollment matched or
        // was added.
        viewModel.userPreference.value = viewModel.userPreference.value.copy(
            enrollmentStatus = result.getEnrollmentsInfoResponse.enrollmentStatus,
        )
        appDataPrefUtil.saveUserDataPreference(viewModel.userPreference.value)
        // An append only happens into an empty list, so the count set here is always 1.
        if (enrollmentFound) {
            viewModel.addressEnrollmentCount.intValue = enrollments.size
        }
    }
}
