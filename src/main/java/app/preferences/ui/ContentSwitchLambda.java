/*
 * Picks one of three composables by variant and calls it with the composer from invoke, always
 * using updateChangedFlags(1) as the mask. The constructor's first int is not stored, and invoke
 * ignores its second argument.
 */
package app.preferences.ui;

import app.alerts.PhoneVerificationScreen2;

import app.ship.ui.ShipScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSwitchLambda implements Function2 {
    public final int variant;

    public ContentSwitchLambda(int n10, int n11) {
        this.variant = n11;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        Composer composer = (Composer) object;
        // 0 selects ContactInfo and 1 the phone verification content; any other value, such as 2
        // or -1, selects ThirdOptionRow.
        switch (variant) {
            case 0:
                SettingsScreenKt.ContactInfo(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                PhoneVerificationScreen2.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ShipScreens.ThirdOptionRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
