/*
 * Chooses at invoke time between running a captured Function0 and resolving a data entry point
 * from a native data module, depending on kind.
 */
package jaldelin.ui;

import com.galberio.mobile.android.reactnative.nativemodules.NativeDataModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeDataInvoker implements Function0<Object> {

    public final int kind;
    public final Object module;

    public NativeDataInvoker(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function0<?>) module).invoke();
                // Returns Unit rather than the callback's own result.
                return Unit.INSTANCE;
            }
            default:
                return NativeDataModule.resolveAppDataEntryPoint((NativeDataModule) module);
        }
    }
}
