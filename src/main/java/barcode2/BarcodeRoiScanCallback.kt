/*
 * Handles one frame's barcode results by taking barcodes whose box center lies inside the region
 * of interest and stopping at the first one that yields a usable tracking number for the
 * analyzer's emitOnce. Each candidate, either the raw value or a URL's trackingNumber query
 * parameter, is normalized and screened by TrackingNumberClassifier. A candidate that matches the
 * analyzer's tracking pattern is added to the shared recent-reads history and is accepted only on
 * a valid checksum or through the most frequent earlier read.
 */
package barcode2

import com.google.mlkit.vision.barcode.common.Barcode
import android.graphics.Rect
import android.net.Uri
import app.tracking.TrackingNumberClassifier
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * found is only ever set to true here, once for each emit, and never reset, so clearing it is left
 * to whoever owns the Ref.
 */
class BarcodeRoiScanCallback(
    private val scanner: TrackingNumberAnalyzer,
    private val roi: Rect,
    private val found: Ref.BooleanRef,
) : (List<@JvmSuppressWildcards Barcode>) -> Unit {
    override fun invoke(vbs: List<Barcode>) {
        val recentLimit = scanner.recentLimit
        val recent = scanner.recentReads
        for (vb in vbs) {
            // Barcodes without a bounding box are skipped, since the ROI test needs a box center.
            val box = vb.boundingBox ?: continue
            val barcode = vb
            val trackingPattern = scanner.trackingNumberRegex
            val centerX = box.centerX()
            val centerY = box.centerY()
            if (!roi.contains(centerX, centerY)) {
                TrackingNumberAnalyzer.logMessage("BARCODE out of ROI: raw='" + barcode.rawValue + "' box=" + box.flattenToString())
                continue
            }
            // A null rawValue becomes an empty string, and trimming with Locale.ROOT uppercasing
            // makes repeated reads of the same code produce identical history entries.
            val rawValue = (barcode.rawValue ?: "").trim().uppercase(Locale.ROOT)
            val symbology = barcode.valueType
            TrackingNumberAnalyzer.logMessage("BARCODE in ROI: raw='$rawValue' type=$symbology box=${box.flattenToString()}")
            val skipThisFrame = TrackingNumberClassifier.trackingNumberType(rawValue) == "TRACK_NUM_TYPE_INVALID"
            if (!skipThisFrame) {
                // Values that do not match the tracking pattern are emitted at once, and only
                // matching values go through the history and checksum steps below.
                if (!trackingPattern.matches(rawValue)) {
                    scanner.emitOnce(rawValue)
                    found.element = true
                    break
                }
                recent.addLast(rawValue)
                // Keeps at most recentLimit entries by dropping the oldest: with a limit of 5 and
                // five entries held, adding a sixth removes the first.
                while (recent.size > recentLimit) {
                    recent.removeFirst()
                }
                if (TrackingNumberClassifier.isChecksumValid(rawValue)) {
                    scanner.emitOnce(rawValue)
                    found.element = true
                    break
                }
                // When the checksum fails, the most frequent history value is emitted instead if
                // the analyzer reports one, and the failing read has already been counted toward
                // it.
                val fallback = scanner.mostFrequentTrackingNumber()
                if (fallback != null) {
                    scanner.emitOnce(fallback)
                    found.element = true
                    break
                }
                TrackingNumberAnalyzer.logMessage("1Z failed checksum this frame: $rawValue (not emitted)")
            }
            // value type 8: the barcode carries a URL
            if (!found.element && barcode.valueType == 8) {
                // Reached only when nothing was emitted yet, including when the raw value was
                // classified invalid or failed its checksum with no fallback.
                val url = barcode.getUrl()
                val urlString = url?.url
                if (urlString != null && urlString.isNotEmpty()) {
                    val urlTrackingNumber = Uri.parse(urlString).getQueryParameter("trackingNumber")
                    val urlTrackingNumberNormalized = urlTrackingNumber?.let { it.trim().uppercase(Locale.ROOT) }
                    if (!urlTrackingNumberNormalized.isNullOrEmpty() && TrackingNumberClassifier.trackingNumberType(urlTrackingNumberNormalized) != "TRACK_NUM_TYPE_INVALID") {
                        if (!trackingPattern.matches(urlTrackingNumberNormalized)) {
                            scanner.emitOnce(urlTrackingNumberNormalized)
                            found.element = true
                            break
                        }
                        recent.addLast(urlTrackingNumberNormalized)
                        while (recent.size > recentLimit) {
                            recent.removeFirst()
                        }
                        if (TrackingNumberClassifier.isChecksumValid(urlTrackingNumberNormalized)) {
                            scanner.emitOnce(urlTrackingNumberNormalized)
                            found.element = true
                            break
                        }
                        val fallback = scanner.mostFrequentTrackingNumber()
                        if (fallback != null) {
                            scanner.emitOnce(fallback)
                            found.element = true
                            break
                        }
                        TrackingNumberAnalyzer.logMessage("URL 1Z failed checksum this frame: $urlTrackingNumberNormalized (not emitted)")
                    }
                }
            }
        }
    }
}
