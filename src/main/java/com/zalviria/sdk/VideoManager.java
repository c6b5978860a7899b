package com.zalviria.sdk;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import dagger.Lazy;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalviria.sdk.log.Logger;

/**
 * Drives session-replay recording: samples ticks into frames, batches them and submits posts, and
 * tracks gestures and password focus.
 */
public class VideoManager {


    VideoPostUploader videoUploader;
    PendingSnapshots frameBuffer;
    SessionReplayCapture sessionRecorder;
    /**
     * Components set by {@link VideoManagerMembersInjector}.
     */
    TaskData settings;
    Lazy<Logger> loggerProvider;
    CoordinatorSelector activityTracker;
    /**
     * The recording session config, set during {@link #configure(JSONObject)}.
     */
    private JSONObject sessionConfig;
    /**
     * Recording ticks are skipped until the session is ready.
     */
    private boolean sessionReady;
    private boolean fingersReset;
    /**
     * Flattened x,y pairs of the current touches, copied into every event.
     */
    public int[] touchPoints;
    private Context context;
    /**
     * Maximum capture width, from config "maxWidth" (default 1024)
     */
    private int maxWidth;
    private String videoName;
    /**
     * Video recording timeout, in seconds
     */
    private int maxTime;
    /**
     * Frames per second sampled for the video
     */
    private int fps = 2;
    /**
     * Recording tick rate per second; every (frameRate / fps)th tick is sampled
     */
    private int frameRate = 10;
    /**
     * how many seconds of recording to accumulate before sending
     */
    private int sendThreshold = 5;
    private WebViewCommandListener pageInfo;
    private boolean touchEnabled;
    private boolean scrollEnabled;
    private boolean clickEnabled;
    private int currentRotation;
    private int initialRotation;
    /**
     * gzip flag for video frames in session config, 0 expect ungzipped. Get from config "gzip", default 0
     */
    private int gzipFlag;
    private String replayUrl;
    /**
     * 160 divided by the average display dpi, computed lazily.
     */
    private Float density = null;
    private int bufferSize = 30;
    /** The id of the last code of gesture executed (tap, scroll, etc) if any, 0 for no event */
    public int lastEvent = 0;
    /**
     * Passed on to each {@link RecordedEvent}.
     */
    private boolean recordingEnabled = true;
    private boolean initialized = false;

    /**
     * Weak keys let finished activities be collected along with their listeners.
     */
    WeakHashMap<Activity, OnGlobalFocusChangeListener> focusListeners = new WeakHashMap<Activity, OnGlobalFocusChangeListener>();
    /**
     * The password view being typed into
     */
    protected View focusedView;

    /**
     * Indicates the currently focused component contains sensitive information which
     * shouldn't be recorded
     */
    protected boolean passwordFocused;

    /**
     * Indicates whether this session is to be recorded to video or not
     */
    private boolean recordingAllowed = true;

    /**
     * Indicates whether recording is to be started once the user code is set.
     */
    private boolean startPending = false;

    //Stack of suspend requests; recording is suspended while it is not empty
    private Stack<Boolean> suspendStack = new Stack<>();

    public VideoManager() {
    }

    /**
     * Registers a focus listener on the given activity which tracks whether a password field is focused.
     */
    private void swapFocusListener(Activity previous, Activity current) {

        // Resets password state so an old focus does not carry over to the new activity.
        passwordFocused = false;
        focusedView = null;
        View view = previous.getWindow().getDecorView().getRootView();
        OnGlobalFocusChangeListener listener = new OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {

                boolean isPassword = false;
                if (newFocus != null) {

                    loggerProvider.get().logDeveloper(tag, newFocus.toString());

                    // Check if this component contains sensitive text
                    if (newFocus instanceof EditText) {
                        loggerProvider.get().logDeveloper(tag, "isFocus on edittext...");
                        // Check if component is password
                        if ((((EditText) newFocus).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) ==
                                InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                            loggerProvider.get().logDeveloper(tag, "isFocus on Password...");
                            isPassword = true;
                        } else {
                            // Only a focused password field is kept in focusedView; every other
                            // view is stored as null.
                            newFocus = null;
                        }
                    } else {
                        newFocus = null;
                    }
                }

                passwordFocused = isPassword;
                focusedView = newFocus;
            }
        };

