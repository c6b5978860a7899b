/*
 * Holds two no-argument callbacks, chosen by kind. Kind 0 handles a successful session-delete
 * response: it logs the result, removes the session from the shared SessionManager when the
 * response carries data, and records an action. Any other kind returns annotated text. The text
 * field does double duty. For kind 0 it is the session id, and for the other kind it is the
 * fallback AnnotatedString, so the caller must pass the CharSequence type that matches the kind.
 */
package app.cancel;

import androidx.compose.foundation.text.TextLinkScope;

import app.drabenor.MinolinResponseData;
import app.shipping2.SessionManager;
import app.support.Logger2;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SessionCallback implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object owner;
    public final CharSequence text;

    public SessionCallback(CharSequence text, Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CharSequence text = this.text;
        Object localOwner = owner;
        switch (kind) {
            case 0:
                Resource resource = (Resource) localOwner;
                // The cast needs the text to be a String. Any other CharSequence throws
                // ClassCastException.
                String sessionId = (String) text;
                Logger2.debug("MINOLIN delete api success : " + ((MinolinResponseData) resource.getData()).data);
                // Removal happens only when the data field is non-null. A null field still gets
                // the log line and the action below.
                if (((MinolinResponseData) resource.getData()).data != null) {
                    Object sessionLazy = SessionManager.SessionManagerHolder.INSTANCE.getSessionLazy();
                    SessionManager.SessionManagerHolder.INSTANCE.getInstance().removeSession(sessionId);
                }
                // This action is recorded whether or not a session was removed.
                app.nav.Logger2.enterAction("MINOLIN Delete Session API Success").leaveAction();
                return Unit.INSTANCE;
            default:
                TextLinkScope textFieldContent = (TextLinkScope) localOwner;
                androidx.compose.ui.text.AnnotatedString fallback = (androidx.compose.ui.text.AnnotatedString) text;
                // When the scope is null, or the annotators return null, the passed-in text comes
                // back unchanged.
                if (textFieldContent != null) {
                    // Runs every registered annotator over the current text and stores the result
                    // (TextLinkScope.applyAnnotators).
                    androidx.compose.ui.text.AnnotatedString updated = textFieldContent.applyAnnotators$foundation();
                    if (updated != null) {
                        fallback = updated;
                    }
                }
                return fallback;
        }
    }
}
