package app.preferences.ui;

import app.compose.ComposeUtils;
import app.navigation.NavController2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda for EnrollmentNavigator. Bit 1 is OR-ed into the stored flags to force the
 * call.
 */
public final class NavigatorSectionInvoker implements Function2 {
    public final int changedFlags;
    public final NavController2 navigator;

    public NavigatorSectionInvoker(int changedFlags, NavController2 navController2) {
        this.navigator = navController2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        EnrollmentScreenKt.EnrollmentNavigator(this.navigator, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
