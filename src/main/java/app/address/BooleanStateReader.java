package app.address;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.MutableState;

public final class BooleanStateReader {
    /**
     * Records the key flag and starts the group before the state value is read.
     */
    public static Object readBooleanState(ComposerImpl c, boolean hasKey, int group, MutableState state) {
        ComposerImpl composerImpl = c;
        composerImpl.Y( hasKey );
        composerImpl.M( group );
        return state.getValue();
    }
}
