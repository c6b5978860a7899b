/*
 * Adapts PrivacyAndLegalKt.PrivacyNoticeRow to a two-argument function. The constructor stores a
 * Context, a Pair, a FeatureViewModel, a coroutine scope and a HomeViewModel, and invoke passes
 * them in that order, then the Composer and changed flags.
 */
package app.login.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account3.HomeViewModel;
import app.settings4.FeatureViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextScreenLambda implements Function2 {
    public final Context context;
    /**
     * The Pair is passed through as is; its element types are not checked here.
     */
    public final Pair valuePair;
    public final FeatureViewModel listener;
    public final CoroutineScope scope;
    public final HomeViewModel callbacks;

    public ContextScreenLambda(Context context, Pair valuePair, FeatureViewModel listener, CoroutineScope scope,
            HomeViewModel callbacks, int changed) {
        this.context = context;
        this.valuePair = valuePair;
        this.listener = listener;
        this.scope = scope;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        Composer composer = (Composer) p0;
        // Flags are derived from the constant 1 on each call, not from any caller state.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        PrivacyAndLegalKt.PrivacyNoticeRow(context, valuePair, listener, scope, callbacks, composer, i);
        return Unit.INSTANCE;
    }
}