        // Removes the listener stored for the current activity from the current window.
        if (activityTracker.select().getCurrentActivity() != null && focusListeners.containsKey(current)) {
            View oldView = current.getWindow().getDecorView().getRootView();
            oldView.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListeners.get(activityTracker.select().getCurrentActivity()));
        }

        view.getViewTreeObserver().addOnGlobalFocusChangeListener(listener);

        // Update reference in list
        focusListeners.put(previous, listener);
    }

    /**
     * Whether this frame qualifies for selected fps settings and should be sampled
     * @param tick current tick
     */
    private boolean isSampleFrame(int tick) {

        // With frameRate 10 and fps 2, every 5th tick is sampled: 0, 5, 10. An fps above frameRate
        // makes the divisor 0 and throws ArithmeticException.
        return (tick % (frameRate / fps)) == 0;
    }

    /**
     * Records a new event and stores various data from the page, capture and gesture state.
     *
     * @param otherPageName  page name stored in the event
     * @return new {@link RecordedEvent}
     */
    private RecordedEvent createEvent(String otherPageName) {

        // Uses the tick and time set by the most recent timer callback.
        RecordedEvent evt = new RecordedEvent(otherPageName, tick, lastTickTime);
        evt.recordingEnabled = recordingEnabled;

        // determine properties from session/page state
        if (pageInfo != null) {
            evt.url = pageInfo.getPageUrl();
            evt.newPage = !pageInfo.isKnownPage(evt.url);
            evt.setTitle(pageInfo.getPageTitle());
        }

        // forceNewPage overrides the page info result.
        if (forceNewPage) {

            evt.newPage = true;
        }

        // Recorded so the timer skips snapshots while the page is new.
        pageChanged = evt.newPage;

        // determine properties from capture state
        evt.fingers = touchPoints.clone();
        evt.touchEnabled = touchEnabled;
        evt.scrollEnabled = scrollEnabled;
        evt.clickEnabled = clickEnabled;
        evt.gzipped = gzipFlag != 0;

        // Rotation relative to the start, kept in 0..359; for example start 90 and now 0 gives
        // 270.
        evt.rotation = ((currentRotation + 360 - initialRotation) % 360);

        // determine properties from gesture state.
        if (fingersReset) {

            touchPoints = new int[]{};
            fingersReset = false;
        }

        // if lastEvent is not 0, there was some user input. Log it now.
        if (lastEvent > 0) {
            loggerProvider.get().logDeveloper(tag, "lastEvent... "  + lastEvent);
        }

        evt.eventType = lastEvent;

        // Events 501 and 502 are reported as event 50 with a reason.
        if (lastEvent == 501 || lastEvent == 502) {
            evt.reason = lastEvent == 501 ? "from_address_bar" : "forward_back";
            evt.eventType = 50;
        }
        // Each gesture is reported once; the next event starts without one.
        lastEvent = 0;
        return evt;
    }

    /**
     * Must be called before a video recording can be started.
     *
     * @return false if the config or the user code is missing, or the request fails
     */
    private boolean sendSessionReplayRequest() {

        // don't do anything if config isn't loaded yet
        if (sessionConfig == null) {

            return false;
        }
        // don't post anything with missing user code
        if (!sessionConfig.has("cu")) {

            return false;
        }
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            // Allows network on the calling thread so the request below does not trip StrictMode;
            // the previous policy is restored afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            String query = String.format("t=0&s=%s&uc=%s&v=2",
                    URLEncoder.encode(sessionConfig.getString("study"), "UTF-8"),
                    URLEncoder.encode(sessionConfig.getString("cu"), "UTF-8"));
            // Only the request is made; the response is not read, and an IOException is logged and
            // returns false.
            new URL(this.replayUrl + "?" + query).openConnection().getInputStream().close();
        } catch (IOException e) {
                loggerProvider.get().logError(tag, "L03E016", "User not valid for Session Replay. Exception: " + e.getMessage());
                return false;
        } catch (JSONException je) {
            loggerProvider.get().logDeveloper(this.tag, "setParticipantVideo " + je);
            return false;
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return true;
    }


    /**
     * Whether a tick may record: an activity is current, the session is ready and nothing suspends recording.
     */
    private boolean canRecord() {

         // All three conditions are checked on every tick, so recording resumes by itself once
         // they hold.
         if (activityTracker.select().getCurrentActivity() == null) {
            return false;
        }
        if (!sessionReady) {
            return false;
        }

        if (!suspendStack.isEmpty()) {

            return false;
        }
        return true;
    }

    /**
     * Return frameInterval in millis
     */
    private long getFrameIntervalMillis() {

        // Integer division; frameRate 10 gives 100 ms, and a frameRate of 0 throws.
        return 1000 / frameRate;
    }

    /**
     * Calculates the density factor from the display's average dpi and caches it.
     *
     * @param ctx
     * @return
     */
    public float computeDensity(Context ctx) {

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Mean of the x and y dpi; 320 dpi gives density 0.5.
        float diagonalInches = (dm.xdpi+dm.ydpi)/2;
        density = 160f / diagonalInches;
        return density;
    }

    public WebView getWebView() {

        return webView;
    }

    /**
     * Creates a {@link RecordedEvent} for the given page, see {@link #createEvent(String)}.
     *
     * @param thisPage the {@code String} name of the current page
     * @return the created {@link RecordedEvent} object
     */
    public RecordedEvent buildEvent(String thisPage) {

        return createEvent(thisPage);
    }

    /**
     * Overrides the computed density factor.
     *
     * @param d
     */
    public void setDensity(float d) {

        density = d;
    }

    /**
     * Sync screens orientation during the recording
     *
     * @param value
     */
    public void setCurrentRotation(int value) {

        this.currentRotation = value;
    }

    /**
     * Sync touch events during the recording
     *
     * @param activity
     * @param event
     */
    public void recordTouch(Activity activity, MotionEvent event) {

        if (activity == null) {
            return;
        }
        Rect rectgle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        int level = -1;
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP || event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            // Extracts the index of the lifting pointer so it is left out of the finger list.
            level = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        int pointerCount = event.getPointerCount();
        if (level > -1) {
            pointerCount--;
        }
        // With a lift the array is one pair shorter; the loop skips the lifted pointer and packs
        // the others in order.
        int[] fingers = new int[pointerCount * 2];
        for (int i = 0, j = 0; i < event.getPointerCount(); i++) {
            if(i == level) continue;
            fingers[j++] = Math.round(event.getX(i));
            fingers[j++] = Math.round(event.getY(i));
        }
        // No remaining fingers means a lift; touches are cleared after the next event.
        if (fingers.length == 0) {
            fingersReset = true;
        } else {
            touchPoints = fingers;
            loggerProvider.get().logDeveloper(tag, "fingers: " + Arrays.toString(fingers));
        }
    }

    public void removeViewToRecord(View viewToRecord) {

        if (viewsToRecord == null || viewToRecord == null) {

            return;
        }
        viewsToRecord.remove(viewToRecord);
    }

    public void setPageInfo(WebViewCommandListener pageInfo) {

        this.pageInfo = pageInfo;
    }

    /**
     * Specifies the last gesture event executed on the activity
     *
     * @param event
     */
    public void setLastEvent(GestureType event) {

        lastEvent = event.getCode();
    }

    public void setOutputFile(File file) {

        this.outputFile = file;
        sessionRecorder.setStorageDir(file);
    }

    /**
     * set session replay video-specific settings
     *
     * @param json
     */
    public void configure(JSONObject json) {

        sessionConfig = json;
        gzipFlag = json.optInt("gzip", 0);
        fps = json.optInt("fps", 2);
        frameRate = json.optInt("fpsm", 10);
        sendThreshold = json.optInt("msov", 5);
        // Only TBM mode reads rec_all_v, and a missing key counts as false.
        if (settings.getTaskType() == TaskType.TBM) {

            setRecordingAllowed(json.optBoolean("rec_all_v"));
        } else {

            // Outside TBM mode recording is always allowed.
            setRecordingAllowed(true);
        }
        // default width from config in case one wasn't provided as parameter
        if (maxWidth == 0) {

            maxWidth = json.optInt("maxWidth", 1024);
        }
        if (maxTime == 0) {

            maxTime = json.optInt("maxtime", 600);
        }
        // init session recorder
        sessionRecorder.configure(true, maxWidth);

        // store screen size in the session config
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Screen size is written into the config as strings under sw and sh.
        int height = display.getHeight();
        int width = display.getWidth();

        try {

            sessionConfig.put("sw", width + "");
            sessionConfig.put("sh", height + "");
        } catch (Exception e) {
            loggerProvider.get().logError(tag, "L03E015", "Exception initializing SessionReplay");

        }
    }

    public void setRecordingAllowed(boolean b) {

        this.recordingAllowed = b;
    }

    public void setCaptureFlags(boolean touch, boolean scroll, boolean click) {

        touchEnabled = touch;
        scrollEnabled = scroll;
        clickEnabled = click;
    }

    //start screen recording
    public void start() {

        // Does nothing until setStarted(true) and a valid device.
        if (!started) {

            return;
        }
        if (!isValidDevice()) {

            return;
        }
        // A fresh recording starts unsuspended, with no touches and no pending gesture.
        if (suspendStack != null) suspendStack.clear();
        touchPoints = new int[]{};
        lastEvent = 0;

        recordingSubscription = Observable.interval(getFrameIntervalMillis(), TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, Observable<CapturedBitmap>>() {
                    @Override
                    public Observable<CapturedBitmap> apply(Long aLong) {
                        // Ticks count from 0 at the interval; they are rebased by each new
                        // subscription.
                        tick = aLong.intValue();
                        lastTickTime = System.currentTimeMillis();
                        if (!canRecord()) {
                            return Observable.empty();
                        }
                        // With frameRate 10 and maxTime 600, recording stops after tick 6000,
                        // about 10 minutes.
                        if (tick > frameRate * maxTime) {
                            // stop recording if the study time is greater than the max time for the recording
                            stopRecording();
                        }
                        if (isSampleFrame(tick)) {
                            if (pageChanged) {
                                // no snapshot while the page changed
                                return frameBuffer.enqueue(null);
                            } else {
                                return sessionRecorder.captureSnapshot(frameBuffer);
                            }
                        } else {
                            // Unsampled ticks enqueue null, so buffer size counts ticks and not
                            // frames.
                            return frameBuffer.enqueue(null);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                // send the buffered frames to the server as a post
                .subscribeWith(new DisposableObserver<CapturedBitmap>() {
                    @Override
                    public void onNext(CapturedBitmap b) {
                        //sendThreshold: Number of seconds to accumulate before sending
                        if (frameBuffer.hasCount(sendThreshold * frameRate)) {
                            videoUploader.submitPost(frameBuffer.drain(), videoName, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stored images are cleared whether the stream fails or ends.
                        if (sessionRecorder != null) {
                            sessionRecorder.clearStoredImages();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (sessionRecorder != null) {
                            sessionRecorder.clearStoredImages();
                        }
                    }
                });
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }
    /**
     * Reference to the current application context.
     *
     * @param ctx
     */
    public void setContext(Context ctx) {
        this.context = ctx;
    }

    public void addViewToRecord(View viewToRecord) {
        // This returns early when recording is allowed; views are added only while it is not.
        if (recordingAllowed) {
            return;
        }
        if (viewToRecord != null) {
            if (viewsToRecord == null) {
                viewsToRecord = new ArrayList<>();
            }
            viewsToRecord.add(viewToRecord);
        } else {
            loggerProvider.get().logDeveloper(tag, "setViewToRecord: the view null");
        }
    }

    public void setUserCode(String userCode) {

        // don't do anything if config isn't loaded yet
        if (sessionConfig == null) {
            return;
        }
        // user code already set
        if (sessionConfig.has("cu")) {
            return;
        }
        // set user_code in config
        try {
            sessionConfig.put("cu", userCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Start session replay if it was triggered before user code was set
        if (startPending) {
            startWhenReady();
        }
    }

    /**
     * Suspends (true) or resumes (false) recording; calls nest.
     */
    public void setSuspended(boolean flag) {

        if (flag) {
            suspendStack.push(true);
        } else {

            try {

                // A resume without a matching suspend does nothing.
                if (!suspendStack.isEmpty()) {

                    suspendStack.pop();
                }
            } catch (EmptyStackException e) {

                // Suspension state already off if stack empty.
            }
        }
    }

    /**
     * stop video recording
     */
    public void stopRecording() {
        sessionRecorder.resetCache();
        if (recordingSubscription != null && !recordingSubscription.isDisposed()) {
            // Disposing before the final drain stops new ticks from adding frames during the last
            // post.
            recordingSubscription.dispose();
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // The last post is flagged true and sent off the calling thread; the name and
                    // uploader are reset after it.
                    videoUploader.submitPost(frameBuffer.drain(), videoName, true);
                    videoName = "";
                    videoUploader.reset();
                    return null;
                }
            }.execute();
            if (!recordingAllowed && viewsToRecord != null) {
                viewsToRecord.clear();
            }
            if (suspendStack != null) suspendStack.clear();
        }
    }

    /**
     * URL requested by {@link #startWhenReady()} before recording starts.
     *
     * @param url
     */
    public void setReplayUrl(String url) {

        replayUrl = url;
    }

    public void setStarted(boolean f) {

        started = f;
    }

    public void setVideoName(String videoName) {

        this.videoName = videoName;
    }

    /**
     * Recording ticks are skipped until the session is ready.
     * @param sessionReady
     */
    public void setSessionReady(boolean sessionReady) {

        this.sessionReady = sessionReady;
    }

    public Object[] getViewsToRecord() {

        if (viewsToRecord != null) {
            return viewsToRecord.toArray();
        }
        return null;
    }

    /** true when recording may be started */
    private boolean started = false;

    /** true when the last recorded event was on a new page */
    private boolean pageChanged = false;

    /**
     * Forces every recorded event to be a new page.
     */
    private boolean forceNewPage = false;

    /**
     * Indicates whether this session is to be recorded to video or not
     */
    public boolean getRecordingAllowed() {

        return recordingAllowed;
    }

    public CoordinatorSelector getActivityTracker() {

        return activityTracker;
    }

    public void setForceNewPage(boolean n) {

        forceNewPage = n;
    }

    public void startWhenReady() {

        // A false result means config or user code is missing, or the request failed; setUserCode
        // retries later when the user code arrives.
        if (!sendSessionReplayRequest()) {

            startPending = true;
        } else {

            start();
        }
    }

    /**
     * Registers the focus listener on the current activity and updates the recorder's scale.
     */
    public void onActivityChanged() {

        // Activities whose class name contains com.zalviria. get no focus listener.
        if (!activityTracker.select().getCurrentActivity().getLocalClassName().contains("com.zalviria.")) {

            // Both arguments are the same activity, so the removal branch detaches that activity's
            // earlier listener before the new one is added.
            swapFocusListener(activityTracker.select().getCurrentActivity(), activityTracker.select().getCurrentActivity());
        }

        // session replay needs up-to-date density
        if (sessionRecorder != null) {

            sessionRecorder.setScale(getDensity());
        }
    }

    /**
     * Returns whether a video can be recorded on this device, by checking this API level against sessionConfig["validAndroid"]
     *
     * @return false if this device is invalid
     */
    public boolean isValidDevice() {

        boolean supported = false;
        try {

            // A missing key or a non-matching list means the device is unsupported.
            JSONArray validAndroidAPIs = sessionConfig.getJSONArray("validAndroid");
            for (int i = 0; i < validAndroidAPIs.length(); i++) {
                if (Integer.parseInt(validAndroidAPIs.getString(i)) == Build.VERSION.SDK_INT) {
                    supported = true;
                }
            }
        } catch (JSONException ex) {
            this.loggerProvider.get().logDeveloper(tag, "Error parsing JSON");
        }

        if (!supported) {

            this.loggerProvider.get().logWarning(tag, "L03E009", "Not recording due to reason: not valid device");
            return false;
        }
        return true;
    }

    public float getDensity() {

        // Returns 0 without an activity and does not cache that.
        if (activityTracker.select().getCurrentActivity() == null) {

            return 0;
        }
        if (density == null) {

            // Cached after the first computation; setDensity or computeDensity replace it.
            density = computeCurrentDensity();
        }
        return density;
    }

    public float computeCurrentDensity() {

        return computeDensity(activityTracker.select().getCurrentActivity());
    }

    public View getFocusedView() {

        return focusedView;
    }

    public File getOutputFile() {

        return outputFile;
    }

    public int getFps() {

        return fps;
    }

    public int getFrameRate() {

        return frameRate;
    }

    public int getSendThreshold() {

        return sendThreshold;
    }

    public int getBufferSize() {

        return bufferSize;
    }

    public JSONObject getSessionConfig() {

        return sessionConfig;
    }

    /**
     * Log tag
     */
    private final String tag = "UZVideoManager";
    private WebView webView;
    /**
     * ArrayList of Views that can be set by the Developer to be recorded
     */
    private ArrayList<View> viewsToRecord;
    private double lastTickTime;
    private File outputFile;
    /** the current tick of the recording timer */
    private int tick;

    private Disposable recordingSubscription;
}
