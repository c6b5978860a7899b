/*
 * Builds and drives a custom control bar for Android's MediaController. createControls lays out a
 * play/pause button, a seek bar, a remaining-time label and a fullscreen button in one
 * semi-transparent row, then initControls wires their listeners and the time formatter. The row is
 * shown and hidden by fading its alpha between 0.8 and 0, and a main-thread task fades it out four
 * seconds after the last show while media plays. A once-a-second loop refreshes the bar and label
 * while playing and not seeking. createControls must run before show, hide or isShowing, and
 * setMediaPlayer before most playback paths do anything.
 */
package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.ImageLoader;

import java.util.Formatter;
import java.util.Locale;

/**
 * Replaces the base class's show/hide behaviour with alpha fades on controlsLayout, so visibility
 * is read from that layout's alpha.
 */
public class UZMediaController extends MediaController {

    private ImageView playPauseButton;
    private ImageView fullscreenButton;

    private ProgressBar progressBar;
    private TextView timeText;
    /**
     * Shared buffer that timeFormatter writes into; formatTime clears it before each use so
     * results do not pile up.
     */
    StringBuilder timeBuilder;

    Formatter timeFormatter;
    private LinearLayout controlsLayout;
    private MediaPlayerControl mediaPlayer;

    Bitmap playIcon, pauseIcon, enterFullscreenIcon, exitFullscreenIcon;

    /**
     * Told through setActionEnabled whenever the fullscreen state actually changes; setFullscreen
     * does nothing while it is null.
     */
    private TutorialListener fullscreenCallback;
    private TutorialConfig iconSource;
    private Context context;
    /**
     * Starts false in the public constructor and changes only through setFullscreen, which
     * toggleFullscreen and the back/menu keys both use.
     */
    private boolean fullscreen;
    /**
     * True while the user drags the seek bar. It stops updateProgress from moving the bar, stops
     * the progress loop from rescheduling, and stops updatePlayIcon from swapping the icon.
     */
    private boolean seeking;
    /**
     * One-shot action that the next play/pause press runs in place of toggling playback; it is
     * cleared after it runs.
     */
    private Runnable pendingAction;

