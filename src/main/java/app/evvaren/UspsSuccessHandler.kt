/*
 * Handles a successful USPS request. It stores the response and takes a cutoff time from the first
 * UPS activity. It drops USPS events before that cutoff and maps the UPS activities into the same
 * TrackingEvents shape. Both lists are appended to the view model's combined list, then success is
 * reported to the current trace.
 */
package app.evvaren

import app.dateformat.DateTimeFormatter2
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.Logger2
import com.galberio.mobile.android.tracking.uspstrack.data.model.TrackingEvents
import com.galberio.mobile.android.util.Resource
import combinedevents.CombinedTrackingEvent
import combinedevents.EventSource
import app.util.StringChecks
import tracing.TraceContext
import uspsdata.ResponseWrapper
import uspsdata.TrackingData
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref

internal class UspsSuccessHandler(
    private val stateRef: Ref.ObjectRef<Any?>,
    private val viewModel: EvvaRenViewModel,
    private val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        // Writing element replaces the value in the caller's box, so anyone sharing the ref sees
        // this TrackingData.
        stateRef.element = TrackingData().apply {
            updateDataState((resource.data as ResponseWrapper).dataState)
            uspsResponse = (resource.data as ResponseWrapper).trackingServiceResponse
        }
        viewModel.evvaRenMutable.value = viewModel.evvaRen.value.copy(stateRef.element as TrackingData)
        // Index 0 is the first kept UPS activity; on an empty list, getOrNull makes both parts
        // empty strings.
        val gmtDate = viewModel.activitiesState.value.getOrNull(0)?.gmtDate ?: ""
        val gmtTime = viewModel.activitiesState.value.getOrNull(0)?.gmtTime ?: ""

        val dateParser = SimpleDateFormat("yyyyMMdd", LocaleConfig.localeFor(AppConfig.localeSetting))
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", LocaleConfig.localeFor(AppConfig.localeSetting))
        // A yyyyMMdd date is reformatted to yyyy-MM-dd before being joined with the time; a
        // ParseException goes to the catch, which joins the raw strings instead.
        val currentEventDateTime = try {
            val date = dateParser.parse(gmtDate)
            if (date != null) {
                DateTimeFormatter2.combineDateTime(outputFormat.format(date), gmtTime)
            } else {
                DateTimeFormatter2.combineDateTime(gmtDate, gmtTime)
            }
        } catch (e: Exception) {
            Logger2.e("USPS Date Time Format Error", e.message ?: "")
            DateTimeFormatter2.combineDateTime(gmtDate, gmtTime)
        }

        // This reads back the uspsResponse stored just above; a null response or a null event list
        // becomes an empty list.
        viewModel.uspsEvents.value = (viewModel.evvaRen.value.data as TrackingData).uspsResponse?.trackingEvents
            ?: emptyList()
        // Keep only USPS events at or after the latest UPS activity; unparsable timestamps are kept
        val trackingEventDateTime = viewModel.uspsEventsState.value.filter {
            // Events with no gmtTimestamp are dropped. The comparison works only when
            // combineDateTime returns text in this same pattern; otherwise a parse throws and the
            // event is kept. Equal times pass because of isEqual.
            it.gmtTimestamp?.let {
                dateAndTimeString ->
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'",
                    LocaleConfig.localeFor(AppConfig.localeSetting))
                try {
                    val time = LocalDateTime.parse(dateAndTimeString, formatter)
                    val time1 = LocalDateTime.parse(currentEventDateTime, formatter)
                    time.isAfter(time1) || time.isEqual(time1)
                } catch (e: Exception) {
                    Logger2.e("USPS Date Time Format Error", e.message ?: "")
                    true
                }
            } ?: false
        }
        // uspsEventsState is the same object as uspsEvents, so this replaces the unfiltered list
        // written above.
        viewModel.uspsEventsState.value = trackingEventDateTime

        val uspsEventsList = viewModel.uspsEventsState.value
        val upsEventsList = viewModel.activitiesState.value.map {
            // When only one of the two parts has text, trim drops the separating space at the
            // edge.
            TrackingEvents(
                eventType = it.activityMileStone?.milestoneDescription,
                eventTimestamp = if (StringChecks.hasText(it.uiDisplayableDate) ||
                    StringChecks.hasText(it.displayTime)) {
                    // Date and time are joined with a space, so one blank part still leaves a
                    // stray space in the text passed to trim.
                    "${it.uiDisplayableDate} ${it.displayTime}".trim().toString()
                } else {
                    ""
                },
                eventCode = it.activityCode,
                eventDescription = it.description,
                eventCity = it.city,
                eventState = it.stateProvinceCode,
                eventZIP = it.postalCode
            )
        }
        val allEvents = viewModel.uspsEventList

        // USPS events are added before UPS ones, and no sorting happens here.
        uspsEventsList.forEach { allEvents.add(CombinedTrackingEvent(trackingEvent = it, source = EventSource.USPS_EVENT_SOURCE)) }
        upsEventsList.forEach { allEvents.add(CombinedTrackingEvent(trackingEvent = it, source = EventSource.UPS_EVENT_SOURCE)) }

        TraceContext.current()?.reportEvent("USPS Tracking API Success")
        TraceContext.current()?.end()
    }
}
