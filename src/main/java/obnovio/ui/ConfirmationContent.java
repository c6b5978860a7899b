/*
 * Recompose lambda that redraws DeliveryAlertFormatter.ConfirmationBody for the captured
 * confirmation UI state. It passes updateChangedFlags(1) whatever changed value arrives; the
 * incoming value is unboxed and dropped.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationContent implements Function2 {
    public final ObnoVioConfirmationUiState uiState;

    /**
     * The int argument is not stored, so only the UI state decides what is drawn.
     */
    public ConfirmationContent(ObnoVioConfirmationUiState uiState, int i) {
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        DeliveryAlertFormatter.ConfirmationBody(this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
