package app.address;

import androidx.compose.runtime.ComposerImpl;

import runtime.MutableState2;

public final class BooleanStateReader {
    /**
     * Records the key flag and starts the group before the state value is read.
     */
    public static Object readBooleanState(ComposerImpl c, boolean hasKey, int group, MutableState2 state) {
        ComposerImpl composerImpl = c;
        composerImpl.Y( hasKey );
        composerImpl.M( group );
        return state.getValue();
    }
}
