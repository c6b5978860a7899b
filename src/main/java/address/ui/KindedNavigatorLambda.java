/*
 * Composable callback that holds a navigation controller, a content function, a target object and
 * a caller changed mask. On invoke it passes these, with the received Composer, to
 * VoidResultBanner or ValroRenContent. The mask it forwards is the stored one with its lowest bit
 * set, normalized by updateChangedFlags.
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.label.ui.LabelCreatedPageState;
import valroren.ValroRenUserState;
import app.accounts.list.ValroRenScreen;

/**
 * Kind 0 casts target to LabelCreatedPageState for VoidResultBanner; any other kind casts it to
 * ValroRenUserState. A mismatch throws ClassCastException.
 */
public final class KindedNavigatorLambda implements Function2 {
    public final int kind;
    public final NavHostController navController;
    public final Function3 content;
    public final Object target;
    public final int changed;

    public KindedNavigatorLambda(NavHostController navController2, Function3 function3, Object obj, int i, int i2) {
        // Kind is the last constructor argument and the changed mask the one before it; swapping
        // them at a call site selects the wrong branch without any error until the cast.
        this.kind = i2;
        this.navController = navController2;
        this.content = function3;
        this.target = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: a stored changed of 6 becomes 7 before updateChangedFlags is applied.
                LabelCreatedScreenKt.VoidResultBanner(this.navController, this.content, (LabelCreatedPageState) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here the flags lead the argument list and the target comes last, the reverse of
                // the banner call.
                ValroRenScreen.ValroRenContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, composer2, this.content, (ValroRenUserState) this.target);
                return Unit.INSTANCE;
        }
    }
}
