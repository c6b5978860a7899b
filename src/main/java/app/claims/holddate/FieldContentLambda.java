package app.claims.holddate;

import compose.ComposeUtils;
import compose.MutableState2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.o_2;

import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes PhoneInputFields with three states, the focus object, text and hold state; the int
 * argument is dropped.
 */
public final class FieldContentLambda implements Function2 {

    public final MutableState2 firstState;

    public final MutableState2 secondState;

    public final MutableState2 thirdState;

    public final o_2 focusManager;

    public final String text;

    public final DalleNorHomeState state;

    public FieldContentLambda(MutableState2 mutableState, MutableState2 mutableState2, MutableState2 mutableState3, o_2 focusManager, String str, DalleNorHomeState dalleNorHomeState, int i) {
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.focusManager = focusManager;
        this.text = str;
        this.state = dalleNorHomeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the forced bit is passed, since no caller flags are stored.
        ProfileScreens.PhoneInputFields(this.firstState, this.secondState, this.thirdState, this.focusManager, this.text, this.state, composer, ComposeUtils.changedFlags(1));
        return Unit.INSTANCE;
    }
}
