package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that re-invokes ObnoVioContent with the thirteen values captured at
 * construction.
 */
public final class DocumentsContentLambda implements Function2 {
    public final ObnoVioUiState claimNumber;
    public final String referenceId;
    public final String subtitle;
    public final String uiState;
    public final Function0 $onBack;
    public final Function1 $onSelected;
    public final Function1 $onRemoved;
    public final Function0 $onCancel;
    public final Function1 $onRename;
    public final Function1 $onDocumentTap;
    public final Function1 $onTypeChanged;
    public final Function0 $onRetry;
    public final Function0 $onSubmit;

    /**
     * The trailing changed argument is dropped; invoke always passes updateChangedFlags(1)
     * instead.
     */
    public DocumentsContentLambda(ObnoVioUiState claimNumber, String referenceId, String subtitle, String uiState,
            Function0 onBack, Function1 onSelected, Function1 onRemoved, Function0 onCancel, Function1 onRename,
            Function1 onDocumentTap, Function1 onTypeChanged, Function0 onRetry, Function0 onSubmit, int changed) {
        this.claimNumber = claimNumber;
        this.referenceId = referenceId;
        this.subtitle = subtitle;
        this.uiState = uiState;
        this.$onBack = onBack;
        this.$onSelected = onSelected;
        this.$onRemoved = onRemoved;
        this.$onCancel = onCancel;
        this.$onRename = onRename;
        this.$onDocumentTap = onDocumentTap;
        this.$onTypeChanged = onTypeChanged;
        this.$onRetry = onRetry;
        this.$onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match ObnoVioContent exactly: the state object, three
        // strings, then the callbacks in the same order as the fields, then the composer and the
        // flags. Swapping two Function1 or Function0 callbacks still compiles but wires the wrong
        // handler.
        ObnoVioScreenKtKt.ObnoVioContent(this.claimNumber, this.referenceId, this.subtitle, this.uiState, this.$onBack, this.$onSelected, this.$onRemoved, this.$onCancel, this.$onRename, this.$onDocumentTap, this.$onTypeChanged, this.$onRetry, this.$onSubmit, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
