// Stand-in for the on-device speech engine of the chat SDK (recognition and synthesis), which no
// registry serves: the engine is never initialised here, so the chat keeps to typed input.
package com.ixnotec.translator.synthesis;

import com.ixnotec.translator.result.Error;

public interface PlaybackListener {
    void onPlaybackStarted();

    void onPlaybackStopped();

    void onPlaybackQueueEmptied();

    void onPlaybackError(Error error);
}
