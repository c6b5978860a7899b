/*
 * Plays the tutorial video inside a RelativeLayout that stacks a VideoView, a bottom controls bar
 * built by UZMediaController and a poster image, and adds or removes black loading and end
 * overlays on demand. Tapping the poster removes it, shows loading and asks for playback.
 * onPrepared and startPlayback meet through the prepared and pendingPlay flags, so playback begins
 * once both the tap and the prepared callback have happened, in either order. A loading timeout
 * stops the player after 10000 ms, and completion, or an error after a replay tap, tells the host
 * CheckButtonStateListener to enable its action.
 */
package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.CheckButtonStateListener;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.ImageLoader;
import com.zalviria.sdk.log.Logger;

public class VideoWidget extends RelativeLayout implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, LoadingListener {

    private Handler handler;
    /**
     * Set in onPrepared and cleared in onCompletion; startPlayback only starts the player while it
     * is true.
     */
    private boolean prepared = false;
    /**
     * Set when the poster is tapped, so a later onPrepared starts playback that was asked for too
     * early; cleared on completion so the re-prepare after it does not autoplay.
     */
    private boolean pendingPlay = false;
    private String videoUrl;
    private VideoView videoView;
    private Context context;
    private ImageView posterView;
    private ImageView replayIcon;
    private LinearLayout loadingContainer, endContainer;
    private CheckButtonStateListener checkButtonStateListener;
    Bitmap replayBitmap, posterBitmap;
    private TextView endText;
    /**
     * Set by a tap on the end screen; from then on showEndScreen also enables the host action, so
     * a failed replay still lets the user move on.
     */
    private boolean replayRequested = false;
    private UZMediaController mediaController;
    private TutorialConfig content;
    private Logger logger;
    private ProgressBar progressBar;
    private int resumePosition = -1;
    private boolean startOnPrepare = false;
    /**
     * True once the end overlay has been added. hideEndScreen leaves it set, so the onPrepared
     * that follows a replay tap starts playback, and hideLoading clears it when it removes the
     * loading overlay.
     */
    private boolean endShown = false;
    private LinearLayout controlsContainer;
    private TutorialListener listener;

