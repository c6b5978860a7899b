/*
 * Compose content callback that re-renders the remove-email link. It captures the preferences
 * model, the EmailEditViewModel, title and subtitle strings, a list, a MutableState and a flags
 * value. On each invocation it forwards them with the Composer to
 * EmailEnrollmentScreenKt.renderRemoveEmailLink.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import membership.emailedit.EmailEditViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableListLambda implements Function2 {
    public final int flags;
    public final List items;

    public final MutableState state;

    public final PreferencesDataModel preferences;

    public final String title;

    public final EmailEditViewModel viewModel;

    public final String subtitle;

    /**
     * Constructor argument order differs from the field order: title comes before the list and
     * subtitle after the state.
     */
    public ComposableListLambda(PreferencesDataModel preferencesDataModel, EmailEditViewModel emailEditViewModel, String str, List list, MutableState state, String str2, int i) {
        this.preferences = preferencesDataModel;
        this.viewModel = emailEditViewModel;
        this.title = str;
        this.items = list;
        this.state = state;
        this.subtitle = str2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags have bit 1 set before updateChangedFlags. For example, 2 becomes 3. The
        // Integer argument to invoke is ignored.
        EmailEnrollmentScreenKt.renderRemoveEmailLink(this.preferences, this.viewModel, this.title, this.items, this.state, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
