package app.claims.holddate;

import app.compose.ComposeUtils;
import app.compose.MutableState2;

import app.dallenor.home.DalleNorHomeEvent;
import app.dallenor.home.DalleNorHomeState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for PhoneNumberField that holds its modifier, callbacks, three states and
 * model.
 */
public final class ContentRecomposeAction4 implements Function2 {

    public final MutableState2 stateA;

    public final MutableState2 stateB;

    public final int chargeFlag;

    public final Modifier modifier;

    public final DalleNorHomeEvent callbacks;

    public final MutableState2 stateC;
    public final DalleNorHomeState model;

    public ContentRecomposeAction4(Modifier modifier, DalleNorHomeEvent callbacks, MutableState2 stateA, MutableState2 stateB, MutableState2 stateC, DalleNorHomeState model, int changedFlags) {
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
        // The argument order is fixed by PhoneNumberField's signature and differs from the field
        // declaration order.
        ProfileScreens.PhoneNumberField(
                this.modifier,
                this.callbacks,
                this.stateA,
                this.stateB,
                this.stateC,
                this.model,
                (Composer) composer,
                ComposeUtils.updateChangedFlags(this.chargeFlag | 1)
        );
        return Unit.INSTANCE;
    }
}
