package support

import android.content.Context
import android.webkit.WebView

/**
 * The web view of the sign-up terms page. Its scroll range is public, so that a scroll listener
 * can tell when the reader has reached the bottom of the terms.
 */
class ButtonScreens(context: Context) : WebView(context) {
    public override fun computeVerticalScrollRange(): Int = super.computeVerticalScrollRange()
}
