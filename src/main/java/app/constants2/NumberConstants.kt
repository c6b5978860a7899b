package app.constants2

import jr.g_2

object NumberConstants {
    /**
     * The entries are given in the order 1, 3, 2, not ascending.
     */
    val values = g_2.i(1, 3, 2)
}
