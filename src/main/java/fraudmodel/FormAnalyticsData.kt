package fraudmodel

/**
 * The form-analytics data of the app: its form sessions, in the order they started.
 */
class FormAnalyticsData(var formId: String?) {
    var sessions: ArrayList<FormSession>? = null
}
