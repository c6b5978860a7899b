/*
 * Replays ContactComposables.drawNotificationsSection on the Composer given to invoke. It passes a
 * captured ContactInfo, the editable and verified flags, and the edit and verify callbacks.
 * Neither callback is called here; both are passed along as they are.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ContactInfo;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContactInfoSectionContent implements Function2 {
    public final ContactInfo info;

    public final boolean editable;

    public final Function0 onEdit;

    public final boolean verified;

    public final Function0 onVerify;

    public ContactInfoSectionContent(ContactInfo info, boolean editable, Function0 onEdit, boolean verified, Function0 onVerify, int flags) {
        this.info = info;
        this.editable = editable;
        this.onEdit = onEdit;
        this.verified = verified;
        this.onVerify = onVerify;
    }

    /**
     * A null or non-Integer second argument fails the cast and throws.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ContactComposables.drawNotificationsSection(info, editable, onEdit, verified, onVerify, composer, flags);
        return Unit.INSTANCE;
    }
}
