/*
 * Wrapper invoked with a Composer and flags that calls EditFullNameScreenKt.HandleUpdateState with
 * the stored view model, content lambda and context.
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import user.profile.ProfileEditViewModel;

public final class ContextContent implements Function2 {
    public final ProfileEditViewModel viewModel;
    /**
     * Three-argument content lambda forwarded as is.
     */
    public final Function3 content;
    public final Context context;

    public ContextContent(ProfileEditViewModel profileEditViewModel, Function3 function3, Context context, int i) {
        this.viewModel = profileEditViewModel;
        this.content = function3;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditFullNameScreenKt.HandleUpdateState(this.viewModel, this.content, this.context, composer, flags);
        return Unit.INSTANCE;
    }
}
