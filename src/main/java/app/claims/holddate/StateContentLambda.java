/*
 * Composable content callback that redraws the personal info form. It uses a home event, a
 * navigation controller, four MutableStates and the home state, all captured at construction. Each
 * call forwards the supplied Composer, while the incoming change flags are ignored in favour of
 * updateChangedFlags(1).
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.dallenor.home.DalleNorHomeEvent;
import app.dallenor.home.DalleNorHomeState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentLambda implements Function2 {

    public final DalleNorHomeEvent event;

    public final NavHostController navController;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final DalleNorHomeState state;

    /**
     * The four states are stored and later forwarded in constructor order, so swapping arguments
     * here changes which state each form position receives; the final int is not stored.
     */
    public StateContentLambda(DalleNorHomeEvent dalleNorHomeEvent, NavHostController navController2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, DalleNorHomeState dalleNorHomeState, int i) {
        this.event = dalleNorHomeEvent;
        this.navController = navController2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.state = dalleNorHomeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow the form's parameter order: event, controller, the four states, the
        // home state, then the Composer and the fixed flags.
        ProfileScreens.PersonalInfoForm(this.event, this.navController, this.firstState, this.secondState, this.thirdState, this.fourthState, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
