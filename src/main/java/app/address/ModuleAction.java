/*
 * For kind 0, passes an empty string to the state's onZipCodeEntered callback and returns Unit.
 * For any other kind, returns what ReactNativeApiBridgeModule.lazyInit gives for the stored
 * module.
 */
package app.address;

import com.galberio.mobile.android.reactnative.nativemodules.ReactNativeApiBridgeModule;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModuleAction implements Function0 {
    public final int kind;
    public final Object target;

    public ModuleAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddressState addressState = (AddressState) this.target;
                addressState.onZipCodeEntered.invoke("");
                return Unit.INSTANCE;
            default:
                ReactNativeApiBridgeModule reactNativeApiBridgeModule = (ReactNativeApiBridgeModule) this.target;
                // Unlike kind 0, this branch returns lazyInit's result instead of Unit.
                return ReactNativeApiBridgeModule.lazyInit(reactNativeApiBridgeModule);
        }
    }
}
