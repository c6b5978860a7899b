/*
 * Closes the current node or replace group, opens a new replace group keyed by group, and reads
 * the state's value inside it.
 */
package app.address;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

public final class BooleanStateReader {
    public static Object readBooleanState(Composer c, boolean hasKey, int group, MutableState state) {
        Composer composerImpl = c;
        // hasKey picks endNode over endReplaceGroup, so the caller must have opened the matching
        // one.
        if (hasKey) composerImpl.endNode(); else composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup( group );
        return state.getValue();
    }
}
