package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes DialogContent with the captured arguments. The
 * constructor's int argument is not stored, so the changed flags passed on are always the constant
 * from RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ReviewSectionComposable implements Function2 {
    public final CoroutineScope ifEmpty;
    public final Function0 ifNotEmpty;
    public final String value;
    public final Function0 onDismiss;
    public final String label;

    public ReviewSectionComposable(int i, CoroutineScope ifEmpty, String label, String value, Function0 onDismiss, Function0 ifNotEmpty) {
        this.ifEmpty = ifEmpty;
        this.onDismiss = onDismiss;
        this.label = label;
        this.value = value;
        this.ifNotEmpty = ifNotEmpty;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ShipDialogsKtKt.DialogContent(this.ifEmpty, this.label, this.value, this.onDismiss, this.ifNotEmpty, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
