package barcode2

import com.google.android.gms.tasks.OnFailureListener

/**
 * Logs a failed scan or recognition task; the frame itself is released by the complete listener.
 */
class ScanFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        TrackingNumberAnalyzer.logMessage("Scan failed: ${e.message}")
    }
}
