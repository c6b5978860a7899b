/*
 * Two argument-free composables behind one class: kind 0 runs
 * PreferenceScreensKt2.UpgradeOptionsRow again and any other kind runs
 * LabelCreatedScreenKt.SectionDivider again. No other state is captured.
 */
package app.preferences.ui;

import app.payment.charges.LabelCreatedScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchComposable2 implements Function2 {
    // Selects which captured body invoke() runs.
    public final int kind;

    /**
     * kind is the second argument, so new SwitchComposable2(0, 1) picks SectionDivider and new
     * SwitchComposable2(1, 0) picks UpgradeOptionsRow.
     */
    public SwitchComposable2(int i, int i2) {
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches derive flags from the constant 1 and return Unit.
                PreferenceScreensKt2.UpgradeOptionsRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LabelCreatedScreenKt.SectionDivider(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
