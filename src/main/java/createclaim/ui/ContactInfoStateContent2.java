/*
 * Compose restart lambda that calls ContactInfoForm.ContactInfoContent again with the captured
 * contact-info state and change callback each time the composer invokes it.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactInfoStateContent2 implements Function2 {
    public final ContactInfoState val$state;
    public final Function1 val$onChange;

    public ContactInfoStateContent2(ContactInfoState state, Function1 onChange, int changed) {
        this.val$state = state;
        this.val$onChange = onChange;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // A null second argument throws NullPointerException; a non-null one is ignored.
        number.getClass();
        // The flags are derived only from the constant 1, so every invocation passes the same
        // flags.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
        ContactInfoForm.ContactInfoContent(val$state, val$onChange, composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
