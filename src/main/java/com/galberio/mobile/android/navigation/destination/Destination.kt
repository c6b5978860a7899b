/*
 * Declares every screen the app can navigate to as a serializable object or data class under
 * Destination. Objects stand for screens that take no arguments, while data classes carry their
 * arguments as constructor properties. When kotlinx.serialization decodes these properties, it
 * fills in the declared defaults for any missing values. Properties without a default must be
 * supplied whenever the destination is built.
 */
package com.galberio.mobile.android.navigation.destination

import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType
import kotlinx.serialization.Serializable

/**
 * Type safe navigation destinations whose parameters are carried through serialization.
 */
@Serializable
sealed class Destination {
  @Serializable
  data object ForceUpdateScreen : Destination()
  @Serializable
  data object AppIntegrityScreen : Destination()

  @Serializable
  data object ShipPromotionalUIPage : Destination()

  @Serializable
  data object UpsRewardsScreen : Destination()

  /**
   * Every caller must pass addCardFrom, since it has no default. Card is nullable but defaults to
   * an empty string, so it is null only when null is passed explicitly.
   */
  @Serializable
  data class AddEditCardUIScreen(
    val card: String? = "",
    val addCardFrom: Int,
    val countryCode: String = "",
    val isFromOnboarding: Boolean = false,
  ) : Destination()

  /**
   * TriggerFrom is nullable, yet it defaults to 8 rather than null.
   */
  @Serializable
  data class BillingAddressUI(
    val triggerFrom: Int? = 8,
    val addCardFrom: Int,
    val countryCode: String = "",
  ) : Destination()

  @Serializable
  data class SavedCards(
    val card: String? = "",
    val addCardFrom: Int,
    val countryCode: String = "",
  ) : Destination()

  @Serializable
  data class GoogleTypeAheadScreen(
    val selectedCountryCode: String? = "",
  ) : Destination()

  @Serializable
  data class DeliveryDayWebView(
    val webViewLink: String? = "",
  ) : Destination()

  @Serializable
  data class MissingContactInfoUI(
    val fullName: String? = "",
    val address: String? = "",
    val trackingNumber: String? = "",
    val triggerFrom: Int? = 8,
  ) : Destination()

  /**
   * CountryCode falls back to US here, while the other destinations default their country code to
   * an empty string.
   */
  @Serializable
  data class PickAddressFromContactScreen(
    val addContactForDco: Boolean? = false,
    val countryCode: String = "US",
    val addContactIsDefault: Boolean? = false,
  ) : Destination()

  @Serializable
  data object ReceiptPage : Destination()

  @Serializable
  data object WhatsNewScreen : Destination()

  /**
   * WhatsNewBannerData must be serializable for this class to compile, and the default builds it
   * through its no-argument constructor.
   */
  @Serializable
  data class WhatsNewDetailScreen(
    val whatsNewBannerData: WhatsNewBannerData = WhatsNewBannerData(),
  ) : Destination()

  @Serializable
  data object ClaimsUIScreen : Destination()

  @Serializable
  data object OpenPrivacyDocument : Destination()

  @Serializable
  data class ClaimsDetailsUIScreen(
    val trackingNumber: String = ""
  ) : Destination()

  @Serializable
  data class NavigateToValroRenConfirmation(
    val isAccountLink: Boolean = false,
    val userName: String = "",
    val accountNumber: String = "",
  ) : Destination()

  @Serializable
  data object AppSettings : Destination()

  @Serializable
  data object DebugViewUI : Destination()

  @Serializable
  data class EvtaZoScreen(
    val claimNumber: String = "",
    val trackingNumber: String = "",
    val accountNumber: String = "",
    val claimId: String = "",
    val claimType: String = "",
  ) : Destination()

  /**
   * IsLoggedIn has no default, so it must be given every time, while type falls back to NONE.
   */
  @Serializable
  data class AdobeBannerWebView(
    val webViewLink: String? = "",
    val type: AdobeBannerWebViewType = AdobeBannerWebViewType.NONE,
    val isLoggedIn:Boolean,
  ) : Destination()

  /**
   * ViewDocumentsArgs is required and must be serializable to travel inside the destination.
   */
  @Serializable
  data class ViewDocumentsScreen(
    val viewDocumentsArgs: ViewDocumentsArgs
  ) : Destination()

  /**
   * Every claim field defaults to an empty string, so an omitted identifier arrives as empty
   * rather than null.
   */
  @Serializable
  data class ObnoVioGraph(
    val claimId: String = "",
    val claimNumber: String = "",
    val trackingNumber: String = "",
    val claimStatus: String = "",
    val registrationId: String = "",
    val claimType: String = "",
  ) : Destination()

  @Serializable
  data object ObnoVioFormRoute : Destination()

  @Serializable
  data object ObnoVioConfirmationRoute : Destination()

  @Serializable
  data object ObnoVioTermsRoute : Destination()

  @Serializable
  data class CreateClaimFlow(
    val trackingNumber: String = "",
    val requesterRole: String = "",
    val fromTracking: Boolean = false,
  ) : Destination()

  /**
   * SelectedIndex is required and is not checked here against the documents in viewDocumentsArgs.
   */
  @Serializable
  data class DocumentViewerScreen(
    val viewDocumentsArgs: ViewDocumentsArgs,
    val selectedIndex: Int,
    val claimNumber: String = ""
  ) : Destination()
}
