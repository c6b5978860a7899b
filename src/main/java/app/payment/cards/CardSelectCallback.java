/*
 * Function1 used as a toggle handler: the Boolean it gets is unboxed and then dropped, so true and
 * false both send the stored index to onChangeState.
 */
package app.payment.cards;

import app.function.unit.SavedCardUserEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardSelectCallback implements Function1 {
    public final SavedCardUserEvent val$actionBar;
    public final int val$onBack;

    public CardSelectCallback(SavedCardUserEvent savedCardUserEvent, int index) {
        this.val$actionBar = savedCardUserEvent;
        this.val$onBack = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        // The index is fixed at construction; for example, an instance built with 3 always reports
        // 3.
        this.val$actionBar.getOnChangeState().invoke(Integer.valueOf(this.val$onBack));
        return Unit.INSTANCE;
    }
}
