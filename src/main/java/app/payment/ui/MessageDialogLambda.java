/*
 * Starts the login intent with the captured context and message, then sets the Boolean state to
 * false and navigates to change delivery with the stored flags and navigator.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class MessageDialogLambda implements kotlin.jvm.functions.Function0 {
    public final android.content.Context context;
    public final String message;
    public final MutableState state;
    public final int changedFlags;
    public final NavHostController navigator;

    public MessageDialogLambda(android.content.Context context, String message, MutableState state, int changedFlags, NavHostController navigator) {
        this.context = context;
        this.message = message;
        this.state = state;
        this.changedFlags = changedFlags;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // The intent launch comes first, so the state is cleared and navigation happens only if
        // that call returns without throwing.
        intents.IntentLauncher.launchWelviNixLogin(context, message);
        state.setValue(Boolean.FALSE);
        ChangeDeliveryScreens.NavigateToChangeDelivery(changedFlags, navigator);
        return Unit.INSTANCE;
    }
}
