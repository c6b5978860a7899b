/*
 * Recomposition lambda holding one untyped value whose type depends on kind. Kind 0 expects a
 * Function3 for LabelCreatedScreenKt.FailureEffect, 1 a ResourceState for
 * ComposableScreens.chargeAndPaymentContent, and any other value a Bitmap for
 * ClaimDocumentsScreen.showBitmap.
 */
package app.label.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ComposableScreens;
import app.checkout3.ResourceState;
import app.claims.documentviewer.ClaimDocumentsScreen;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRecomposeAction3 implements Function2 {

    public final Object content;

    public final int kind;

    /**
     * changedFlags is not stored; each branch uses its own fixed value instead.
     */
    public ContentRecomposeAction3(int changedFlags, int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        // content is cast only in the chosen branch, so a type mismatch throws ClassCastException
        // at invoke time.
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                // FailureEffect gets updateChangedFlags(7), while the other branches get
                // updateChangedFlags(1).
                LabelCreatedScreenKt.FailureEffect((Function3) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;

            case 1:
                ((Integer) changed).getClass();
                ComposableScreens.chargeAndPaymentContent((ResourceState) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                ((Integer) changed).getClass();
                ClaimDocumentsScreen.showBitmap((Bitmap) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }

    }
}
