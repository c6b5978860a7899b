/*
 * Click handler for the account dialog. Only when the dialog type is LIMIT does it launch a
 * coroutine calling TrackEmailLimitCancel with the account state. For every dialog type it then
 * calls the event's dismissDialog callback.
 */
package app.profile3;

import app.account.AccountUserEvent;
import app.account.AccountUserState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LimitNotifyAction implements Function0 {
    public final DialogType answerItem;
    public final CoroutineScope scope;
    public final AccountUserEvent event;
    public final AccountUserState state;

    public LimitNotifyAction(DialogType answerItem, CoroutineScope scope, AccountUserEvent event, AccountUserState state) {
        this.answerItem = answerItem;
        this.scope = scope;
        this.event = event;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DialogType limitItem = DialogType.LIMIT;
        DialogType currentItem = this.answerItem;
        CoroutineScope coroutineScope = this.scope;
        // This is an identity comparison on the enum constant. Any DialogType other than LIMIT
        // skips tracking and goes straight to dismissal.
        if (currentItem == limitItem) {
            CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { TrackEmailLimitCancelKt.TrackEmailLimitCancel(this.state); return Unit.INSTANCE; }, 3);
        }
        // Runs as soon as the launch call returns, without waiting for the tracking coroutine.
        this.event.getDismissDialog().invoke();
        return Unit.INSTANCE;
    }
}
