/*
 * Holds process-wide analytics state in one Kotlin object: nullable TraceSpan slots that screens
 * fill and clear, start and session times, the user id, and helpers that send data through
 * Logger2. The helpers work in two ways. sendTransactionHeaders opens an action span, reports
 * values on it and ends it. The track methods build a JSONObject event and pass it to
 * Logger2.sendBizEvent. Each event reads userUuid when the call is made, so userUuid must be set
 * first for events to carry the user.
 */
package app.analytics3

import app.nav.Logger2
import app.nav.TraceSpan
import org.json.JSONObject

object AppState {

    // The spans that the screens open and close under their own names.
    @JvmField var traceSpan: TraceSpan? = null
    @JvmField var current: TraceSpan? = null
    @JvmField var currentAction: TraceSpan? = null
    @JvmField var currentScreenTrace: TraceSpan? = null
    @JvmField var currentTraceSpan: TraceSpan? = null
    @JvmField var activeSpan: TraceSpan? = null
    @JvmField var activeTrace: TraceSpan? = null
    @JvmField var activeHandle: TraceSpan? = null
    @JvmField var pendingHandle: TraceSpan? = null
    @JvmField var activeSnackbar: TraceSpan? = null
    @JvmField var scannerEvent: TraceSpan? = null
    @JvmField var screenLogger: TraceSpan? = null
    @JvmField var uspsScreenName: TraceSpan? = null
    @JvmField var sessionTimeoutHandler: TraceSpan? = null
    @JvmField var keepLoggedIn: Boolean = false
    /** The shipment flow's performance trace, ended when its label-created page opens. */
    @JvmField var perfTracker: TraceSpan? = null
    /** The Log In With Google trace: started when the Google sign-in opens, ended when its result arrives. */
    @JvmField var googleLoginTrace: TraceSpan? = null

    // The start-up traces that the welcome screen opens, and when the start began.
    @JvmField var startUpMyChoiceTrace: TraceSpan? = null
    @JvmField var startUpNonMyChoiceTrace: TraceSpan? = null
    @JvmField var startUpLoggedOutTrace: TraceSpan? = null
    @JvmField var screenDataLoadingTrace: TraceSpan? = null
    @JvmField var startUpStartTime: Long = 0L

    /** The home page's data loading traces: for a member who came from the start-up, and for another signed-in user. */
    @JvmField var homePageTrace: TraceSpan? = null
    @JvmField var homeScreenDataLoadingTrace: TraceSpan? = null

    /** The start-up screen's data loading trace, which the home stops when the start-up work ends. */
    var startupTrace: TraceSpan?
        get() = screenDataLoadingTrace
        set(value) { screenDataLoadingTrace = value }

    var primarySinkA: TraceSpan? = null
    var primarySinkB: TraceSpan? = null
    var primarySinkC: TraceSpan? = null
    var primarySinkD: TraceSpan? = null
    var primarySinkE: TraceSpan? = null
    var primarySinkF: TraceSpan? = null
    var primarySinkG: TraceSpan? = null
    var primarySinkH: TraceSpan? = null
    var primarySinkI: TraceSpan? = null
    var primarySinkJ: TraceSpan? = null
    var primarySinkK: TraceSpan? = null
    var primarySinkL: TraceSpan? = null
    var primarySinkM: TraceSpan? = null
    var primarySinkN: TraceSpan? = null
    var primarySinkO: TraceSpan? = null
    var primarySinkP: TraceSpan? = null
    var primarySinkQ: TraceSpan? = null
    var primarySinkR: TraceSpan? = null
    var primarySinkS: TraceSpan? = null
    var primarySinkT: TraceSpan? = null
    var primarySinkU: TraceSpan? = null
    var primarySinkV: TraceSpan? = null
    var primarySinkW: TraceSpan? = null
    var primarySinkX: TraceSpan? = null
    /**
     * Copied into the uuid key of every event the track methods build. It is read on each call, so
     * changing it affects only later events.
     */
    var userUuid: String? = null
    var sinkB: TraceSpan? = null
    var sinkC: TraceSpan? = null
    var sinkD: TraceSpan? = null
    var sinkE: TraceSpan? = null
    var sinkF: TraceSpan? = null
    var sinkG: TraceSpan? = null
    var sinkH: TraceSpan? = null
    var sinkI: TraceSpan? = null
    var sinkJ: TraceSpan? = null
    var sinkK: TraceSpan? = null
    var sessionStartMillis: Long = 0
    var sinkM: TraceSpan? = null
    var sinkN: TraceSpan? = null
    var sinkO: TraceSpan? = null
    var sinkP: TraceSpan? = null
    var sinkQ: TraceSpan? = null
    var sinkR: TraceSpan? = null
    var sinkS: TraceSpan? = null
    var sinkT: TraceSpan? = null
    var sinkU: TraceSpan? = null
    var sinkV: TraceSpan? = null
    var sinkW: TraceSpan? = null
    var sinkX: TraceSpan? = null
    var sinkY: TraceSpan? = null
    var sinkZ: TraceSpan? = null



