package app.preferences.ui

import android.graphics.Rect
import app.tracking.TrackingNumberClassifier
import barcode2.TrackingNumberAnalyzer
import com.google.mlkit.vision.text.Text
import java.util.Locale

/**
 * Reads a tracking number from the text recognised in a frame when no barcode gave one. Only lines
 * whose box centre lies inside the ROI count; their letters and digits are joined and searched for
 * the 1Z form, which then goes through the same history, checksum and voting steps as barcodes.
 * pass numbers the analysis pass in the log.
 */
class OcrTextHandler(
    private val pass: Int,
    private val scanner: TrackingNumberAnalyzer,
    private val roi: Rect,
) {
    private val oneZ = "1Z[A-Z0-9]{16}".toRegex()

    fun invoke(text: Text) {
        for (block in text.textBlocks) {
            for (line in block.lines) {
                val box = line.boundingBox ?: continue
                if (!roi.contains(box.centerX(), box.centerY())) continue
                val compact = line.text.filter { it.isLetterOrDigit() }.uppercase(Locale.ROOT)
                val candidate = oneZ.find(compact)?.value ?: continue
                TrackingNumberAnalyzer.logMessage("OCR pass $pass in ROI: '$candidate'")
                scanner.recentReads.addLast(candidate)
                while (scanner.recentReads.size > scanner.recentLimit) {
                    scanner.recentReads.removeFirst()
                }
                val result = if (TrackingNumberClassifier.isChecksumValid(candidate)) candidate
                else scanner.mostFrequentTrackingNumber()
                if (result != null) {
                    scanner.emitOnce(result)
                    return
                }
            }
        }
    }
}
