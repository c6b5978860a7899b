/*
 * Lets the named section be redrawn by invoking this object with a Composer and an Integer; the
 * Integer is unboxed and ignored, and the constructor's changed argument is discarded.
 */
package app.shipping3;

import androidx.navigation.NavController;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for LoginComposablesKt.showLoginNamed, capturing the navigator, the text, the
 * content slot, the event holder and the view model.
 */
public final class NamedContentComposable implements Function2 {
    public final NavController navigator;
    public final Function3 content;
    public final ReviewAndPayInitialUserState viewModel;
    public final ReviewAndPayEvent stateHolder;
    public final String text;

    /**
     * showLoginNamed takes the same order as this constructor, with the Composer inserted right
     * after the navigator.
     */
    public NamedContentComposable(int changed, NavController navigator, String text, Function3 content, ReviewAndPayEvent stateHolder, ReviewAndPayInitialUserState viewModel) {
        this.navigator = navigator;
        this.content = content;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.text = text;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        // Only bit 0 is set, so the re-run does not inherit the first call's flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginComposablesKt.showLoginNamed(flags, this.navigator, value, this.text, this.content, this.stateHolder, this.viewModel);
        return Unit.INSTANCE;
    }
}
