/*
 * Builds a tracker's session URI by appending trackerId as a path segment to the fixed sessions
 * URI.
 */
package com.lanvotro.instrument.internal;

import android.net.Uri;

public final class SessionUris {

    private static Uri SESSIONS_URI = Uri.parse("content://com.lanvotro.session.provider/sessions");

    public static Uri buildSessionUri(String trackerId) {
        return SESSIONS_URI.buildUpon().appendPath(trackerId).build();
    }
}
