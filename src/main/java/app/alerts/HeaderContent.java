/*
 * Keeps one PhoneFormViewModelState and, when Compose invokes it, renders
 * PhoneVerificationScreenKt.OptInStatusText for that state.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import sms.PhoneFormViewModelState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    /**
     * Fixed at construction; a newer state requires a new instance.
     */
    public final PhoneFormViewModelState state;

    public HeaderContent(PhoneFormViewModelState state, int i) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Flags are built from the constant 1; the constructor int is dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PhoneVerificationScreenKt.OptInStatusText(this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
