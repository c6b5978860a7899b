/*
 * Holds a SelectedLocationState and a navigation controller and draws
 * RetailLocationScreensKt.RetailLocationScreen with them on each Compose invocation. It passes the
 * stored changed flags with the lowest bit set.
 */
package app.selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import deliverylocation.SelectedLocationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSectionContent implements Function2 {
    public final SelectedLocationState selectedLocationState;
    public final NavHostController navigator;

    /**
     * The caller's changed bitmask, kept so restarts reuse it.
     */
    public final int changedFlags;

    public AddressSectionContent(SelectedLocationState selectedLocationState, NavHostController navigator, int changedFlags) {
        this.selectedLocationState = selectedLocationState;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored 0 yields updateChangedFlags(1), the same as the callbacks that use
        // the constant.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RetailLocationScreensKt.RetailLocationScreen(this.selectedLocationState, this.navigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
