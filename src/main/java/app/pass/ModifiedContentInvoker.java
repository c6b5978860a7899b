/*
 * Redraws one of two composables from two captured objects and the original changed flags. Variant
 * 0 draws StoreComposables.ValueText from a string and a Modifier. Any other variant draws
 * AddressFormScreens.FullNameField from a FocusRequester and a ShipToViewModel. Both set the
 * lowest flag bit before updateChangedFlags, so 6 becomes 7.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.address.AddressFormScreens;
import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentInvoker implements Function2 {
    public final int variant;
    public final int changed;
    public final Object first;
    public final Object second;

    /**
     * Callers pass first, changed, variant, second. The two objects must match the chosen variant,
     * or invoke throws ClassCastException.
     */
    public ModifiedContentInvoker(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        int changed = this.changed;
        switch (variant) {
            case 0:
                String str = (String) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ValueText takes the flags and composer before the modifier and the string.
                StoreComposables.ValueText(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, str);
                return Unit.INSTANCE;
            default:
                FocusRequester focusElement = (FocusRequester) first;
                ShipToViewModel shipToViewModel = (ShipToViewModel) second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The focus requester and the view model are passed in the order they were
                // captured.
                AddressFormScreens.FullNameField(focusElement, shipToViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