    /**
     * Bound to the main looper, so the hide task touches the views on the UI thread.
     */
    private Handler hideHandler = new Handler(Looper.getMainLooper());
    // Hides the controls while playing and keeps rescheduling itself every 4 seconds.
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                hide();
            }

            // Reschedules even when playback is paused, so the check repeats every four seconds
            // until show or release removes the callback.
            hideHandler.postDelayed(hideTask, 4000);
        }
    };

    /**
     * Created in initControls and set to null by release, so progress updates stop for good once
     * released.
     */
    private Handler progressHandler;
    private Runnable progressUpdater;

    private OnClickListener playPauseClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles playback (or runs the pending action) first, then calls show so the hide
            // timer restarts from this click.
            togglePlayPause();
            show();
        }
    };

    private android.view.View.OnClickListener fullscreenClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Also restarts the progress loop via toggleFullscreen before show resets the hide
            // timer.
            toggleFullscreen();
            show();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        // Remembers whether media was playing when the drag began, so playback resumes only if it
        // had been running.
        Boolean wasPlaying = false;

        @Override
        public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
            if (mediaPlayer == null) return;
            // Only user drags seek; updateProgress's own setProgress calls arrive here with
            // fromUser false and are ignored.
            if (!fromUser) return;

            // Progress is in thousandths of the duration; stay at least one second before the end.
            long duration = mediaPlayer.getDuration();
            // Example: duration 120000 ms and progress 500 give 60000 ms. Progress 1000 would give
            // 120000, but the min caps it at 119000.
            long newPosition = Math.min(duration - 1000, (duration * progress) / 1000L);
            mediaPlayer.seekTo((int) newPosition);

            updateProgress();
        }

        @Override
        public void onStartTrackingTouch(SeekBar sb) {
            controlsLayout.clearAnimation();
            // Sets the alpha straight to 0.8 so the bar stays visible while the user drags it.
            controlsLayout.setAlpha(0.8f);

            seeking = true;
            wasPlaying = mediaPlayer.isPlaying();
            // Pausing here lets the progress loop stop, because its runnable only reschedules
            // while playing and not seeking.
            mediaPlayer.pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar sb) {
            seeking = false;
            // Runs after seeking is cleared, so the bar and time label catch up to the final
            // position.
            updateProgress();

            if (wasPlaying) {
                mediaPlayer.start();
                // The icon is refreshed only on resume; otherwise it keeps showing the paused
                // state.
                updatePlayIcon();
            }

            // Restarts the hide timer and the progress loop now that the drag is over.
            show();
        }
    };

    /**
     * Private so that callers must use the public constructor, which always passes true to the
     * base class.
     */
    private UZMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    /**
     * Only sets state and loads the four icon bitmaps from the config; no views exist until
     * createControls is called.
     */
    public UZMediaController(Context context, final TutorialListener fullscreenCallback, TutorialConfig config) {
        this(context, true);
        this.fullscreenCallback = fullscreenCallback;
        this.context = context;
        fullscreen = false;
        this.iconSource = config;

        this.playIcon = ImageLoader.loadBitmap(config.getPlay(), "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAD8AAABFCAYAAAD95j54AAAAAXNSR0IArs4c6QAABTpJREFUeAHtm3toHEUcx3OPpKeJJliUYlBJQIlSERUFDShq3iT+oUYKlhoFo6AoimnaBu2BFotWrVpQKZX4jG0qSRvyPmkrRuojEB8hrU2TgkFU1IvvmFwSP3PNhL1jve7t7d4+roHJzM7sTubz/f3mN7OTu6ys0z+ZqYBHYldXV6+IRCI7uV65uLj4cigU6pdtbs2X4cvLyyuAVgKHPB5P0+Dg4Ihb4b0SDNBzZHkpLyMfLisre7OiouKCuDZXXC7Dq9HgCaJ93cLCwrd4xlaEyFe7z6l1CeEVUAGEaOb6OCI8Ul9fn6Noc2xRK7wEFMFwezgcHsML7qS8HDPkDU7Kk4WXbMUUdhMLDpNukJVOy/XCRzmx/LXEg0NMhX2IUJJR8BIWEW4lfYMIr9XU1KyS9XbPU7K8Eg54H+n+2dnZY8SDzXhCrrLdjmXD4BVweZSDTIdxBGhkZfAp2mxVNANeAq5CgNenp6e/RoQ6WWmn3Ez4KCdT4VJE2E88OFhVVXVNRsFLWES4kRenTxGhDU8okvVW5qZbPg7OgwhrSEcIii9UVlbGv0/E3W7uZbrhozTAi+3xo/Pz88fxgqaGhoaAuZjqvVsCrxhKAfHg2ampqaNMh7WIktbtstXwUocLAX8bAYZJt8hKs3O7wEvOKxEhRDzoJV0uK83K7QYvOas4XBnBC96ora0tlJVG53aFz8IDvKR7ZmZmjiHCFs4Yz84YeAXoGYiwiT3COFPhocbGxmxFW0pF21o+ngoBzqXulcnJyVH2B7fHt+u5dgy8hEOEi9kf7MULPmGPcL2s15M7Dl4BeR17hCHiwQecIVyiqNdcdDJ8FBJPuI0zhFFE2IEnnKeZnBsdD78E60eEB/EEERRb6urqztQiglvgJetZFJ4WyyNecG8wGEzIl7BR9ui0HC84Hy/YNTQ09CUiVP/f+F0JL2ERYTUi9BAPPmR5vErWy9zV8BISEW5mefyCePAOK8NFst4vCxmQi9flu+bm5u5AhBeLi4ufzCT4qH3xghUUNkxMTEQywu1VvHqRurGMg+dVeZh0E588eS9j3B7gE7h8y8DAQBtlYXnX7PBUPPtkFaBh0uN+v79EWFuCi1bXWh7If+HbkZOTs6W7uzt8UorY326EFy7d5vP5Wvr6+k7E4sZeuQ3+gNfrbWJeD8diql+5Ah4XHyWYNTOnu9Ux1WsdvdQB/T3pvoKCgiuSBRdyONXyfwD9XCAQeL6rq+tvdbueutZp8BGQdjKvg8zrn06Nl/gOJ8F3slZvIIIfTYykvdX28Lj3YYJZE3P6Y+1Y2u60LTzQ46SNuPdebSjJ32XHaP8zc/rhoqKiy8wEF1LZyfL/YOntzOutvb29vydvx+SfsBwe4AWG/RbQTwA9lTyC/icshQe8nz34eiL4V/oR9D9pCTzQI6T1zOlB/UNP/cm0BjyAv8PSd5eWll5tNbiQLl2W/w3wZwoLC19qbW2d6e9XfpUndQvq7cFUeIBnGdireXl5T3V0dPyid5BmPWcaPOB7OEXZyCnKhFmDT7Vfw+GB/kgcKODan6U6OLOfNwwe6CMMtpnv4e03e9BG9W9EtP8R8Ac4UFjtJHAhoG7LA/wXaVt+fv729vZ/jbJGOvtJGh7geV4xd2Vnb+7pGf4xDesBS8XIkedRXzhYzO+gsDcC4cMmMr6kjOJ6g/TUM+6rCOMvYHuy69HYRUfuuC1LWoe4vwa0ijNKA4I7B6fhSe5WS5M3C5j/+49GBaFk0Q3QqtjbT4r+zt0qHa0nGC0W5AWdWw/fGUrcEbRafO9tl3AzKLR/Gv7cYkZ7r9TWgMuXx/D2nnO+vTEQzOhLtEgGTu1VN3cT8ndpTe2Xax1S9mHd/lnzWKijEsAx+RB4uf1FgNxQoYb0AjZlxL9rO6f9Q9hZ6YT5tByBUlkJw6I8xAgAm3RHSOsn49n1ym5+Utes24fb7DBFypRdWzzV5t9Qk4XphkR+w/FAfy44Hf3MhUr7pkDRNN0Ut0H0SYLXxBBT0y8//Oznnje5/Anzny+Yxhjd/9UkHzlcN9DTmYzyhP8K++/0QP38vm7YKmvWvgQfg+0xhbfQHc0V8rDMoL42uRkB3W18ZAxdtl+Tp5b6+e6cKs8Q9o4zZL0NoHzXBpnAGbmdUJz+JHGs8V0yLdVJxpHXiwQ4S+4KfDr7IcWtm4dYXHyaJs7xbZt/xBeJgKqmLntlXsCWEWYszGbV/hFJIW47QUXWqR17SWQT0DAaVWgmU1+1snb7rzX1nb0hO3o+fVedGg4bI0ZHQyr5fm+Xpc2Xzkzv9lr8vtWR9wYLmf0l3SiF3Mbv/PsncbdDGm5KzxRbJPhYtTMbPk5Rlgh/q4mCt3o6oyaAPnSrQ7NLYZXJ8tKr/r4zLc7CH7bCNbUpQS1pQfTiHD3OQkhd6ZRpZJkCtEgyhG0CSA5/hpW8YrHVbrJgudNgeSsvtsPyflk/xjXn0/i7oxqBUaR0dNYqtyEZRTJ9TdxdONx9+//JvFbxAhK8YkBzF0Ty6u2aTlTQB9ReHzx9Wtk0+8dDOB2VxZH3TzRNUNhj9A9gv/Bq6+6mcr5iUVHz9S6Vqyb8VhfJ6G8uRbyKGA2Ycw+xaV71SoN4LHXdMnTewMgH/Vyp9Wzk3dTqRZt7jPJvBVmEoaNZ8yHTw1JmgW9Vjd+lvD5TLJhnaq9gB/BfQb83WAKvQzxWXn/0XGXhs9FbN2cJmnu9pyrHD2ZafPoGkFQbZXhc9ZpVdVatg9BAwcHfM5fm7qtfsVd8fi/e9M3/+pMBxBDDvwZF1qHYpM9aaMVvEs9ufEtLSOWh9bH5kAh5P1eGBBVjJPq4/4mXfSQx+kUJbRJkWR1Tuh6GJoGyLCS0YqwgZVT5v+DyTDTw/79/CwHFmF2W+6sZlnS0HPHrkXu0jJfZnUenYeeOyCRKq0X/gzL5V+Pm7bF+fdvmymu6s/2I3Y4wv/yg2RAfDe9H/+uqLyBCOZxyX+wwKD8sVTYTvfvG4yt2wbnzqnp0mLWhvYuZKr1aJhl+1nbpWdmK2gAADmpmIddf7p9u/C/E2rbTRThl+t1hs9VHk4OzDVuWLm3nD6PkCOe1w/P20W8ivGL/D8wEcnWJs3Lc8E1w+ZaI8+IKqlq7WJzx6i3JPoM3rJ9BVfK2/p3lA0DXcH5ws6D/gkYO2ZxyXbQUtu3sr2ZqqbphGWRk73y1EYWVYRR7qvR+LL/m3mgHPb9T3vhaZz9nkzrq1fO6LJm2L8ZnXhv0U9zRN9L+/hn2U/x3Lpz0KS2Tm1sfKqVu/yqV2BmN9fxrytXyvzmqCZt37j/P2e6A5+SbTH6ZzVj+u4vM5T7w9mhhS/mqFqyy+2fN9S9zJtvyvM4R2Rf6xc95qKrRk9T4+K8Ff3hS8uVfq/lXcJ/nVQPCW9T3Q9jLDL5AXbS9PKT9mNd4z4cWqE5ubGgqtyXKfLM/3Yk/3hv9nGC58QZ7xVLtC4I1DRxC/uMc7MVL9AMuxkKqI1WX+6o3cNd+2F3c6UtNRXtedpHwDqhyfLZP/TeF+aVjp2X/4/r3r6gT/gZJVs+r1j9SZTcP2gP8z5dbb9cqI8SCTZeOpMPBjeVP/WLvcZfZXM2qc0Gh7hSGb0nRz7d7yGqhJ9eNSeXT6l5HO6Hv6H1uXjkxK/k7qXNfWfXdOG+ss7/YwRhXf3V0AB/0qvB9rA+dRb/dhcAlkAAAAASUVORK5CYII=");
        this.pauseIcon = ImageLoader.loadBitmap(this.iconSource.getPause(), "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAAAXNSR0IArs4c6QAAATtJREFUaAXtm7ENgzAURG0LZYrsQpWCNTJY1qBIxS6ZIrJE/CVEwRXxtyyK42iA0+f4d4+WOE3TPef8CiGM67reyrnLEWP8FqNlGIbnPM+fGtMzdkkWtgR99Axr4czPfLcya/KGM3ZJZZOxapv2IY+/Z7ZlozH1JnvcwuPvmT2+p+be/I3wpQ4FZsctwiJM1oA+aTKgEEeEoRIyQYTJgEIcEYZKyAQRJgMKcUQYKiETRJgMKMQRYaiETBBhMqAQR4ShEjJBhMmAQhwRhkrIBBEmAwpxRBgqIRNEmAwoxBFhqIRMEGEyoBBHhKESMkGEyYBCHBGGSsgEESYDCnFEGCohE0SYDCjEuR7h7YcqaKKX4PH3zLbsZ/5GeGl52PGMx98z61hhH12S/SpXkr97t2t+5mv+++v+XJyxyw8EDFtv7gaXeAAAAABJRU5ErkJggg==");
        this.enterFullscreenIcon = ImageLoader.loadBitmap(this.iconSource.getFullscreenIn(), "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAD8AAAA/CAYAAABXXxDfAAAAAXNSR0IArs4c6QAABeZJREFUaAXtmmtoHFUUgLu78VHij0R8III1m1TE1hdi/ySKbbPJJmmaVJuKWkwqiI9CoH/sLyEIgiBCUSg0gtD6+pGatFKbd6wIQQ34ABFFk6CY+KAaY01Dkk3W74Sd7SbZ6d7Nnt25oR0Y5s6dO+ee75xznzPr1l0+Lk0L+GzGDoVCB9GvkbNAQc//kNFeVFT0Ymtr65zIy1MQmhUR5eXl+6LR6CvKwg+Ojo6eR+ZLItevLFxT3HZNYY4sDBp20tbC+3y+Lx0lla9XO/KshS8tLX0dA3Q7imbjai18S0tLJC8vrw4DnM4GuMi0Fl6U6+zsnCkoKNhF8pTcax9WwwtsW1vbbGFh4SMkT15y8I4BgsFgA02gQ9MA1nvegZWJCZ3gHu7VImDNwIsRBgcHb+KyWdIax5qBZ8Z3y8LCwhmgizXARcaagA+Hw7fS3j9B36AWuMixdm7vQFZUVBRFIpGPud/g5GldrfZ8VVVVMXNx8bg6uBjQWs+znN04NzcnHr9ZFM3GYaXnq6urbwP2DKcxuN/vf4F+4Ug6RrLO87Tx2/H4AOEuw5rpcaCnp+cQ7/iImHleet7kRas8Txu/Ddn/nxnkMxNwFTmVLkS+RzHlvX+Y1BZoEQP6MdHEmnwCUH6pE7TPDcCGwXudMSg54f9wPxHUS2NH0HYvaRpNlQIJX0ALO/aMe6Qcpd4C78QP69P6zdSmdB/8eqj9iJhYYqeFNqnnkxejb+ewPm20q9Uf2h6v+WUMxTrr6NYn/1i8M2ft5m6Yv8bN+vT1X22x9WpLmdZ9w4zWfn5QgL7YeQrWAkf7RkBsq1MGdiwnwHuxvqStqnfjX2zhaMoBLZ9QqvKlXbPu8x/YBbbzTyzwf58/mIFzi8pv/vV4mx8cfV2bcdtqxTbY8BGs8Dzj6fjWxAGyC/rK1eo6ufA2qOOjG2sz2v3tPzoGk2Ku0AGDcMLC7B0cn1Ocg3TRMsxdDM5ssh0cdFuMPqN7T2nVh1O6c+oDa4HHWk3gAKWBw0k0Ye2lzxOSvTp++PFM1+z6U08vbHP6ZWxYJFa7Fd0UaFH8GzN2I+TMcnNDKnS5szNM6QPuGCh/f6C9qdJgfMxkxdiTj3J5Tsnlgg4bvBJnRH1UwU6b2NLWPz/WOuqz5aTeS7SWOunCxy0TVfYoqd+KPP5aVMz3y+N/Ddq/7kD+Jqg4HnjazmzxhrerFurUGYOTzWsBCuNc0/IZ2Txg5+BgPq8HTHtdvm80K/zRynLqvwJ/MqMfq3LOh8n1t09mdpJLtJZj6u4JDYn8AGv2MpHVp1EUnpcLZ6pjfwQE+a0XxpJ3RCzpUbjtnTpTRBpFXyDoZ3OxcPp17kTnGVT5lnZs5bHdhp5PbK2qPbytxyNEMFYfmjQzZ2yRCDh72i2TKrb/Ufbx5t9JdEl3qS1LCHkwn4zXmNnjXi/nX8pLJMT/5vqEw+bbv4fHv+Xk/+IkcMcLPAcKn6PgeBuXpxcjMQM6lV2wiRzSWP8O0NTx2Sgb7eeNnxPdcnZf+SAwVAn36Asq0YbK1jjh1U5TxXadhfKRKxGA9q0MyYoRr0OY8FoPdNl3oI8Ui43YPIpDVU48Z1dV0fPXm7Bj5eB+YgwE7Qy5BAsaCrkQy1wFmbT0XRnpJqrs9w9nqtnNPCtFhxeZRmyqwpLdpu4ha/wr1TRV3fSi5ZuO++3fu68/aUlHf6Dzu0x3F2JuNhPvHH5QWrMDjy46mQGeS2gSKB7vSi9AJMmpjjG1tLTBo6M3/xRZmwqoW3zCyx9bu52pnQx96hfy3tAQrWrwF8vx2oQTzWLVFJwhs3NkA77oPPpLl4B9Hn6lN1Prv/PD7TbY3Eutc5GDydtCDBOZfUCMqBbzvJD4u+AX9mU6tbB7n+XH1ct0v3iv7h9vAEbAeL/l1Iv7T19hfLRdhkn0yUBAXo3a9rpOvYu0lJBkuf99vn9Lr8fqYp4ydlz5QDWwqsaf8ks9ErPTtb+q0h4Xw0xPDc3/mT7jvzufvd5+XaHVkfnp5vy7WzvLxHEpcrS4RY7+VBzt72oZ0+NX0eSb7RF9Wuv71O/sfqnUPvxjzVYpxmrxXHKrfV/Jz3UXLtKH/dKl9sSj8jWtJ5m6dDNemNPj/1fE9KhIjtOpmAaivbaTi3NDqdfk7XkeN46aI/BEJ8q0dPBWcs3aBlEfw9w/zmZ8Hu9l6h5IvzZPqTdEa7Zd2pPPxbdEpffqiXmAqYRupKvjpy1dPbWmZf9ZaWP5WdPy13XSl5HAHvTRr9sYIzFrr3t4FvsS7JPO62tnfgVPT57nd4lcZvIR5cDgEy3N85JJKpwc3hHbufGqrbO0vb/btf0nv9vDXD11jp+XgbP0HSS+ezUG+jBd85SODgiCWPZb2Pf5RtlvaLhGAWnW5PbYHPTB3nDsVtJ0e4ZfduBptwuvEPaQ9e4NO/32MCRB62i0AUb1qqQ2Z3jYPCL7f2Qsjyqf7k/b9IT8A2qNu0l/37GR4pPO3kqqZiS37ThQL3wNl8gmDc9pLFD2+0L7MQ1bWLtF6l6LQxvYjXwmV9eVZ5+lDSuZJNFjFKVDvjbR78bz1I6KDGpwNbTZdGS2ITO2iy23aNvtcCtcwg5gjUOT7VeWzQemP7t+TO5F4ZJ6t8Htj5V3D6zldhZn3zNlVmBrd8lpe3dkv8afnsUM2t0F6ur1+4P9wxvBOjrj9nbnPvb/jtQs5yCHxzPnOm0d89DTWlf73OXd9ZdzH6bHPa4Ct3uy43cvHMh3y2b7C6+eTqlcZ3ujbLDrI9mnNezuqnfpZ8eH+Jt6cHzB5O9zi72GbxxsMlvTEzx8J7YcBL/HO++Lda6e/P8mr3iHZ9HYbv9v2X6/Z5XZ/ymM8Pv8DntJRpNFvgAAAAASUVORK5CYII=");
        this.exitFullscreenIcon = ImageLoader.loadBitmap(this.iconSource.getFullscreenOut(), "image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAAAXNSR0IArs4c6QAAA19JREFUaAXd2j2LE0EYB3B3EwiXRLzOwtYrrNVGFESSqBBDSgux8ETsFT/E4QdQwUZs7EIImOTgEBQt7rRVuGtF7E6SGAIh8f/ETJgku8/ubDa3MzOw7Pvs/ObZyU5m1zllWapWq5u9Xu8NWFupVOpBs9n8IhMdecX0ZcJ2u902HJenlo7rurfa7fZnYbMG7IEVxjm0FWAGu4Q2Hjxts7vj8fiS0PnMO+l0+qbRYAXspA4cx/nh+tSG9ptVsVPQYWIRLhQKZ1CIHdT6Ncy/bmxsPK3X67/D1HRE7H4+ny8lGeGXwD1C27uA6V6/3/9ULpfPBYFXwdZqtePEwIjsHRkH9PnBYPCBQ6+KpeslBgYwK4NpmUNHwaJSD+g2psiKayUGFgVYnHuho2JzuVxRxtK1kvzRGi9i5XVE5yiTyVzHsxNd416Y5+zsdIqsF5YOSM+O0mxBRBrt+hjLQZ0KufT7wM7dxvJObcFUSELLhQ1ankbWF0vna9eGg1B++7nbWD7HCnBYLMGNB6tgjQerYo0GR8EaDUbhN4fDYY4QKsnYNiye03zf26sijAUTJgraaHAUtPFgVbQVYBldqVTO0rpfsgZMQGrTGDl57oel7YmB8RwdcAVbYd9F7tzEwCjUHlewqPsQ5Y/cuUmCHyLK7+OKNPL5C+g7TM84MDviQUOpyOgFMqig5pbGoLiMvfZNcXt4wbXdarV+eR2z7m1BEd4B9G4cWIIgnwym26PR6PW6YX75s2BEhAbJ15FurCPTMHmyYETjW5hMVI+hSKueE9fxLDibzT5BlI/iupgO+bBgetdDQ6U2oVkwRaTRaPy0CR0Itg0dCmwTOjTYFrQSmND0rgezP7RsYlICS2/x2H8kOldEaLCEVXmxpZ09FNgWLNV+INgmbCDYNiwLjoJFF/RA926o5y0dFUufGejeDV0Cr4KlD0h073vPgVfFUhuhpDN6Bo4L+5/Mo9HOacAtkTQBx40VEibSdXHMSc/ddWEFhND4cPQqovoW03dsf4Uhnsdi/0nPnWKxWEcB5r575AqBQvt+9MWdp8s+uqW3whbGdCw5XSC2Me8EoW3AknHy5qFUKl3B4HgT66e94LZgZ2Ba8EPbhJ0De6Ftwy6BBRq/2vTu5xB94/uL3xvTMSanf14fHxJosqhNAAAAAElFTkSuQmCC");
    }

    /**
     * Example: 3725000 ms gives 1 h, 2 min, 5 s, so "1:02:05". 65000 ms has no hours, so it gives
     * "01:05". Callers pass remaining time, not elapsed time.
     */
    private String formatTime(int timeMs) {
        int seconds = (timeMs / 1000) % 60;
        int minutes = (timeMs / (1000 * 60)) % 60;
        int hours = timeMs / (1000 * 60 * 60);

        // The Formatter appends into timeBuilder, so the builder must be emptied first or the new
        // time would be added after the last one.
        timeBuilder.setLength(0);

        return hours > 0 ?
                timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Called from createControls, and from onFinishInflate when the layout already exists. It also
     * builds the formatter and the progress loop, so formatTime and startProgressUpdates rely on
     * it having run.
     */
    private void initControls() {
        if (this.playPauseButton != null) {
            // The fullscreen button's requestFocus below runs after this one, so it is the one
            // left holding focus.
            this.playPauseButton.requestFocus();
            this.playPauseButton.setOnClickListener(this.playPauseClickListener);
        }

        if (this.fullscreenButton != null) {
            this.fullscreenButton.requestFocus();
            this.fullscreenButton.setOnClickListener(this.fullscreenClickListener);
        }

        // SeekBar:
        if (this.progressBar != null) {
            if (this.progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) this.progressBar;
                seeker.setOnSeekBarChangeListener(this.seekListener);
            }

            // The bar works in thousandths of the duration; updateProgress, showSeekPosition and
            // the seek listener all use this 0 to 1000 scale.
            this.progressBar.setMax(1000);
        }

        this.timeBuilder = new StringBuilder();
        this.timeFormatter = new Formatter(this.timeBuilder, Locale.getDefault());

        this.progressHandler = new Handler(Looper.getMainLooper());
        this.progressUpdater = new Runnable() {

            @Override
            public void run() {
                // The loop ends by not reposting once playback pauses or a drag starts;
                // startProgressUpdates has to start it again.
                if (!seeking && mediaPlayer.isPlaying()) {
                    updateProgress();
                    progressHandler.postDelayed(progressUpdater, 1000);
                }
            }
        };
    }

    /**
     * Reads position and duration from the player and returns the position, or 0 when there is no
     * player.
     */
    private int updateProgress() {
        if (mediaPlayer == null) return 0;

        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        long milliTimeLeft = duration - position;

        if (this.progressBar != null && seeking == false) {
            if (duration > 0) {
                // Long arithmetic keeps 1000 times the position from overflowing int. Example:
                // position 30000 of 120000 ms gives 250.
                long pos = 1000L * position / duration;
                this.progressBar.setProgress((int) pos);
            }

            int percent = mediaPlayer.getBufferPercentage();
            // Buffer percentage runs 0 to 100, so multiplying by 10 puts it on the bar's 0 to 1000
            // scale.
            this.progressBar.setSecondaryProgress(percent * 10);
        }

        // The label shows time left, not time elapsed; with an unknown or zero duration it is left
        // unchanged.
        if (this.timeText != null && duration > 0) {
            this.timeText.setText(formatTime((int) milliTimeLeft));
        }

        return position;
    }

    private void togglePlayPause() {
        if (this.pendingAction != null) {
            // Runs the pending action in place of a toggle and leaves the play icon unchanged;
            // playback goes back to toggling on the next press.
            this.pendingAction.run();
            this.pendingAction = null;

        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }

            updatePlayIcon();
        }
    }

    private void startProgressUpdates() {
        // Requires createControls and setMediaPlayer to have run, and the bar to exist. After
        // release the null handler also blocks the post.
        if (this.controlsLayout != null && this.playPauseButton != null && this.mediaPlayer != null && this.progressBar != null) {
            if (this.progressHandler != null) this.progressHandler.post(this.progressUpdater);
        }
    }

    /**
     * Moves the bar and time label to the given position without seeking the player, then shows
     * the controls. It needs a player and a built bar.
     */
    public void showSeekPosition(int millis) {
        // Calls MediaController's own hide rather than this class's fade-out override.
        super.hide();

        if (mediaPlayer.getDuration() > 0) {
            long pos = 1000L * millis / mediaPlayer.getDuration();
            progressBar.setProgress((int) pos);

            if (this.timeText != null && mediaPlayer.getDuration() > 0) {
                long milliTimeLeft = mediaPlayer.getDuration() - millis;
                this.timeText.setText(formatTime((int) milliTimeLeft));
            }
        }

        show();
    }

    /**
     * Puts the controls in a reset state until the next play/pause press runs the action. The bar
     * and label must already exist, so createControls must come first.
     */
    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
        progressBar.setProgress(0);
        timeText.setText("00:00");
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    /**
     * Each call builds a new row and new child views, replacing the references held in the fields.
     */
    public LinearLayout createControls() {
        controlsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams controlsLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlsLayout.setLayoutParams(controlsLayoutParams);
        controlsLayout.setBackgroundColor(Color.WHITE);
        controlsLayout.setAlpha(0.8f);

        // One params object is shared by both square buttons, so changing it changes both.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(DimensionsKt2.dpToPx(50), DimensionsKt2.dpToPx(50));
        imgParams.gravity = Gravity.CENTER;

        playPauseButton = new ImageView(this.context);
        playPauseButton.setImageBitmap(this.playIcon);
        playPauseButton.setLayoutParams(imgParams);
        playPauseButton.setPadding(DimensionsKt2.dpToPx(10), DimensionsKt2.dpToPx(10), DimensionsKt2.dpToPx(10), DimensionsKt2.dpToPx(10));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageBitmap(this.enterFullscreenIcon);
        fullscreenButton.setLayoutParams(imgParams);
        fullscreenButton.setPadding(DimensionsKt2.dpToPx(10), DimensionsKt2.dpToPx(10), DimensionsKt2.dpToPx(10), DimensionsKt2.dpToPx(10));

        progressBar = new SeekBar(context);
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarParams.gravity = Gravity.CENTER;
        // Weight 1 lets the seek bar take the width left after the two 50dp buttons and the 50dp
        // time label.
        progressBarParams.weight = 1;
        progressBar.setLayoutParams(progressBarParams);

        timeText = new TextView(context);
        LinearLayout.LayoutParams timeTextParams = new LinearLayout.LayoutParams(DimensionsKt2.dpToPx(50), ViewGroup.LayoutParams.WRAP_CONTENT);
        timeTextParams.gravity = Gravity.CENTER;
        timeText.setLayoutParams(timeTextParams);
        timeText.setGravity(Gravity.CENTER);
        timeText.setText("00:00");

        controlsLayout.addView(playPauseButton);
        controlsLayout.addView(progressBar);
        controlsLayout.addView(timeText);
        controlsLayout.addView(fullscreenButton);

        // Wires listeners only after all views exist, because initControls skips any view that is
        // still null.
        initControls();
        return controlsLayout;
    }

    public void updatePlayIcon() {
        // The icon shows pause while playing and play otherwise. It is left unchanged during a
        // drag, because the seek listener paused the player only for the drag.
        if (this.controlsLayout != null && this.playPauseButton != null && this.mediaPlayer != null && seeking == false) {
            playPauseButton.setImageBitmap(mediaPlayer.isPlaying() ? this.pauseIcon : this.playIcon);
        }
    }

    public void updateFullscreenIcon() {
        if (this.controlsLayout != null) {
            if(this.fullscreenButton != null && this.mediaPlayer != null) {
                // Shows the exit icon while fullscreen and the enter icon otherwise, only once the
                // controls and player exist.
                fullscreenButton.setImageBitmap(fullscreen ? this.exitFullscreenIcon : this.enterFullscreenIcon);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every key while no player is attached, so none reach the base class.
        if (mediaPlayer == null) return true;
        int keyCode = event.getKeyCode();

        // Only the first down event counts, so held keys (repeats) and key-up events do not toggle
        // playback twice.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;

        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_SPACE) {

            if (uniqueDown) {
                togglePlayPause();
                show();
                // Gives focus back to the play/pause button after a key toggle.
                if (playPauseButton != null) playPauseButton.requestFocus();
            }

            // Consumed on both key-down and key-up, so the up event never reaches the base class.
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                updatePlayIcon();
                show();
            }

            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayIcon();
                show();
            }

            return true;

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {

            // Volume keys are handed to the base class without calling show.
            return super.dispatchKeyEvent(event);

        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and menu are always consumed; they only leave fullscreen, and never close
            // anything else here.
            if (uniqueDown && this.isFullscreen()) {
                this.setFullscreen(false);
            }

            return true;

        } else {
            // Any other key first shows the controls, then goes to the base class at the end.
            show();
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Restarts the progress loop as well, because a fullscreen switch can happen while the loop is
     * stopped.
     */
    public void toggleFullscreen() {
        this.setFullscreen(!this.fullscreen);
        startProgressUpdates();
    }

    /**
     * Stops the progress loop for good, since initControls is the only place that sets the handler
     * again. The hide task on hideHandler is removed as well.
     */
    public void release() {
        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacks(this.progressUpdater);
            this.progressHandler = null;
            this.progressUpdater = null;
        }

        hideHandler.removeCallbacks(hideTask);
        // hide only fades the row, so the controls remain laid out but invisible.
        hide();
    }

    @Override
    public void hide() {
        // Fades over 300 ms and keeps the views in the layout. Throws if createControls has not
        // run.
        this.controlsLayout.animate().alpha(0.0f).setDuration(300);
    }

    @Override
    public boolean isShowing() { return this.controlsLayout.getAlpha() > 0.0f; }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Skips setup when createControls has not run yet; initControls will run from
        // createControls instead.
        if (this.controlsLayout != null) {
            this.initControls();
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch shows the controls and is consumed, so it does not pass to views underneath.
        show();
        return true;
    }
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show();
        // Returning false leaves the trackball event unhandled after showing the controls.
        return false;
    }

    public void setFullscreen(boolean on) {
        // Does nothing without both a player and a callback, so the state cannot change before
        // setMediaPlayer is called.
        if (this.mediaPlayer == null || this.fullscreenCallback == null) return;

        // Setting the same state again skips the callback, so setActionEnabled only fires on a
        // real change.
        if (on != this.fullscreen) {
            this.fullscreen = on;
            updatePlayIcon();
            this.fullscreenCallback.setActionEnabled(on);
            updateFullscreenIcon();
        }
    }
    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.mediaPlayer = player;
        // Refreshes the play/pause icon at once if the controls already exist.
        updatePlayIcon();
    }

    @Override
    public void show() {
        // Removing the task before posting it keeps a single pending hide, so repeated shows push
        // the fade-out four seconds past the last call.
        hideHandler.removeCallbacks(hideTask);
        hideHandler.postDelayed(hideTask, 4000);

        controlsLayout.animate().alpha(0.8f).setDuration(300);
        updatePlayIcon();
        // Showing also restarts the once-a-second progress loop, which may have stopped on pause
        // or seek.
        startProgressUpdates();
    }
    @Override
    public void show(int timeout) {
        // The timeout is ignored; the fixed four-second hide delay in show always applies.
        show(); }
}
