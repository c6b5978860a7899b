package app.shipping.address;

import androidx.compose.runtime.ComposerImpl;

import app.shipping.ui.ShipToViewModel;

/**
 * Runs three calls on the composer in a fixed order and returns the result of the last one.
 */
public final class ComposerStateHelper {
    /**
     * The order Y, then M, then A must be kept, because a composer records calls in sequence.
     */
    public static boolean updateComposerState(ComposerImpl composer, boolean newState, int index, ShipToViewModel viewModel) {
        composer.Y(newState);
        composer.M(index);
        return composer.A(viewModel);
    }
}
