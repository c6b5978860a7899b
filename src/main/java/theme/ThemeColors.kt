package theme

import android.graphics.Color

import kotlin.jvm.JvmField

/**
 * All four values are separate instances built with no arguments.
 */
object ThemeColors {
    @JvmField val purpleMain: X6.a_2

    @JvmField val purpleAlt: X6.a_2

    @JvmField val purpleDeep: X6.a_2

    @JvmField val purpleDeepAlt: X6.a_2

    init {
        // The Color.rgb results are not used.
        Color.rgb(156, 39, 176)
        purpleMain = X6.a_2()
        purpleAlt = X6.a_2()
        Color.rgb(128, 0, 128)
        purpleDeep = X6.a_2()
        purpleDeepAlt = X6.a_2()
        Color.rgb(255, 153, 0)
    }
}
