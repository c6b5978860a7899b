/*
 * Opens the UTA PDF through ReAcceptUtaScreens.openUtaPdf, using the Context captured at
 * construction, each time it is invoked.
 */
package app.terms;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {
    public final Context $context;

    public ContextAction(Context context) {
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        ReAcceptUtaScreens.openUtaPdf(this.$context);
        return Unit.INSTANCE;
    }
}
