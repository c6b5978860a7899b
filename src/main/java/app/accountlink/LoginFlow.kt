/*
 * Runs a login as a cold flow that emits Loading, resolves credentials, calls the session endpoint
 * through the repository's API wrapper, and finally emits that call's result. When AppConfig holds
 * a pending user name, the same wrapped call first fetches subcategories and creates an
 * enrollment, then clears the pending credentials. After the call, the repository handles the
 * result, promo strings are saved or removed, feature flags are copied into AppConfig, and
 * enrollments with status "06" each trigger a standard enrollment post. Nothing runs until the
 * flow is collected, and each collection repeats every network call and shared-state write.
 */
package app.accountlink

import app.promo.isAutoApplyPromoEligible
import app.promo.saveAutoApplyPromo
import app.signup3.buildEnrollmentRequest
import app.support.AppConfig
import app.support.IdTokenProvider
import app.support.TokenProvider
import app.support.UserPreferenceStore
import app.support.buildAuthHeaders
import app.support.buildLoginParams
import com.galberio.mobile.android.claims.createclaim.model.LocaleCountryUtil
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.signup.usersignup.data.model.Address
import com.galberio.mobile.android.signup.usersignup.data.model.SubCategory
import com.galberio.mobile.android.signup.usersignup.data.model.SubcategoriesRequest
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil.putPairsAndGetId

class LoginFlow(
    private val repository: LoginRepository,
    private val loginRequest: LoginRequest,
    private val rememberMe: Boolean
) {
    /**
     * Invoking the instance, as in loginFlow(), returns the flow; the block body runs anew for
     * each collector.
     */
    operator fun invoke(): Flow<Resource<StartupModel>> = flow {
        emit(Resource.Loading())

        val tokenData = TokenProvider.readTokenData(repository.tokenStore)
        // The header is the token type and access token joined by one space, e.g. type "Bearer"
        // and token "abc" give "Bearer abc".
        val authHeader = tokenData.tokenType + " " + tokenData.accessToken

        // Fall back to the stored credentials when the request carries none
        val effectiveUserName = loginRequest.userName.ifEmpty {
            UserPreferenceStore.getUserPreference(repository.tokenStore).userName
        }
        val effectivePassword = loginRequest.password.ifEmpty {
            UserPreferenceStore.getUserPreference(repository.tokenStore).password
        }

        // Login parameters are set on the wrapper before callApi runs, using the fallback values
        // rather than the raw request fields.
        repository.api.setHeaders(buildLoginParams(effectiveUserName, effectivePassword))

        val result = repository.api.callApi {
            // Pending enrollment flow
            if (AppConfig.pendingUserName.isNotEmpty()) {
                val country = LocaleCountryUtil.countryOf(AppConfig.country, "getCountry(...)")
                val address = Address("", "", "", "", "", country, "")
                val subCategory = SubCategory(address)
                val subcategoriesRequest = SubcategoriesRequest(subCategory, AppConfig.country)
                val createEnrollRequest = buildEnrollmentRequest(
                    AppConfig.pendingUserName,
                    AppConfig.pendingPassword
                )

                val header = LinkedHashMap<String, Any>().apply {
                    this["Content-Type"] = "application/json"
                    this["Authorization"] = authHeader
                    this["transId"] = putPairsAndGetId(
                        "transactionSrc", "MOBILE",
                        "Accept", "*/*", this
                    )
                }
                repository.api.service.getSubCategories("subcategories", header, subcategoriesRequest)
                repository.api.service.createEnrollment(
                    repository.buildEnrollmentHeaders(authHeader),
                    "dual", AppConfig.country, createEnrollRequest
                )

                // Clearing the pending fields means a later collection skips this branch, while
                // isEnrollmentPending records that an enrollment was created.
                AppConfig.pendingUserName = ""
                AppConfig.pendingPassword = ""
                AppConfig.isEnrollmentPending = true
            }

            val idToken = IdTokenProvider.readKnownIdToken(repository.tokenStore)
            val authHeaders = authHeader.buildAuthHeaders(idToken)
            repository.api.service.getMinolinSession(authHeaders)
        }

        // The repository receives the request's own user name and password, which may be empty,
        // not the fallback values.
        repository.handleStartupResult(result, loginRequest.userName, loginRequest.password, rememberMe)

        val startupModel = result.data

        if (isAutoApplyPromoEligible(result)) {
            val strings = startupModel?.featureFlags?.f03?.displayableStrings
            val code = startupModel?.featureFlags?.f03?.autoApplyCountriesPromoCode
            saveAutoApplyPromo(strings, code, repository.loginDataStore)
        } else {
            // Removing the stored displayable strings keeps a promo saved by an earlier login from
            // surviving a login that is no longer eligible.
            repository.tokenStore.removeKey("auto_promo_displayable_strings")
        }

        startupModel?.featureFlags?.version?.let { AppConfig.setVersion(it) }

        // A missing model or flag gives false here, while valroRenId is copied as is and can
        // become null.
        AppConfig.f17State.value = startupModel?.featureFlags?.f17 ?: false
        AppConfig.rewardsEnabled = startupModel?.isRewardsEnabled ?: false
        AppConfig.valroRenId = startupModel?.valroRenIntValue

        val enrollments = startupModel?.getEnrollmentsResponse
        if (!enrollments.isNullOrEmpty()) {
            for (enrollment in enrollments) {
                // Each matching enrollment gets its own wrapped call; those results are discarded
                // and the loop moves on to the next enrollment.
                if (enrollment.enrollmentStatus == "06") {
                    repository.api.callApi { repository.postStandardEnrollment(enrollment.enrollmentNumber) }
                }
            }
        }

        // The session result is emitted only after every side effect above has finished.
        emit(result)
    }
}
