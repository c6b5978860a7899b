/*
 * Turns a nonce string into a QR code image and publishes it through the view model's nonce flow.
 * The nonce is wrapped in a fixed template, then encoded with ZXing off the main thread. The
 * module matrix is painted pixel by pixel into a bitmap. A null or empty nonce clears the flow
 * instead.
 */
package app.qrcode2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumMap

class NonceBitmapLoader(
    private val nonce: String?,
    private val context: Context,
    private val viewModel: QrViewModel
) {

    suspend fun load() {
        // Clearing the flow here means a screen showing an earlier code drops it rather than
        // keeping a stale image.
        if (nonce.isNullOrEmpty()) {
            viewModel.nonce.value = null
            return
        }

        // Encoding and pixel filling run on the IO dispatcher, and only the finished ImageBitmap
        // is assigned back to the flow.
        viewModel.nonce.value = withContext(Dispatchers.IO) {
            val data = "<|1.0.0||||ACME|SVC|||||<<|$nonce|>>||>"
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // A one-module quiet zone keeps the border thin while still leaving a margin around
            // the code.
            hints[EncodeHintType.MARGIN] = 1

            val size = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            val matrix = QRCodeWriter().encode(
                data,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints
            )

            // The loop and bitmap use the matrix's own dimensions, because the encoder's output
            // can differ from the requested size.
            val qrCodeWidth = matrix.width
            val qrCodeHeight = matrix.height
            val pixelsQr = IntArray(qrCodeWidth * qrCodeHeight)

            for (y in 0 until qrCodeHeight) {
                val offset = y * qrCodeWidth
                for (x in 0 until qrCodeWidth) {
                    // Pixels are stored row by row, so index y * width + x; set modules become
                    // black and clear ones white.
                    pixelsQr[offset + x] = if (matrix.get(x, y)) {
                        context.getColor(R.color.uds_black)
                    } else {
                        context.getColor(R.color.akui_white)
                    }
                }
            }

            // The stride passed to setPixels is the row width, matching how pixelsQr was filled.
            Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixelsQr, 0, qrCodeWidth, 0, 0, qrCodeWidth, qrCodeHeight)
            }.asImageBitmap()
        }
    }
}
