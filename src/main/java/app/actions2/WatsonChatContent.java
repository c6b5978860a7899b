/*
 * Composable lambda adapter. When Compose invokes it with a Composer and a changed-flags Integer,
 * it forwards the eight captured values, that composer, adjusted changed flags and the stored
 * default flags to the chat screen function called below. The incoming changed argument is unboxed
 * but otherwise ignored, and the stored changedFlags are used instead.
 */
package app.actions2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.chat.virtualassistant.presentation.WatsonChatKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WatsonChatContent implements Function2 {
    public final Object context;
    public final NavHostController navigator;
    public final String sessionId;
    public final String userName;
    public final String userEmail;
    public final String locale;
    /**
     * Despite its name, this field holds a CoroutineScope and is passed as the seventh argument of
     * the screen call.
     */
    public final CoroutineScope config;
    public final String startMessage;
    public final int changedFlags;
    public final int defaultFlags;

    public WatsonChatContent(Object context, NavHostController navigator, String sessionId, String userName, String userEmail, String locale, CoroutineScope config, String startMessage, int changedFlags, int defaultFlags) {
        this.context = context;
        this.navigator = navigator;
        this.sessionId = sessionId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.locale = locale;
        this.config = config;
        this.startMessage = startMessage;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the low bit and passing the result through updateChangedFlags is the pattern
        // Compose uses when a recompose scope re-runs a composable; for example, stored flags 6
        // become updateChangedFlags(7).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Passed on unchanged, so parameters that were defaulted on the first call stay defaulted
        // on every re-run.
        int defaultFlags = this.defaultFlags;
        Object context = this.context;
        NavHostController navigator = this.navigator;
        String sessionId = this.sessionId;
        String userName = this.userName;
        String userEmail = this.userEmail;
        String locale = this.locale;
        CoroutineScope config = this.config;
        WatsonChatKt.WatsonChatScreen(context, navigator, sessionId, userName, userEmail, locale, config, this.startMessage, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
