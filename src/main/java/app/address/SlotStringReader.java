package app.address;

import androidx.compose.runtime.Composer;

import resources.StringResources;

public final class SlotStringReader {
    /**
     * Reads a string resource inside its own group; the startReplaceGroup and endReplaceGroup calls must stay paired around the
     * read.
     */
    public static String readSlotString(Composer c, int group, int resId, Composer composer) {
        Composer composer2 = c;
        composer2.startReplaceGroup(group);
        String str = StringResources.getString(composer, resId);
        composer2.endReplaceGroup();
        return str;
    }
}
