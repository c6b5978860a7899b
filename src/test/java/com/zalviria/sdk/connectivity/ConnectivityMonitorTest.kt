package com.zalviria.sdk.connectivity

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityMonitorTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val states = mutableListOf<ConnectivityMonitor.ConnectivityState>()
    private val monitor = ConnectivityMonitor().apply {
        addObserver { _, state -> states.add(state as ConnectivityMonitor.ConnectivityState) }
    }

    private fun setConnected(connected: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detail = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state))
    }

    @Test
    fun aLostConnectionReachesTheMonitorsObservers() {
        setConnected(true)
        val receiver = ConnectivityBroadcast.register(context, monitor)
        setConnected(false)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        ConnectivityBroadcast.unregister(context, receiver)

        assertEquals(listOf(true, false), states.map { it.isConnected })
        assertTrue(states.none { it.shouldFinish() })
    }

    @Test
    fun quittingTheOfflineAlertAsksTheTaskToFinish() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        monitor.showAlert(activity)
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(states.single().shouldFinish())
    }
}
