/*
 * Runs when the text-recognition task completes, whether it succeeded or failed, closing the
 * camera frame and setting the analyzer's analyzing flag back to false.
 */
package barcode2

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.text.Text

class BarcodeScanCloseListener(
    private val closeable: ImageProxy,
    private val scanner: TrackingNumberAnalyzer,
) : OnCompleteListener<Text> {
    override fun onComplete(result: Task<Text>) {
        closeable.close()
        scanner.analyzing.set(false)
    }
}
