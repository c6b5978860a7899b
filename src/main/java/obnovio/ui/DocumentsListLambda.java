/*
 * Replays an ObnoVioScreenKtKt.AttachmentList call with the list, loading flag, message and two
 * callbacks captured at construction, and is given only a Composer when invoked.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DocumentsListLambda implements Function2 {
    public final List today;
    public final boolean $isLoading;
    public final String $message;
    public final Function0 $onAdd;
    public final Function1 $onItemSelected;

    /**
     * The changed argument is not kept, and invoke sends updateChangedFlags(1) every time instead.
     */
    public DocumentsListLambda(List today, boolean isLoading, String message, Function0 onAdd, Function1 onItemSelected, int changed) {
        this.today = today;
        this.$isLoading = isLoading;
        this.$message = message;
        this.$onAdd = onAdd;
        this.$onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // The second invoke argument is cast to Number and dropped, so the composer is the only
        // thing from the caller that reaches AttachmentList.
        ObnoVioScreenKtKt.AttachmentList(this.today, this.$isLoading, this.$message, this.$onAdd, this.$onItemSelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
