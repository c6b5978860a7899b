/*
 * Compose content lambda that calls EmailEnrollmentScreenKt.showSuccessMessage with seven captured
 * values and the Composer it receives. Unlike the fixed-flag lambdas in this package, it derives
 * the changed flags from an int stored at construction.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.util.SourceScreenName;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import membership.emailedit.EmailEditViewModel;

import androidx.navigation.NavController;

public final class AddressDetailsContent implements Function2 {
    public final EmailEditViewModel viewModel;
    public final String label;
    public final Function3 content;
    public final PreferencesDataModel preferences;
    public final NavController navigator;
    public final List items;
    public final SourceScreenName sourceScreen;
    /**
     * Int given by the caller at construction. It is the only input to the changed flags rebuilt
     * on each invocation.
     */
    public final int flags;

    public AddressDetailsContent(EmailEditViewModel emailEditViewModel, String str, Function3 function3, PreferencesDataModel preferencesDataModel, NavController navController, List list, SourceScreenName sourceScreenName, int i) {
        this.viewModel = emailEditViewModel;
        this.label = str;
        this.content = function3;
        this.preferences = preferencesDataModel;
        this.navigator = navController;
        this.items = list;
        this.sourceScreen = sourceScreenName;
        this.flags = i;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // OR-ing with 1 sets the lowest bit before updateChangedFlags is applied. For example, a
        // stored 0 becomes 1 and a stored 6 becomes 7, while an odd value such as 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EmailEnrollmentScreenKt.showSuccessMessage(this.viewModel, this.label, this.content, this.preferences, this.navigator, this.items, this.sourceScreen, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
