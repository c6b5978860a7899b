/*
 * Runs the steps for closing a sheet and moving on to add an address. It starts a coroutine built
 * around the sheet state, clears a flag, then reads the current user data and navigates onward.
 * All six inputs are captured at construction and used on every invoke.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import androidx.compose.runtime.MutableState;

import app.changedelivery.UserDataViewModel;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that launches a coroutine with the sheet state, clears the flag, navigates
 * to add an address and returns Unit.
 */
public final class SubmitAndResetAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState flag;
    public final UserDataViewModel viewModel;
    public final NavController navigator;
    /**
     * Passed as the source argument of navigateToAddAddress, next to the fixed "changeDelivery"
     * value.
     */
    public final String source;
    public final SheetState sheetState;

    public SubmitAndResetAction(CoroutineScope scope, MutableState flag, UserDataViewModel viewModel, NavController navigator, String source, SheetState sheetState) {
        this.scope = scope;
        this.flag = flag;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.source = source;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ResumeActionLambda block = new ResumeActionLambda(this.sheetState);
        // The coroutine is started first; the flag is then reset and navigation happens within
        // this same call.
        CoroutineLauncher.launch(this.scope, null, null, block, 3);
        Boolean falseValue = Boolean.FALSE;
        this.flag.setValue(falseValue);
        // The user data is read at invoke time, not at construction, so it reflects the view
        // model's value at that moment.
        UserDataPreference resolvedData = (UserDataPreference) this.viewModel.getCurrentUserData().getValue();
        // The navigator is cast to NavHostController, so a NavController of another type throws
        // ClassCastException here.
        ChangeDeliveryScreensKt.navigateToAddAddress(resolvedData, (androidx.navigation.NavHostController) this.navigator, this.source, "changeDelivery");
        return Unit.INSTANCE;
    }
}
