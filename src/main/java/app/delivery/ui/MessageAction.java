/*
 * Submit handler that clears the input text through the view model. It then adds the captured
 * message as a tracking number, together with the dismissible flag and true.
 */
package app.delivery.ui;

import app.tracking.viewmodel.TrackingEntryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageAction implements Function0 {
    public final TrackingEntryViewModel $viewModel;
    public final String $message;
    public final boolean $isDismissible;

    public MessageAction(TrackingEntryViewModel trackingEntryViewModel,
                         String message, boolean isDismissible) {
        this.$viewModel = trackingEntryViewModel;
        this.$message = message;
        this.$isDismissible = isDismissible;
    }

    @Override
    public Object invoke() {
        // Clearing comes first, so the field is already empty when addTrackingNumber runs.
        this.$viewModel.onInputChanged("");
        this.$viewModel.addTrackingNumber(this.$message, this.$isDismissible, true);
        return Unit.INSTANCE;
    }
}
