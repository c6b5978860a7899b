package fraud

import app.telemetry.ErrorEntry
import fraudmodel.FormAnalyticsData

/**
 * Settings and state of the device-data collection that MainActivity starts: the merchant and
 * environment that select the collector, the session, its status, the form-analytics data and
 * the errors met, keyed by the class that met them.
 */
object FraudConfig {
    var merchantId: String = ""
    var environment: Int? = null
    var formAnalyticsUrl: String? = null
    var formData: FormAnalyticsData? = null
    var errors: MutableMap<String, ErrorEntry>? = HashMap()
    var collectAnalytics: Boolean = false
    var sessionId: String? = null
    var status: CollectionRequest.Status? = null
}
