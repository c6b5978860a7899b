/*
 * Compose content lambda that calls EmailEnrollmentScreenKt.showRemoveEmailDialog with a captured
 * state, coroutine scope, preferences, email view model and index, plus the Composer it receives.
 * The Integer argument is only checked for null.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlinx.coroutines.CoroutineScope;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesBlockContent implements Function2 {
    public final MutableState state;
    public final CoroutineScope scope;
    public final PreferencesDataModel preferences;
    public final EmailEditViewModel viewModel;
    public final int index;

    /**
     * The trailing int argument is not stored. Only the first five values reach the call.
     */
    public PreferencesBlockContent(MutableState mutableState, CoroutineScope coroutineScope, PreferencesDataModel preferencesDataModel, EmailEditViewModel emailEditViewModel, int i, int i2) {
        this.state = mutableState;
        this.scope = coroutineScope;
        this.preferences = preferencesDataModel;
        this.viewModel = emailEditViewModel;
        this.index = i;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags come from the constant 7, so they are the same on every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        EmailEnrollmentScreenKt.showRemoveEmailDialog(this.state, this.scope, this.preferences, this.viewModel, this.index, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
