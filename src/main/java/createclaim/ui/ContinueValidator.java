/*
 * Continue action that first marks three MutableState flags true, then asks validate whether the
 * form may proceed, and sends ContinueClicked to onEvent only when the answer is true.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContinueValidator implements Function0 {
    public final Function0 validate;
    public final Function1 onEvent;
    /**
     * One of three flags that every invoke forces to true, whatever the validation result.
     */
    public final MutableState firstTouched;
    public final MutableState secondTouched;
    public final MutableState thirdTouched;

    public ContinueValidator(Function0 validate, Function1 onEvent, MutableState firstTouched, MutableState secondTouched, MutableState thirdTouched) {
        this.validate = validate;
        this.onEvent = onEvent;
        this.firstTouched = firstTouched;
        this.secondTouched = secondTouched;
        this.thirdTouched = thirdTouched;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean value = Boolean.TRUE;
        // All three flags are set before validate runs, so they end up true even when validation
        // fails and no event is sent.
        firstTouched.setValue(value);
        secondTouched.setValue(value);
        thirdTouched.setValue(value);
        // Continue only when validation passes.
        if ((Boolean) validate.invoke()) {
            CreateClaimEvent.ContinueClicked clicked = CreateClaimEvent.ContinueClicked.INSTANCE;
            onEvent.invoke(clicked);
        }
        return Unit.INSTANCE;
    }
}
