/*
 * A zero-argument action picked by $r8$classId. Id 0 sets the held mutable state to true and
 * returns Unit. Other ids return the result of TealiumModule.resolveAppDataEntryPoint for the held
 * React application context.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import com.facebook.react.bridge.ReactApplicationContext;
import com.galberio.mobile.android.reactnative.nativemodules.TealiumModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateOrTealiumAction implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public StateOrTealiumAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState2;
        Boolean bool;
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                mutableState2 = (MutableState) obj;
                bool = Boolean.TRUE;
                break;
            default:
                // This branch returns directly and so skips the setValue below, which only id 0
                // reaches.
                return TealiumModule.resolveAppDataEntryPoint((ReactApplicationContext) obj);
        }
        mutableState2.setValue(bool);
        return Unit.INSTANCE;
    }
}
