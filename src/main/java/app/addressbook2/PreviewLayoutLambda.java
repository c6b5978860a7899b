/*
 * One Function2 class with two uses, chosen by constructor: a restart block for PreviewLayout, or
 * an intrinsic measurement function.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.IntrinsicMeasurable;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLayoutLambda implements Function2 {
    public final int variant;

    // The no-argument form measures intrinsics; the int form renders the preview.
    public PreviewLayoutLambda() {
        this.variant = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Mask 7 is fixed here, as in LabeledContentLambda.
                AddressBookScreenKt2.PreviewLayout(composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                // Here p1 is an IntrinsicMeasurable and p2 a boxed height, so the result is the
                // measurable's maximum intrinsic width at that height.
                return ((IntrinsicMeasurable) p1).maxIntrinsicWidth((Integer) p2);
        }
    }

    public PreviewLayoutLambda(int changed) {
        this.variant = 0;
    }
}
