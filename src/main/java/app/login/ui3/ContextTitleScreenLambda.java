/*
 * Adapts PrivacyAndLegalKt.ShowExternalLinkDialog to a two-argument function that renders it with
 * a stored Context, title string and FeatureViewModel, plus the Composer passed to invoke.
 */
package app.login.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings4.FeatureViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextTitleScreenLambda implements Function2 {
    public final Context context;
    public final String title;
    public final FeatureViewModel listener;

    public ContextTitleScreenLambda(Context context, String title, FeatureViewModel listener, int changed) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        Composer composer = (Composer) p0;
        // Flags are computed from the constant 1 each time, and the title is forwarded unchanged,
        // even when it is null.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        PrivacyAndLegalKt.ShowExternalLinkDialog(context, title, listener, composer, i);
        return Unit.INSTANCE;
    }
}
