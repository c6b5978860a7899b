/*
 * Compose content lambda built through one of two constructors that fix step: the session
 * constructor sets 0 and draws TokenScreen.showScaffold, the list constructor sets 1 and draws
 * LocationTypeList. The locations and out slots hold different objects per constructor, and invoke
 * casts them back according to step.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.session3.AuthSessionViewModel;
import app.storelocator.ui.LocationFilterComposables;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListStateContent implements Function2 {
    public final int step;
    public final Object locations;
    public final Object out;
    public final Function3 content;
    public final int flags;

    /**
     * Stores the location list in locations and the Function0 in out; step is 1, so invoke takes
     * the default branch.
     */
    public ListStateContent(List list, Function3 function3, Function0 function0, int i) {
        this.step = 1;
        this.locations = list;
        this.content = function3;
        this.out = function0;
        this.flags = i;
    }

    /**
     * Here locations holds the NavHostController and out the AuthSessionViewModel; step 0 selects
     * showScaffold.
     */
    public ListStateContent(int i, AuthSessionViewModel authSessionViewModel, NavHostController navController2, Function3 function3) {
        this.step = 0;
        this.locations = navController2;
        this.out = authSessionViewModel;
        this.content = function3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.step) {
            case 0:
                // Both branches set the low bit of the saved flags before updateChangedFlags, so
                // the rerun passes the stored flags with that bit on.
                TokenScreen.showScaffold(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (AuthSessionViewModel) this.out, (NavHostController) this.locations, composer, this.content);
                break;
            default:
                LocationFilterComposables.LocationTypeList((List) this.locations, this.content, (Function0) this.out, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
