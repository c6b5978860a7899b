/*
 * Two-argument lambda whose behaviour is set by kind. Kind 0 draws ProfileScreens.SecondHelpLink,
 * 1 draws DropdownMenus.MenuDivider, 2 hands both arguments to v_2.w and returns its result, and
 * any other value draws ShipComposables.ShipContent. Every branch except kind 2 returns Kotlin's
 * Unit.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.DropdownMenus;
import app.ship.ui.ShipComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction5 implements Function2 {

    public final int kind;

    /**
     * The no-argument form selects kind 2, so its first invoke argument must be a v_2 rather than
     * a Composer.
     */
    public ComposeAction5() {
        this.kind = 2;
    }

    /**
     * The first int is ignored.
     */
    public ComposeAction5(int i, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).getClass();
                ProfileScreens.SecondHelpLink((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changed).getClass();
                DropdownMenus.MenuDivider((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));

                return Unit.INSTANCE;
            }
            case 2: {
                return ((v_2) composer).w((Integer) changed);
            }
            default: {
                ((Integer) changed).getClass();
                ShipComposables.ShipContent((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
