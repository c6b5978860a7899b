package app.deleteprofile;

import runtime.ComposeUtils;

import androidx.compose.runtime.Composer;

import app.coroutines2.ProfileDetailsViewModel;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the edit password screen with the stored navigator and view model.
 */
public final class ScreenContentHost implements Function2 {
    public final NavController2 navigator;
    public final ProfileDetailsViewModel viewModel;

    /**
     * The changed argument is ignored; invoke always passes flags built from 1.
     */
    public ScreenContentHost(int changed, NavController2 navigator, ProfileDetailsViewModel viewModel) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EditPasswordScreenKt.EditPasswordScreen(ComposeUtils.changedFlags(1), this.navigator, composer, this.viewModel);
        return Unit.INSTANCE;
    }
}
