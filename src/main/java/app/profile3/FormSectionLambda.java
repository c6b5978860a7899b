/*
 * Restart lambda for PaymentScreensKt.ShowPaymentServiceStatus. Each time Compose invokes it with
 * a Composer, it calls that function again with the content slot, result state, saved-card state,
 * event and coroutine scope captured at construction.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import app.account.ResultState;
import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormSectionLambda implements Function2 {
    public final Function3 content;
    public final ResultState dataState;
    public final SavedCardUserState state;
    public final SavedCardUserEvent event;
    public final CoroutineScope scope;

    public FormSectionLambda(Function3 content, ResultState dataState, SavedCardUserState state, SavedCardUserEvent event, CoroutineScope scope, int changed) {
        this.content = content;
        this.dataState = dataState;
        this.state = state;
        this.event = event;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask passed on is built from the constant 1. Its low bit tells Compose to recompose
        // this call instead of skipping it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PaymentScreensKt.ShowPaymentServiceStatus(this.content, this.dataState, this.state, this.event, this.scope, composer, changed);
        return Unit.INSTANCE;
    }
}
