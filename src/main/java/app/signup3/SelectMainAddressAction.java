/*
 * Follows the same flow as SelectMainAddAddressAction: clear the back stack, set isRetrying, map
 * source to searchType and isFromSignUp, then navigate to AddAddressScreen and launch a tracker.
 * It differs in four ways: LoginNavLambda(1) is the options lambda, eight source constants are
 * recognised instead of nine, nothing is printed, and the tracker is an AddAddressModalTracker.
 */
package app.signup3;

import app.emailverification.EmailVerificationViewModel;

import app.login.LoginNavLambda;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class SelectMainAddressAction implements Function0 {
    public final NavController navigator;
    public final EmailVerificationViewModel viewModelState;
    public final String source;
    public final String firstName;
    public final String lastName;
    public final boolean isEnabled;
    public final String phone;
    public final String email;
    public final CoroutineScope coroutineScope;

    public SelectMainAddressAction(
        NavController navigator,
        EmailVerificationViewModel emailVerificationViewModel,
        String source,
        String firstName,
        String lastName,
        boolean isEnabled,
        String phone,
        String email,
        CoroutineScope coroutineScope
    ) {
        this.navigator = navigator;
        this.viewModelState = emailVerificationViewModel;
        this.source = source;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isEnabled = isEnabled;
        this.phone = phone;
        this.email = email;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Clearing comes first so the address screen is pushed onto an empty back stack.
        this.navigator.clearBackStack();
        // Left true after this call; nothing here sets it back.
        this.viewModelState.isRetrying = true;
        String source = this.source;
        // Kept for any source outside the eight switch cases. The one constant that
        // SelectMainAddAddressAction also lists lands here, giving signUp and a true isFromSignUp.
        String searchType = "signUp";
        String switchSource = this.source;
        // A null source throws NullPointerException here. Each case copies source into searchType
        // unchanged.
        switch (switchSource) {
            case "FROM_MANAGE_PAYMENT":
                searchType = "FROM_MANAGE_PAYMENT";
                break;
            case "FROM_PICKUP":
                searchType = "FROM_PICKUP";
                break;
            case "FROM_PICKUP_HISTORY":
                searchType = "FROM_PICKUP_HISTORY";
                break;
            case "FROM_PREFERENCES":
                searchType = "FROM_PREFERENCES";
                break;
            case "FROM_SHIPPING_DISCOUNT":
                searchType = "FROM_SHIPPING_DISCOUNT";
                break;
            case "FROM_UPS_STORE_SEARCH":
                searchType = "FROM_UPS_STORE_SEARCH";
                break;
            case "IS_FROM_WELOCOME":
                searchType = "IS_FROM_WELOCOME";
                break;
            case "TO_USER_ACCOUNT":
                searchType = "TO_USER_ACCOUNT";
                break;
        }

        // True exactly when searchType stayed signUp. For example, TO_USER_ACCOUNT gives false,
        // and an empty string gives true. This list must match the switch cases one for one.
        boolean isFromSignUp = !source.equals("IS_FROM_WELOCOME")
            && !source.equals("FROM_PICKUP")
            && !source.equals("FROM_MANAGE_PAYMENT")
            && !source.equals("FROM_PREFERENCES")
            && !source.equals("FROM_PICKUP_HISTORY")
            && !source.equals("FROM_UPS_STORE_SEARCH")
            && !source.equals("FROM_SHIPPING_DISCOUNT")
            && !source.equals("TO_USER_ACCOUNT");

        // Reads userName, lastPin and emailAddress from the view model at this moment. isEnabled
        // and lastPin sit between the name and phone strings in the destination's argument order.
        this.navigator.navigate(
            new LoginNavLambda(1),
            new MembershipDetailsDestination.AddAddressScreen(
                this.viewModelState.userName,
                this.firstName,
                this.isEnabled,
                this.lastName,
                this.viewModelState.lastPin,
                this.phone,
                this.email,
                this.viewModelState.emailAddress,
                searchType,
                isFromSignUp
            )
        );

        // Launched only after navigate returns normally; an exception from navigate or
        // clearBackStack skips tracking.
        CoroutineLauncher.launch(
            this.coroutineScope,
            null,
            null,
            new AddAddressModalTracker(this.viewModelState, null),
            3
        );
        return Unit.INSTANCE;
    }
}
