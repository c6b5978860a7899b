/*
 * Compose content callback that draws EnrollmentDropdown.EnrollmentDropdownBox from the stored
 * selector state, click callback and change callback. It is called with a Composer and an Integer.
 */
package app.profile3;

import app.account.EnrollmentSelectorUIState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuContentLambda implements Function2 {
    public final EnrollmentSelectorUIState state;

    public final Function0 onClick;

    public final Function1 onChange;

    public MenuContentLambda(EnrollmentSelectorUIState state, Function0 onClick, Function1 onChange, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer =(Composer)p1;
        ((Integer) p2).getClass();

        // The mask is always built from the fixed value 1, whatever value was passed to the
        // constructor as changed.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);

        EnrollmentDropdown.EnrollmentDropdownBox(this.state, this.onClick, this.onChange, composer, j);

        return Unit.INSTANCE;
    }
}
