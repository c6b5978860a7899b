/*
 * Callback that starts a coroutine in the edit view model's own scope to send its save event,
 * returning before the event is sent.
 */
package app.addressbook2;

import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import app.addressbook4.AddressEditViewModel;
import app.addressbook4.SendSaveEventCoroutineKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLoadAction implements Function0 {
    public final AddressEditViewModel viewModel;

    public LaunchLoadAction(AddressEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        AddressEditViewModel viewModel = this.viewModel;
        // Using viewModelScope ties the coroutine to the view model, so it is cancelled once the
        // view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope1, continuation) -> SendSaveEventCoroutineKt.sendSaveEvent(viewModel, continuation), 3);
        return Unit.INSTANCE;
    }
}
