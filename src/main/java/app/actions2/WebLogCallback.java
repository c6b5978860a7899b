/*
 * ValueCallback that writes each received value to the Android debug log under a fixed tag; a
 * non-String value fails the cast.
 */
package app.actions2;

import android.util.Log;
import android.webkit.ValueCallback;

public final class WebLogCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        Log.d("LogWatsonX", (String) value);
    }
}
