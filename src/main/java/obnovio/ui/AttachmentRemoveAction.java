/*
 * Binds one ObnoVioAttachment to the onRemove callback, so a no-argument action can hand that same
 * attachment to onRemove each time it runs.
 */
package obnovio.ui;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentRemoveAction implements Function0 {
    public final Function1 $onRemove;
    public final ObnoVioAttachment $attachment;

    public AttachmentRemoveAction(Function1 onRemove, ObnoVioAttachment attachment) {
        this.$onRemove = onRemove;
        this.$attachment = attachment;
    }

    @Override
    public final Object invoke() {
        // Whatever onRemove returns is discarded, and the action returns Unit.
        this.$onRemove.invoke(this.$attachment);
        return Unit.INSTANCE;
    }
}
