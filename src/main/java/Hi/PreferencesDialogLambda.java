/*
 * Keeps every argument for PinVerificationScreenKt.PinVerificationScreen and calls it again on
 * invoke with the supplied Composer, so the screen runs again with the same inputs. The second
 * invoke argument is not read.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.login.pinverification.PinViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesDialogLambda implements Function2 {
    public final PinViewModel viewModel;
    /**
     * Despite its name, this field holds the NavHostController given to the constructor, which is
     * passed on as the screen's second argument.
     */
    public final NavHostController formData;
    public final String input;
    public final String label;
    public final Function3 content;
    public final String state;
    public final PreferencesDataModel resources;
    public final boolean hint;
    /**
     * These flags come from the constructor's last argument. Invoke sets bit 0 and passes them
     * through updateChangedFlags, so 2 becomes updateChangedFlags(3).
     */
    public final int view;

    public PreferencesDialogLambda(PinViewModel pinViewModel, NavHostController iNavController, String input, String label, Function3 function3, String state, PreferencesDataModel preferencesDataModel, boolean z, int i) {
        this.viewModel = pinViewModel;
        this.formData = iNavController;
        this.input = input;
        this.label = label;
        this.content = function3;
        this.state = state;
        this.resources = preferencesDataModel;
        this.hint = z;
        this.view = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.view | 1);
        PinVerificationScreenKt.PinVerificationScreen(this.viewModel, this.formData, this.input, this.label, this.content, this.state, this.resources, this.hint, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
