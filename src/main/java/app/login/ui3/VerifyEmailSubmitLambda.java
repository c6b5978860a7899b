/*
 * Re-invokes VerifyEmailScreenKtKt.pin6Field with one InputWrapper, a VerifyEmailViewModel, a
 * single FocusRequester and a CoroutineScope captured at construction, plus the composer it
 * receives, returning Unit. Unlike the pin1Field and pin2Field wrappers, it forwards only one
 * input and one focus target.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerifyEmailSubmitLambda implements Function2 {
    /**
     * Filled from the constructor parameter named pin.
     */
    public final InputWrapper input;
    public final VerifyEmailViewModel viewModel;
    /**
     * The only focus requester passed on.
     */
    public final FocusRequester focus;
    public final CoroutineScope scope;
    public final int changedFlags;

    public VerifyEmailSubmitLambda(InputWrapper pin, VerifyEmailViewModel viewModel, FocusRequester focus, CoroutineScope scope, int changedFlags) {
        this.input = pin;
        this.viewModel = viewModel;
        this.focus = focus;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced before updateChangedFlags adjusts the value, e.g. changedFlags 6 becomes
        // 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VerifyEmailScreenKtKt.pin6Field(this.input, this.viewModel, this.focus, this.scope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
