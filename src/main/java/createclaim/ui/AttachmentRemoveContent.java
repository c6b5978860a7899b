/*
 * Draws one attachment list entry by passing the captured index, attachment and remove callback to
 * CreateClaimComposables.AttachmentListItem, along with the Composer given to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AttachmentRemoveContent implements Function2 {
    public final int index;
    public final AttachmentUiModel attachment;
    public final Function0 onRemove;

    public AttachmentRemoveContent(int i, AttachmentUiModel attachmentUiModel, Function0 function0, int i2) {
        this.index = i;
        this.attachment = attachmentUiModel;
        this.onRemove = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the constant 1 run through updateChangedFlags. The Integer argument is
        // only cast, so a null or non-Integer second argument throws before anything is drawn.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateClaimComposables.AttachmentListItem(this.index, attachment, onRemove, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
