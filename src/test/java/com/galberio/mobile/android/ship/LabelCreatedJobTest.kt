package com.galberio.mobile.android.ship

import android.app.Activity
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import app.actions.ShipmentSubmitAction
import app.login.session.SessionManager
import app.model.parcel.LabelCreatedInitialValues
import app.screen.compose.DataState
import app.shipping2.ShipmentData
import app.support.PreferenceRepository
import app.ui.callbacks.WelviNixSubmitter
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage
import com.galberio.mobile.android.resetWorkManager
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A shipment paid on the review and pay (its pay action, with her shipper account) reaches its
 * label-created page (ShipDestination.LabelCreatedUI) as the payment's success does: the page shows
 * the shipment's label, and its print row saves the label the shipment was created with.
 */
@RunWith(RobolectricTestRunner::class)
class LabelCreatedJobTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun launchSignedIn(): ComponentActivity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
        }
        StartProgram.waitUntil(45) { Backend.calls.any { it.contains("/homepage/addresstoken") } }
        return activity as ComponentActivity
    }

    private fun texts(activity: Activity): List<String> {
        Snapshot.sendApplyNotifications()
        StartProgram.waitIdle()
        return StartProgram.texts(activity.window.decorView)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPaidShipmentsLabelIsShownOnItsLabelCreatedPageAndItsPrintSavesTheLabel() {
        val activity = launchSignedIn()
        // Her shipment paid on the review and pay, with her shipper account.
        val review = ViewModelProvider(activity)[WelviNixSubmitter::class.java]
        val details = ShipmentPackageDetails(
            shipFrom = AddressDetails(name = "Alice Walker", streetAddress1 = "55 Glenlake Pkwy NE", city = "Atlanta", state = "GA", zipCode = "30328", country = "US"),
            shipTo = AddressDetails(name = "Trailhead Outfitters", streetAddress1 = "120 Market St", city = "Portland", state = "OR", zipCode = "97204", country = "US"),
            selectedServiceCardItem = ServiceCardItem(serviceCode = "03", shipTitle = "Ground"),
            packageItems = listOf(PackageItem(length = "10", width = "10", height = "10", weight = "3")))
        review.packageDetailsState.value = details
        review.selectedPaymentState.value = Payment(type = "UPSAcct")
        review.paymentState.value = Payment(accountNumber = "A1B2C3")
        ShipmentSubmitAction(review, 0).invoke()
        StartProgram.waitUntil(45) { review.shipmentState.value.data.dataState == DataState.SUCCESS }
        val results = review.shipmentState.value.data.response.shipmentResponse!!.shipmentResults!!
        val number = results.shipmentIdentificationNumber!!
        val label = results.packageResults!!.first().shippingLabel!!.graphicImage

        // The payment's success keeps the shipment in the ship session and opens its label-created page.
        activity.runOnUiThread {
            app.shipping2.SessionManager.getInstance().sessionData = ShipmentData(
                shipmentDetails = details.copy(appliedOptions = AppliedOptions(ratedPackages = results.packageResults!!.map { RatedPackage(trackingNumber = it.trackingNumber) })),
                labelCreatedData = LabelCreatedInitialValues(shipFrom = details.shipFrom, shipTo = details.shipTo, shipmentTrackingNumber = number,
                    totalCharge = results.shipmentCharges?.totalCharges?.monetaryValue))
            NavControllerHolder.navControllerRef!!.get()!!.navigate(ShipDestination.LabelCreatedUI(number))
        }
        StartProgram.waitUntil(45) {
            NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(ShipDestination.LabelCreatedUI::class) == true
        }
        // Its label: the alternate number the replacement made of its tracking number, over the label's barcode.
        val alternate = "EA" + number.removePrefix("1Z")
        StartProgram.waitUntil(45) { alternate in texts(activity) }
        assertTrue(texts(activity).toString(), alternate in texts(activity) && context.getString(R.string.quiet_zone_text) in texts(activity))

        // Its print row saves the shipment's label and the page that prints it.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.quiet_zone_text)};wait")
        val saved = File(File(context.filesDir, number), "label$number.png")
        StartProgram.waitUntil(45) { saved.exists() && saved.length() > 0 }
        assertArrayEquals(Base64.decode(label, Base64.DEFAULT), saved.readBytes())
        val page = File(File(context.filesDir, number), "$number.html").readText()
        assertTrue(page, "TRACKING #: $number" in page && "Trailhead Outfitters" in page)
    }
}
