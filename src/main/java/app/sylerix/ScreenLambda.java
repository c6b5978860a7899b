/*
 * Re-runs the alerts screen composable with every captured argument, from the lists and
 * preferences to the navigation controller, both view models, the done callback and the content
 * lambda. Compose calls invoke with a Composer and a changed mask, and the stored changedFlags
 * drives the restart instead of that mask.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2 {
    public final List list;
    public final PreferencesDataModel preferences;
    public final List items;
    public final NavHostController target;
    public final EmailAlertViewModel state;
    public final PreferenceViewModel viewModel;
    public final Function0 onDone;
    public final Function4 content;
    /**
     * The mask as it was when the screen was first called.
     */
    public final int changedFlags;

    /**
     * The parameters are stored in the same order they are later passed to alertsScreen.
     */
    public ScreenLambda(List list, PreferencesDataModel preferences, List items, NavHostController target, EmailAlertViewModel state, PreferenceViewModel viewModel, Function0 onDone, Function4 content, int changedFlags) {
        this.list = list;
        this.preferences = preferences;
        this.items = items;
        this.target = target;
        this.state = state;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags, so a stored mask of 0
        // becomes 1.
        DeliveryAlertContent.alertsScreen(this.list, this.preferences, this.items, this.target, this.state, this.viewModel, this.onDone, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
