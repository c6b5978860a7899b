// Stand-in for the Xamarin.Forms web view renderer (a host framework that no registry serves): the
// Java peer that shows a Forms web view through an Android WebView.
package crc643f46942d9dd1fff9;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewRenderer extends WebView {
    public WebViewRenderer(Context context) {
        super(context);
    }

    public WebViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
