/*
 * Composable lambda that holds an Android Context and draws
 * ConsentSettingsComposablesKt.PrivacyScreenContent with it, using the caller's Composer.
 */
package app.ui.lambdas;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextContentLambda implements Function2 {
    public final Context context;

    public ContextContentLambda(Context context, int i) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Fresh flags from updateChangedFlags(1) are passed down instead of the caller's changed
        // value, as in the other lambdas here.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ConsentSettingsComposablesKt.PrivacyScreenContent(this.context, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
