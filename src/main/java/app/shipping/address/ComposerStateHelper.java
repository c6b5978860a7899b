package app.shipping.address;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;

/**
 * Runs three calls on the composer in a fixed order and returns the result of the last one.
 */
public final class ComposerStateHelper {
    /**
     * The order group end, then startReplaceGroup, then changedInstance must be kept, because a composer records calls in sequence.
     */
    public static boolean updateComposerState(Composer composer, boolean newState, int index, ShipToViewModel viewModel) {
        if (newState) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(index);
        return composer.changedInstance(viewModel);
    }
}
