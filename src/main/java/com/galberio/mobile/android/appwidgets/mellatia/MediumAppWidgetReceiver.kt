/*
 * Receives Glance widget lifecycle broadcasts and writes shipment data into each widget's
 * preference state. Three suspend methods write a widget's state through a writer function and
 * then redraw that widget. The other public methods return at once and launch helper lambdas on a
 * main-thread scope. onEnabled cancels any active refresh work, enqueues a fresh network-bound
 * one-time ShipmentDeliveryStatusWorker, reports an add event and stores an enabled flag.
 * onDisabled reports a removal event, deletes that flag and cancels all work tagged WIDGET_JOB,
 * while the companion holds the preference keys that both writers and content share.
 */
package com.galberio.mobile.android.appwidgets.mellatia

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.PreferenceRepository
import app.ui.lambda.DeliveredTabsPreferencesWriter
import app.ui.lambda.MellaTiaContent
import app.ui.lambda.WidgetPrefsWriter as ToMeFlagPreferencesWriter
import app.ui.lambda.ToMePreferencesWriter
import app.ui.lambda.WorkStateObserver as WidgetWorkObserver
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.appwidgets.mellatia.worker.ShipmentDeliveryStatusWorker
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.DeliveredTabData
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import com.galberio.mobile.android.tracking.home.model.ToMeTabData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class MediumAppWidgetReceiver : GlanceAppWidgetReceiver() {
    /**
     * The content that each update(context, glanceId) call redraws from the preference state
     * written just before it.
     */
    override val glanceAppWidget: MellaTiaContent = MellaTiaContent()
    /**
     * Every launch in this class runs on the main dispatcher under one Job that belongs to this
     * receiver instance.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Replaced by showTrackingData before its coroutine starts; an empty list when that call had
     * no "To me" list.
     */
    var toMeTabList: List<ToMeTabData> = emptyList()
    /**
     * Overwritten inside the onEnabled and onDisabled coroutines with the stored user preference,
     * and read from there to build the event parameters.
     */
    var userPreference = UserDataPreference()

    /**
     * Writes the delivered-tab data into one widget's state and then redraws it. The order
     * matters: update() must run after the write so the content reads the new values.
     */
    suspend fun loadWidgetData(
        glanceId: GlanceId?,
        context: Context,
        deliveredTabList: List<DeliveredTabData>,
        trackListHeader: String,
        isDeliveredDataAvailable: Boolean
    ) {
        // A null id means there is no widget to write, so nothing is stored or redrawn.
        glanceId ?: return
        // The writer receives the widget's current preferences, and whatever it returns is stored
        // as that widget's new state.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            DeliveredTabsPreferencesWriter(
                deliveredTabList,
                trackListHeader,
                isDeliveredDataAvailable
            )(prefs)
        }
        glanceAppWidget.update(context, glanceId)
    }

    /**
     * Same write-then-redraw steps as loadWidgetData, but for the "To me" list; the writer also
     * receives this receiver and the context.
     */
    suspend fun refreshWidgetState(
        glanceId: GlanceId?,
        context: Context,
        toMeList: List<ToMeTabData>,
        trackListTitle: String
    ) {
        glanceId ?: return
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            ToMePreferencesWriter(
                toMeList,
                this,
                trackListTitle,
                context
            )(prefs)
        }
        glanceAppWidget.update(context, glanceId)
    }

    /**
     * Variant that takes nullable track items and a flag. Null entries are passed to the writer
     * unchanged, along with this receiver.
     */
    suspend fun refreshWidgetStateWithFlag(
        glanceId: GlanceId?,
        context: Context,
        toMeList: List<HomePageTrackItem?>,
        trackListTitle: String,
        widgetFlag: Boolean
    ) {
        glanceId ?: return
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            ToMeFlagPreferencesWriter(
                toMeList,
                this,
                trackListTitle,
                widgetFlag
            )(prefs)
        }
        glanceAppWidget.update(context, glanceId)
    }

    /**
     * Fire-and-forget: it returns before WidgetDebugLambda runs with the context, this receiver
     * and the text.
     */
    fun logWidgetInfo(
        context: Context,
        info: String
    ) {
        scope.launch(block = WidgetDebugLambda(context, this, info))
    }

    /**
     * Each list may be null and is passed on as it is, except that toMeTabList is set first. The
     * tab work then runs later in showTabsLambda on the scope.
     */
    fun showTrackingData(
        context: Context,
        delieveredTabList: List<DeliveredTabData>?,
        todaysTabList: List<ToMeTabData>?,
        othersTabList: List<HomePageTrackItem>?,
        displayBucketTitle: String,
        trackListHeader: String,
    ) {
        // A null today list becomes an empty list, so the field never holds null.
        this.toMeTabList = todaysTabList ?: listOf()
        scope.launch {
            showTabsLambda(
                context,
                todaysTabList,
                this@MediumAppWidgetReceiver,
                displayBucketTitle,
                othersTabList,
                trackListHeader,
                delieveredTabList
            )
        }
    }

    /** The worker's signed-in refresh: the first "To me" group with packages, titled by its tab. */
    fun updateWidget(context: Context, shipments: List<ToMeTabData>) =
        showTrackingData(context, null, shipments, null, shipments.firstOrNull()?.displayGroupTitle.orEmpty(), "")

    /** The worker's refresh from the stored track list: the arriving packages under [statusText]. */
    fun updateWidget(context: Context, trackItems: List<HomePageTrackItem?>, statusText: String) =
        showTrackingData(context, null, null, trackItems.filterNotNull(), statusText, statusText)

    /**
     * Launches resetWidgetLambda for this receiver and returns at once.
     */
    fun reloadWidget(context: Context) {
        scope.launch {
            resetWidgetLambda(
                context,
                this@MediumAppWidgetReceiver,
            )
        }
    }

    /**
     * Passes the delivered and recent lists to updateTabsLambda on the scope and returns before
     * that lambda runs.
     */
    fun showDeliveredTracking(
        context: Context,
        deliveredTabList: List<DeliveredTabData>,
        recentList: List<HomePageTrackItem>,
        trackListHeader: String,
    ) {
        scope.launch {
            updateTabsLambda(
                context,
                recentList,
                this@MediumAppWidgetReceiver,
                trackListHeader,
                deliveredTabList,
            )
        }
    }

    /**
     * The context may be null. In that case no store is opened, no key is removed and no work is
     * cancelled, but both events are still sent with a default user preference.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        try {
            // Null whenever the context is null, and the coroutine below relies on that.
            val prefStore = context?.let { DataStoreManager(it) }
            // launch returns before this block runs, so the surrounding try only covers starting
            // it, not failures inside it.
            scope.launch {
                // Falls back to a default UserDataPreference when there is no store or the
                // repository returns null.
                userPreference =
                    prefStore?.let { PreferenceRepository.getUserPreference(it) }
                        ?: UserDataPreference()

                // One parameter map built from the user preference and fixed strings feeds both
                // event senders below.
                val params = AnalyticsMapper.buildButtonClickParams(
                    userPreference,
                    "DeviceScreenWidget/Remove",
                    "Device Screen Widget - Remove Widget",
                    "DeviceScreenWidget"
                )
                // Sent on every removal, whether or not Analytics.enabled is set.
                LanvoTro.sendEvent(
                    72, "Device Screen Widget - Remove Widget", JSONObject(params)
                )

                // The second tracker fires only when analytics is enabled and a tracker instance
                // exists.
                if (Analytics.enabled) {
                    AnalyticsTracker.getInstance()?.let { tracker ->
                        tracker.track(
                            AnalyticsEvent(
                                "Device Screen Widget - Remove Widget",
                                params
                            )
                        )
                    }

                }
                // Deletes the flag that onEnabled stores as "Enabled". This runs only after both
                // events have been sent.
                prefStore?.removeKey("isWidgetEnabled")

            }
            // Runs right away, likely before the coroutine above. The WIDGET_JOB tag covers the
            // one-time worker that onEnabled enqueues.
            context?.let { WorkManager.getInstance(it) }?.cancelAllWorkByTag("WIDGET_JOB")

        } catch (e: Exception) {
            // Failures are logged only, so the widget is still disabled.
            e.printStackTrace()
            Logger2.d(
                "Error in Widget receiver onDisabled ",
                e
            )
        }
    }

    /**
     * Callback sent to the AppWidgetManager when the first widget is created.  This method only
     * gets called if there are no pre-existing instances.
     */
    override fun onEnabled(context: Context) {
        // Cancelling and scheduling sit in separate try blocks, so a failure while cancelling
        // still lets a new worker be scheduled.
        super.onEnabled(context)
        try {
            //cancel the first time worker from MediumAppWidgetReceiver
            val manager = WorkManager.getInstance(context)
            // get() blocks the calling thread until WorkManager returns the work list for that
            // unique name.
            val isLogicalyRunning =
                manager.getWorkInfosForUniqueWork("IMMEDIATE_MEDIUM_WIDGET_WORKER")
                    .get().any {
                        // Only ENQUEUED or RUNNING work counts as active. Finished, failed or
                        // cancelled entries are left alone.
                        it.state == WorkInfo.State.ENQUEUED
                                || it.state == WorkInfo.State.RUNNING
                    }
            // Checks the periodic unique work "MEDIUM_WIDGET", which this class cancels but does
            // not schedule.
            val isPeriodicExists = manager.getWorkInfosForUniqueWork("MEDIUM_WIDGET")
                .get().any {
                    it.state == WorkInfo.State.ENQUEUED
                            || it.state == WorkInfo.State.RUNNING
                }
            //If a worker is enqueued or running, cancel it before scheduling another
            isLogicalyRunning.let {
                // Cancelled only when active; for example, a SUCCEEDED entry gives false and is
                // left in place.
                if (it) manager.cancelUniqueWork("IMMEDIATE_MEDIUM_WIDGET_WORKER")
            }
            isPeriodicExists.let {
                if (it) manager.cancelUniqueWork("MEDIUM_WIDGET")
            }
        } catch (e: Exception) {
            // Logged only, and the scheduling below still runs.
            e.printStackTrace()
            Logger2.d(
                "Error in Widget receiver cancel worker ",
                e
            )
        }

        //Setup worker again from  MediumAppWidgetReceiver
        try {
            val manager = WorkManager.getInstance(context)
            val widgetRequestBuilder =
                OneTimeWorkRequest.Builder(ShipmentDeliveryStatusWorker::class.java)
            // The worker waits until a network connection is available.
            val oneTimeWorkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The WIDGET_JOB tag is what lets onDisabled cancel this request through
            // cancelAllWorkByTag.
            val refreshWorker =
                widgetRequestBuilder
                    .setConstraints(oneTimeWorkConstraint)
                    .addTag("IMMEDIATE_MEDIUM_WIDGET_WORKER_TAG")
                    .addTag("WIDGET_JOB")
                    .build()

            // REPLACE cancels any work still held under this name and enqueues this request in its
            // place.
            manager.enqueueUniqueWork(
                "IMMEDIATE_MEDIUM_WIDGET_WORKER",
                ExistingWorkPolicy.REPLACE,
                refreshWorker
            )
            // Tracks this exact request by its id rather than by its unique name.
            val liveData =
                manager.getWorkInfoByIdLiveData(refreshWorker.id)
            // observeForever ignores lifecycles and must be called on the main thread. The
            // observer is given the LiveData it is attached to.
            liveData.observeForever(
                WidgetWorkObserver(
                    context,
                    liveData
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.d(
                "Error in Widget receiver setup worker ",
                e
            )
        }

        // Unlike onDisabled, the context here is non-null, so the store always exists.
        val prefStore = DataStoreManager(context)

        scope.launch {
            // There is no default here: whatever the repository returns is used as it is.
            userPreference =
                prefStore.let { PreferenceRepository.getUserPreference(it) }

            val params = AnalyticsMapper.buildButtonClickParams(
                userPreference,
                "DeviceScreenWidget/AddMore",
                "Device Screen Widget - Add Widget",
                "DeviceScreenWidget"
            )
            // Sent on every add, whether or not analytics is enabled.
            LanvoTro.sendEvent(
                72, "Device Screen Widget - Add Widget", JSONObject(params)
            )

            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.let { tracker ->
                    tracker.track(
                        AnalyticsEvent(
                            "Device Screen Widget - Add Widget",
                            params
                        )
                    )
                }

            }
            // This is the flag that onDisabled removes. It is written last, after both events.
            prefStore.putString("isWidgetEnabled", "Enabled")
        }
    }

    /**
     * Keys shared by the state writers and the widget content. Changing a key's string orphans any
     * value already stored under the old name.
     */
    companion object {
        val displayGroupTitleKey: Preferences.Key<String> =
            stringPreferencesKey("displayGroupTitle")
        val displayGroupTimeValueKey: Preferences.Key<String> =
            stringPreferencesKey("displayGroupTimeValue")
        val lastActivityDateTimeKey: Preferences.Key<String> =
            stringPreferencesKey("lastActivityDateTime")
        val shipFromNameKey: Preferences.Key<String> =
            stringPreferencesKey("shipFromName")
        val trackingNumberKey: Preferences.Key<String> =
            stringPreferencesKey("trackingNumber")
        /**
         * An integer count, unlike the string keys around it.
         */
        val listOfItemsKey: Preferences.Key<Int> =
            intPreferencesKey("listOfItems")
        val dateValueKey: Preferences.Key<String> =
            stringPreferencesKey("dateValue")
        /**
         * Boolean entry written from isDeliveredDataAvailable in loadWidgetData.
         */
        val isDeliveredDataAvailableKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("isDeliveredDataAvailable")

        /**
         * Keys for a second package shown next to the first. Their stored names differ from the
         * property names, for example shipFromNameSecondValue.
         */
        val secondTrackingNumberKey: Preferences.Key<String> =
            stringPreferencesKey("secondTrackingNumber")
        val shipFromNameSecondKey: Preferences.Key<String> =
            stringPreferencesKey("shipFromNameSecondValue")
        val dateSecondValueKey: Preferences.Key<String> =
            stringPreferencesKey("dateSecondValue")
        val listOfItemsFirstKey: Preferences.Key<Int> =
            intPreferencesKey("listOfItemsFirstValue")
        val listOfItemsSecondKey: Preferences.Key<Int> =
            intPreferencesKey("listOfItemsSecondValue")

        /**
         * A Long value, so it can hold a full timestamp.
         */
        val widgetTimeStampKey: Preferences.Key<Long> =
            longPreferencesKey("widgetTimeStampValue")
        val nickNameKey: Preferences.Key<String> =
            stringPreferencesKey("nickNameValue")
        /**
         * The entry DebugPreferenceUpdater overwrites with its label.
         */
        val widgetDebugKey: Preferences.Key<String> =
            stringPreferencesKey("widgetDebug")
        val deliveredWidgetDataKey: Preferences.Key<String> =
            stringPreferencesKey("deliveredWidgetData")

        // The names the widget's body (mellatia.MellaTiaContent) reads the writers' values under.
        val statusCellKey = displayGroupTitleKey
        /**
         * Each alias refers to the same Key object as the original, so writing through either name
         * changes the same stored entry.
         */
        val statusHeaderKey = displayGroupTimeValueKey
        val deliveryDetailKey = lastActivityDateTimeKey
        val packageNameKey = shipFromNameKey
        val packageStatusKey = dateValueKey
        val multiPackageKey = isDeliveredDataAvailableKey
        val secondPackageNameKey = shipFromNameSecondKey
        val secondPackageStatusKey = dateSecondValueKey
        val packageCountKey = listOfItemsFirstKey
        val secondPackageCountKey = listOfItemsSecondKey
        val lastUpdatedTimeKey = widgetTimeStampKey
        /** The string resource of the "updated" line; no writer sets it, so that line stays hidden. */
        val updatedTimeHeaderKey: Preferences.Key<Int> = intPreferencesKey("updatedTimeHeader")
    }
}
