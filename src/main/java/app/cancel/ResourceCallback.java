/*
 * Holds three unrelated no-argument callbacks in one class. The constructor stores an untyped
 * owner and a kind, and invoke casts the owner to whatever type that kind expects.
 */
package app.cancel;

import androidx.compose.runtime.MutableState;

import app.support.Logger2;

import com.galberio.mobile.android.util.Resource;
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceCallback implements Function0 {

    // Selects which of the three actions this instance runs.
    public final int kind;
    public final Object owner;

    public ResourceCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // A owner whose type does not match the kind fails with ClassCastException when invoke
        // runs, not when the object is built.
        switch (kind) {
            case 0:
                Resource resource = (Resource) owner;
                // The error code and data are only logged here. Nothing is thrown or passed back
                // to the caller.
                Logger2.debug("Forms api error : " + resource.getErrorCode() + " " + resource.getData());
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns whatever runDismissCallback returns, not Unit.
                return AdobeBannerWebViewKt.runDismissCallback((Function0) owner);
            // Every kind other than 0 or 1 takes this branch and sets the owner MutableState to
            // true.
            default:
                ((MutableState) owner).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
