/*
 * Runs the uploadProgress composable again for one stored confirmation UI state each time it is
 * invoked with a Composer, always with a mask built from 1.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.createclaim.model.ConfirmationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfirmationContentLambda implements Function2 {
    /**
     * This is the whole input to uploadProgress from here. A new state needs a new instance of
     * this class.
     */
    public final ConfirmationUiState uiState;

    public ConfirmationContentLambda(ConfirmationUiState uiState, int i) {
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClaimConfirmationKt.uploadProgress(this.uiState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