    // Stops playback when loading takes too long
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted with a 10000 ms delay by showLoading, and by startPlayback or resume while
            // unprepared. hideLoading and release remove every pending post, so it fires only if
            // neither runs within that delay.
            videoView.stopPlayback();
        }
    };

    public VideoWidget(Context context, TutorialConfig content, TutorialListener listener, Logger logger) {
        super(context);

        this.context = context;
        this.content = content;
        this.logger = logger;
        this.videoUrl = this.content.getVideo();
        this.listener = listener;
        handler = new Handler();
        posterBitmap = ImageLoader.loadBitmap(this.content.getThumbnail(),
                "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAB3RJTUUH4QcfCQMPH9WMgwAAAB1pVFh0Q29tbWVudAAAAAAAQ3JlYXRlZCB3aXRoIEdJTVBkLmUHAAAADElEQVQI12NgYGAAAAAEAAEnNCcKAAAAAElFTkSuQmCC");
        replayBitmap = ImageLoader.loadBitmap(this.content.getRetryImage(),
                "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFoAAABaCAYAAAA4qEECAAAAAXNSR0IArs4c6QAACERJREFUeAHtnVuIVVUcxh0zrcksM6vBLMJpxtDsISxTsWmMRqMHoZR66IJgIJQFkVAvUpChD2FBb/mgEImGJERllrfRUqJILK00C1OnLLWyMi2bft+4t545c/Y+a++19uVc/vCxz9lrrf/lO3vWXvdp6Jcj6e7uPg93bgAtoNVDM9dLwMVgsHfl0u+PAhzh816wx8NurrsaGhq6ueZCGrL0AmJlfxxo9zCF6xDgQo6ipBNsAhsg/XMXSitKBwS3goXgB5CW7MHQc2B0RZEV1VkCHATmgG0ga/kUBx4C50eNo1x+dDaA8eB2cFG5/M7SMdYIngQHQd5Ef1FPASfVFXquBZ8BX/7kwzPOyCylCAMDwdPgMMi7HMXBx8GAUrGY3KNsMwiqCueZ6IicB4N3gq9ApckuHO6IGjBlrgcHQoL9JqrO0PwYagIrQwxWStIqHL0sNFgvkXwtoFy1+I+JLqM8GJsGKqGawE0j0RM6NSx40tV6OmSirX+YIpM0jAwAi8j7DhhuUqZC8ozAz3XEthioI9VLuKdm4gbQ1Csh4ItVhwVjw9C7BkwK0F8tt98lkFl0etQb7Ufc6r2uB1fpu4nEJhpj12BgLajuDsA5Fnfw8R6gpqBIvhIYSyyiIXkMFkSy/rxqSQ4RrJqAV0QNOjLRHsmbMWT0Vo7qULXmj0S0V118BBm19iRb//7GPSFI1osvreriBLa2gk/A1x66uB4HeiFp+FPjCEITGOXhFq56MV8OciVGTzQk6wfZCJJsXWhYcwVYBT7mDX+SayzB37EUvA/MAmohVIbg+CKQlHyB4llgYBJsoHcSWA1Og8ykbGx4Nh38l4CHGoCZDfp0Bso6FSMDdkaDt0EmEuoyHmnswnW3+hg654MLQo0nlIjdu8A+kKqEhoMnrgeI3kenXqqZCj4MActAahIYMB5oqNOlLEFZKtVEYFBFCfjzCDjpMsggXUWmz3wlswbtXY0nK5DZJQ3l4Ca+TQFHQKIS1I5+Ag403W8rv6BgBk01tYnzKgdx7C+QaE+3Tzuan7URo98D2yHPU+hozzPJxKqOjoY6R4JEpdR49KNYtCVZTs+tkxzw2/ELa0lAuWkZspSVJQEmcnEb70eB/WWjcJihV+DoneNAt5pwuWpdFAaJb6mTLE571dF834ZTtxY6FvHzr+RvpsrQWrjciUjGqVTq5OLgz9bROKFWhg3J0v1ineRiis98P0s0Xx8uncX47gFyvmKcO8WMWT7Jfpg9ROOIqpAH/Zsxrwt4mv+OWTaxYsSmLv86kHgTLiwI/4keR6arwzKWSfuS9GVl8mSV/CyGr8vKuG/XJ7rdvxHz+jxP8+mYZZMuplmXrKXbBdGaGXkr60hC7O8PSUsraW9/6jC1ebXSPq6s4GlWdzuv8loOHFuuVTdjgY205SCQUBcI7gWbAC3Lvk75AVqdfi9evhnqaXCiZquH8kTHnkgNVu02hThvQmMbGOpWc6C230jZDjdantGz6qYlMGv5hK2VQLLCwE8t6RIyEb0Mbcadte6iLgYMiOhmg3xBWbS4pS4GDIhobZaMK3WiDZkT0dqRGle64hastXK2RGstXF0MGBDRgw3yBWXpWQEflFi/f44BEV2XFBgQ0TZ//jZ/DSmElx8TItrmz9/mRZofFlLwxPaJbkrBx6owIaI1oRpXbHqVcW1WZDkR/a2F53WiDckT0Ta9u/GGdmo+my3R2rYwqOZZNCBARNsccXAh5W8zsFPzWUT0bvC7BRMzLcrWTNH+DIhr9nqzRcT3U30ksqPKwqfcFdUTLdEm8riiBdwz4hauqXKaTwM2or2CuV1BmpsfE5I0SRt08JLpDzA7NwHl2RHYXGjKaEA+/VCZ7B3MM699fIMknQ9kK/P7KK7f6MsALNuesqhdsVq9WZciBvxWh397qf8h5vVSyr0B2RX9YsT/m0FHYnGguCY2C4U9RHCgIzR92cyHZCY3UKxzRF1IxbVCCHomKD7JoZN77slGaSNwcaKBtiYneZBK2IMZOQ1fJ4AToJRs4qZOu3ErKNXhrS7kZ5Tknmz5CPQiD5ONJGpXsTtBYS1tutfBLzp+2EQ2kMk52bVwjMRjEHfKhOGCPOv5rOFhd4LCaj0YZRixrSkgL+rHDyjgjmyUVdVRP8SjMZ0HgIv97jog1t2QA8qq5fCqicRi2/NFRS9Z7a7+QBOqK/I4NvzWkctqG6vjkZS4m/TAQzm8JSlPPb06budV0AZiT/hSVi2mqeAl4KKKQE2gdJo+0b1ONwgrhCkNFm0Bo8PyOUrTJqSwIzPl9xAP8kunNY4BNwK129NYqqb1MJOZCvyRa1kxJlqaIFtnRmuX0Qh9r2HpInaRvM+Ug+LRu9ByKN5Phg6g3bK1KlpC1xGFZBEViWgVwIA22GunrU7XqjU5RsB3w8HOqIFHqjoKlXvVyFrupVFnF5rO6vN3GJ4OybGW0EV+ov0oMahqZDLI85l2vru21+0omBCXZBmPTbQKY/gIlzawGHSDapSVBHUHsR62CS521VFslKpkGveWg+HFaRX6XXu550GwYsqXQLbGRlwPRKEydfkQiyPzxW4Jb3BSQ6yuDpFNk+WfMDYXOPtLL0GP21s4q66wZmpcTIuhJlE5jvYFwP3coFtag7XhfCPI6z+O1MzKy6Ba3is93XctZZgDXA9VojKy7KSEZldsDhwIfrrykkKArUBr/WwXVqLCWLrIuRRMzIKHTCt9gpb9caDdg7r2GpVzITpQSwNg6r2+B3bQVMusrZ8p0QTfSyBeJ7SrS98KWryrDm7Rn7iGPgX/haXtIMJx73qA664C7IXYf/meC/kf23t6ZlZRU3QAAAAASUVORK5CYII=");

        setBackgroundColor(Color.WHITE);
        setId(430);
        buildVideoView();
        buildPosterView();
        buildLoadingView();
        buildEndView();
        // Child order sets drawing order: the video first, then the controls, then the poster on
        // top, so the poster hides the video until it is tapped.
        addView(videoView);

        // Reverses the true set in buildVideoView before the controls and poster are added.
        videoView.setZOrderOnTop(false);

        // The controls span the full width and are pinned to the bottom edge.
        controlsContainer = mediaController.createControls();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        controlsContainer.setLayoutParams(params);
        addView(controlsContainer);
        addView(posterView);

        setOnTouchListener(new View.OnTouchListener() {

            // A negative startY means no gesture is being tracked, and move and up events then
            // return false.
            float startY = -1;
            boolean visible = false;
            int threshold = 100;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0)
                        return false;

                    // A vertical drag of more than 100 px leaves full screen and stops tracking. A
                    // down at y 300 and a move to y 420 differ by 120, so full screen is dropped
                    // and later moves return false.
                    if (Math.abs(event.getY() - startY) > threshold) {
                        startY = -1;
                        mediaController.setFullscreen(false);
                    }

                    return true;

                case MotionEvent.ACTION_DOWN:
                    // Whether the controls were showing is recorded before show() forces them
                    // visible, because the up event relies on it.
                    visible = mediaController.isShowing();
                    mediaController.show();
                    startY = event.getY();
                    return true;

                case MotionEvent.ACTION_UP:

                    if (startY < 0)
                        return false;

                    // Only a tap that began with the controls already visible switches to full
                    // screen.
                    if (visible)
                        mediaController.setFullscreen(true);

                // The up case has no return of its own and falls through to return false.
                case MotionEvent.ACTION_CANCEL:
                default:
                    return false;
                }
            }
        });
    }

    /**
     * Only extra is examined. MEDIA_ERROR_TIMED_OUT gives timeout, and anything else reports both
     * codes, so what 1 with extra 7 yields unknown (1,7).
     */
    private String errorMessage(int what, int extra) {

        switch (extra) {
        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
            return "timeout";

        default:
            return "unknown (" + what + "," + extra + ")";
        }
    }

    private void resume() {
        if (prepared) {
            mediaController.showSeekPosition(resumePosition);
        } else {
            handler.postDelayed(timeoutRunnable, 10000);
        }
    }

    private void startPlayback() {
        // When not prepared it only arms the timeout, and the start then comes from onPrepared
        // once it sees pendingPlay or endShown.
        if (prepared) {
            hideLoading();
            // The completion listener is set on each start, before the player runs.
            videoView.setOnCompletionListener(this);
            videoView.start();
            mediaController.show();
        } else {
            handler.postDelayed(timeoutRunnable, 10000);
        }
    }

    private void buildLoadingView() {
        // Built once and added only by showLoading: a black full-size overlay around a 30 dp small
        // spinner.
        loadingContainer = new LinearLayout(context);
        loadingContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingContainer.setBackgroundColor(Color.BLACK);
        loadingContainer.setGravity(Gravity.CENTER);
        loadingContainer.setId(434);

        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleSmall);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(
                DimensionsKt2.dpToPx(30), DimensionsKt2.dpToPx(30)));
        progressBar.setVisibility(View.VISIBLE);
        loadingContainer.addView(progressBar);
    }

    private void buildEndView() {
        // Black end overlay with the retry text above the replay icon. showEndScreen adds it, and
        // a tap anywhere on it starts a replay.
        endContainer = new LinearLayout(context);
        endContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        endContainer.setOrientation(LinearLayout.VERTICAL);
        endContainer.setGravity(Gravity.CENTER);
        endContainer.setBackgroundColor(Color.BLACK);
        endContainer.setId(433);

        LinearLayout.LayoutParams replayContainerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        replayContainerParams.setMargins(0, DimensionsKt2.dpToPx(10), 0,
                DimensionsKt2.dpToPx(10));
        endText = new TextView(context);
        endText.setLayoutParams(replayContainerParams);
        endText.setText(content.getRetryText());
        endText.setGravity(Gravity.CENTER);
        endText.setTextColor(Color.WHITE);
        endContainer.addView(endText);

        LinearLayout.LayoutParams replayParams = new LinearLayout.LayoutParams(
                DimensionsKt2.dpToPx(24), DimensionsKt2.dpToPx(24));
        replayParams.setMargins(0, DimensionsKt2.dpToPx(10), 0,
                DimensionsKt2.dpToPx(10));
        replayIcon = new ImageView(context);
        replayIcon.setLayoutParams(replayParams);
        replayIcon.setImageBitmap(replayBitmap);
        replayIcon.setScaleType(ScaleType.FIT_CENTER);
        endContainer.addView(replayIcon);
        endContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                replayRequested = true;
                hideEndScreen();
                showLoading();
                // Offline, the player is not reset, and the loading overlay stays until the
                // timeout fires.
                if (isNetworkAvailable()) {
                    videoView.reset();
                    // Re-registering this widget routes the new preparation to onPrepared, where
                    // endShown is still true and so starts playback.
                    videoView.setOnPreparedListener(VideoWidget.this);
                    videoView.prepare();
                }
            }
        });
    }

    private void buildVideoView() {
        // The themed wrapper is used only for the VideoView; the controller gets the widget's own
        // context.
        Context context = new ContextThemeWrapper(this.context,
                android.R.style.Theme_DeviceDefault_Light);
        videoView = new VideoView(context, this);
        mediaController = new UZMediaController(getContext(), listener,
                this.content);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoUrl));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        videoView.setLayoutParams(params);
        videoView.setId(431);
        // Set on top here; the constructor sets it back to false after adding the view.
        videoView.setZOrderOnTop(true);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Logging is skipped when no logger was given.
                if (logger != null) {
                    logger.logWarning("UZVideoWidget", "L12E007",
                            "Error reproducing video. Reason: "
                                    + errorMessage(what, extra));
                }
                // Marked as handled; the end screen is shown instead.
                showEndScreen();
                return true;
            }
        });
    }

    private void buildPosterView() {
        posterView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        posterView.setLayoutParams(params);
        posterView.setImageBitmap(posterBitmap);
        posterView.setScaleType(ScaleType.FIT_XY);
        posterView.setId(432);

        posterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to full screen first, then restoreVideo starts loading, and the
                // controls are hidden last.
                mediaController.setFullscreen(true);
                restoreVideo();
                mediaController.hide();
            }
        });
    }

    private void restoreVideo() {
        controlsContainer.setVisibility(View.VISIBLE);
        // Removing and nulling the poster must come before showLoading, which adds the loading
        // overlay only once posterView is null.
        if (posterView != null && posterView.getParent() != null)
            removeView(posterView);
        posterView = null;
        showLoading();
        videoView.setVisibility(View.VISIBLE);
        // Recorded before the network check, so onPrepared can still start the playback requested
        // here.
        pendingPlay = true;
        if (isNetworkAvailable()) {
            // Without a network nothing is started, and the loading overlay waits on the timeout
            // armed by showLoading.
            startPlayback();
        }
    }

    @Override
    public void showLoading() {
        // Skipped while the poster still covers the widget and while the overlay is already
        // attached, so one timeout is posted for each overlay shown.
        if (posterView == null && loadingContainer.getParent() == null) {
            addView(loadingContainer);
            handler.postDelayed(timeoutRunnable, 10000);
        }
    }

    public void showEndScreen() {
        hideLoading();
        // The host action is enabled here only after a replay was requested; an error on first
        // play leaves it disabled.
        if (replayRequested && checkButtonStateListener != null)
            checkButtonStateListener.enableAction();
        // The guard keeps the overlay from being added twice, and the video is hidden beneath it.
        if (endContainer.getParent() == null) {
            videoView.setVisibility(View.INVISIBLE);
            addView(endContainer);
            endShown = true;
        }
    }

    public void hideLoading() {
        if (loadingContainer.getParent() != null) {
            videoView.setVisibility(View.VISIBLE);
            removeView(loadingContainer);
            endShown = false;
        }
        // Runs even when no overlay was showing, cancelling any timeout armed by startPlayback or
        // resume.
        handler.removeCallbacks(timeoutRunnable);
    }

    public void hideEndScreen() {
        if (endContainer.getParent() != null)
            removeView(endContainer);
        // The video is made visible whether or not the overlay was attached.
        videoView.setVisibility(View.VISIBLE);
    }


    public LinearLayout getControls() {
        return controlsContainer;
    }

    /**
     * True when an active network is connected or connecting; a null active network counts as
     * offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * After this, handler, videoView and mediaController are null, so the widget cannot play
     * again. A second call finds them null and does nothing.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
        if (videoView != null && mediaController != null) {
            mediaController.release();
            videoView.reset();
            videoView.setMediaController(null);
            mediaController = null;
            videoView = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The flags are cleared before the reset and re-prepare, so the next onPrepared sees
        // pendingPlay false and does not autoplay.
        prepared = false;
        pendingPlay = false;
        videoView.reset();
        videoView.prepare();
        mediaController.setFullscreen(false);
        mediaController.show();
        // restoreVideo is handed to the controller as a deferred action for a replay.
        mediaController.setPendingAction(new Runnable() {
            @Override
            public void run() {
                restoreVideo();
            }
        });
        // Unlike the error path, completion enables the host action whenever a listener is set.
        if (checkButtonStateListener != null)
            checkButtonStateListener.enableAction();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (logger != null)
            logger.logVerbose("UZVideoWidget", "L12E006",
                    "Video successfully prepared!");
        prepared = true;
        // Starts playback when the user already tapped the poster or the end screen is up. A tap
        // before preparation ends sets pendingPlay while startPlayback only arms the timeout, and
        // this call, now with prepared true, starts the player.
        if ((pendingPlay && !startOnPrepare) || endShown) {
            startPlayback();
        }

        // Runs even when playback did not start, removing the overlay and cancelling the timeout.
        hideLoading();

        if (startOnPrepare) {
            resume();
            startOnPrepare = false;
        }
    }

    /**
     * This listener receives enableAction on completion, and on error after a replay tap.
     */
    public void setCheckButtonStateListener(CheckButtonStateListener listener) {
        this.checkButtonStateListener = listener;
    }

}
