/*
 * Composable callback that redraws the location permission banner with the captured context,
 * launcher and modifier.
 */
package app.locator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import activity.PermissionLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Context context;

    public final PermissionLauncher launcher;

    public final Modifier modifier;

    /**
     * Changed mask kept from construction for each redraw.
     */
    public final int changedBits;

    public ModifierLambda(Context context, PermissionLauncher launcher, Modifier modifier, int $changed) {
        this.context = context;
        this.launcher = launcher;
        this.modifier = modifier;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming Integer is read and dropped; the saved mask with its lowest bit set is
        // passed through updateChangedFlags.
        LocationFinderScreenKt.LocationPermissionBanner(
            this.context, this.launcher, this.modifier, composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
