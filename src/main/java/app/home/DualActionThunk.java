/*
 * Click handler that picks one of two actions by kind. Kind 0 reads its three fields as a
 * coroutine scope, a mutable state and a sheet state, and launches HideFlagLambda in that scope.
 * Any other kind reads them as a nav controller, a context and a label state, pops the back stack
 * and then shows the label's title through ErrorMessages.showError.
 */
package app.home;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import label.ui.LabelState;
import app.support.ErrorMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionThunk
implements Function0 {
    public final Object theme;
    public final int kind;
    public final Object scope;
    public final Object state;

    /**
     * Field names do not match contents. Invoke casts scope, state and theme according to kind, so
     * a caller must pass objects of the types that kind expects, or invoke throws
     * ClassCastException.
     */
    public DualActionThunk(Object scope, Object state, Object theme, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.theme = theme;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                NavController navController = (NavController)this.scope;
                Context context = (Context)this.state;
                LabelState labelState = (LabelState)this.theme;
                navController.popBackStack();
                ErrorMessages.showError(context, labelState.title);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        MutableState mutableState = (MutableState)this.state;
        SheetState sheetState = (SheetState)this.theme;
        HideFlagLambda hideFlag = new HideFlagLambda(mutableState, sheetState);
        CoroutineLauncher.launch(coroutineScope, null, null, hideFlag, 3);
        return Unit.INSTANCE;
    }
}
