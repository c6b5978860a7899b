/*
 * Recompose lambda that redraws ObnoVioConfirmationScreen with the captured UI state, back
 * callback, content slot and modifier. It carries forward the changed bits given at construction
 * instead of the value passed to invoke.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ConfirmationScreenLambda implements Function2 {
    public final int changedBits;
    public final Function3 content;
    public final Modifier modifier;
    public final Function0 onBack;
    public final ObnoVioConfirmationUiState uiState;

    public ConfirmationScreenLambda(ObnoVioConfirmationUiState uiState, Function0 onBack, Function3 content, Modifier modifier, int changedBits) {
        this.uiState = uiState;
        this.onBack = onBack;
        this.content = content;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 marks the call as forced; for example changedBits 6 becomes 7. The last
        // argument 0 sets no default-argument bits, so the captured modifier is used as given.
        ObnoVioConfirmationScreensKtKt.ObnoVioConfirmationScreen(this.uiState, this.onBack, this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
