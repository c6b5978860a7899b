/*
 * Runs one of two deferred actions chosen by kind, and first and second hold the inputs that
 * action casts them to. Kind 0 hands a preferences model back to the previous navigation entry
 * through its saved state, then pops the back stack so the screen below can read it under the
 * "preferences" key. Any other kind builds an error Resource from two existing Resource values and
 * wraps the first one's data in a ProfileDefaultState marked ERROR. Nothing happens until invoke
 * is called.
 */
package app.preferences.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.function.unit.ProfileDefaultState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferenceSaveTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PreferenceSaveTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 takes the default branch, so kinds 1 and 7 both build the error
        // Resource. The casts below throw ClassCastException if first and second do not match the
        // branch taken.
        switch (this.kind) {
            case 0:
                NavController navigator = (NavController) this.first;
                PreferencesDataModel preferences = (PreferencesDataModel) this.second;
                NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                if (entry != null) {
                    SavedStateHandle savedState = entry.getSavedStateHandle();
                    if (savedState != null) {
                        PreferencesDataModel model = (PreferencesDataModel) savedState.get("preferences");
                    }
                }
                // The previous entry is written before popBackStack, because that is the entry
                // that becomes current once this one is popped. With no previous entry the
                // preferences are dropped, but the pop still runs.
                NavBackStackEntry entry2 = navigator.getPreviousBackStackEntry();
                if (entry2 != null) {
                    SavedStateHandle savedState = entry2.getSavedStateHandle();
                    if (savedState != null) {
                        // Stores the given preferences under "preferences" on the previous entry
                        // before w() is called.
                        savedState.set("preferences", preferences);
                    }
                }
                navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                Resource source = (Resource) this.first;
                Resource res = (Resource) this.second;
                // The error combines two sources: the response code comes from second, while the
                // data, message and error code come from first.
                DataStateHolder data = new ProfileDefaultState((ProfileMakeDefaultBasicAccountResponse) source.getData());
                data.setDataState(DataState.ERROR);
                return new Resource.Error<>(res.getResponseCode(), data, source.getMessage(), source.getErrorCode());
        }
    }
}
