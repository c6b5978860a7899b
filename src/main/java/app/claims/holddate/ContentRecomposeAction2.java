/*
 * Recomposition lambda that redraws ProfileScreens.ScreenWithSnackBar from captured home state, an
 * event handler, a NavHostController and a Function3 content slot. The target takes the flags
 * first and the Composer near the end, so the call order differs from the constructor's.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.dallenor.home.DalleNorHomeEvent;
import app.dallenor.home.DalleNorHomeState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRecomposeAction2 implements Function2 {

    public final DalleNorHomeState state;

    public final DalleNorHomeEvent event;

    public final int chargeFlag;

    public final Function3 content;

    public final NavHostController navController;

    public ContentRecomposeAction2(DalleNorHomeState dalleNorHomeState, DalleNorHomeEvent dalleNorHomeEvent, NavHostController navController2, Function3 content, int changedFlags) {
        this.state = dalleNorHomeState;
        this.event = dalleNorHomeEvent;
        this.content = content;
        this.navController = navController2;
        // Combined with 1 in invoke: for example, 0 becomes updateChangedFlags(1) and 6 becomes
        // updateChangedFlags(7).
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ProfileScreens.ScreenWithSnackBar(RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1), this.event, this.state, this.navController, (Composer) composer, this.content);
        return Unit.INSTANCE;
    }
}
