/*
 * Composable lambda that chooses between two composables by mode and casts its single stored item
 * to match. Mode 0 draws LegitimateInterestContent for a ConsentSettingViewModel, and any other
 * mode draws StoreLocationCardKt.AddressText for a string.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.settings.ConsentSettingViewModel;

import app.storelocator.ui.StoreLocationCardKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    public final int mode;
    public final Object item;

    public FormContentLambda(int i, int mode, Object item) {
        this.mode = mode;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Object item = this.item;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                ConsentSettingsComposablesKt.LegitimateInterestContent((ConsentSettingViewModel) item, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Mode 1 or any other non-zero value lands here, so the item must then be a String.
            default:
                StoreLocationCardKt.AddressText((String) item, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
