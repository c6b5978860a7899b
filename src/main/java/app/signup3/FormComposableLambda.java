/*
 * Keeps the ten inputs that VerifyEmailScreenKt.PinInputThree needs: six InputWrapper fields, the
 * form view model, two FocusRequesters and a coroutine scope. When invoked with a Composer, it
 * calls PinInputThree with all of them plus flags derived from the stored changed value.
 */
package app.signup3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.emailverification.EmailVerificationViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormComposableLambda implements Function2 {
    public final InputWrapper $nameInput;
    public final EmailVerificationViewModel $formState;
    public final FocusRequester $item1FocusDirectionHandler;
    public final FocusRequester $item2FocusDirectionHandler;
    public final InputWrapper $emailInput;
    public final InputWrapper $phoneInput;
    public final InputWrapper $zipInput;
    public final InputWrapper $cityInput;
    public final InputWrapper $stateInput;
    public final CoroutineScope $submitScope;
    /**
     * These are the changed flags captured at construction. On each call their low bit is set
     * before updateChangedFlags is applied, so a stored 4 becomes 5 and a stored 5 stays 5.
     */
    public final int $$changed;

    public FormComposableLambda(final InputWrapper $nameInput, final EmailVerificationViewModel $formState, final FocusRequester $item1FocusDirectionHandler, final FocusRequester $item2FocusDirectionHandler, final InputWrapper $emailInput, final InputWrapper $phoneInput, final InputWrapper $zipInput, final InputWrapper $cityInput, final InputWrapper $stateInput, final CoroutineScope $submitScope, final int i) {
        this.$nameInput = $nameInput;
        this.$formState = $formState;
        this.$item1FocusDirectionHandler = $item1FocusDirectionHandler;
        this.$item2FocusDirectionHandler = $item2FocusDirectionHandler;
        this.$emailInput = $emailInput;
        this.$phoneInput = $phoneInput;
        this.$zipInput = $zipInput;
        this.$cityInput = $cityInput;
        this.$stateInput = $stateInput;
        this.$submitScope = $submitScope;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The arguments are positional and six of them are InputWrapper. Swapping two wrappers
        // here still compiles but feeds the wrong field, so this order must match PinInputThree's
        // parameters, and both FocusRequesters must keep their places too.
        VerifyEmailScreenKt.PinInputThree(this.$nameInput, this.$formState, this.$item1FocusDirectionHandler, this.$item2FocusDirectionHandler, this.$emailInput, this.$phoneInput, this.$zipInput, this.$cityInput, this.$stateInput, this.$submitScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x00000001));
        return Unit.INSTANCE;
    }
}
