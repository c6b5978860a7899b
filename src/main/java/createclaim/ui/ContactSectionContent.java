/*
 * Replays ContactComposables.drawSelectorRow on the supplied Composer with a captured enabled
 * flag, navigation controller and error resource, then returns Unit.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContactSectionContent implements Function2 {
    public final boolean enabled;

    public final NavHostController navigator;

    public final Integer errorRes;
    public final int changedBits;

    public ContactSectionContent(boolean enabled, NavHostController navController, Integer errorRes, int changedBits) {
        this.enabled = enabled;
        this.navigator = navController;
        this.errorRes = errorRes;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the captured changed bits before updateChangedFlags, so a captured 0
        // becomes 1 and a captured 1 stays 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ContactComposables.drawSelectorRow(this.enabled, this.navigator, this.errorRes, composer, flags);
        return Unit.INSTANCE;
    }
}
