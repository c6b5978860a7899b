/*
 * Captures a coroutine scope, an account event object, a DialogType and two callbacks, and replays
 * them into UserPreferencesScreenKt.EnrollmentPopup when invoked with a Composer. The stored
 * flags, with bit 0 set, become the popup's changed mask.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import app.account.AccountUserEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentComposable implements Function2 {
    public final CoroutineScope scope;
    public final AccountUserEvent state;
    public final DialogType items;
    public final Function0 onSelect;
    public final Function0 onBack;
    public final int flags;

    public ListContentComposable(CoroutineScope coroutineScope, AccountUserEvent accountUserEvent, DialogType quizAnswerItem, Function0 onSelect, Function0 onBack, int flags) {
        this.scope = coroutineScope;
        this.state = accountUserEvent;
        this.items = quizAnswerItem;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.flags = flags;
    }

    /**
     * changed is cast to Number and unboxed, and the value is discarded; a non-Number throws
     * ClassCastException here.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Callback order matters to the callee: the one stored as onSelect goes before the one
        // stored as onBack.
        UserPreferencesScreenKt.EnrollmentPopup(this.scope, state, items, this.onSelect, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
