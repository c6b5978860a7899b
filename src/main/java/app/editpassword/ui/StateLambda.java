/*
 * Combines three two-argument lambdas chosen by switching_field. Case 0 renders
 * HandleTempPasswordState. Case 1 writes the two invoke arguments into a value state and a float
 * state. Any other value renders showTitleAndMessage from two stored strings.
 */
package app.editpassword.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import qf.VerifyEmailScreenKtKt;

import app.profile.editpassword.TempPwdState;

import app.editpassword.CommPrefsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int switching_field;

    /**
     * Fixes switching_field to 1, so invoke treats both arguments as floats.
     */
    public StateLambda(MutableState valueState, MutableFloatState floatState) {
        this.switching_field = 1;
        this.first = valueState;
        this.second = floatState;
    }

    /**
     * The second parameter is ignored; switchingField alone picks the branch.
     */
    public StateLambda(Object obj, int i, int switchingField, Object obj2) {
        this.switching_field = switchingField;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                TempPwdState tempPwdState = (TempPwdState) this.first;
                CommPrefsSearchViewModel commPrefsSearchViewModel = (CommPrefsSearchViewModel) this.second;
                Composer composer = (Composer) obj;
                EditPasswordScreenKt.HandleTempPasswordState(tempPwdState, commPrefsSearchViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                MutableState valueState = (MutableState) this.first;
                MutableFloatState floatState = (MutableFloatState) this.second;
                // Boxed, so a null value is stored as is.
                Float value = (Float) obj;
                // Unboxing a null obj2 throws NullPointerException before either state is written.
                float floatValue = (Float) obj2;
                // valueState is set before floatState, so the value state is written first.
                valueState.setValue(value);
                floatState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            default:
                // Reached for any switching_field other than 0 or 1, and both slots must then hold
                // Strings.
                String str = (String) this.first;
                String str2 = (String) this.second;
                VerifyEmailScreenKtKt.showTitleAndMessage(str, str2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
