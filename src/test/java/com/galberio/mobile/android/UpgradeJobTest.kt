package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import androidx.navigation.toRoute
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundRequesterInfo
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundUnknown
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The service upgrade's jobs from MainActivity: a SurePost package's change delivery on its tracking
 * details opens its upgrade, whose options show the
 * charges the replacement computes, one chosen going on to the requester's details, which are
 * checked before the checkout; the upgrade paid there with a saved card, after which the tracking
 * details show the new service; an option the package may not take offers its change on the site.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    /** Launches the app with alice signed in, as the sign-in leaves her. */
    private fun launchSignedIn(afterBackendStart: () -> Unit = {}): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!,
            afterBackendStart = afterBackendStart)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        return activity
    }

    private fun shipment() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == NUMBER } as ObjectNode

    /**
     * Opens the SurePost package's tracking details from the widget's track card, then its change
     * delivery, which for a service that may be upgraded is the upgrade.
     */
    private fun openUpgrade(prepare: () -> Unit = {}) {
        val activity = launchSignedIn { shipment().put("service", "SurePost"); prepare() }
        openChangeDelivery(activity)
        StartProgram.waitUntil { onRoute(UPSUpgradeDestination.UpgradeToUPSGroundKnown::class) }
    }

    /** Opens the package's tracking details from the widget's track card and taps its change delivery. */
    private fun openChangeDelivery(activity: Activity, onDetails: () -> Unit = {}) {
        openDetails(activity)
        assertTrue(StartProgram.waitUntil { texts().contains(context.getString(R.string.change_delivery)) })
        onDetails()
        click(context.getString(R.string.change_delivery))
    }

    /** Opens the package's tracking details, as a tap on the widget's track card does. */
    private fun openDetails(activity: Activity) {
        val tap = Intent(context, MainActivity::class.java).putExtra("mellaTia", "fromTrackCard").putExtra("fromTrackCardNumber", NUMBER)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun nodes(): List<SemanticsNode> = StartProgram.nodes()

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun descriptions() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList() }

    private fun click(text: String) {
        var n: SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            ?: error("Nothing shows '$text'; texts: ${texts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { StartProgram.waitIdle() }
    }

    @Test
    fun aPackagesServiceIsUpgradedAndPaidAndTrackingShowsTheNewService() {
        val activity = launchSignedIn { shipment().put("service", "SurePost") }
        // The tracking details show the package's service before the upgrade.
        openChangeDelivery(activity) { assertTrue(texts().toString(), "SurePost" in texts()) }
        StartProgram.waitUntil { onRoute(UPSUpgradeDestination.UpgradeToUPSGroundKnown::class) && "$4.99" in texts() }
        // The upgrade alone (UGD, its card at data.json's charge) asks for the requester first.
        click("$4.99")
        assertTrue(StartProgram.route() + texts(), StartProgram.waitUntil { onRoute(UpgradeToUPSGroundRequesterInfo::class) })
        assertEquals("UGD", NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.toRoute<UpgradeToUPSGroundRequesterInfo>().featureName)
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4045550100"))
        StartProgram.waitIdle()
        click(context.getString(R.string.submit))
        // The checkout of the upgrade: its charge, paid with one of alice's saved cards.
        assertTrue(StartProgram.route() + texts(), StartProgram.waitUntil(30) {
            onRoute(WelviNixDestination.WelviNixPaymentCheckoutUI::class) && texts().any { it.endsWith("************1111") } })
        assertTrue(texts().toString(), texts().any { it.endsWith("4.99") })
        click(texts().first { it.endsWith("************1111") })
        click(context.getString(R.string.submit))
        val done = context.getString(R.string.change_delivery_submitted_successfully)
        assertTrue(Backend.calls.toString() + texts(), StartProgram.waitUntil(30) { done in texts() })
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /upgradeDeliveryService/$NUMBER") && it.endsWith(" 200") })
        // The package's tracking details, opened again, show the new service.
        openDetails(activity)
        assertTrue(texts().toString(), StartProgram.waitUntil { onRoute(TrackDestination.TrackingDetailsScreen::class) && "Ground" in texts() })
        assertTrue(texts().toString(), "SurePost" !in texts())
    }

    @Test
    fun aSurePostPackagesUpgradeShowsItsChargesAndAChosenOptionAsksForTheRequester() {
        openUpgrade()
        assertTrue(StartProgram.route().toString(), onRoute(UPSUpgradeDestination.UpgradeToUPSGroundKnown::class))
        // The upgrade alone and with each change, at the charges of data.json's serviceUpgrades.
        for (charge in listOf("$4.99", "$7.99", "$5.49", "$6.49")) assertTrue(texts().toString(), charge in texts())
        // A new address (URD) goes on to the requester's details for that feature.
        click(context.getString(R.string.show_delivery_details_change_summary))
        assertTrue(StartProgram.route() + texts(), onRoute(UpgradeToUPSGroundRequesterInfo::class))
        assertEquals("URD", NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.toRoute<UpgradeToUPSGroundRequesterInfo>().featureName)
        // The requester's name emptied is refused with the code's message before any checkout.
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The fields start from the requester the upgrade was opened for.
        assertEquals("Alice Walker", fields.first().config.getOrNull(SemanticsProperties.EditableText)?.text)
        fields.first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        StartProgram.waitIdle()
        click(context.getString(R.string.submit))
        val empty = context.getString(R.string.manage_delivery_requesters_full_name_empty)
        assertTrue(texts().toString() + descriptions(), empty in texts() || descriptions().any { empty.replace(" ", "_") in it || empty in it })
        assertTrue(onRoute(UpgradeToUPSGroundRequesterInfo::class))
        // A phone number of the wrong length is refused the same way.
        fields.first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Alice Walker"))
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("40455"))
        StartProgram.waitIdle()
        click(context.getString(R.string.submit))
        val length = context.getString(R.string.phone_number_invalid_length_error_message)
        assertTrue(texts().toString() + descriptions(), length in texts() || descriptions().any { length in it || length.replace(" ", "_") in it })
        assertTrue(onRoute(UpgradeToUPSGroundRequesterInfo::class))
    }

    /** The Next key of the requester's name moves on to the phone field. */
    @Test
    fun theRequestersNameGoesOnToThePhoneWithTheNextKey() {
        openUpgrade()
        click(context.getString(R.string.show_delivery_details_change_summary))
        assertTrue(StartProgram.route() + texts(), onRoute(UpgradeToUPSGroundRequesterInfo::class))
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        repeat(5) { StartProgram.waitIdle() }
        val phone = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1]
        assertEquals(true, phone.config.getOrNull(SemanticsProperties.Focused))
    }

    @Test
    fun theEnrolledAddressAsksForThePremiumFeeAndOneWherePremiumIsNotOfferedGoesBackWithTheFailure() {
        // alice's membership delivers to a Canadian address, where data.json's enrollmentCharges offer no premium.
        openUpgrade {
            (Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" }.path("deliveryAddress") as ObjectNode)
                .put("city", "Toronto").put("postalCode", "M5V 2T6").put("country", "CA")
        }
        assertTrue(StartProgram.route().toString(), onRoute(UPSUpgradeDestination.UpgradeToUPSGroundKnown::class))
        click(context.getString(R.string.add_delivery_address))
        // The fee asked for that address is refused: the app's failure snackbar, back on the tracking details.
        val failed = context.getString(R.string.err_ui_water_click)
        assertTrue(Backend.calls.toString() + texts(), StartProgram.waitUntil {
            "POST /api/mychoice/v2/enrollment/subscription/fee 200" in Backend.calls && failed in texts() })
        assertTrue(StartProgram.route().toString(), StartProgram.waitUntil { onRoute(TrackDestination.TrackingDetailsScreen::class) })
    }

    @Test
    fun anOptionThePackageMayNotTakeOffersItsChangeOnTheSite() {
        // Delivered outside the United States: the new address and the location are not offered.
        openUpgrade { (shipment().path("to") as ObjectNode).put("country", "CA") }
        click(context.getString(R.string.show_delivery_details_change_summary))
        assertTrue(texts().toString(), context.getString(R.string.tracking_actions_change_delivery_options_dialog) in texts())
        assertTrue(onRoute(UPSUpgradeDestination.UpgradeToUPSGroundKnown::class))
    }

    @Test
    fun anUnknownReceiversUpgradeOptionAsksForAProfileFirst() {
        // Signed out, the SurePost package's change delivery opens the upgrade of an unknown receiver.
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!,
            afterBackendStart = { shipment().put("service", "SurePost") })
        openChangeDelivery(activity)
        assertTrue(StartProgram.route().toString(), StartProgram.waitUntil { onRoute(UpgradeToUPSGroundUnknown::class) })
        assertEquals(false, NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.toRoute<UpgradeToUPSGroundUnknown>().isLoggedIn)
        // The ground options of a signed-out user lead to the profile's creation for the package.
        click(context.resources.getStringArray(R.array.groundOptions).first())
        repeat(200) { if (!onRoute(LoginAndSignUpDestination.CreateProfileScreen::class)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.route().toString(), onRoute(LoginAndSignUpDestination.CreateProfileScreen::class))
        assertEquals(NUMBER, NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!
            .toRoute<LoginAndSignUpDestination.CreateProfileScreen>().trackingNumber)
    }

    companion object {
        const val NUMBER = "1Z999AA10123456784"
    }
}
