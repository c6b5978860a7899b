package svg

import J3.h_2

object StringAdapterHolder {
    /**
     * Created once, on first access to the holder, and shared by every caller.
     */
    val stringAdapter = h_2.b_2<String>(null)
}
