/*
 * Turns a Boolean into a selection for the wrapped callback: true selects the captured agreement's
 * id, and false clears the selection with null.
 */
package unnamed;

import com.galberio.mobile.android.signup.usersignup.data.model.Agreement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgreementSelectAction implements Function1 {
    public final Function1 agreementSelectAction;
    public final Agreement koreanConsentSelectId;

    public AgreementSelectAction(Function1 agreementSelectAction2, Agreement koreanConsentSelectId2) {
        this.agreementSelectAction = agreementSelectAction2;
        this.koreanConsentSelectId = koreanConsentSelectId2;
    }

    @Override
    public final Object invoke(Object obj) {
        Agreement agreement = this.koreanConsentSelectId;
        // For an agreement with id 7, true calls the callback with 7 and false calls it with null;
        // a null argument throws on unboxing.
        this.agreementSelectAction.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()) ? Integer.valueOf(agreement.getId()) : null);
        return Unit.INSTANCE;
    }
}
