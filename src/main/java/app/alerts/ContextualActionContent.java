/*
 * Holds an Android Context and the alert view model and, when Compose calls it with a Composer,
 * renders TextNotificationsScreenKt.TextNotificationsContent with them.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import app.flags.PhoneAlertViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextualActionContent implements Function2 {
    public final Context context;
    public final PhoneAlertViewModel viewModel;

    public ContextualActionContent(Context context, PhoneAlertViewModel viewModel, int i) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Flags are derived from the constant 1 each time, so every restart passes identical flags
        // whatever int the constructor received.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TextNotificationsScreenKt.TextNotificationsContent(this.context, this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
