/*
 * Composable lambda that runs HouseholdMembersKt.HouseholdMembersSection again with eleven
 * captured values, in this order: account id and name, navigator, email, phone, postal code,
 * preferences, country, language and region codes, and user data. Each invocation passes the
 * Composer it receives and a mask of updateChangedFlags(1), with 0 as the final int. Because all
 * fields are final, every rerun shows the values captured when the lambda was created.
 */
package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsComposeLambda implements Function2 {
    public final String accountId;
    public final String accountName;
    public final NavHostController navigator;
    public final String emailAddress;
    public final String phoneNumber;
    public final String postalCode;
    public final PreferencesDataModel preferences;
    public final String countryCode;
    public final String languageCode;
    public final String regionCode;
    public final UserDataPreference userData;

    /**
     * The parameter order matches both the field order and the HouseholdMembersSection argument
     * order, so adding a value means updating all three together.
     */
    public SettingsComposeLambda(String str, final String str2, final NavHostController navController2, final String str3, final String str4, final String str5, final PreferencesDataModel preferencesDataModel, final String str6, final String str7, final String str8, final UserDataPreference userDataPreference, final int i) {
        this.accountId = str;
        this.accountName = str2;
        this.navigator = navController2;
        this.emailAddress = str3;
        this.phoneNumber = str4;
        this.postalCode = str5;
        this.preferences = preferencesDataModel;
        this.countryCode = str6;
        this.languageCode = str7;
        this.regionCode = str8;
        this.userData = userDataPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        String str = this.accountId;
        String str2 = this.accountName;
        NavHostController navController2 = this.navigator;
        String str3 = this.emailAddress;
        String str4 = this.phoneNumber;
        String str5 = this.postalCode;
        PreferencesDataModel preferencesDataModel = this.preferences;
        String str6 = this.countryCode;
        String str7 = this.languageCode;
        String str8 = this.regionCode;
        UserDataPreference userDataPreference = this.userData;
        // The mask comes from the constant 1, so it is the same on every rerun.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(i);
        // Most arguments are positional strings of the same type, so swapping two of them, such as
        // the country and region codes, would still compile but pass the wrong values.
        HouseholdMembersKt.HouseholdMembersSection(str, str2, navController2, str3, str4, str5, preferencesDataModel, str6, str7, str8, userDataPreference, composer, i2, 0);
        return Unit.INSTANCE;
    }
}
