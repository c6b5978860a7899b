/*
 * When invoked, pops the top entry off the back stack of the NavController held by the captured
 * view model, which returns to the previous destination, and then returns Unit.
 */
package app.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.PreferencesButtonsModel;

public final class DismissAction
implements Function0 {
    public final PreferencesButtonsModel $viewModel;

    public DismissAction(PreferencesButtonsModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.getNavController().popBackStack();
        return Unit.INSTANCE;
    }
}
