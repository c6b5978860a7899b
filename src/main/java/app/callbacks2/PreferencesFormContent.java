/*
 * Compose content lambda that calls EmailEnrollmentScreenKt.renderEmailFormBody with eleven
 * captured values, the Composer it receives and two int arguments. The Integer second argument is
 * only checked for null. The changed flags are built from a fixed constant rather than from the
 * caller, so every invocation sends the same flags.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.util.SourceScreenName;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import membership.emailedit.EmailEditViewModel;

import androidx.navigation.NavController;

public final class PreferencesFormContent implements Function2 {
    public final EmailEditViewModel viewModel;
    /**
     * Passed through to renderEmailFormBody; this lambda does not request focus itself.
     */
    public final FocusRequester focusRequester;
    public final InputWrapper input;
    public final CoroutineScope scope;
    public final PreferencesDataModel preferences;
    public final Context context;
    /**
     * Forwarded as-is; this lambda itself takes no branch on it.
     */
    public final boolean enabled;
    public final NavController navigator;
    /**
     * Handed to renderEmailFormBody, which may read or write it. This lambda never reads it.
     */
    public final MutableState state;
    public final List items;
    public final SourceScreenName sourceScreen;

    /**
     * The final int argument is not stored. Only the eleven preceding values are kept for the
     * call.
     */
    public PreferencesFormContent(EmailEditViewModel emailEditViewModel, FocusRequester focusRequester, InputWrapper inputWrapper, CoroutineScope coroutineScope, PreferencesDataModel preferencesDataModel, Context context, boolean z, NavController navController, MutableState mutableState, List list, SourceScreenName sourceScreenName, int i) {
        this.viewModel = emailEditViewModel;
        this.focusRequester = focusRequester;
        this.input = inputWrapper;
        this.scope = coroutineScope;
        this.preferences = preferencesDataModel;
        this.context = context;
        this.enabled = z;
        this.navigator = navController;
        this.state = mutableState;
        this.items = list;
        this.sourceScreen = sourceScreenName;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags are built from the fixed value 100663345, so no caller-supplied value reaches
        // them.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(100663345);
        // The trailing 0 is a second int argument after the flags. It is constant and does not
        // depend on any captured field.
        EmailEnrollmentScreenKt.renderEmailFormBody(this.viewModel, this.focusRequester, this.input, this.scope, this.preferences, this.context, this.enabled, this.navigator, this.state, this.items, this.sourceScreen, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
