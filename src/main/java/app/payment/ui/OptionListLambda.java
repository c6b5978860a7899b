/*
 * Reruns addHppOption with the captured option list, style id, item list, title and enabled flag,
 * giving Compose a restartable copy of that call.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class OptionListLambda implements kotlin.jvm.functions.Function2 {
    /**
     * options is a read-only List and items an ArrayList; both references are passed to the callee
     * as stored.
     */
    public final java.util.List options;
    public final int styleId;
    public final java.util.ArrayList items;
    public final String title;
    public final boolean enabled;
    public final int changedFlags;

    public OptionListLambda(java.util.List options, int styleId, java.util.ArrayList items, String title, boolean enabled, int changedFlags) {
        this.options = options;
        this.styleId = styleId;
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Bit 0 is ORed in first to force the rerun; a stored 4 becomes 5, and the second argument
        // is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentCheckoutScreenKt.addHppOption(options, styleId, items, title, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
