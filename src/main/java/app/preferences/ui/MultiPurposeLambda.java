/*
 * Holds three untyped values and uses them to replay one of two composables, chosen by variant.
 * Variant 0 renders the household members section; any other variant renders the tracking options
 * menu content. The casts in invoke decide what each slot must hold. A caller building variant 0
 * must pass a NavController, PreferencesDataModel and UserDataPreference in that order, and other
 * variants a Context, String and MutableState. Any other mix fails with ClassCastException on
 * invoke.
 */
package app.preferences.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.TrackMoreOptionsMenu;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiPurposeLambda implements Function2 {
    public final int variant;
    public final Object $first;
    public final Object $second;
    public final Object $third;

    /**
     * The fourth argument is not stored; both branches use updateChangedFlags(1) instead.
     */
    public MultiPurposeLambda(Object first, Object second, Object third, int n10, int n11) {
        this.variant = n11;
        this.$first = first;
        this.$second = second;
        this.$third = third;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                NavController navigator = (NavController) this.$first;
                PreferencesDataModel preferences = (PreferencesDataModel) this.$second;
                UserDataPreference userData = (UserDataPreference) this.$third;
                Composer composer = (Composer) object;
                HouseholdMembersKt.HouseholdMembersSection(navigator, preferences, userData, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) this.$first;
                String trackingNumberText = (String) this.$second;
                MutableState inputValue = (MutableState) this.$third;
                Composer composer = (Composer) object;
                // The argument order differs from the captured slots: the mask comes first and the
                // text last, so $third goes second and $second goes fifth.
                TrackMoreOptionsMenu.Content(RecomposeScopeImplKt.updateChangedFlags(1), inputValue, context, composer, trackingNumberText);
                return Unit.INSTANCE;
            }
        }
    }
}
