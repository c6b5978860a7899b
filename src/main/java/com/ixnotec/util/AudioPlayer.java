/*
 * Wraps one MediaPlayer for a single raw resource so callers can play it and mute or unmute it.
 * The player is built in the constructor and rebuilt by playSound if it is null.
 */
package com.ixnotec.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public final class AudioPlayer {
    private static final String TAG = AudioPlayer.class.getSimpleName();
    private int resource;
    private MediaPlayer mediaPlayer;
    private Context context;
    public AudioPlayer(Context context,int resource) {
        this.context = context;
        this.resource = resource;
        mediaPlayer = MediaPlayer.create(context,resource);
    }

    public void muteSound(){
        // Volume 0 on both channels silences output without stopping playback; unMuteSound
        // restores full volume 1.
        mediaPlayer.setVolume(0, 0);
    }
    public void unMuteSound(){
        mediaPlayer.setVolume(1, 1);
    }

    public void playSound() {
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(context, resource);
        }
        try {
            if(!mediaPlayer.isPlaying()){
                mediaPlayer.start();
            }
        } catch (final Exception e) {
            Log.i(TAG,String.valueOf(e.getMessage()));
        }
    }
}
