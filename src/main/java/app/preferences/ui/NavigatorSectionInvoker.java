/*
 * Composer callback that redraws EnrollmentNavigator for the stored NavHostController.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorSectionInvoker implements Function2 {
    public final int changedFlags;
    public final NavHostController navigator;

    public NavigatorSectionInvoker(int changedFlags, NavHostController navController2) {
        this.navigator = navController2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The stored flags get bit 1 set before updateChangedFlags, so flags 0 become 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentScreenKt.EnrollmentNavigator(this.navigator, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
