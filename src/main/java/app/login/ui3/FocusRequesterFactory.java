package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequesterFactory {
    /**
     * A new requester is built and passed to the composer on every call, so it does not survive
     * recomposition by itself.
     */
    public static final FocusRequester rememberFocusRequester(Composer composer) {
        FocusRequester focusRequester = new FocusRequester();
        composer.updateRememberedValue(focusRequester);
        return focusRequester;
    }
}
