/*
 * Every invoke creates a new MutableState that starts at false and uses structural equality. The
 * held page state is only touched by getClass, which throws NullPointerException when the state is
 * null.
 */
package app.payment.charges;

import androidx.compose.runtime.SnapshotStateKt;

import app.labelpage.LabelCreatedPageState;

import kotlin.jvm.functions.Function0;

public final class BooleanStateLambda implements Function0{

    public final LabelCreatedPageState state;
    public BooleanStateLambda(LabelCreatedPageState state) {
        this.state = state;
    }

    public Object invoke() {
        state.getClass();
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
