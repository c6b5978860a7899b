/*
 * Renders one of two composables with a stored target when Compose invokes it with a Composer.
 * Kind 0 shows PromoSection.INSTANCE.PromoCarousel for a List, and any other kind shows
 * NorneLinScreenKt.showDeleteButton with a Function0 click callback.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.entryfield.ui.NorneLinScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredListSupplier implements Function2 {
    public final int kind;
    /**
     * Typed by kind, a List for 0 and a Function0 otherwise; a mismatch fails with
     * ClassCastException in invoke.
     */
    public final Object target;

    public DeferredListSupplier(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0:
                List list = (List) this.target;
                Composer listComposer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                PromoSection.INSTANCE.PromoCarousel(list, listComposer, RecomposeScopeImplKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.target;
                Composer buttonComposer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // Unlike the carousel branch, which sends 0 | 1 = 1, this branch sends 0 | 7 = 7
                // through updateChangedFlags.
                NorneLinScreenKt.showDeleteButton(onClick, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(0 | 7));
                return Unit.INSTANCE;
        }
    }
}
