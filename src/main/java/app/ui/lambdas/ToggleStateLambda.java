/*
 * Acts on target according to kind. Kinds 0 and 1 set a boolean MutableState to true and to false,
 * kind 2 flips it, and every other kind asks NotifyModule to resolve an entry point from a React
 * application context.
 */
package app.ui.lambdas;

import com.facebook.react.bridge.ReactApplicationContext;
import com.galberio.mobile.android.reactnative.nativemodules.NotifyModule;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda helpers for Compose UI.
 */
public final class ToggleStateLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ToggleStateLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState2 = (MutableState) this.target;
                // Reads the current value and writes its negation, so false becomes true and true
                // becomes false; a null value makes the unboxing throw.
                mutableState2.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                return NotifyModule.resolveAppDataEntryPoint((ReactApplicationContext) this.target);
        }
    }
}
