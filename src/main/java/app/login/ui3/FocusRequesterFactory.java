package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequesterFactory {
    /**
     * A requester is built once and kept in the composer's remembered slot, so it survives
     * recomposition.
     */
    public static final FocusRequester rememberFocusRequester(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new FocusRequester();
            composer.updateRememberedValue(remembered);
        }
        FocusRequester focusRequester = (FocusRequester) remembered;
        return focusRequester;
    }
}
