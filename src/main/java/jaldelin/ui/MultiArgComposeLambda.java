/*
 * Shared restart lambda whose kind picks which composable receives the three untyped captured
 * values. Kind 0 treats them as an address field, input state and FocusManager for AddressField;
 * any other kind forwards them to ActivationScreen. Each branch casts the captures on every call,
 * so a kind that does not match the capture types fails only when invoked, with a
 * ClassCastException.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account.ui.ActivationScreensKt;
import app.address.correction.JaldeLinInputState;
import app.address.model.AddressField;
import quatetor.QuateTorState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiArgComposeLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiArgComposeLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Only 0 is matched explicitly; every other kind, including negatives, falls to the
        // activation branch, and both branches unbox the Integer argument with intValue.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                AddressField addressField = (AddressField) this.first;
                JaldeLinInputState jaldeLinInputState = (JaldeLinInputState) this.second;
                FocusManager focusManager = (FocusManager) this.third;
                // The captured flags gain bit 0 before updateChangedFlags, so a stored 2 becomes
                // 3.
                int i = this.flags | 1;
                int a = RecomposeScopeImplKt.updateChangedFlags(i);
                JaldeLinScreen2.AddressField(addressField, jaldeLinInputState, focusManager, composer, a);
                return Unit.INSTANCE;
            // Default branch: first is a NavController2, second a Function3, and third a
            // QuateTorState.
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                NavHostController navController2 = (NavHostController) this.first;
                Function3 function3 = (Function3) this.second;
                QuateTorState quateTorState = (QuateTorState) this.third;
                // Same derivation as the first branch: a stored 0 is passed on as 1.
                int i2 = this.flags | 1;
                int a2 = RecomposeScopeImplKt.updateChangedFlags(i2);
                ActivationScreensKt.ActivationScreen(navController2, function3, quateTorState, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
