/*
 * Clears the uploaded reports from DataSink only after a confirmed successful upload.
 */
package error.report

import org.json.JSONException
import network.AlertRepository
import network.FwsNavigator

class ReportUploadCallback(
    private val reportStore: ReportBatch,
) : AlertRepository.Callback {
    override fun onResult(response: FwsNavigator) {
        try {
            // A null payload fails the == true check, and a missing "success" key throws, so in
            // both cases the reports stay stored.
            if (response.error == null && response.payload?.getBoolean("success") == true) {
                DataSink.clear(reportStore.reports)
            }
        } catch (e: JSONException) {
            // intentionally do nothing
        }
    }
}
