/*
 * Holds a label and a value string and renders PhoneVerificationScreen2.PhoneNumberText with them
 * on each Compose invocation.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String label;
    public final String value;

    public final int changedFlags;

    /**
     * Takes the flags first, then label and value; both strings share a type, so their argument
     * order must match the fields.
     */
    public LabelContent(int changedFlags, String label, String value) {
        this.label = label;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Stored flags with the lowest bit added.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PhoneVerificationScreen2.PhoneNumberText(this.label, this.value, (Composer) composerObject, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
