/*
 * A WebView whose scroll extent and range overrides only return the WebView values. It claims
 * every touch it receives, so parent scroll containers cannot take the gesture.
 */
package app.support

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

class ScrollableWebView(context: Context) : WebView(context) {
    override fun computeVerticalScrollExtent(): Int {
        return super.computeVerticalScrollExtent()
    }

    override fun computeVerticalScrollRange(): Int {
        return super.computeVerticalScrollRange()
    }

    // Keeps parent containers from intercepting touches while the web view scrolls.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
