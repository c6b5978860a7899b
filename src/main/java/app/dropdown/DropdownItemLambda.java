/*
 * Replays a NotificationTextFieldKt.DropDownTextBox call from the menu box scope, text properties,
 * state and callbacks captured at construction, needing only a Composer when invoked. The
 * constructor takes its two ints first and the MutableState before the scope. That order differs
 * from the field order and from the order DropDownTextBox receives them, so callers must follow
 * the constructor signature.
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

public final class DropdownItemLambda implements Function2 {
    public final ExposedDropdownMenuBoxScope $scope;
    public final CustomDropDownTextProperties $textProperties;
    public final int $$changed;
    public final MutableState $colors;
    public final Function0 $expanded;
    public final Function1 $onClick;
    public final int $$changed1;

    public DropdownItemLambda(int changed, int changed1, MutableState colors, ExposedDropdownMenuBoxScope scope, CustomDropDownTextProperties textProperties,
            Function0 expanded, Function1 onClick) {
        this.$scope = scope;
        this.$textProperties = textProperties;
        this.$$changed = changed;
        this.$colors = colors;
        this.$expanded = expanded;
        this.$onClick = onClick;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Only the first invoke argument is used. The second is cast to Number and its value
        // dropped, so anything other than a Number there throws ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // Only changed1 gets the low bit set and goes through updateChangedFlags; changed is
        // forwarded unchanged as the menu width argument.
        NotificationTextFieldKt.DropDownTextBox(this.$scope, this.$$changed, this.$colors, this.$textProperties, this.$expanded, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
        return Unit.INSTANCE;
    }
}
