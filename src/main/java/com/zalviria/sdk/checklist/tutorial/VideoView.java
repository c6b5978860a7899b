package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.net.Uri;

/**
 * The tutorial's player: the platform video view, able to drop its stream and open it again for
 * a replay. The widget that shows it is named at construction and holds its listeners.
 */
public class VideoView extends android.widget.VideoView {
    private Uri videoUri;

    public VideoView(Context context, VideoWidget widget) {
        super(context);
    }

    @Override
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        super.setVideoURI(uri);
    }

    /** Stops playback and releases the stream; prepare opens it again. */
    public void reset() {
        stopPlayback();
    }

    /** Opens the last video again; the prepared listener is told when it can play. */
    public void prepare() {
        if (videoUri != null) {
            super.setVideoURI(videoUri);
        }
    }
}
