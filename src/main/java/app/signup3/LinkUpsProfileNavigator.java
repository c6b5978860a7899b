/*
 * Index callback that looks up upgrade options in TaldaRelRepository for the given index and user
 * ID. If the first result is non-null, it navigates to a LoginAndSignUpDestination profile screen
 * carrying five profile strings. With no match it returns Unit without navigating.
 */
package app.signup3;

import app.preferences.ui.MultiActionLambda2;

import kotlin.collections.CollectionsKt;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import upgrade.TaldaRelRepository;

public final class LinkUpsProfileNavigator implements Function1 {
    public final TaldaRelRepository viewModelState;
    public final String userId;
    public final NavController navigator;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String email;
    public final String postalCode;

    public LinkUpsProfileNavigator(TaldaRelRepository taldaRelRepository, String userId, NavController navigator, String firstName, String lastName, String phone, String email, String postalCode) {
        this.viewModelState = taldaRelRepository;
        this.userId = userId;
        this.navigator = navigator;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.postalCode = postalCode;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        // The argument must be a Number; any other type fails the cast.
        int intValue = ((Number) index).intValue();
        // The same index fills both of the first two parameters of findUpgradeOption. firstOrNull
        // gives null for an empty result or a null first element, and either case skips
        // navigation.
        if (CollectionsKt.firstOrNull(this.viewModelState.findUpgradeOption(intValue, intValue, this.userId)) != null) {
            // MultiActionLambda2(3) is the options lambda for this navigate call. The destination
            // takes the five strings in constructor order.
            this.navigator.navigate(new MultiActionLambda2(3), new LoginAndSignUpDestination.LinkUpsProfileScreen(this.firstName, this.lastName, this.phone, this.email, this.postalCode));
        }
        return Unit.INSTANCE;
    }
}
