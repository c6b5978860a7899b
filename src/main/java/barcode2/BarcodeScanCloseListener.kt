package barcode2

import Aa.f_2
import Aa.l_2
import H.n0_2

class BarcodeScanCloseListener(
    private val closeable: n0_2,
    private val scanner: TrackingNumberAnalyzer,
) : f_2 {
    /**
     * Releases the frame and allows the next one to be analyzed.
     */
    override fun onComplete(result: l_2) {
        closeable.close()
        scanner.getAnalyzing().set(false)
    }
}
