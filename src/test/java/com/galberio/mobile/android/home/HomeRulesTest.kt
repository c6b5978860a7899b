package com.galberio.mobile.android.home

import app.account3.HomeViewModel
import app.home.removeFromList
import app.support.TabType
import backend.Backend
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import com.galberio.mobile.android.tracking.home.model.ToMeShipments
import com.galberio.mobile.android.tracking.home.model.ToMeTab
import com.galberio.mobile.android.tracking.home.model.ToMeTabData
import app.ui.SignatureRetryAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules under the home jobs, through the home view model that MainActivity holds (built by the
 * app's injector on its repository): how an answer becomes the home state, the error path, and
 * and the options menu's removal of a package, taken and refused.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun homeViewModel(signedIn: Boolean = true): HomeViewModel {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        if (signedIn) {
            val token = TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
            runBlocking { DataStoreManager(context).saveValue("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
        }
        return (activity as MainActivity).profileViewModel
    }

    /** Runs [block] on the view model's scope and idles until it is done. */
    private fun run(viewModel: HomeViewModel, block: suspend () -> Unit) {
        var done = false
        viewModel.viewModelScope.launch { block(); done = true }
        for (i in 0 until 400) {
            StartProgram.waitIdle()
            if (done) return
            Thread.sleep(50)
        }
        error("Still running")
    }

    @Test
    fun anAnswerBecomesTheToMeGroupsTheFromMeListAndTheDeliveredGroups() {
        val viewModel = homeViewModel()
        run(viewModel) { viewModel.refreshHome() }
        val state = viewModel.homeState.value
        assertFalse(state.error)
        assertEquals(listOf("1Z999AA10123456784"), state.toMeList.flatten().flatMap { it.shipments }.map { it.trackingNumber })
        assertEquals(listOf("1Z999AA10123456806"), state.fromMeList.map { it.trackingNumber })
        assertEquals(listOf("1Z999AA10123456795"), state.deliveredListKnown.flatMap { it.shipments }.map { it.trackingNumber })
        // The sort and filter menu starts from the groups as loaded, and the widget from the first group.
        assertEquals(state.toMeList, viewModel.countSelectedFromMe)
        assertEquals(state.toMeList.first(), state.toMeListForWidget)
        assertFalse(viewModel.isRefreshing.value)
    }

    @Test
    fun theLaunchPadAndTheFiltersCountThePackagesWhoseDeliveryCanBeChangedOrUpgraded() {
        val viewModel = homeViewModel()
        // A page with a Ground package whose delivery can be changed, a SurePost one that can also be upgraded, and one that can be neither.
        val shipments = listOf(ToMeShipments("1Z999AA10000000001", consolidatedDcoEligibility = true, serviceLevelCode = "003"),
            ToMeShipments("1Z999AA10000000002", consolidatedDcoEligibility = true, serviceLevelCode = "093"), ToMeShipments("1Z999AA10000000003"))
        viewModel.processSuccess(HomePageAddressTokenResponse(toMeTab = listOf(ToMeTab("20260313", "2026-03-13", listOf(ToMeTabData(shipments = shipments))))))
        val counts = viewModel.homeState.value.launchPadQuickActionViewList.associate { it.itemType to it.badgeCount }
        assertEquals(2, counts[SignatureRetryAction.CHANGE_DELIVERIES])
        assertEquals(1, counts[SignatureRetryAction.UPGRADE_PACKAGES])
        // The upgrade filter lists the SurePost package alone.
        viewModel.selectMenuItem(1, null, viewModel.homeState.value)
        assertEquals(listOf("1Z999AA10000000002"), viewModel.homeState.value.toMeList.flatten().flatMap { it.shipments }.map { it.trackingNumber })
    }

    @Test
    fun aCallTheServiceRefusesEndsInTheErrorStateWithNoPackages() {
        val viewModel = homeViewModel(signedIn = false)
        run(viewModel) { viewModel.refreshHome() }
        val state = viewModel.homeState.value
        assertTrue(state.error)
        assertTrue(state.toMeList.isEmpty() && state.fromMeList.isEmpty())
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/homepage/addresstoken 401" in Backend.calls)
    }

    @Test
    fun aNumberTheHistoryDoesNotHoldIsNotRemovedAndTheHomeIsNotReloaded() {
        val viewModel = homeViewModel()
        run(viewModel) { viewModel.refreshHome() }
        val messages = mutableListOf<String>()
        // The options menu's "remove from list" of a track card, as the menu runs it.
        run(viewModel) { removeFromList("1Z999AA19999999999", TabType.TRACK_TAB, "", viewModel, { message, _, _ -> messages += message }, context) }
        assertEquals(listOf(context.getString(2131823248)), messages)
        assertEquals(1, viewModel.homeState.value.toMeList.flatten().size)
        assertEquals(1, Backend.calls.count { it == "GET /api/molws/v2/homepage/addresstoken 200" })
        assertEquals(3, Backend.data.withArray("trackHistory").size())
    }

    @Test
    fun theMenusRemoveTakesThePackageOffTheHistoryAndReloadsTheHome() {
        val viewModel = homeViewModel()
        run(viewModel) { viewModel.refreshHome() }
        val messages = mutableListOf<String>()
        run(viewModel) { removeFromList("1Z999AA10123456784", TabType.TRACK_TAB, "", viewModel, { message, _, _ -> messages += message }, context) }
        assertEquals(listOf(context.getString(2131826485)), messages)
        assertFalse(Backend.data.withArray("trackHistory").any { it.path("trackingNumber").asText() == "1Z999AA10123456784" })
        assertEquals(2, Backend.calls.count { it == "GET /api/molws/v2/homepage/addresstoken 200" })
        assertTrue(viewModel.homeState.value.toMeList.flatten().flatMap { it.shipments }.none { it.trackingNumber == "1Z999AA10123456784" })
    }
}
