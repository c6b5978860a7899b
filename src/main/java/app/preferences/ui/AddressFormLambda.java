/*
 * Wraps a call to EntityColumn as a Kotlin Function2 that Compose can invoke again on
 * recomposition. The navigator, strings, preferences model, list and view model captured here are
 * forwarded in that order, together with the composer supplied at call time. Because every field
 * is final, each invocation renders the same captured inputs.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressFormLambda implements Function2 {
    public final NavHostController navigator;
    public final String title;
    public final PreferencesDataModel preferences;
    public final String street;
    public final String city;
    public final ArrayList items;
    public final PreferenceViewModel item;
    public final String hint;

    public AddressFormLambda(NavHostController navigator, String title, PreferencesDataModel preferences, String street,
            String city, ArrayList items, PreferenceViewModel item, String hint, int changed) {
        this.navigator = navigator;
        this.title = title;
        this.preferences = preferences;
        this.street = street;
        this.city = city;
        this.items = items;
        this.item = item;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // call throws. The flags passed on are always updateChangedFlags(1).
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentPreferencesKt.EntityColumn(navigator, title, preferences, street,
                city, items, item, hint, composer, flags);
        return   Unit.INSTANCE;
    }
}
