package barcode2

import Aa.f_2
import Aa.l_2
import Aa.n_2
import Dc.a_2
import H.n0_2
import android.graphics.Rect
import app.preferences.ui.OcrTextHandler
import kotlin.jvm.internal.Ref

class BarcodeScanCompleteListener(
    private val found: Ref.BooleanRef,
    private val closeable: n0_2,
    private val scanner: TrackingNumberAnalyzer,
    private val barcodeDetector: a_2,
    private val roi: Rect,
) : f_2 {
    /**
     * Runs after barcode scanning; if nothing was found, OCR is tried next.
     */
    override fun onComplete(task: l_2) {
        val isAnalyzing = scanner.getAnalyzing()
        // A number was already emitted, so the frame is released and analysis ends here.
        if (found.element) {
            closeable.close()
            isAnalyzing.set(false)
            return
        }
        // Without a hit this frame, a majority vote from history is emitted before falling back to
        // OCR.
        val prediction = scanner.mostFrequentTrackingNumber()
        if (prediction != null) {
            scanner.emitOnce(prediction)
            closeable.close()
            isAnalyzing.set(false)
            return
        }
        // Text recognition on the same frame; the frame stays open until that task completes.
        val visionTask = scanner.getScanner().g(barcodeDetector)
        visionTask.g(
            n_2.a,
            OcrTextHandler(1, scanner, roi)::invoke,
        )
        visionTask.e(
            n_2.a,
            ScanFailureListener(),
        )
        // Closes the frame and clears the analyzing state whether OCR succeeds or fails.
        visionTask.b(BarcodeScanCloseListener(closeable, scanner))
    }
}
