/*
 * Replays a NotificationTextFieldKt.DropDownTextField call using the text properties,
 * MutableState, and select and dismiss callbacks captured at construction.
 */
package app.dropdown;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownListLambda implements Function2 {
    public final CustomDropDownTextProperties $textProperties;
    public final MutableState $state;
    public final Function1 $onSelect;
    public final Function0 $onDismiss;

    /**
     * The changed parameter is accepted but not stored, so the flags that invoke sends on never
     * depend on it.
     */
    public DropdownListLambda(CustomDropDownTextProperties textProperties, MutableState state, Function1 onSelect, Function0 onDismiss, int changed) {
        this.$textProperties = textProperties;
        this.$state = state;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // The flag word is a fixed constant run through updateChangedFlags, identical on every
        // invocation whatever the caller passed in.
        NotificationTextFieldKt.DropDownTextField(this.$textProperties, this.$state, this.$onSelect, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(224305));
        return Unit.INSTANCE;
    }
}
