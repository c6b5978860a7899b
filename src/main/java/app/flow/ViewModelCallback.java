/*
 * A no-argument callback that asks the captured AssistantViewModel to load its capabilities. Each
 * invocation triggers another load, and the callback returns Unit.
 */
package app.flow;

import app.assistant.AssistantViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelCallback implements Function0 {
    public final AssistantViewModel viewModel;

    public ViewModelCallback(AssistantViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loadCapabilities();
        return Unit.INSTANCE;
    }
}
