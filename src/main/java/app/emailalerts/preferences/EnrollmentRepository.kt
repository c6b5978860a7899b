/*
 * Sends the app's enrollment-preference HTTP requests through the API service held by the
 * AuthRepository: loading preferences, reactivation, two resend-code calls, cancellation and a
 * marketing-alert update. Each request reads the stored token from tokenStore and sends it as an
 * Authorization header of the form "tokenType accessToken". The ReactivationService overrides wrap
 * these suspend calls in cold flows through api.callApi, so nothing is sent until a flow is
 * collected. The mutable country field is shared state: loadDeliveryCountry writes it, and
 * submitEnrollment and updateEnrollmentAlerts read it right afterwards to pick the request locale.
 */
package app.emailalerts.preferences

import app.auth2.AuthRepository
import unnamed.PreferenceUtil
import app.enrollment.request.ReSendCodeRequest
import app.enrollment.request.ResendCodeEmailRequest
import app.service.contract.ReactivationService
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.RequestHeaders
import app.support.TokenProvider
import app.userprefs2.UserPrefsRepositoryImpl
import app.util.StringChecks
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import retrofit2.Response
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import enrollment.JalviLiaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EnrollmentRepository(
    val api: AuthRepository,
    val tokenStore: DataStoreManager,
    private val preferences: UserPrefsRepositoryImpl
) : ReactivationService {

    /**
     * Stays empty until loadDeliveryCountry first runs; later calls overwrite it, except when
     * several enrollments exist and none matches the stored enrollment number, in which case the
     * previous value is kept.
     */
    var country: String = ""

    /**
     * Loads the delivery country before building headers, because the locale passed with the
     * request is derived from the country field.
     */
    suspend fun submitEnrollment(
        enrollmentNumber: String,
        addressToken: String
    ): Response<PreferencesDataModel> {
        val token = TokenProvider.reader.getToken(tokenStore)
        loadDeliveryCountry()
        val api = api.apiService

        // Missing values fall back to the stored user preferences
        val eNo = if (StringChecks.hasValue(enrollmentNumber)) {
            enrollmentNumber
        } else getEnrollmentNumber()

        val aKey = if (StringChecks.hasValue(addressToken)) {
            addressToken
        } else getAddressToken()

        // A LinkedHashMap keeps the headers in the order they are put.
        val headers = LinkedHashMap<String, String>().apply {
            put("Authorization", "${token.tokenType} ${token.accessToken}")
            put("AddressToken", aKey)
            // Also puts both pairs into the map
            put(
                "transId", PreferenceUtil.putPairsAndGetId(
                    "MediaType", "12,04,05",
                    "EnrollmentNumber", eNo,
                    this
                )
            )
            put("transactionSrc", "MOBILE")
            put("Accept", "application/json")
            put("Content-Type", "application/json")
        }
        // Uses the country set by loadDeliveryCountry at the start of this call.
        val locale = LocaleConfig.toApiLocaleName(country)
        return api.getPreferences(headers, locale)
    }

    /**
     * The request body may be null and is passed on unchanged, with the locale taken from the
     * fixed AppConfig.LOCALE_ITEM rather than from country.
     */
    suspend fun requestReactivation(
        request: ReActivateMembershipRequest?
    ): Response<EnrollmentMatchEntityResponse> {
        val data = TokenProvider.reader.getToken(tokenStore)
        val api = api.apiService
        val endPoint =
            "${AppConfig.PREFERENCES_URL}/api/mychoice/v2/enrollment/reactivation"

        val header = mutableMapOf(
            "Authorization" to "${data.tokenType} ${data.accessToken}",
            "Accept" to "*/*"
        )
        header["transId"] = PreferenceUtil.putPairsAndGetId(
            "Content-Type", "application/json",
            "transactionSrc", "MOBILE",
            header
        )
        header["locale"] = AppConfig.LOCALE_ITEM

        return api.postReactivation(
            url = endPoint,
            head = header, body = request
        )
    }

    /**
     * The combined token string is turned into the full header map by
     * RequestHeaders.buildAuthHeaders, and a null body is passed on as is.
     */
    suspend fun fetchEnrollmentsForRequest(
        request: ReSendCodeRequest?
    ): Response<PinVerificationResponse> {
        val data = TokenProvider.reader.getToken(tokenStore)
        val header = "${data.tokenType} ${data.accessToken}"
        return api.apiService.postResendCode(
            head = RequestHeaders.buildAuthHeaders(header),
            body = request
        )
    }

    /**
     * Builds its headers the same way as fetchEnrollmentsForRequest but posts to the
     * resend-code-email call.
     */
    suspend fun fetchEnrollmentsSummary(
        request: ResendCodeEmailRequest?
    ): Response<PinVerificationResponse> {
        val data = TokenProvider.reader.getToken(tokenStore)
        val header = "${data.tokenType} ${data.accessToken}"
        return api.apiService.postResendCodeEmail(
            head = RequestHeaders.buildAuthHeaders(header),
            body = request
        )
    }

    suspend fun cancelEnrollment(
        enrollmentNumber: String
    ): Response<PreferencesDataModel> {
        val data = TokenProvider.reader.getToken(tokenStore)
        val api = api.apiService
        val endPoint =
            "${AppConfig.PREFERENCES_URL}/api/mychoice/v2/enrollment/cancellation"
        // The map starts with transactionSrc set to "android"; because map keys are unique, any
        // later write of the same key replaces that value.
        val header = mutableMapOf(
            "Authorization" to "${data.tokenType} ${data.accessToken}",
            "transactionSrc" to "android"
        )
        header["locale"] = AppConfig.LOCALE_ITEM
        header["Accept"] = "application/json"
        header["transId"] = PreferenceUtil.putPairsAndGetId(
            "Content-Type", "application/json",
            "transactionSrc", "MOBILE",
            header
        )

        // Only the enrollment number is sent in the cancellation body.
        val request = JalviLiaRequest(
            enrollmentInformation = EnrollmentInformation(
                enrollmentNumber
            )
        )
        return api.postCancellation(
            url = endPoint,
            head = header, body = request
        )
    }

    /**
     * Returns the stored address token, or an empty string when it is empty or only whitespace.
     */
    private suspend fun getAddressToken(): String {
        val address = preferences.loadUserDataPreference()
        return if (!address.addressToken.isBlank()) {
            address.addressToken
        } else ""
    }

    /**
     * Same rule as getAddressToken, applied to the stored enrollment number.
     */
    private suspend fun getEnrollmentNumber(): String {
        val address = preferences.loadUserDataPreference()
        return if (!address.enrollmentNumber.isBlank()) {
            address.enrollmentNumber
        } else ""
    }

    /**
     * Picks the country in three cases. With exactly one enrollment, its delivery country is used.
     * With several, the one whose number equals the stored enrollment number wins; for example,
     * with A in FR and B in DE and B stored, country becomes "DE". With none, the stored
     * enrollmentCountry is used, or "GB" when that is empty.
     */
    private suspend fun loadDeliveryCountry() {
        when {
            preferences.fetchEnrollments().size == 1 -> {
                country = preferences.fetchEnrollments()[0].deliveryAddress.country
            }

            preferences.fetchEnrollments().size > 1 -> {
                // fetchEnrollments and getEnrollmentNumber are called again for each element, and
                // if several entries match, the last one sets country.
                preferences.fetchEnrollments().forEach { enrolment ->
                    if (enrolment.enrollmentNumber == getEnrollmentNumber()) {
                        val ketIndex = preferences.fetchEnrollments().indexOf(enrolment)
                        country = preferences.fetchEnrollments()[ketIndex].deliveryAddress.country
                    }
                }
            }

            else -> {
                preferences.loadUserDataPreference().let {
                    country = if (it.enrollmentCountry.isEmpty()) "GB" else it.enrollmentCountry
                }
            }
        }

    }

    /**
     * Despite its name, this emits the result of cancelEnrollment. The empty catch ends the flow
     * without emitting when an exception is thrown upstream, and the same holds for the other
     * overrides that use it.
     */
    override fun getMembershipStatus(
        enrollmentNumber: String
    ) = flow {
        emit(
            api.callApi { cancelEnrollment(
                enrollmentNumber
            ) }
        )
    }.flowOn(Dispatchers.IO).catch { }

    /**
     * Blank arguments fall back to the stored values inside submitEnrollment, and the work runs on
     * Dispatchers.IO.
     */
    override fun updateMembershipStatus(
        enrollmentNo: String,
        addressToken: String
    ) = flow {
        emit(
            api.callApi { submitEnrollment(
                enrollmentNo,
                addressToken
            ) }
        )
    }.flowOn(Dispatchers.IO).catch { }

    override fun reactivateMembership(
        request: ReActivateMembershipRequest?
    ) = flow {
        emit(
            api.callApi { requestReactivation(
                request
            ) }
        )
    }.flowOn(Dispatchers.IO).catch { }

    override fun submitMembershipForm(
        request: ReSendCodeRequest?
    ) = flow {
        emit(
            api.callApi { fetchEnrollmentsForRequest(
                request
            ) }
        )
    }.flowOn(Dispatchers.IO).catch { }

    override fun submitMembershipNotice(
        request: ResendCodeEmailRequest?
    ) = flow {
        emit(
            api.callApi { fetchEnrollmentsSummary(
                request
            ) }
        )
    }.flowOn(Dispatchers.IO).catch { }

    /**
     * The country is loaded inside the flow, so it is resolved at collection time. Unlike the
     * other overrides, this flow has no flowOn or catch, so it runs in the collector's context and
     * its exceptions reach the collector.
     */
    override fun updateEnrollmentAlerts(
        enrollmentUpdateRequest: EnrollmentAlertRequest
    ) = flow {
        loadDeliveryCountry()
        val data = TokenProvider.reader.getToken(tokenStore)
        val locale = LocaleConfig.toApiLocaleName(country)
        emit(api.callApi {
            api.apiService.enrollmentMarketingAlert(
                head = mutableMapOf(
                    "Authorization" to "${data.tokenType} ${data.accessToken}",
                    "Accept" to "application/json",
                    "Content-Type" to "application/json",
                    "transactionSrc" to "MOBILE",
                    "locale" to locale
                ),
                body = enrollmentUpdateRequest
            )
        })
    }
}
