/*
 * Decides from a startup response whether the auto-apply promo applies, and stores promo state.
 * isAutoApplyPromoEligible only reads the response. saveAutoApplyPromo writes the popup flag and
 * the displayable strings as JSON through the repository, then sets AppConfig's promo code.
 */
package eula.util

import app.nav.Logger2
import app.support.AppConfig
import app.support.getTruncatedClassName
import app.userprefs2.UserPrefsRepositoryImpl
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.startup.datamodel.AutoApplyCountriesPromoCode
import com.galberio.mobile.android.startup.datamodel.DisplayableStrings
import com.galberio.mobile.android.startup.datamodel.Feature03
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import app.util.StringChecks
import java.util.Locale

object AutoApplyPromoUtil {


  fun isAutoApplyPromoEligible(response: Resource<StartupModel>): Boolean {
    val featureFlags: Feature03? = response?.data?.featureFlags?.f03
    val enrollmentsResponse =
      response?.data?.getEnrollmentsResponse
    // True only with a non-empty enrollments list, a promo code and both displayable strings
    // passing StringChecks, and the promo country equal to "us" in any case; a null anywhere gives
    // false.
    return if (null != enrollmentsResponse && enrollmentsResponse!!.isNotEmpty() &&
      StringChecks.isNotNullOrEmpty(featureFlags?.autoApplyCountriesPromoCode?.myChoiceInfrequentDomesticPromo) &&
      featureFlags?.autoApplyCountriesPromoCode?.country?.lowercase(Locale.ROOT).equals("us") &&
      StringChecks.isNotNullOrEmpty(featureFlags?.displayableStrings?.thankYouMCUserStr) &&
      StringChecks.isNotNullOrEmpty(featureFlags?.displayableStrings?.percentSavedStr)
    ) {
      true
    } else {
      false
    }
  }

  suspend fun saveAutoApplyPromo(
    savedDisplayableStrings: DisplayableStrings?,
    promoCode: AutoApplyCountriesPromoCode?,
    apiClient: UserPrefsRepositoryImpl
  ) {

    try {
      val promoPopupValue = apiClient.loadDisplayAutoPromoCode()

      // Any stored value other than "false" is overwritten with "true"; an explicit "false" stays.
      if (promoPopupValue != "false") {
        apiClient.putPromoPopupValue("true")
      }
      if (savedDisplayableStrings != null) {
        apiClient.dataStore.putString(
          "auto_promo_displayable_strings",
          jacksonObjectMapper().writeValueAsString(savedDisplayableStrings)
        )
      }

      AppConfig.autoApplyCountriesPromoCode=promoCode
    } catch (e: Exception) {
      // Exceptions are printed and logged, not rethrown; a failure skips the remaining steps,
      // including the AppConfig assignment.
      e.printStackTrace()
      Logger2.logError(
        e.getTruncatedClassName(),
        e
      )
    }
  }
}
