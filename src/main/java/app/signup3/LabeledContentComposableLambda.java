/*
 * Holds the full argument set of SignUpScreenContent.SignUpScreen and calls it with a supplied
 * Composer: a navigator, a three-argument content function, the sign-up view model and three label
 * strings.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabeledContentComposableLambda implements Function2 {
    public final NavController $navigator;
    /**
     * This class never invokes the content function itself. It only passes it on to SignUpScreen.
     */
    public final Function3 $contentField;
    public final SignUpViewModel $screenState;
    public final String $titleText;
    public final String $subtitleText;
    public final String $btnText;

    public LabeledContentComposableLambda(final NavController $navigator, final Function3 $contentField, final SignUpViewModel $screenState, final String $titleText, final String $subtitleText, final String $btnText, final int n) {
        this.$navigator = $navigator;
        this.$contentField = $contentField;
        this.$screenState = $screenState;
        this.$titleText = $titleText;
        this.$subtitleText = $subtitleText;
        this.$btnText = $btnText;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flags are always updateChangedFlags(1), no matter which int the constructor
        // received.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
        final NavController $navigator = this.$navigator;
        final Function3 $contentField = this.$contentField;
        final SignUpViewModel $screenState = this.$screenState;
        final String $titleText = this.$titleText;
        final String $subtitleText = this.$subtitleText;
        final String $btnText = this.$btnText;
        // The title, subtitle and button text are adjacent String arguments, so they can be
        // swapped without a compile error. Keep their order matched to SignUpScreen's parameters.
        SignUpScreenContent.SignUpScreen($navigator, $contentField, $screenState, $titleText, $subtitleText, $btnText, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
