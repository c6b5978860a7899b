/*
 * Captures three MutableStates, a nav controller, the user's data preference and a string. On
 * invoke it passes them to showAddressInput with the composer and flags from
 * updateChangedFlags(1).
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeRefLambda implements Function2 {

    public final MutableState stateA;
    public final MutableState stateB;
    public final NavController host;
    public final UserDataPreference userPreference;
    /**
     * stateC comes after the preference in both the constructor and the showAddressInput call, so
     * the argument order is not simply A, B, C.
     */
    public final MutableState stateC;
    public final String text;

    public ThreeRefLambda(MutableState stateA, MutableState stateB, NavController host, UserDataPreference userPreference, MutableState stateC, String text, int changed) {

        this.stateA = stateA;
        this.stateB = stateB;
        this.host = host;
        this.userPreference = userPreference;
        this.stateC = stateC;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null or non-Integer second argument throws when it is unboxed.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryComposables.showAddressInput(
          stateA,
          stateB,
          host,
          userPreference,
          stateC,
          text,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }
}
