/*
 * Redraws one of two composables from a Composer callback, picked by kind. Kind 0 draws
 * AppSettingsScreenKt.AppInfoSection from a Context, and any other kind draws
 * LocationScreensKt.ActionButton with a stored callback. The single target field holds whichever
 * object its branch casts to, so it must match kind.
 */
package app.settings3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.location.ui.LocationScreensKt;

public final class SwitchableLambda implements Function2 {
    /**
     * Zero selects the app info section, and any other value selects the action button.
     */
    public final int kind;
    public final Object target;

    public SwitchableLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Object contextArg = this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppSettingsScreenKt.AppInfoSection((Context) contextArg, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LocationScreensKt.ActionButton(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
