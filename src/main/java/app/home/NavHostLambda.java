package app.home;

import navigation.NavController2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition slot that redraws MenuSection with the same controller. The changed flags are
 * OR-ed with the force bit.
 */
public final class NavHostLambda implements Function2 {
    public final NavController2 navigator;
    public final int changedFlags;

    public NavHostLambda(int changedFlags, NavController2 navigator) {
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        int metadata = ComposeUtils.updateChangedFlags(changedFlags | 1);
        MenuScreensKt.MenuSection(this.navigator, c, metadata);
        return Unit.INSTANCE;
    }
}
