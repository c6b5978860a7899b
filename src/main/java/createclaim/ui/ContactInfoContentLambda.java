/*
 * Runs NotificationsSection again with stored contact details and an edit callback whenever it is
 * invoked with a Composer.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContactInfoContentLambda implements Function2 {
    public final ContactInfoState contactInfo;
    /**
     * The edit callback is handed to NotificationsSection as is. Its effect depends on what the
     * creator supplied.
     */
    public final Function0 onEdit;

    public ContactInfoContentLambda(ContactInfoState contactInfo, Function0 onEdit, int i) {
        this.contactInfo = contactInfo;
        this.onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is always updateChangedFlags(1). Nothing stored at construction changes it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateClaimComposables.NotificationsSection(this.contactInfo, this.onEdit, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
