/*
 * Clears the back stack, then navigates to MembershipDetailsDestination.AddAddressScreen. It marks
 * the EmailVerificationViewModel as retrying and maps the source string to a search type and a
 * from-sign-up flag. The screen is built from the stored profile strings plus the view model's
 * userName, lastPin and emailAddress. An AddEmailAddressCtaTracker is launched last. The view
 * model fields are read at call time, so the screen gets whatever values they hold at that moment.
 */
package app.signup3;

import app.emailverification.EmailVerificationViewModel;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class SelectMainAddAddressAction implements Function0 {
    public final NavController navigator;
    public final EmailVerificationViewModel viewModelState;
    public final String source;
    public final String firstName;
    public final String lastName;
    public final boolean isEnabled;
    public final String phone;
    public final String email;
    public final CoroutineScope coroutineScope;

    public SelectMainAddAddressAction(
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
        // The back stack is cleared before navigate, so the new screen goes onto an emptied stack.
        this.navigator.clearBackStack();
        // Set before navigation and left true; nothing in this method resets it.
        this.viewModelState.isRetrying = true;
        String source = this.source;
        // Builds selectedMain followed by source and writes it to standard output. With source
        // FROM_PICKUP it prints selectedMainFROM_PICKUP.
        String selectedMain = "selectedMain".concat(this.source);
        System.out.println(selectedMain);
        // Default kept for any source not listed in the switch, for example an empty string or an
        // unknown value.
        String searchType = "signUp";
        String switchSource = this.source;
        // Switching on a String throws NullPointerException if source is null. Each case copies
        // the source unchanged, so searchType equals source for the nine listed constants and is
        // signUp otherwise.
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
            case "FROM_UPS_STORE_PASS":
                searchType = "FROM_UPS_STORE_PASS";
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

        // True exactly when source is none of the nine constants in the switch, that is, when
        // searchType kept signUp. For example, FROM_PICKUP gives searchType FROM_PICKUP and false,
        // while an unlisted value gives signUp and true. The two lists must change together or the
        // pair will disagree.
        boolean isFromSignUp = !source.equals("IS_FROM_WELOCOME")
            && !source.equals("FROM_PICKUP")
            && !source.equals("FROM_UPS_STORE_PASS")
            && !source.equals("FROM_MANAGE_PAYMENT")
            && !source.equals("FROM_PREFERENCES")
            && !source.equals("FROM_PICKUP_HISTORY")
            && !source.equals("FROM_UPS_STORE_SEARCH")
            && !source.equals("FROM_SHIPPING_DISCOUNT")
            && !source.equals("TO_USER_ACCOUNT");

        // AddAddressScreen mixes stored fields with view model fields. isEnabled sits between
        // firstName and lastName, and lastPin sits between lastName and phone, so check the
        // destination constructor before editing.
        this.navigator.navigate(
            new CreateProfileNavigator(),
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

        // Tracking is launched after navigate, so an exception from navigate stops the tracker
        // from starting.
        CoroutineLauncher.launch(
            this.coroutineScope,
            null,
            null,
            new AddEmailAddressCtaTracker(this.viewModelState, null),
            3
        );
        return Unit.INSTANCE;
    }
}
