/*
 * Restart lambda for PaymentScreensKt.ShowSetDefaultStatus. It keeps the content slot, the
 * saved-card state and event, the result state and the caller's changed mask. It replays the call
 * in that argument order with the Composer supplied by Compose.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account.ResultState;
import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ValidatedSectionLambda implements Function2 {
    public final Function3 content;
    public final SavedCardUserState state;
    public final SavedCardUserEvent event;
    public final ResultState dataState;
    public final int changed;

    public ValidatedSectionLambda(Function3 content, SavedCardUserState state, SavedCardUserEvent event, ResultState dataState, int changed) {
        this.content = content;
        this.state = state;
        this.event = event;
        this.dataState = dataState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's mask is kept and ORed with 1 to set the force bit. For example, a stored
        // 0b100 becomes 0b101 before updateChangedFlags adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentScreensKt.ShowSetDefaultStatus(this.content, this.state, this.event, this.dataState, composer, flags);
        return Unit.INSTANCE;
    }
}
