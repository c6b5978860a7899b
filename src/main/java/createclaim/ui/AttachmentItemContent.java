/*
 * Draws one attachment row by forwarding the captured label, attachment, enabled flag and two
 * callbacks to DamageDetailsKt.AttachmentRow, along with the Composer passed to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AttachmentItemContent implements Function2 {
    public final String label;
    public final AttachmentUiModel attachment;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onRemove;

    public AttachmentItemContent(String str, AttachmentUiModel attachmentUiModel, boolean z, Function0 function0, Function0 function02, int i) {
        this.label = str;
        this.attachment = attachmentUiModel;
        this.enabled = z;
        // The fourth constructor argument becomes onRemove and the fifth becomes onClick, and
        // AttachmentRow receives them in that same order.
        this.onRemove = function0;
        this.onClick = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from a fixed constant, not from the Integer argument, which is only
        // cast and then dropped.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        DamageDetailsKt.AttachmentRow(this.label, this.attachment, this.enabled, this.onRemove, this.onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
