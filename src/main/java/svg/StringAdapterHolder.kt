package svg

import coil3.Extras as h_2

object StringAdapterHolder {
    /**
     * Created once, on first access to the holder, and shared by every caller.
     */
    val stringAdapter = h_2.Key<String?>(null)
}
