/*
 * Recomposition lambda that redraws ProfileScreens.PhoneNumberField with a captured Modifier, an
 * event handler, three MutableStates and home state. Arguments go in the same order the
 * constructor takes them, followed by the Composer and the stored flags with bit 0 set.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.dallenor.home.DalleNorHomeEvent;
import app.dallenor.home.DalleNorHomeState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeAction4 implements Function2 {

    public final MutableState stateA;

    public final MutableState stateB;

    public final int chargeFlag;

    public final Modifier modifier;

    public final DalleNorHomeEvent callbacks;

    /**
     * Third of the three MutableStates, passed after stateA and stateB. Swapping them changes
     * which state each field parameter receives.
     */
    public final MutableState stateC;
    public final DalleNorHomeState model;

    public ContentRecomposeAction4(Modifier modifier, DalleNorHomeEvent callbacks, MutableState stateA, MutableState stateB, MutableState stateC, DalleNorHomeState model, int changedFlags) {
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.model = model;
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ProfileScreens.PhoneNumberField(
                this.modifier,
                this.callbacks,
                this.stateA,
                this.stateB,
                this.stateC,
                this.model,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1)
        );
        return Unit.INSTANCE;
    }
}
