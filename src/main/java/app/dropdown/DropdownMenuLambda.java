/*
 * Replays a NotificationTextFieldKt.DropDownMenu call from the captured scope, state, text
 * properties and callbacks. $colors holds the CustomDropDownTextProperties, $textProperties a
 * Function0 and $onDismiss a Function1, and they are passed in that positional order.
 */
package app.dropdown;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;

import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuLambda implements Function2 {
    public final ExposedDropdownMenuBoxScope $scope;
    public final CustomDropDownTextProperties $colors;
    public final MutableState $expanded;
    public final int $$changed1;
    public final Function0 $textProperties;
    public final Function1 $onDismiss;
    public final int $$changed;

    /**
     * The first int is stored as $$changed1 and the second as $$changed, so swapping them at a
     * call site changes which one gets flag-adjusted.
     */
    public DropdownMenuLambda(int changed1, int changed, MutableState expanded, ExposedDropdownMenuBoxScope scope, CustomDropDownTextProperties colors,
            Function0 textProperties, Function1 onDismiss) {
        this.$scope = scope;
        this.$colors = colors;
        this.$expanded = expanded;
        this.$$changed1 = changed1;
        this.$textProperties = textProperties;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // Only $$changed has its low bit set and is adjusted here. $$changed1 reaches DropDownMenu
        // unchanged as its second argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationTextFieldKt.DropDownMenu(this.$scope, this.$$changed1, this.$expanded, this.$colors, this.$textProperties, this.$onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
