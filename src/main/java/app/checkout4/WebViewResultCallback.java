/*
 * Logs each value a WebView hands back; the value must be a non-null String.
 */
package app.checkout4;

import android.webkit.ValueCallback;

import app.support.Logger2;

public final class WebViewResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        Logger2.log(((String) obj).toString());
    }
}
