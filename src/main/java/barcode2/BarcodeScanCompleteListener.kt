/*
 * Decides what happens after barcode scanning of a frame finishes, whatever the task's outcome. If
 * the ROI callback already emitted, or the recent-reads history offers a most frequent number, the
 * frame is closed and analysis marked idle at once. Otherwise the same image goes to text
 * recognition.
 */
package barcode2

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import android.graphics.Rect
import app.preferences.ui.OcrTextHandler
import kotlin.jvm.internal.Ref

class BarcodeScanCompleteListener(
    private val found: Ref.BooleanRef,
    private val closeable: ImageProxy,
    private val scanner: TrackingNumberAnalyzer,
    private val barcodeDetector: InputImage,
    private val roi: Rect,
) : OnCompleteListener<List<Barcode>> {
    override fun onComplete(task: Task<List<Barcode>>) {
        val isAnalyzing = scanner.analyzing
        if (found.element) {
            closeable.close()
            isAnalyzing.set(false)
            return
        }
        // The history can supply a value even when this frame's own barcodes were rejected, for
        // example after checksum failures.
        val prediction = scanner.mostFrequentTrackingNumber()
        if (prediction != null) {
            scanner.emitOnce(prediction)
            closeable.close()
            isAnalyzing.set(false)
            return
        }
        // The frame is not closed on this path, because text recognition still reads the image,
        // and closing is deferred to BarcodeScanCloseListener on completion.
        val visionTask = scanner.textRecognizer.process(barcodeDetector)
        visionTask.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            OcrTextHandler(1, scanner, roi)::invoke,
        )
        visionTask.addOnFailureListener(
            TaskExecutors.MAIN_THREAD,
            ScanFailureListener(),
        )
        visionTask.addOnCompleteListener(BarcodeScanCloseListener(closeable, scanner))
    }
}
