/*
 * Serves as a Compose content lambda with two branches chosen by the selector. Selector 0 treats
 * the target as a Context and draws it through ComposeScreenHelper.showContext; any other value
 * treats it as a CardItem and draws its package image. Both branches use updateChangedFlags(1) and
 * return Unit.
 */
package app.ui.lambdas;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.shipping2.CardItem;

import app.ship.ui.PackageScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextRenderer implements Function2 {
    public final int selector;
    public final Object target;

    public ContextRenderer(int changed, int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Context context = (Context) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeScreenHelper.showContext(context, composer, changed);
                return Unit.INSTANCE;
            default:
                // The target must match the cast of its branch, so a CardItem target passed with
                // selector 0 throws ClassCastException.
                CardItem item = (CardItem) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PackageScreens.PackageImage(item, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
