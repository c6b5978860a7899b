/*
 * Restart lambda holding three untyped captures whose kind picks the composable. Kind 0 casts them
 * to a MutableState, input state and address field for FieldAction; every other kind casts them to
 * a terms condition state, add-address state and add-address event for HandleTermsCondition.
 * Neither branch uses a captured mask: both build the changed value from 1, and the Integer
 * argument is only null-checked.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.address.correction.JaldeLinInputState;
import app.address.model.AddressField;
import app.ui2.NameAddressScreenKt;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import androidx.compose.runtime.Composer;

import updateterms.model.UpdateTermsServiceConditionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchComposeLambda(Object first, Object second, Object third, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Only 0 is distinguished, so any nonzero kind reaches the terms branch; captures that do
        // not match the chosen branch fail with ClassCastException at invocation, not at
        // construction.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                MutableState mutableState2 = (MutableState) this.first;
                JaldeLinInputState jaldeLinInputState = (JaldeLinInputState) this.second;
                AddressField addressField = (AddressField) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                JaldeLinScreen2.FieldAction(mutableState2, jaldeLinInputState, addressField, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                UpdateTermsServiceConditionState updateTermsServiceConditionState = (UpdateTermsServiceConditionState) this.first;
                AddAddressUserState addAddressUserState = (AddAddressUserState) this.second;
                AddAddressUserEvent addAddressUserEvent = (AddAddressUserEvent) this.third;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                NameAddressScreenKt.HandleTermsCondition(updateTermsServiceConditionState, addAddressUserState, addAddressUserEvent, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
