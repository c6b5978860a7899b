/*
 * Composable content lambda that renders the add-phone error dialog from a captured view model,
 * title, message and navigation controller.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import phoneverify.PhoneNumberViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledMessageContent implements Function2 {

    public final PhoneNumberViewModel viewModel;

    /**
     * Title and message are both strings passed by position, so swapping them at construction
     * compiles but swaps them in the dialog.
     */
    public final String title;

    public final String message;

    public final NavHostController navController;

    public final int changed;

    public TitledMessageContent(PhoneNumberViewModel phoneNumberViewModel, String str, String str2, NavHostController navController2, int i) {
        this.viewModel = phoneNumberViewModel;
        this.title = str;
        this.message = str2;
        this.navController = navController2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into the captured flags, so 0 becomes 1 and 4 becomes 5, while the caller's flags
        // are only null-checked.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddPhoneNumberScreenKt.ErrorDialog(this.viewModel, this.title, this.message, this.navController, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
