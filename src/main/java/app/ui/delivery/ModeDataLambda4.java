/*
 * One-argument callback with two modes: mode 0 flips a captured Boolean MutableState, and other
 * modes pop a captured NavHostController's back stack.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.compose.runtime.MutableState;

public final class ModeDataLambda4 implements Function1 {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int mode;

    public /* synthetic */ ModeDataLambda4(Object obj, int i) {
        this.mode = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                MutableState mutableState = (MutableState) this.f$0;
                ((Boolean) obj).getClass();
                // The incoming Boolean is only cast-checked. The new value comes from negating the
                // current state, so true becomes false and false becomes true regardless of the
                // argument.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                NavHostController navController2 = (NavHostController) this.f$0;
                NavOptionsBuilder navigationBuilder = (NavOptionsBuilder) obj;
                // Each call pops one back-stack entry.
                navController2.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
