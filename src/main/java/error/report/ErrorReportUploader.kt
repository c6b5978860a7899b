/*
 * Uploads stored error reports when availability turns on. The sender runs only if the device is
 * connected and not enrolled. It reads each file from the DataSink report directory and keeps
 * those with a timestamp and an error message. It sorts them with ReportComparator and sends at
 * most 1000 under "error_reports". ReportListCallback gets the whole sorted list.
 */
package error.report

import features.AvailabilityMonitor
import features.EnrollmentWrapper
import org.json.JSONArray
import errorreport.ClaimUrlFor42Provider
import errorreport.ReportComparator
import errorreport.ReportFileFilter
import errorreport.ReportListCallback
import network.ConnectivityChecker
import java.io.File

class ErrorReportUploader : AvailabilityMonitor.FieldStringBuilder {
    override fun onAvailabilityChanged(isAvailable: Boolean) {
        if (isAvailable) {
            sendErrorReports()
        }
    }

    companion object {
        private fun sendErrorReports() {
            if (ConnectivityChecker.isConnected() && !EnrollmentWrapper.isEnrolled()) {
                val dir = DataSink.reportDir()
                // A null report directory gives an empty array, so an empty batch is sent.
                val files: Array<File> = if (dir == null) arrayOf() else dir.listFiles(ReportFileFilter())

                val reportList = mutableListOf<ClaimUrlFor42Provider>()
                for (file in files) {
                    val report = ClaimUrlFor42Provider()
                    val name = file.name
                    report.fileName = name
                    val json = DataSink.readReport(name)
                    if (json != null) {
                        report.timestamp = json.optLong("timestamp", 0L)
                        report.errorMessage = json.optString("error_message", null)
                    }
                    // optLong falls back to 0, so a readable report is dropped only when its error
                    // message is missing.
                    if (report.errorMessage != null && report.timestamp != null) {
                        reportList.add(report)
                    }
                }

                reportList.sortWith(ReportComparator())

                // limit to 1000 entries
                val reports = JSONArray()
                // With 1500 reports only indices 0 to 999 of the sorted list are sent; with 40,
                // all 40 are sent.
                for (i in 0 until reportList.size.coerceAtMost(1000)) {
                    reports.put(reportList[i])
                }
                DataSink.send(
                    "error_reports",
                    reports,
                    ReportListCallback(reportList),
                )
            }
        }
    }
}
