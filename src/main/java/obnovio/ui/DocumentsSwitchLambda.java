/*
 * Chooses between two parameterless composables by classId: 0 calls DocumentsEmpty, and every
 * other value calls EvvaRenScreenKt.ActionButtons.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import usps.ui.EvvaRenScreenKt;

public final class DocumentsSwitchLambda implements Function2 {
    public final int classId;

    /**
     * changed is accepted but not stored, and both branches pass updateChangedFlags(1) instead.
     */
    public DocumentsSwitchLambda(int changed, int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int classId = this.classId;
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        switch (classId) {
            case 0:
                DocumentsEmptyKt.DocumentsEmpty(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any classId other than 0, negatives included, reaches ActionButtons.
            default:
                EvvaRenScreenKt.ActionButtons(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
