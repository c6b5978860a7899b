/*
 * Captures an input wrapper with enabled and read-only flags so the Compose runtime can rerun
 * AnimatedErrorMessage with the same arguments.
 */
package createclaim.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldContent3 implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final int flags;
    public final InputWrapper inputWrapper;
    public final boolean readOnly;

    public InputFieldContent3(InputWrapper inputWrapper, boolean z, boolean z2, int i) {
        this.inputWrapper = inputWrapper;
        this.enabled = z;
        this.readOnly = z2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The runtime's int is ignored. The stored flags are ORed with 1 before updateChangedFlags
     * normalises them.
     */
    public final void invoke(Composer composer, int i) {
        ContactInfoForm.AnimatedErrorMessage(this.inputWrapper, this.enabled, this.readOnly, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
    }
}
