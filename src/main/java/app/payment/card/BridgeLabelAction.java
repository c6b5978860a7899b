/*
 * Zero-argument action that dispatches on mode over the one object in _extra. Mode 0 invokes it as
 * a Function0, and mode 1 calls it as a Function1 with "". Any other mode returns
 * ReactNativeApiBridgeModule.cancelRequest applied to it.
 */
package app.payment.card;

import com.galberio.mobile.android.reactnative.nativemodules.ReactNativeApiBridgeModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BridgeLabelAction implements Function0 {
    public final int mode;
    public final Object _extra;

    public BridgeLabelAction(Object extra, int mode) {
        this.mode = mode;
        this._extra = extra;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this._extra;
        // Each mode casts _extra to a different type, so mode and object must be paired at
        // construction or ClassCastException is thrown here.
        switch (mode) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function1) target).invoke("");
                return Unit.INSTANCE;
            default:
                return ReactNativeApiBridgeModule.cancelRequest((ReactNativeApiBridgeModule) target);
        }
    }
}