    fun reportApiError(requestUrl: String, errorCode: String) {
        // Codes that are not numbers fall back to -1: "404" reports 404, while "timeout" reports
        // -1. The raw errorCode still appears in the message, as "Error API to <url> timeout".
        val parsedCode = errorCode.toIntOrNull() ?: -1
        Logger2.reportErrorCode(parsedCode, "Error API to $requestUrl $errorCode")
    }

    fun sendTransactionHeaders(
        transId: String?,
        backendTransId: String?,
        bearerTokenValue: String?,
        payloadString: String?
    ) {
        // All four values are reported on this one span before end() closes it, so they belong to
        // a single "headers" action.
        val span = Logger2.startAction("headers")
        // A null payload is sent as the text "null". transId and bkndtransid are passed on as they
        // are, null included.
        span.reportValue("Message", payloadString ?: "null")
        span.reportValue("transId", transId)
        span.reportValue("bkndtransid", backendTransId)
        // The token itself is never sent to the monitoring backend
        span.reportValue("OAuth Token", if (bearerTokenValue == null) "null" else "[redacted]")
        span.end()
    }

    /**
     * Dynatrace biz-event: tracks advanced search queries.
     */
    fun trackAdvancedSearch(
        queryEntered: String?,
        score: Float? = null,
        resultSelected: String? = null,
        resultEvaluated: Int? = null,
        capabilitySelected: String? = null
    ) {
        // uuid and eventName are put on every call. Each optional argument is added only when it
        // is non-null, so arguments left at their defaults leave their keys out.
        val event = JSONObject()
        event.put("uuid", userUuid)
        event.put("eventName", "Advanced Search Event")
        if (queryEntered != null) event.put("queryEntered", queryEntered)
        // The score argument is stored under the key scoreReceived, not score.
        if (score != null) event.put("scoreReceived", score)
        if (resultSelected != null) event.put("resultSelected", resultSelected)
        if (resultEvaluated != null) event.put("resultEvaluated", resultEvaluated)
        if (capabilitySelected != null) event.put("capabilitySelected", capabilitySelected)
        Logger2.sendBizEvent("com.galberio.android.funnel.advanced-search", event)
    }

    /**
     * Dynatrace biz-event: tracks claim cancellation.
     */
    fun trackClaimCancelled(
        submissionStatus: String?,
        transId: String?,
        claimId: String?,
        claimNumber: String?,
        trackingNumber: String?,
        claimType: String?,
        cancellationReason: String?
    ) {
        // submissionStatus, platform and appVersion are put on every call, and the last two are
        // fixed values. The six id and detail fields appear only when they are non-null.
        val event = JSONObject()
        event.put("uuid", userUuid)
        event.put("eventName", "Claim Cancelled")
        event.put("submissionStatus", submissionStatus)
        event.put("platform", "Android")
        if (transId != null) event.put("transId", transId)
        if (claimId != null) event.put("claimId", claimId)
        if (claimNumber != null) event.put("claimNumber", claimNumber)
        if (trackingNumber != null) event.put("trackingNumber", trackingNumber)
        if (claimType != null) event.put("claimType", claimType)
        if (cancellationReason != null) event.put("cancellationReason", cancellationReason)
        event.put("appVersion", "10.33.1.9")
        // Logged through app.support.Logger2, a different class from the app.nav.Logger2 that
        // sends the event. The log line shows the full JSON that is passed to sendBizEvent.
        app.support.Logger2.d("Dynatrace claim-cancelled biz-event -> com.galberio.android.funnel.claim-cancelled $event")
        Logger2.sendBizEvent("com.galberio.android.funnel.claim-cancelled", event)
    }

    /**
     * Dynatrace biz-event: tracks claim document upload.
     */
    fun trackClaimDocumentUpload(
        submissionStatus: String?,
        uploadSource: String,
        fileFormat: String?,
        fileSize: Long?,
        claimId: String?,
        claimType: String?,
        claimantType: String?,
        transId: String?
    ) {
        val event = JSONObject()
        event.put("uuid", userUuid)
        event.put("eventName", "Claim Document Upload")
        event.put("submissionStatus", submissionStatus)
        // uploadSource is the only non-null parameter here, so it is put on every event. fileSize
        // goes in as a Long when it is given.
        event.put("uploadSource", uploadSource)
        if (fileFormat != null) event.put("fileFormat", fileFormat)
        if (fileSize != null) event.put("fileSize", fileSize)
        if (claimId != null) event.put("claimId", claimId)
        if (claimType != null) event.put("claimType", claimType)
        if (claimantType != null) event.put("claimantType", claimantType)
        if (transId != null) event.put("transId", transId)
        event.put("appVersion", "10.33.1.9")
        app.support.Logger2.d("Dynatrace claim-doc-upload biz-event -> com.galberio.android.funnel.claim-doc-upload $event")
        Logger2.sendBizEvent("com.galberio.android.funnel.claim-doc-upload", event)
    }
}
