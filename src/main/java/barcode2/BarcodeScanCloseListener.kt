package barcode2

import androidx.camera.core.ImageProxy as n0_2
import com.google.android.gms.tasks.OnCompleteListener as f_2
import com.google.android.gms.tasks.Task as l_2
import com.google.mlkit.vision.text.Text

class BarcodeScanCloseListener(
    private val closeable: n0_2,
    private val scanner: TrackingNumberAnalyzer,
) : f_2<Text> {
    /**
     * Releases the frame and allows the next one to be analyzed.
     */
    override fun onComplete(result: l_2<Text>) {
        closeable.close()
        scanner.analyzing.set(false)
    }
}
