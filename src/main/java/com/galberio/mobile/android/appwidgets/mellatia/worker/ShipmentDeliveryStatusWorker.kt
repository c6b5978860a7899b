/*
 * Refreshes a home-screen widget with the user's shipments as background work. doWork runs one job
 * on the class's own IO scope: it reads the stored user preference and sets the app language and
 * locale from the system if none is set yet. A user whose status is not LoggedOut goes through
 * collectShipments, which drops hidden shipments and sends the first non-empty tab's groups to the
 * widget. Any other user goes through refreshAndNotify, which sorts tracking items into date
 * buckets in homeState and sends a picked list plus a status line. A failure in either path sets
 * the shared result field, which doWork returns.
 */
package com.galberio.mobile.android.appwidgets.mellatia.worker

import app.nav.Logger2 as CrashAnalyticsHandler
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.ensureActive
import com.galberio.mobile.android.R
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.tracking.home.model.ToMeTab
import com.galberio.mobile.android.tracking.home.model.ToMeTabData
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import app.service.contract.SettingsStoreService
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver
import app.support.Logger2
import app.support.PreferenceRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

class ShipmentDeliveryStatusWorker(
    context: Context,
    accessLicenseParam: WorkerParameters,
    private val repository: SettingsStoreService,
    private val ds: DataStoreManager,
) : CoroutineWorker(context, accessLicenseParam) {
	/**
	 * Assigned only in refreshAndNotify; reading it before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var trackingItems: List<TrackingItem>
	/**
	 * Only refreshAndNotify writes this, replacing the whole HomeState by copy on each emission.
	 * arrivingTodayCustomerPickup is never set here, so it keeps its HomeState() default.
	 */
	private val homeState: MutableState<HomeState> = mutableStateOf(HomeState())
	private val context: Context = context
	/**
	 * Starts as success and becomes failure only in doWork's catch blocks; the async job's own
	 * return value is never read.
	 */
	private var result = Result.success()
	/**
	 * The same fixed string is passed to both repository list calls.
	 */
	private val userPreference = "Android-Widget"
	/**
	 * Has its own SupervisorJob, so it is not a child of the worker's coroutine; doWork cancels it
	 * in a finally block once the job ends.
	 */
	private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
	
	override suspend fun doWork(): Result {
		// Work stopped before it starts asks WorkManager to retry instead of running.
		if (isStopped) {
			Logger2.d("Worker already stopped for : $id")
			return Result.retry()
		}
		// Throws CancellationException here if the calling coroutine is already cancelled, before
		// any job is launched.
		kotlin.coroutines.coroutineContext.ensureActive()
		val widgetUpdate = scope.async {
			try {
				val userDataPreference: UserDataPreference = PreferenceRepository.getUserPreference(ds)
				// Runs only while LANGUAGE is empty, so later runs in the same process reuse the
				// locale set here.
				if (AppConfig.LANGUAGE.isEmpty()) {
					LocaleResolver.initLocales(context)
					val systemLocale = LocaleResolver.resolveSystemLocale()
					AppConfig.LANGUAGE = systemLocale.first
					AppConfig.LOCALE = systemLocale.second
					Logger2.d("Widget Locale : ${AppConfig.LOCALE} ${AppConfig.LANGUAGE} ${LocaleResolver.getAppLocale(AppConfig.LOCALE)}")
				}
				MediumAppWidgetReceiver().logWidgetInfo(context,
					"Widget worker started: Logged in status : " + (userDataPreference.loginStatus != LoginStatus.LoggedOut))
				
				// Any status other than LoggedOut counts as logged in.
				if (userDataPreference.loginStatus != LoginStatus.LoggedOut) {
					collectShipments(context)
				}
				else refreshAndNotify(context)
			} catch (ex: CancellationException) {
				// The two catch blocks do the same steps: log, report, cancel the scope and mark
				// the result as failure.
				ex.printStackTrace()
				Logger2.d("Error in Widget worker CancellationException : " + ex.message)
				CrashAnalyticsHandler.d("Error in Widget worker CancellationException ", ex)
				MediumAppWidgetReceiver().logWidgetInfo(context, "Error in do work widget : " + ex.localizedMessage)
				scope.cancel()
				result = Result.failure()
			}
			catch(ex: Exception){
				ex.printStackTrace()
				Logger2.d("Error in Widget worker : " + ex.message)
				CrashAnalyticsHandler.d("Error in Widget worker ", ex)
				MediumAppWidgetReceiver().logWidgetInfo(context, "Error in do work widget : " + ex.localizedMessage)
				scope.cancel()
				result = Result.failure()
				
			}
		}
		// The finally block cancels the scope even when await throws.
		try {
			widgetUpdate.await()
		} finally {
			scope.cancel()
		}
		Logger2.d("Work result for widget : ${result}")
		return result
	}
	
	private suspend fun refreshAndNotify(context: Context){
		// An empty list reloads the widget, and the next check then returns before anything is
		// collected.
		trackingItems = repository.clearCache() as List<TrackingItem>
		
		if(trackingItems.isEmpty()){
			MediumAppWidgetReceiver().reloadWidget(context)
		}
		if(trackingItems.isEmpty()) return
		
		// An emission whose data is null or has no trackTab is skipped. Each other emission
		// rebuilds all five buckets from the same items.
		repository.putList(userPreference, trackingItems).collect { resource ->
			val items = ((resource as Resource<*>).data as HomePageTrackListResponse?)?.trackTab ?: return@collect
			homeState.value = homeState.value.copy(
				arrivingToday = groupTodayShipments(items) as Map<List<String>, List<HomePageTrackItem>>,
				arrivingTomorrow = groupTomorrowShipments(items) as Map<List<String>, List<HomePageTrackItem>>,
				futureDayList = groupFutureShipments(items) as Map<List<String>, List<HomePageTrackItem>>,
				notYetScheduledSorting = groupUndatedShipments(items) as Map<List<String>, List<HomePageTrackItem>>,
				pendingDeliveryList = groupUnscheduledShipments(items) as Map<List<String>, List<HomePageTrackItem>>,
			)
			// The item list and the status text are both derived from the state set just above, so
			// they always agree.
			MediumAppWidgetReceiver().updateWidget(context, pickArrivingShipments(homeState),
				buildStatusText(homeState.value, context))
		}
	}
	
	private suspend fun collectShipments(context: Context) {
		// Each emission of tabs causes one widget update.
		repository.getShipments(null, userPreference).collect { tabs ->
			val shipments = firstNonEmptyList(filterHiddenShipments(tabs))
			MediumAppWidgetReceiver().updateWidget(context, shipments)
		}
	}
	
	// Marks shipments whose tracking number is hidden, then drops them and any group left without shipments
	private suspend fun filterHiddenShipments(tabs: List<ToMeTab>): List<List<ToMeTabData>> {
		// Fetched again on each emission. When it is empty, no shipment is marked and no group is
		// filtered by isHidden.
		val hiddenNumbers: List<HiddenTrackingNumber> = repository.getHiddenTrackingNumbers()
		if (hiddenNumbers.isNotEmpty()) {
			// Marks the shipment objects inside the incoming tabs in place, before any copies are
			// made.
			tabs.forEach { tab ->
				tab.bucketGroups.forEach { group ->
					group.shipments.forEach { shipment ->
						hiddenNumbers.forEach { hidden ->
							if (hidden.trackingNumber == shipment.trackingNumber) shipment.isHidden = true
						}
					}
				}
			}
		}
		// Each group is copied with its tab's title; a null displayBucketTitle throws a
		// NullPointerException. Example: groups A (two shipments, one hidden) and B (one hidden)
		// leave only A with one shipment.
		return tabs.map { tab ->
			tab.bucketGroups.map { group ->
				if (hiddenNumbers.isNotEmpty()) {
					group.copy(displayGroupTitle = tab.displayBucketTitle!!, shipments = group.shipments.filter { !it.isHidden })
				} else {
					group.copy(displayGroupTitle = tab.displayBucketTitle!!)
				}
			}
		}.map { groups -> groups.filter { !it.shipments.isNullOrEmpty() } }
	}
	
	/**
	 * Today's pickup and today's items are always added. Only when both are empty is a single
	 * fallback added, chosen in the order tomorrow, future, undated, unscheduled. Example: no
	 * tomorrow items, three future and two undated gives just the three future items.
	 */
	private fun pickArrivingShipments(state: State<HomeState>): List<HomePageTrackItem?> =
		mutableListOf<HomePageTrackItem?>().apply {
			addAll(state.value.arrivingTodayCustomerPickup.values.flatten())
			addAll(state.value.arrivingToday.values.flatten())
			
			if (state.value.arrivingTodayCustomerPickup.isEmpty() && state.value.arrivingToday.isEmpty()) {
				if (state.value.arrivingTomorrow.isNotEmpty()) addAll(state.value.arrivingTomorrow.values.flatten())
				else if (state.value.futureDayList.isNotEmpty()) addAll(state.value.futureDayList.values.flatten())
				else if (state.value.notYetScheduledSorting.isNotEmpty()) addAll(state.value.notYetScheduledSorting.values.flatten())
				else if (state.value.pendingDeliveryList.isNotEmpty()) addAll(state.value.pendingDeliveryList.values.flatten())
			}
		}
	
	/**
	 * Example: [[], [x], [y]] gives [x]; all-empty input gives an empty list.
	 */
	private fun firstNonEmptyList(lists: List<List<ToMeTabData>>): List<ToMeTabData> =
		lists.firstOrNull { it.isNotEmpty() } ?: emptyList()
	
	private fun groupTodayShipments(statusList: List<HomePageTrackItem?>): LinkedHashMap<List<String?>, MutableList<HomePageTrackItem?>> {
		val filtered = statusList.filter {
			// Keeps non-null items not in status "040" whose dateValue equals today formatted as
			// yyyyMMdd in the app locale.
			it?.currentStatusCode != "040" && it != null && !it.dateValue.isNullOrEmpty() &&
				it.dateValue == SimpleDateFormat("yyyyMMdd",
					LocaleResolver.getAppLocale(AppConfig.LOCALE)).format(Calendar.getInstance().time)
		}
		// Items sharing end time, last activity and status share one list; LinkedHashMap keeps
		// groups in first-seen order.
		return filtered.groupByTo(LinkedHashMap()) { listOf(it?.endTimeValue, it?.lastActivityDateTime, it?.currentStatusCode) }
	}
	
	private fun groupTomorrowShipments(statusList: List<HomePageTrackItem?>): LinkedHashMap<List<String?>, MutableList<HomePageTrackItem?>> {
		val filtered = statusList.filter {
			val calendar = Calendar.getInstance()
			calendar.time = Date()
			// Calendar.add rolls over month and year ends, so the last day of a month yields the
			// first of the next.
			calendar.add(Calendar.DAY_OF_MONTH, 1)
			it?.dateValue == SimpleDateFormat("yyyyMMdd",
				LocaleResolver.getAppLocale(AppConfig.LOCALE)).format(calendar.time)
		}
		
		return filtered.groupByTo(LinkedHashMap()) { listOf(it?.endTimeValue, it?.lastActivityDateTime, it?.currentStatusCode) }
	}
	
	private fun groupFutureShipments(statusList: List<HomePageTrackItem?>): LinkedHashMap<List<String?>, MutableList<HomePageTrackItem?>> {
		val filtered = statusList.filter {
			val calendar = Calendar.getInstance()
			calendar.time = Date()
			calendar.add(Calendar.DAY_OF_MONTH, 1)
			val value = it?.dateValue
			// Fixed-width yyyyMMdd strings compare as their dates do. The strict greater-than
			// leaves tomorrow's items to groupTomorrowShipments, and past dates other than today
			// land in no bucket.
			!value.isNullOrEmpty() && value > SimpleDateFormat("yyyyMMdd",
				LocaleResolver.getAppLocale(AppConfig.LOCALE)).format(calendar.time)
		}
		return filtered.groupByTo(LinkedHashMap()) { listOf(it?.endTimeValue, it?.lastActivityDateTime, it?.currentStatusCode) }
	}
	
	
	private fun groupUndatedShipments(statusList: List<HomePageTrackItem?>): LinkedHashMap<List<String?>, MutableList<HomePageTrackItem?>> {
		// A status "003" item whose dateValue is null does not match; only an empty dateValue does.
		val filtered = statusList.filter { it != null && it.currentStatusCode == "003" && it.dateValue?.isEmpty() == true }
		// Grouped by last activity time alone.
		return filtered.groupByTo(LinkedHashMap()) { listOf(it?.lastActivityDateTime) }
	}
	
	private fun groupUnscheduledShipments(statusList: List<HomePageTrackItem?>): LinkedHashMap<List<String?>, MutableList<HomePageTrackItem?>> {
		// Among items with an empty dateValue, this takes every status but "003", the complement
		// of groupUndatedShipments.
		val filtered = statusList.filter { it?.currentStatusCode != "003" && it != null && it.dateValue?.isEmpty() == true }
		return filtered.groupByTo(LinkedHashMap()) { listOf(it?.lastActivityDateTime, it?.currentStatusCode) }
	}
	
	private fun buildStatusText(state: HomeState, context: Context): String {
		// Taken from the first item of the first today group, in insertion order.
		val status = if (state.arrivingToday.values.toList().isNotEmpty()) {
			state.arrivingToday.values.toList()[0][0]?.currentStatusCode
		} else ""
		
		// The display date of the first item in the first future group.
		val dateValue = if (state.futureDayList.values.toList().isNotEmpty()) {
			state.futureDayList.values.toList()[0][0]?.displayDateValue
		} else ""
		
		// A "011" status checked first overrides every other text.
		if (status == "011") {
			return context.getString(R.string.todays_delay)
		}
		if (state.arrivingToday.isEmpty() && state.arrivingTodayCustomerPickup.isEmpty()) {
			if (state.arrivingTomorrow.isNotEmpty()) {
				return context.getString(R.string.arriving_tomorrow)
			}
			if (state.futureDayList.isNotEmpty()) {
				// A null display date falls through to the empty string; the undated and
				// unscheduled checks sit in the else branch and are skipped whenever future items
				// exist.
				if (dateValue != null) return dateValue
			} else {
				if (state.notYetScheduledSorting.isNotEmpty()) {
					return context.getString(R.string.tracking_not_yet_scheduled)
				}
				if (state.pendingDeliveryList.isNotEmpty()) {
					return context.getString(R.string.wu_del_session_status)
				}
			}
			return ""
		}
		// Reached when either today bucket has items and the first today status is not "011".
		return context.getString(R.string.widget_arriving_today)
	}
}
