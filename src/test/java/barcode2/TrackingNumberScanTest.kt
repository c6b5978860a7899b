package barcode2

import android.graphics.Point
import android.graphics.Rect
import app.preferences.ui.OcrTextHandler
import app.tracking.TrackingNumberClassifier
import com.galberio.mobile.android.StartProgram
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingNumberScanTest {
    private val valid = "1Z999AA10123456784"
    private val roi = Rect(100, 100, 900, 300)
    private val found = mutableListOf<String>()
    private val analyzer = run {
        // ML Kit starts from its init provider in the manifest, as in the app.
        StartProgram.installProviders()
        TrackingNumberAnalyzer { found += it }
    }

    private fun barcode(raw: String, box: Rect? = Rect(400, 150, 600, 250), url: String? = null): Barcode {
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue" -> raw
                "getBoundingBox" -> box
                "getValueType" -> if (url != null) Barcode.TYPE_URL else Barcode.TYPE_TEXT
                "getUrl" -> url?.let { Barcode.UrlBookmark("", it) }
                "getFormat" -> Barcode.FORMAT_CODE_128
                else -> null
            }
        } as BarcodeSource
        return Barcode(source)
    }

    private fun scan(vararg barcodes: Barcode): Boolean {
        val hit = Ref.BooleanRef()
        BarcodeRoiScanCallback(analyzer, roi, hit).invoke(barcodes.toList())
        return hit.element
    }

    @Test
    fun classifierTellsTypesAndChecksThe1ZCheckDigit() {
        assertEquals("TRACK_NUM_TYPE_1Z", TrackingNumberClassifier.trackingNumberType(valid.lowercase()))
        assertTrue(TrackingNumberClassifier.isValidTrackingNumber(valid))
        // Right form, wrong check digit: a known type that is not valid.
        assertEquals("TRACK_NUM_TYPE_1Z", TrackingNumberClassifier.classify("1Z999AA10123456785"))
        assertFalse(TrackingNumberClassifier.isChecksumValid("1Z999AA10123456785"))
        assertFalse(TrackingNumberClassifier.isValid("1Z999AA10123456785"))
        assertEquals("TRACK_NUM_TYPE_OTHER", TrackingNumberClassifier.trackingNumberType("9400111899223197428490"))
        assertTrue(TrackingNumberClassifier.isValid("9400111899223197428490"))
        // The home list passes a missing number, which counts as invalid.
        assertFalse(TrackingNumberClassifier.isValid(null))
        for (invalid in listOf("ABCDEFGHIJKL", "123456789", "1Z999-AA1012345", "")) {
            assertEquals(invalid, "TRACK_NUM_TYPE_INVALID", TrackingNumberClassifier.trackingNumberType(invalid))
        }
    }

    @Test
    fun barcodeInsideTheRoiIsEmittedAndOneOutsideIsNot() {
        assertFalse(scan(barcode(valid, Rect(0, 0, 50, 50)), barcode(valid, box = null)))
        assertTrue(scan(barcode(" ${valid.lowercase()} ")))
        assertEquals(listOf(valid), found)
        // The same number again within 800 ms is suppressed.
        scan(barcode(valid))
        assertEquals(listOf(valid), found)
    }

    @Test
    fun otherCarriersNumbersAndUrlsAreEmitted() {
        assertTrue(scan(barcode("9400111899223197428490")))
        assertTrue(scan(barcode("https://example.test/track", url = "https://example.test/track?trackingNumber=$valid")))
        assertEquals(listOf("9400111899223197428490", valid), found)
    }

    @Test
    fun misreadsAreOutvotedCharacterByCharacter() {
        // Each read has one wrong character, so none passes the checksum on its own.
        assertFalse(scan(barcode("1Z999AA10123456785")))
        assertFalse(scan(barcode("1Z999BA10123456784")))
        assertTrue(found.isEmpty())
        assertTrue(scan(barcode("1Z999AA10173456784")))
        assertEquals(listOf(valid), found)
    }

    @Test
    fun ocrFallbackReadsA1ZNumberFromTextInsideTheRoi() {
        fun text(vararg lines: Pair<String, Rect>) = Text("", listOf(Text.TextBlock("", Rect(0, 0, 1000, 400), emptyList<Point>(), "und", null,
            lines.map { (value, box) -> Text.Line(value, box, emptyList<Point>(), "und", null, emptyList<Text.Element>(), 1f, 0f) })))
        val handler = OcrTextHandler(1, analyzer, roi)
        handler.invoke(text("SHIP TO 1Z999AA10123456784" to Rect(0, 0, 90, 40), "REF 12345" to Rect(300, 150, 700, 250)))
        assertTrue(found.isEmpty())
        handler.invoke(text("TRACKING #: 1Z 999 AA1 0123 4567 84" to Rect(300, 150, 700, 250)))
        assertEquals(listOf(valid), found)
    }
}
