/*
 * A one-argument listener that ignores its argument and reports a stored index and the stored
 * item's type through the event callbacks.
 */
package app.shipping;

import shipping.SignatureOptionsModel;
import app.additionaloptions.AdditionalOptionsUserEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final AdditionalOptionsUserEvent callbacks;
    public final int index;
    public final SignatureOptionsModel item;

    public ToggleCallback(AdditionalOptionsUserEvent callbacks, int index, SignatureOptionsModel item) {
        this.callbacks = callbacks;
        this.index = index;
        this.item = item;
    }

    @Override
    public Object invoke(Object p1) {
        AdditionalOptionsUserEvent cb = this.callbacks;
        int i = this.index;
        // The index is boxed and sent to getOnChangeOption first; only then does
        // getUpdateSignatureOptions receive the item's type.
        cb.getOnChangeOption().invoke(Integer.valueOf(i));
        cb.getUpdateSignatureOptions().invoke(this.item.getType());
        return Unit.INSTANCE;
    }
}
