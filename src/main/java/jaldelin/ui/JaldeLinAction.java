/*
 * Action that calls the captured callback twice: first with null, then with the address when
 * corrected is false, or null again when corrected is true.
 */
package jaldelin.ui;

import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JaldeLinAction implements Function0 {
    public final Function1 callback;
    public final AddressInfo address;
    public final boolean corrected;

    public JaldeLinAction(Function1 callback, AddressInfo address, boolean corrected) {
        this.callback = callback;
        this.address = address;
        this.corrected = corrected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The null call always comes first, so the callback sees a reset before any address; with
        // corrected true it receives null twice.
        this.callback.invoke(null);
        this.callback.invoke(!this.corrected ? this.address : null);
        return Unit.INSTANCE;
    }
}
