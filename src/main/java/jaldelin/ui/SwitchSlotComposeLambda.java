/*
 * Restart lambda with a single untyped capture whose kind picks one of three composables: kind 0
 * passes it as suggestions state to ConfirmationDialog, kind 1 as a String to PackageImage, and
 * any other kind as a MutableState to MoreOptionsButton. Each branch null-checks the Integer
 * argument and builds the changed mask from 1.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.address.correction.JaldeLinSuggestionsState;
import app.changedelivery.ui2.PickUpAtLocationKt;
import app.healthcare.tracking.HealthcarePackageCardsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchSlotComposeLambda implements Function2 {
    public final int kind;
    public final Object slot;

    public SwitchSlotComposeLambda(int i, int kind, Object slot) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Casting happens per call, so a slot whose type does not match its kind throws
        // ClassCastException when invoked, while a null slot passes the cast and reaches the
        // composable as null.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                JaldeLinSuggestionsState jaldeLinSuggestionsState = (JaldeLinSuggestionsState) this.slot;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                JaldeLinScreenKt2.ConfirmationDialog(jaldeLinSuggestionsState, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                String str = (String) this.slot;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                HealthcarePackageCardsKt.PackageImage(str, composer2, changed);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                MutableState mutableState2 = (MutableState) this.slot;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PickUpAtLocationKt.MoreOptionsButton(mutableState2, composer3, changed2);
                return Unit.INSTANCE;
        }
    }
}
