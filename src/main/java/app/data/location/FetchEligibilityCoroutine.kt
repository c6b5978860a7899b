/*
 * Builds an account maintenance eligibility request from the app's configured language and country
 * and the account named in the session request, then submits it.
 */
package app.data.location

import com.galberio.mobile.android.pelvavik.melronix.model.AccountInfo
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceEligibilityRequest
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceRequest
import com.galberio.mobile.android.pelvavik.melronix.model.Locale
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import app.support.AppConfig

internal suspend fun StartupAccountViewModel.fetchEligibility(
    request: SharedSessionRequest) {
    val baseRequest = Locale(AppConfig.localeFor(AppConfig.locale).language, AppConfig.countryCode)
    val accountInfo = AccountInfo(request.accountNumber, request.countryCode)
    val eligibilityRequest = AccountMaintenanceEligibilityRequest(baseRequest, accountInfo)
    val soRequest = AccountMaintenanceRequest(eligibilityRequest)
    // collect suspends until the use case's flow completes, and the collector receives the same
    // request so that it can start the session later.
    accountMaintenanceUseCase.submitAccountMaintenance(soRequest).collect(FetchEligibilityCollector(this,
        request))
}
