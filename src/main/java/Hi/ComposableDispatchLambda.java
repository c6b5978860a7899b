/*
 * Holds four captured objects and a flags int, and on invoke casts them by kind to call one of two
 * composables with the Composer passed in as the first argument. Kind 0 renders
 * PinVerificationScreenKt.Pin6Field, and any other kind runs
 * NeighborAddressScreensKt.handleDravoVexState. Both branches return Unit, and the second invoke
 * argument is never read.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import app.account4.NeighborAddressScreensKt;
import app.miratec.DravoVexViewModel;
import app.login.pinverification.PinViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlinx.coroutines.CoroutineScope;

import dravovex.DravoVexApiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatchLambda implements Function2 {
    // Selects which composable this lambda forwards to
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Despite its name, this int holds the flags given as the constructor's fifth argument, not a
     * view model.
     */
    public final int viewModel;

    /**
     * Argument order differs from field order: the fifth argument goes to viewModel and the sixth
     * to kind, so passing flags fifth and 0 sixth builds a Pin6Field caller.
     */
    public ComposableDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.viewModel = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                InputWrapper inputWrapper = (InputWrapper) this.first;
                PinViewModel pinViewModel = (PinViewModel) this.second;
                FocusRequester focus = (FocusRequester) this.third;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                // Bit 0 is set on the stored flags before they go through updateChangedFlags, so
                // stored flags of 4 are handed on as updateChangedFlags(5). The casts above throw
                // ClassCastException if the slots do not hold these types.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1);
                PinVerificationScreenKt.Pin6Field(inputWrapper, pinViewModel, focus, coroutineScope, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            // Every other kind takes this branch: slots are the API state, a Function3, the nav
            // controller and the view model for handleDravoVexState. A wrong kind gives a
            // ClassCastException.
            default:
                DravoVexApiState dravoVexApiState = (DravoVexApiState) this.first;
                Function3 function3 = (Function3) this.second;
                NavController navController = (NavController) this.third;
                DravoVexViewModel dravoVexViewModel = (DravoVexViewModel) this.fourth;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1);
                NeighborAddressScreensKt.handleDravoVexState(dravoVexApiState, function3, navController, dravoVexViewModel, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
