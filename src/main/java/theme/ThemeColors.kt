package theme

import android.graphics.Color
import com.facebook.debug.debugoverlay.model.DebugOverlayTag
import com.facebook.debug.tags.ReactDebugOverlayTags

import kotlin.jvm.JvmField

/**
 * React Native's debug-overlay tags under another name: the four that React Native's own code
 * reads, in the library's declaration order, taken from ReactDebugOverlayTags itself.
 */
object ThemeColors {
    @JvmField val purpleMain: DebugOverlayTag

    @JvmField val purpleAlt: DebugOverlayTag

    @JvmField val purpleDeep: DebugOverlayTag

    @JvmField val purpleDeepAlt: DebugOverlayTag

    init {
        // The Color.rgb results are not used.
        Color.rgb(156, 39, 176)
        purpleMain = ReactDebugOverlayTags.RN_CORE
        purpleAlt = ReactDebugOverlayTags.BRIDGE_CALLS
        Color.rgb(128, 0, 128)
        purpleDeep = ReactDebugOverlayTags.NATIVE_MODULE
        purpleDeepAlt = ReactDebugOverlayTags.UI_MANAGER
        Color.rgb(255, 153, 0)
    }
}
