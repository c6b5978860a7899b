/*
 * Shares one class between two composables picked by mode. Mode 0 draws
 * SavedCardScreens.FieldBlock from a ComposeLabel and a Modifier. Any other mode draws the store
 * locator's AddressDetails from an AddressKeyFormatModel and a StoreLocatorViewModel. The model
 * and extra fields change type with the mode.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.melronix.viewmodel.StoreLocatorViewModel;
import app.storelocator.ui.StoreLocatorComposablesKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.state.ComposeLabel;

public final class DualModeComposableLambda implements Function2 {
    // Selects which of the two composable bodies runs.
    public final int mode;
    /**
     * ComposeLabel in mode 0, AddressKeyFormatModel otherwise.
     */
    public final Object model;
    /**
     * Modifier in mode 0, StoreLocatorViewModel otherwise; the casts in invoke throw
     * ClassCastException if a caller pairs the wrong objects with mode.
     */
    public final Object extra;

    public DualModeComposableLambda(Object model, int changedFlags, int mode, Object extra) {
        this.mode = mode;
        this.model = model;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.mode) {
            case 0:
                ComposeLabel composeLabel = (ComposeLabel) this.model;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerObject;
                // changed is only null-checked, and both branches hand the callee
                // updateChangedFlags(1) rather than anything derived from it.
                changed.getClass();
                SavedCardScreens.FieldBlock(composeLabel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AddressKeyFormatModel addressKeyFormatModel = (AddressKeyFormatModel) this.model;
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.extra;
                Composer composer2 = (Composer) composerObject;
                changed.getClass();
                StoreLocatorComposablesKt.AddressDetails(addressKeyFormatModel, storeLocatorViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
