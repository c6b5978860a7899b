package com.galberio.mobile.android.background

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import backend.Backend
import bridge.NavControllerHolder
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.fcmpush.UPSFirebaseMessagingService
import com.galberio.mobile.android.navigation.destination.TrackDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A delivery alert pushed to the messaging service shows a notification; a tap on it opens the package's tracking. */
@RunWith(RobolectricTestRunner::class)
class PushMessageJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val notifications = context.getSystemService(NotificationManager::class.java)

    /**
     * Hands the message to the service that the messaging event resolves to (as Firebase's receiver
     * does), as the received intent with the data as extras.
     */
    private fun push(vararg data: Pair<String, String>) {
        val service = context.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)!!.serviceInfo.name
        assertEquals(UPSFirebaseMessagingService::class.java.name, service)
        StartProgram.push(data.toList())
    }

    @Test
    fun aDayOfDeliveryAlertOpensTheTrackingDetailsOfItsPackage() {
        val activity: Activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        push("alertTypeCode" to "DOD1V2", "trackingNumber" to "1Z999AA10123456784", "shipper" to "Acme", "byTime" to "5:00 PM")

        // Its id is the number's last eight digits.
        val shown = shadowOf(notifications).getNotification(23456784)!!
        assertEquals(context.getString(R.string.DOD1V2_AlertTitle), shadowOf(shown).contentTitle)
        assertEquals(context.getString(R.string.DOD1V2_AlertMsg, "Acme", "5:00 PM"), shadowOf(shown).contentText)
        assertEquals(listOf(context.getString(R.string.track_button)), shown.actions.map { it.title.toString() })

        // The tap reaches the running activity as a new intent.
        val tap = shadowOf(shown.contentIntent).savedIntent
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        repeat(200) { if (Backend.calls.none { "/tracking/details/1Z999AA10123456784 " in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { "On the Way" in StartProgram.texts(activity.window.decorView) }

        assertTrue(StartProgram.route(), NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "On the Way" in StartProgram.texts(activity.window.decorView))
        assertNull(shadowOf(notifications).getNotification(23456784))
    }

    @Test
    fun aTapOnTheAlertWithTheAppClosedOpensTheTrackingDetailsOfItsPackage() {
        push("alertTypeCode" to "DOD1V2", "trackingNumber" to "1Z999AA10123456784", "shipper" to "Acme", "byTime" to "5:00 PM")

        // The app is not running: the tap starts it, and its start-up opens the package and clears the notification.
        val activity = StartProgram.launchActivity(shadowOf(shadowOf(notifications).getNotification(23456784)!!.contentIntent).savedIntent)
        repeat(200) { if (Backend.calls.none { "/tracking/details/1Z999AA10123456784 " in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { "On the Way" in StartProgram.texts(activity.window.decorView) }
        assertTrue(StartProgram.route(), NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "On the Way" in StartProgram.texts(activity.window.decorView))
        assertNull(shadowOf(notifications).getNotification(23456784))
    }

    @Test
    fun eachAlertTypeGetsItsActionsAndAnUnknownOneShowsNothing() {
        push("alertTypeCode" to "TTRV2", "trackingNumber" to "1Z999AA10123456784", "shipper" to "Acme",
            "accessPointName" to "Corner Store", "addressLine1" to "12 Main St", "deliveryDate" to "May 2")
        val map = shadowOf(shadowOf(notifications).getNotification(23456784)!!.actions.single().actionIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("geo:0,0?q=12%20Main%20St", map.dataString)

        push("alertTypeCode" to "DBDV2", "trackingNumber" to "1Z999AA10123456785", "shipper" to "Acme", "byTime" to "noon")
        val dayBefore = shadowOf(notifications).getNotification(23456785)!!.actions
        assertEquals(listOf(R.string.preference_title, R.string.track_button).map { context.getString(it) }, dayBefore.map { it.title.toString() })
        // Every other action opens the app with its package.
        push("alertTypeCode" to "F01V2", "trackingNumber" to "1Z999AA10123456787", "shipper" to "Acme", "byTime" to "noon")
        val followMyDelivery = shadowOf(notifications).getNotification(23456787)!!.actions
        assertEquals(listOf(R.string.documents, R.string.track_button).map { context.getString(it) }, followMyDelivery.map { it.title.toString() })
        listOf("1Z999AA10123456785" to dayBefore, "1Z999AA10123456787" to followMyDelivery).forEach { (number, actions) ->
            actions.forEach { action ->
                val opens = shadowOf(action.actionIntent).savedIntent
                assertEquals(MainActivity::class.java.name, opens.component!!.className)
                assertEquals(number, opens.getStringExtra("?trackingNumber="))
                assertTrue(opens.getBooleanExtra("fromPushNotification", false))
            }
        }

        push("alertTypeCode" to "XYZ", "trackingNumber" to "1Z999AA10123456786")
        assertNull(shadowOf(notifications).getNotification(23456786))
    }

    @Test
    fun anAlertForAnotherCarriersNumberEndingInLettersIsShown() {
        push("alertTypeCode" to "DOD1V2", "trackingNumber" to "RR123456785US", "shipper" to "Acme", "byTime" to "5:00 PM")
        assertEquals(context.getString(R.string.DOD1V2_AlertTitle), shadowOf(shadowOf(notifications).allNotifications.single()).contentTitle)
    }

    /** The screen the app shows once the tracking of 1Z999AA10123456784 has loaded. */
    private fun shownDetails(activity: Activity): TrackDestination.TrackingDetailsScreen {
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); "On the Way" in StartProgram.texts(activity.window.decorView) }
        val entry = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!
        assertTrue(StartProgram.route(), entry.destination.hasRoute(TrackDestination.TrackingDetailsScreen::class))
        assertNull(shadowOf(notifications).getNotification(23456784))
        return entry.toRoute<TrackDestination.TrackingDetailsScreen>()
    }

    @Test
    fun theChangeDeliveryActionOpensTheChangeOfItsPackageInTheRunningApp() {
        val activity: Activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        push("alertTypeCode" to "DBDV2", "trackingNumber" to "1Z999AA10123456784", "shipper" to "Acme", "byTime" to "noon")
        StartProgram.notificationAction(activity, context.getString(R.string.btn_change_delivery))
        val details = shownDetails(activity)
        assertEquals("1Z999AA10123456784", details.trackingNumber)
        assertEquals(true, details.navigateFromChangeDeliveryNotification)
    }

    @Test
    fun theDriverInstructionsActionOpensAMembersDriverInstructionsForItsPackage() {
        // dana, a member (MC40455577), returns to the app signed in; the app follows her stored data.
        val activity = StartProgram.launchReturning(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, "dana")
        StartProgram.waitUntil(10) { (context as UpsApp).userDataPreferenceData.enrollmentNumber == "MC40455577" }
        push("alertTypeCode" to "DBDV2", "trackingNumber" to "1Z999AA10123456837", "shipper" to "Acme", "byTime" to "noon")
        StartProgram.notificationAction(activity, context.getString(R.string.TAD_ChoicesV2))

        val controller = NavControllerHolder.navControllerRef!!.get()!!
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); controller.currentBackStackEntry!!.destination.hasRoute(TrackDestination.TrackingSysaTorScreen::class) }
        assertTrue(StartProgram.route(), controller.currentBackStackEntry!!.destination.hasRoute(TrackDestination.TrackingSysaTorScreen::class))
        assertEquals("1Z999AA10123456837", controller.currentBackStackEntry!!.toRoute<TrackDestination.TrackingSysaTorScreen>().trackingNumber)
    }

    @Test
    fun theLiveMapActionWithTheAppClosedStartsItOnTheTrackingOfItsPackage() {
        push("alertTypeCode" to "F01V2", "trackingNumber" to "1Z999AA10123456784", "shipper" to "Acme", "byTime" to "noon")
        val map = shadowOf(notifications).getNotification(23456784)!!.actions.single { it.title.toString() == "View Live Map" }

        // Not the tap on the alert: its start-up goes on from the welcome screen by the action's text,
        // the map's and not that of the alert's other action (change delivery).
        val details = shownDetails(StartProgram.launchActivity(shadowOf(map.actionIntent).savedIntent))
        assertEquals("1Z999AA10123456784", details.trackingNumber)
        assertEquals(false, details.navigateFromChangeDeliveryNotification)
    }
}
