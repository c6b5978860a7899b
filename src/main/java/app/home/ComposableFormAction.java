/*
 * Forwards three strings, a home view model and a navigation controller to
 * TrackTabKt.SectionHeader whenever Compose invokes it with a Composer.
 */
package app.home;

import app.account3.HomeViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableFormAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final HomeViewModel state;
    public final NavController page;
    public final String code;
    /**
     * Base changed mask captured at construction; invoke sets its lowest bit before passing it
     * through updateChangedFlags.
     */
    public final int changed;

    public ComposableFormAction(String title, String subtitle, HomeViewModel state, NavController page, String code, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.page = page;
        this.code = code;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // With changed 4 this gives 4 | 1 = 5 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // page must be a NavHostController or the cast throws; the trailing 0 is a fixed extra int
        // argument sent on every call.
        TrackTabKt.SectionHeader(this.title, this.subtitle, this.state, (NavHostController) this.page, this.code, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
