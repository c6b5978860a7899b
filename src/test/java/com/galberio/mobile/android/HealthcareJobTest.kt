package com.galberio.mobile.android

import android.app.Activity
import app.login.session.SessionManager
import app.nav.tabs.NavTab
import app.support.AddressHelper
import app.support.PreferenceRepository
import app.userprefs2.UserPrefsRepositoryImpl
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HealthcareDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.reactnative.views.ReactFullActivity
import com.galberio.mobile.android.startup.datamodel.DeliveryAddress
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The healthcare information screen from MainActivity: opened for a package, it shows the
 * healthcare pickup information, and its pickup request hands the signed-in member's details and
 * the package to the pickup flow (the React screen, which does not run here). Home's launch pad
 * shows nora's healthcare packages; her return's card leads there through its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HealthcareJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in and her membership stored, as the sign-in leaves them, then opens [route]. */
    private fun openSignedIn(route: Any): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        val membership = Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" }
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                profilePhoneNumber = login["profilePhoneNumber"] as String, phoneNumberCountryCallingCode = "1",
                enrollmentNumber = membership.path("enrollmentNumber").asText(),
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
            UserPrefsRepositoryImpl(store).saveEnrollments(listOf(GetEnrollmentsResponse(
                enrollmentNumber = membership.path("enrollmentNumber").asText(),
                deliveryAddress = jacksonObjectMapper().convertValue(membership.path("deliveryAddress"), DeliveryAddress::class.java),
            )))
        }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(route)
        StartProgram.waitIdle()
        return activity
    }

    /** Starts the app as [userId] returns to it signed in (as the sign-in leaves her), on home's launch pad. */
    private fun openHome(userId: String, data: () -> Unit = {}): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            data()
            val token = Backend.issueToken(userId)
            val login = SignInHandlers.loginResponse(Backend.user(userId)!!, token)
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(token, "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
                PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                    authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = userId,
                    profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                    profilePhoneNumber = login["profilePhoneNumber"] as String,
                    upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String))
            }
        }
        StartProgram.waitUntil(30) { Backend.calls.any { "/homepage/addresstoken 200" in it } }
        StartProgram.runSteps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait")
        return activity
    }

    /** The pickup request that the screen's button starts: the React screen's entry parameters. */
    private fun requestPickup(activity: Activity): JsonNode {
        StartProgram.runSteps(activity, "click:${context.getString(R.string.submit_button_typed_button)};wait")
        val started = shadowOf(context).nextStartedActivity
        assertEquals(ReactFullActivity::class.java.name, started.component!!.className)
        return jacksonObjectMapper().readTree(started.getStringExtra("entryParameters"))
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun aPickupAskedForFromAPackagesHealthcareInformationCarriesTheMemberAndThePackage() {
        val activity = openHome("nora")
        // Her two healthcare packages: the kit delivered, its return labelled.
        var texts = StartProgram.screenTexts()
        assertTrue(texts.toString(), String.format(context.getString(R.string.your_active_packages_count), 2) in texts &&
            "Your medical supplies were delivered" in texts && "Your return label is ready" in texts && "CareWell Home Health" in texts)
        // The return's card opens its details, whose healthcare card opens the healthcare information.
        StartProgram.runSteps(activity, "click:Schedule a return pickup;wait")
        assertTrue(StartProgram.route().orEmpty(), "TrackingDetailsScreen" in StartProgram.route().orEmpty())
        StartProgram.waitUntil(30) { Backend.calls.any { "details/1Z999AA10123456864 200" in it } && "Label Created" in StartProgram.screenTexts() }
        StartProgram.runSteps(activity, "scroll:Schedule a return pickup;click:Schedule a return pickup;wait")
        assertTrue(StartProgram.route().orEmpty(), "HealthcareInfoScreen" in StartProgram.route().orEmpty())
        texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.header_title_title) in texts &&
            context.getString(R.string.address_button_reason_title) in texts)

        val request = requestPickup(activity)
        assertEquals(request.toString(), "pickupSchedule", request.path("screen").asText())
        assertEquals("HEALTHCARE", request.path("nativeScreenName").asText())
        val params = request.path("params")
        assertEquals("1Z999AA10123456864", params.path("TRACKING_NUMBER").asText())
        assertEquals("true", params.path("HEALTHCARE_PICKUP").asText())
        val from = jacksonObjectMapper().readTree(params.path("SHIP_FROM_ADDRESS").asText())
        assertEquals(from.toString(), "4045550166", from.path("phone").asText())
    }

    @Test
    fun aReturnOnTheWayOpensItsDetailsFromItsCardOnHome() {
        // nora's return handed to the carrier (type code 07): its card on home, beside the kit's, shows "Track your return".
        val activity = openHome("nora") {
            (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456864" } as ObjectNode)
                .put("status", "In Transit").put("statusCode", "005")
        }
        StartProgram.waitUntil(30) { "Track your return" in StartProgram.screenTexts() }
        StartProgram.runSteps(activity, "click:Track your return;wait")
        assertTrue(StartProgram.route().orEmpty(), "TrackingDetailsScreen" in StartProgram.route().orEmpty())
    }

    @Test
    fun withoutAPackageOrAnAddressTheDeviceCanPlaceThePickupLeavesBothOut() {
        // The healthcare graph entered at its start: no package. The member's stored address is
        // geocoded first; this device finds no coordinates for it, so it is not offered.
        openSignedIn(HealthcareDestination.HealthcareRoute).let { activity ->
            val params = requestPickup(activity).path("params")
            assertFalse(params.toString(), params.has("TRACKING_NUMBER"))
            val from = jacksonObjectMapper().readTree(params.path("SHIP_FROM_ADDRESS").asText())
            assertEquals(from.toString(), "4045550123", from.path("phone").asText())
            assertTrue(from.toString(), from.path("addressLine1").asText().isEmpty() && from.path("city").asText().isEmpty())
        }
    }

    @Test
    fun anAddressIsFormattedByItsCountrysTemplate() {
        val address = DeliveryAddress(addressLine1 = "55 Glenlake Pkwy NE", city = "Atlanta", state = "GA", postalCode = "30328", country = "US")
        assertEquals("55 Glenlake Pkwy NE\nAtlanta, GA 30328\nUS", AddressHelper.formatter.formatAddress(address, false, true, context))
        // Kept apart, the lines show no postal code unless the address asks for it.
        assertEquals("55 Glenlake Pkwy NE\nAtlanta, GA \nUS", AddressHelper.formatter.formatAddress(address, false, false, context))
        // A country with no template of its own shows none of its lines.
        assertEquals("", AddressHelper.formatter.formatAddress(address.copy(country = "ZZ"), false, true, context))
    }
}
