/*
 * Composable lambda holding three loosely typed objects whose meaning depends on mode. In mode 0
 * they are a NavController, a Context and a NotificationListState, passed to
 * TermsScreensKt.TermsLaunchEffects. In any other mode they are a List, a Function1 selection
 * callback and a Modifier, passed to StatusFilterMenu.StatusFilterMenuItems.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.settings.NotificationListState;

import app.home.StatusFilterMenu;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final Object items;
    public final Object modifier;
    public final Object onSelect;
    public final int mode;

    /**
     * The constructor takes items, onSelect, modifier in that order, which differs from the field
     * declaration order, so callers must follow the constructor.
     */
    public ListContentLambda(Object items, Object onSelect, Object modifier, int i, int mode) {
        this.mode = mode;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Object items = this.items;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                TermsScreensKt.TermsLaunchEffects((NavController) items, (Context) this.onSelect, (NotificationListState) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                StatusFilterMenu.StatusFilterMenuItems((List) items, (Function1) this.onSelect, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
