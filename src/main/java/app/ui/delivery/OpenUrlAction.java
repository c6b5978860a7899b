/*
 * On click, hands the composed address to ExternalLinkOpener with the captured context. It then
 * writes 0 into the MutableState, so the state change happens only after open returns.
 */
package app.ui.delivery;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.support.AppConfig;
import app.support.ExternalLinkOpener;
import unnamed.ListHashUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Opens `url` joined to the configured address parts, then resets the
// captured state to 0.
public final class OpenUrlAction implements Function0 {
    public final MutableState visibilityState;
    public final String url;
    public final Context context;

    public OpenUrlAction(MutableState visibilityState, Context context, String url) {
        this.url = url;
        this.context = context;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke() {
        // The parts are joined in a fixed order: prefix, host, path, separator, then url. The
        // captured url is the only part that varies per instance.
        String fullUrl = ListHashUtil.concatFiveStrings(
            AppConfig.urlPrefix,
            AppConfig.urlHost,
            AppConfig.urlPath,
            AppConfig.urlSeparator,
            this.url);
        ExternalLinkOpener.open(this.context, fullUrl);
        this.visibilityState.setValue(0);
        return Unit.INSTANCE;
    }
}
