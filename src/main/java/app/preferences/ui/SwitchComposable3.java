/*
 * Two argument-free composables behind one class: kind 0 runs PreferenceScreensKt.ReleaseHeader
 * again and any other kind runs BillingAddressComposables.SectionHeader again. No other state is
 * captured.
 */
package app.preferences.ui;

import app.payment.card.BillingAddressComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchComposable3 implements Function2 {
    // Selects which captured body invoke() runs.
    public final int kind;

    /**
     * kind is the second argument, so new SwitchComposable3(0, 1) picks SectionHeader and new
     * SwitchComposable3(1, 0) picks ReleaseHeader.
     */
    public SwitchComposable3(int i, int i2) {
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches derive flags from the constant 1 and return Unit.
                PreferenceScreensKt.ReleaseHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                BillingAddressComposables.SectionHeader(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
