/*
 * Runs each camera frame through an ML Kit barcode scanner restricted to QR and Code 128, and
 * hands the decoded results to callbacks together with a centred region of interest. A
 * compare-and-set flag lets only one frame be in flight, so frames that arrive meanwhile are
 * closed at once. emitOnce forwards a number to onFound but drops repeats that come within 800 ms.
 * mostFrequentTrackingNumber votes over recentReads to settle on a single value from noisy reads.
 */
package barcode2

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import app.di.LogHelper
import app.tracking.TrackingNumberClassifier
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class TrackingNumberAnalyzer(
    val onFound: (String) -> Unit
) : ImageAnalysis.Analyzer {

    // exact pattern: 1Z + 16 alnum chars
    val trackingNumberRegex = "^1Z[A-Z0-9]{16}$".toRegex()

    /**
     * Set while a frame is being scanned, and cleared on the early-return and exception paths in
     * analyze.
     */
    val analyzing = AtomicBoolean(false)
    /**
     * lastEmitted and lastEmitTime change only when emitOnce actually forwards a number, so the
     * 800 ms window is measured from the last real emit.
     */
    var lastEmitted = ""
    var lastEmitTime = 0L

    /**
     * The reads that mostFrequentTrackingNumber votes over.
     */
    val recentReads = ArrayDeque<String>()
    val recentLimit = 8

    val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128)
            .build()
    )

    val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun analyze(imageProxy: ImageProxy) {
        // Width and height are taken as the buffer delivers them, and the rotation step below
        // swaps them for 90/270 degrees.
        val bufferHeight = imageProxy.height

        val bufferWidth = imageProxy.width

        // --- skip frames early if already analyzing ---
        if (!analyzing.compareAndSet(false, true)) {
            // A busy frame must still be closed, or the camera stops delivering new frames.
            imageProxy.close()
            return
        }

        try {
            val mediaImage = imageProxy.image
            if (mediaImage == null) {
                // The guard is cleared before returning, so the next frame can be scanned.
                analyzing.set(false)
                imageProxy.close()
                return
            }

            // 1) Rotation: use imageInfo.rotationDegrees
            val rotation = imageProxy.imageInfo.rotationDegrees
            val inputImage = InputImage.fromMediaImage(mediaImage, rotation)

            // 2) Compute rotated logical dimensions
            val logicalWidth = if (rotation % 180 == 0) bufferWidth else bufferHeight
            // The dimensions are swapped for 90 and 270 degrees. For example, a 640x480 buffer at
            // rotation 90 becomes 480x640.
            val logicalHeight = if (rotation % 180 == 0) bufferHeight else bufferWidth

            // 3) Generic ROI fraction depending on orientation (no devices discriminated)
            val isPortrait = logicalHeight >= logicalWidth
            val roiWidthFrac = if (isPortrait) 0.80f else 0.70f   // 70-80% width
            val roiHeightFrac = if (isPortrait) 0.20f else 0.30f   // 20-30% height

            // 4) Compute ROI rect in logical coordinates
            var roiW = (logicalWidth * roiWidthFrac).toInt().coerceAtLeast(1)
            var roiH = (logicalHeight * roiHeightFrac).toInt().coerceAtLeast(1)
            // This centres the box, with integer truncation. For 480x640 in portrait, roiW=384 and
            // roiH=128, which gives left=48, top=256 and a Rect of (48,256,432,384).
            var left = ((logicalWidth - roiW) / 2f).toInt()
            var top = ((logicalHeight - roiH) / 2f).toInt()
            val roiRect = Rect(left, top, left + roiW, top + roiH)

            logMessage("Rotation=$rotation, buffer=${bufferWidth}x${bufferHeight}, rotated=${logicalWidth}x${logicalHeight}, ROI=${roiRect.flattenToString()}")

            // 5) Process via scanner & filter by ROI
            val finished = Ref.BooleanRef()
            val filteredTaskTypedNull = scanner.process(inputImage)

            // On the normal path the proxy is not closed here. It is passed to the complete
            // listener along with the image and the ROI.
            filteredTaskTypedNull
                .addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    BarcodeRoiScanCallback(this, roiRect, finished)::invoke
                )
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, ScanFailureListener())
                .addOnCompleteListener(
                    BarcodeScanCompleteListener(
                        finished,
                        imageProxy,
                        this,
                        inputImage,
                        roiRect
                    )
                )
        } catch (t: Throwable) {
            // The exception path closes the frame and clears the guard, so a failure does not
            // block later frames.
            logMessage("Analyzer exception: ${t.message}")
            imageProxy.close()
            analyzing.set(false)
        }
    }

    fun emitOnce(trackingNumber: String) {
        val now = System.currentTimeMillis()
        // Only an identical number is suppressed. A read at 1000 ms and a repeat at 1500 ms give
        // one emit, and a repeat at 1900 ms emits again.
        if (trackingNumber == lastEmitted && now - lastEmitTime < 800) {
            logMessage("emitOnce suppressed duplicate: '$trackingNumber'")
            return
        }
        lastEmitted = trackingNumber
        lastEmitTime = now
        onFound(trackingNumber)
    }

    // Majority vote over the recent reads; falls back to a per-character vote over 18-char candidates.
    fun mostFrequentTrackingNumber(): String? {
        if (recentReads.isEmpty()) return null
        // A candidate must match both the anchored 1Z pattern and the classifier.
        val candidates = recentReads.filter { trackingNumberRegex.containsMatchIn(it) && TrackingNumberClassifier.isValid(it) }
        val counts = candidates.groupingBy { it }.eachCount()
        // groupingBy keeps first-seen order, so on a tie the earliest of the most frequent reads
        // wins.
        if (counts.isNotEmpty()) return counts.maxBy { it.value }.key

        val candidates18 = recentReads.filter { it.length == 18 && (it.startsWith("1Z") || it.startsWith("IZ")) }
        if (candidates18.isEmpty()) return null

        val built = CharArray(18)
        for (i in 0 until 18) {
            // Each position takes its most common character. For the reads 1ZA…, 1ZA… and 1ZB…,
            // position 2 becomes 'A'.
            val v = candidates18.map { it[i] }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
            built[i] = v ?: candidates18.last()[i]
        }
        val candidate = String(built)
        if (trackingNumberRegex.containsMatchIn(candidate) && TrackingNumberClassifier.isValid(candidate)) return candidate
        return null
    }

    companion object {
        @JvmStatic
        fun logMessage(message: String) {
            LogHelper.logMessage("TrackingAnalyzer ", message)
        }
    }
}
