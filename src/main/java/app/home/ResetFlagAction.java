/*
 * An Int callback that ignores the number it receives. It sets the view model's bottomNavIndex to
 * the fixed intValue and then clears a Boolean state to false.
 */
package app.home;

import app.account3.HomeViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction implements Function1 {
    public final HomeViewModel viewModel;
    public final int intValue;
    public final MutableState flagState;

    public ResetFlagAction(int intValue, MutableState flagState, HomeViewModel viewModel) {
        this.viewModel = viewModel;
        this.intValue = intValue;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).getClass();
        // The index comes from the constructor, not from the argument, which is only type-checked.
        // For example, if built with 2, every call sets the index to 2.
        this.viewModel.bottomNavIndex.setIntValue(this.intValue);
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
