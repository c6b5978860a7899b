/*
 * Recomposition body for HouseholdMemberRow. It keeps the eight values of one member row plus the
 * changed mask. On invoke it passes the eight values in constructor order, followed by the
 * composer and the adjusted mask. The second invoke argument is ignored.
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceTextLambda implements Function2 {
    public final String $title;
    public final String $memberId;
    public final String $relation;
    public final NavController $navigator;
    public final PreferencesDataModel $preferences;
    /**
     * Unlike $$changed, this int is row data and is passed untouched as the sixth argument.
     */
    public final int $memberIdPadding;
    public final UserDataPreference $userData;
    public final String $mailingAddress;
    public final int $$changed;

    public PreferenceTextLambda(String title, String memberId, String relation, NavController navController, PreferencesDataModel preferencesDataModel, int memberIdPadding, UserDataPreference userDataPreference, String mailingAddress,
            int n10) {
        this.$title = title;
        this.$memberId = memberId;
        this.$relation = relation;
        this.$navigator = navController;
        this.$preferences = preferencesDataModel;
        this.$memberIdPadding = memberIdPadding;
        this.$userData = userDataPreference;
        this.$mailingAddress = mailingAddress;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Only the mask is adjusted: a stored 16 becomes 17, while every other field reaches
        // HouseholdMemberRow as captured.
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HouseholdMembersKt.HouseholdMemberRow(this.$title, this.$memberId, this.$relation, this.$navigator, this.$preferences, this.$memberIdPadding, this.$userData, this.$mailingAddress, composer, n10);
        return Unit.INSTANCE;
    }
}
