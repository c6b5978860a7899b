/*
 * Click action that opens an external dashboard page for the stored location and then sets the
 * state flag to false.
 */
package app.preferences.ui;

import android.content.Context;

import app.support.ExternalLinkOpener;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenDashboardAction implements Function0 {
    public final String loc;
    public final Context context;
    public final MutableState state;

    public OpenDashboardAction(MutableState state, Context context, String loc) {
        this.loc = loc;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // loc becomes the query value just before the fragment, and string concatenation turns a
        // null loc into the text null.
        String url = "https://dashboard.example/ppc/dashboard.html?loc=" + loc + "#/dashBoard";
        ExternalLinkOpener.open(context, url);
        Boolean value = Boolean.FALSE;
        // The flag is cleared only after open returns, so if open throws, the flag stays set.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
