/*
 * Zero-argument action whose mode picks the work. Mode 0 runs _extra as a Function0 and returns
 * Unit. Any other mode hands _extra to ReactNativeApiBridgeModule.resolveRequest and returns that
 * call's result.
 */
package app.payment.card;

import com.galberio.mobile.android.reactnative.nativemodules.ReactNativeApiBridgeModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BridgeAction implements Function0 {
    public final int mode;
    public final Object _extra;

    public BridgeAction(Object extra, int mode) {
        this.mode = mode;
        this._extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this._extra).invoke();
                return Unit.INSTANCE;
            default:
                return ReactNativeApiBridgeModule.resolveRequest((ReactNativeApiBridgeModule) this._extra);
        }
    }
}
