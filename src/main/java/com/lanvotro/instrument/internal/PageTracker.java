/*
 * Follows which Activity and windows are on screen through the lifecycle callbacks and turns each
 * shown page into a serialized capture submitted through ConfigStore. The start, stop and resume
 * callbacks keep currentActivity, activeCount and the foreground flags up to date. Resumes and
 * explicit capturePage calls go through recordActivity, which sets busy and posts
 * startPageCapture. That step waits for layout, and for a delay when the page matches delayList,
 * before captureActivityPage reads the global window list by reflection. Comparing the ordered
 * windows with viewHistory chooses between a full capture (captureViews, then buildAndSendPage),
 * appending new sub-page windows, or unwinding closed ones. initialize must run after the owner is
 * initialized to load the page lists from the session JSON, and reset clears them again.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.lanvotro.instrument.LanvoTro;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class PageTracker implements Application.ActivityLifecycleCallbacks, PageState {
    /**
     * Source of the session JSON, event store, recorder, consent checker and the other
     * collaborators this tracker calls.
     */
    private final ConfigStore owner;
    /**
     * Set by initialize and cleared by reset; resume and pause handling and the capture steps only
     * record pages while it is true.
     */
    private boolean enabled;
    /**
     * Last isChangingConfigurations value seen on start or stop. A restart for a configuration
     * change is then neither treated as a return from background nor as going to background.
     */
    private boolean changingConfigurations;
    /**
     * Created lazily by the first capture while enabled, through owner.initEventRecorder, and null
     * until then, which is why most uses check it first.
     */
    private InputBlocker recorder;
    /**
     * Set by recordRotation and consumed, together with rotationIndex, by captureViewList, which
     * clears it so the rotation is reported with one page only.
     */
    private boolean rotationPending;
    /**
     * Hash of the activity captured last. Zero after reset, or after capturePage with a blank
     * name, so the same-page skip in startPageCapture cannot match.
     */
    private int currentActivityHash;
    private AppComposeRoot fragmentTracker;
    private String pageName;
    private ScreenConfig screenInfo;
    private ScreenConfig syncScreenInfo;
    /**
     * Number of started activities. Zero at onActivityStarted marks a move to foreground, and
     * reaching zero in onActivityStopped marks a move to background.
     */
    private int activeCount;
    private boolean foreground = true;
    /**
     * Zero until the first foreground start or capture, so a nonzero value tells a return from
     * background apart from the first launch.
     */
    private long lastEventMillis;
    /**
     * Set when the app comes back to foreground and consumed by the next onActivityResumed, which
     * then forces the page log and reports APP_RESUME.
     */
    private boolean fromBackground;
    private ForegroundListener foregroundListener;
    private boolean resumeOverridden = false;
    private volatile boolean blacklisted;
    /**
     * When consequentResumeDisabled is on, blocks further onActivityResumed calls until another
     * lifecycle callback clears it.
     */
    private boolean resumePending;
    /**
     * When true, a page matching both the pause and resume lists suspends tracking; when false,
     * the resume match wins.
     */
    private volatile boolean prioritizePause = true;
    private final Set<String> fragmentAllowList =
            Collections.synchronizedSet(new HashSet<>());
    private boolean fragmentAllowOverridden = false;
    /**
     * Per activity hash, how many times that activity was captured minus one: the first capture
     * stores 0, the second 1, and so on.
     */
    private final Map<Integer, Integer> activityCounts;
    private int delayMillis = 100;
    private boolean forceActivityLog;
    private boolean consequentResumeDisabled;
    private boolean readdWindowCallback = true;
    private boolean forceNextLog;
    /**
     * Defaults to true, so a repeat capture of the same activity and page name is skipped unless
     * config turns this off.
     */
    private boolean samePageLogDisabled = true;
    /**
     * Name of the last page sent. It is used as the referrer of the next capture and for the
     * same-page skip, and it is emptied on return from background.
     */
    private String lastPageName = "";
    private int rotationIndex = -1;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Activity hashes of windows that belong to a finishing activity, or that lie above its first
     * window; getFilteredRootViews drops non-interactive windows of these.
     */
    private final List<Integer> removedViewHashes = new ArrayList<>();
    /**
     * Hashes of the root windows of the last capture, bottom to top; it drives the choice between
     * full, sub-page and unwinding captures.
     */
    private final ViewHashList viewHistory = new ViewHashList();
    /**
     * Decor view hash to the hashes of every view inside it, snapshotted on pause, so their views
     * can be released when that window is unwound from viewHistory.
     */
    private final Map<Integer, List<Integer>> cachedViewTrees = new HashMap<>();
    /**
     * Activity simple names treated as dialogs even when their window is full width.
     */
    private final List<String> dialogNames = new ArrayList<>();
    /**
     * Regex patterns checked by isListed; a page is blacklisted only when it matches here and not
     * in whitelist.
     */
    private final List<String> blacklist = new CopyOnWriteArrayList<>();
    private final List<String> whitelist = new CopyOnWriteArrayList<>();
    private final List<String> resumeList = new CopyOnWriteArrayList<>();
    private final List<String> pauseList = new CopyOnWriteArrayList<>();
    /**
     * Page names matched exactly, not as regex, against the captured name; a match skips the
     * capture.
     */
    private final List<String> skipPages = new ArrayList<>();
    /**
     * Regex patterns of page names whose capture waits delayMillis before reading the windows.
     */
    private final List<String> delayList = new ArrayList<>();
    /**
     * Window names, matched exactly, whose wrapped window callback has tap tracking turned off.
     */
    private final List<String> tapBlacklist = new ArrayList<>();
    /**
     * Window names, matched exactly, whose window callback is never wrapped at all.
     */
    private final List<String> touchBlacklist = new ArrayList<>();
    /**
     * Hashes of activities already counted in activeCount, so a resume after a start does not
     * count the same activity twice.
     */
    private final Set<Integer> resumedActivityHashes = new HashSet<>();
    private final Map<WindowKey, WeakReference<View>> windowViews =
            new HashMap<>();
    private SurveyDialogPresenter activityStates;
    private volatile boolean busy;
    /**
     * One shared listener, removed and re-added on each dialog window so it is attached at most
     * once per view.
     */
    private final DetachListener detachListener = new DetachListener(this, (byte) 0);

    /**
     * Takes both screen-info queues from the owner at construction. screenInfo is used for
     * full-width checks and syncScreenInfo for rotation detection.
     */
    public PageTracker(ConfigStore owner) {
        this.owner = owner;
        screenInfo = owner.getMetricsQueueForUpload();
        syncScreenInfo = owner.getMetricsQueueForSync();
        activityCounts = new ConcurrentHashMap<>();
        activityStates = new SurveyDialogPresenter();
    }

    public final boolean isForeground() {
        return foreground;
    }

    @Override
    public final long getLastEventMillis() {
        return lastEventMillis;
    }

    /**
     * Activity hash plus its capture count, so repeated captures of one activity give different
     * values. For example, hash 1000 gives 1000 after the first capture and 1001 after the second;
     * 0 with no current activity unless a count is stored for key 0.
     */
    @Override
    public final int getCurrentPageHash() {
        int pageHash = 0;
        if (currentActivity != null && currentActivity.get() != null) {
            pageHash = currentActivity.get().hashCode();
        }

        Integer pageCount = activityCounts.get(pageHash);
        if (pageCount != null) {
            pageHash += pageCount;
        }

        return pageHash;
    }

    @Override
    public final boolean isBlacklisted() {
        return blacklisted;
    }

    /**
     * True while a capture is running or the current page is blacklisted.
     */
    public final boolean isCaptureBlocked() {
        return busy || blacklisted;
    }

    @Override
    public final String getCurrentActivityName() {
        if (currentActivity != null && currentActivity.get() != null) {
            return currentActivity.get().getClass().getSimpleName();
        }

        return "";
    }

    @Override
    public final String getPageName() {
        return pageName != null ? pageName : "";
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final SurveyDialogPresenter getSurveyDialogPresenter() {
        return activityStates;
    }

    /**
     * Re-captures the current page only when recordRotation finds a rotation change; the null name
     * makes capturePage reuse the stored page name.
     */
    public final void refreshCurrentPage() {
        if (SdkState.isStopped()) {
            return;
        }

        Activity activity = currentActivity != null ? currentActivity.get() : null;
        if (activity == null) {
            return;
        }

        if (recordRotation(activity)) {
            capturePage((String) null);
        }
    }

    /**
     * Clears all config lists loaded by initialize, except the resume and pause lists when
     * setPageResumeList has overridden them. pruneWindowViews(null) drops only entries whose view
     * has been collected.
     */
    public final void reset() {
        enabled = false;
        currentActivityHash = 0;

        if (recorder != null) {
            recorder.reset();
        }

        StringUtils.clearLists(removedViewHashes, dialogNames, blacklist, whitelist, tapBlacklist,
                touchBlacklist, skipPages, delayList);
        if (!resumeOverridden) {
            pauseList.clear();
            resumeList.clear();
        }
        viewHistory.clear();
        cachedViewTrees.clear();
        activityCounts.clear();
        activeCount = 0;
        resumedActivityHashes.clear();
        pruneWindowViews(null);
    }

    /**
     * Loads the page rules from the current session, checks touch exploration, starts the event
     * store and then picks the current activity before recording it with a forced log.
     */
    public final void initialize(WeakReference<Activity> currentActivity, ForegroundListener foregroundListener) {
        if (!owner.isInitialized()) return;
        enabled = true;

        if (owner.isInitialized()) {
            JSONObject session = owner.getCurrentSession();

            JSONObject dialogs = session.optJSONObject("dialogs");
            dialogNames.addAll(SdkConfig.parseStringList(dialogs, "list"));

            JSONObject activity = session.optJSONObject("activity");
            if (activity != null) {
                blacklist.addAll(SdkConfig.parseStringList(activity, "blacklist"));
                whitelist.addAll(SdkConfig.parseStringList(activity, "whitelist"));
                skipPages.addAll(SdkConfig.parseStringList(activity, "skip_page"));
                delayList.addAll(SdkConfig.parseStringList(activity, "delay_list"));
                // Keeps the current value, 100 unless changed, when the key is absent.
                delayMillis = activity.optInt("delay_millis", delayMillis);
                tapBlacklist.addAll(SdkConfig.parseStringList(activity, "tap_blacklist"));
                touchBlacklist.addAll(SdkConfig.parseStringList(activity, "touch_blacklist"));
                forceActivityLog = activity.optBoolean("force_activity_log", false);
                consequentResumeDisabled = activity.optBoolean("consequent_resume_disable",
                        consequentResumeDisabled);
                samePageLogDisabled = activity.optBoolean("same_page_log_disabled",
                        samePageLogDisabled);
                readdWindowCallback = activity.optBoolean("readd_window_callback",
                        readdWindowCallback);

                // A resume list set through setPageResumeList wins over the session config, and so
                // does its prioritizePause value.
                if (!resumeOverridden) {
                    resumeList.addAll(SdkConfig.parseStringList(activity, "resume"));
                    pauseList.addAll(SdkConfig.parseStringList(activity, "pause"));
                    prioritizePause = activity.optBoolean("prioritize_pause", true);
                }

                // The fragment allow list is replaced, not merged, unless setFragmentAllowList has
                // overridden it.
                if (!fragmentAllowOverridden) {
                    List<String> allowed = SdkConfig.parseStringList(activity, "fragment_allow_list");
                    String[] allowedArray = allowed.toArray(new String[0]);
                    fragmentAllowList.clear();
                    fragmentAllowList.addAll(Arrays.asList(allowedArray));
                }
            }

            JSONObject window = session.optJSONObject("window");
            if (window != null) {
                Flags.trackDialogTranslation = window.optBoolean("track_dialog_translation",
                        false);
            }

            // When SdkState is not active, every resumed page is logged even if it repeats the
            // last one.
            if (!SdkState.isActive()) {
                forceActivityLog = true;
            }
        }

        AccessibilityManager accessibilityManager =
                (AccessibilityManager) owner.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Touch exploration turns on accessibility delegate wrapping in later captures and is
        // reported once here.
        Flags.accessibilityEnabled = accessibilityManager.isTouchExplorationEnabled();
        if (Flags.accessibilityEnabled) {
            EventReporter.capture(RequestType.ACCESSIBILITY_MODE_ENABLED.code, "", null,
                    new EventParam[0]);
        }

        this.foregroundListener = foregroundListener;
        owner.getEventStore().start();

        // active is the activity already held by this tracker, and activity is the one passed in.
        // The field is replaced only when its activity is missing or not yet started.
        Activity active = this.currentActivity.get();
        Activity activity = currentActivity != null ? currentActivity.get() : null;
        boolean started = isActivityStarted(active);
        if (active == null || !started) {
            if (activity != null) {
                this.currentActivity = currentActivity;
            } else {
                // With neither activity available, falls back to reading the resumed activity from
                // the framework by reflection.
                Activity resumed = findResumedActivity();
                if (resumed != null) {
                    this.currentActivity = new WeakReference<>(resumed);
                }
            }
        }

        if (this.currentActivity != null && this.currentActivity.get() != null) {
            Activity active2 = this.currentActivity.get();
            syncScreenInfo.track(active2);
            // When no start has been seen yet and the activity is already started, it is counted
            // here, so a later onActivityStopped can bring activeCount back to zero.
            if (lastEventMillis == 0L && isActivityStarted(active2)) {
                int hash = active2.hashCode();
                if (!resumedActivityHashes.contains(hash)) {
                    resumedActivityHashes.add(hash);
                    activeCount++;
                }
            }

            recordActivity(active2, pageName, true);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A new activity clears the block, so its first resume is not swallowed by
        // consequentResumeDisabled.
        resumePending = false;
    }

    /**
     * Drops every per-activity record, including its capture count, so a new activity that reuses
     * the hash starts again from zero.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        resumePending = false;
        int activityHash = activity.hashCode();
        resumedActivityHashes.remove(activityHash);
        activityCounts.remove(activityHash);
        pruneWindowViews(activity.getWindow());
        activityStates.dismissForActivity(activity);
    }

    /**
     * Wraps the window callback of roots whose first child has no Activity context and whose class
     * is named DecorView, which catches windows not owned by an activity. Its name comes from
     * recorder.nameForHash, or "Dialog" when that is blank, so the recorder must already exist.
     */
    private void trackDecorView(View root) {
        View content = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
                ? ((ViewGroup) root).getChildAt(0) : null;
        boolean hasActivity =
                content != null && content.getContext() instanceof Activity;
        if (!hasActivity && root.getClass().getSimpleName().equals("DecorView")) {
            Object mWindow =
                    ReflectionUtils.readFieldPathQuiet(root, "mWindow");
            if (mWindow != null) {
                String classNameHash = recorder.nameForHash(root.hashCode());
                String dialogName = StringUtils.isBlank(classNameHash) ? "Dialog" : classNameHash;
                wrapWindowCallback((Window) mWindow, dialogName);
            }
        }
    }

    /**
     * On pause, marks windows of a finishing activity as removed, snapshots the view hashes of the
     * paused activity's decor and flushes pending input.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        resumePending = false;
        if (enabled) {
            removedViewHashes.clear();
            if (activity != null && activity.isFinishing()) {
                // i turns to 1 at the first window of the finishing activity not yet marked. For
                // example, windows of activities A, B and C in list order, with B finishing, mark
                // B and C but not A.
                int i = 0;
                int activityHash = activity.hashCode();

                for (View root : getGlobalWindowViews()) {
                    View content = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
                            ? ((ViewGroup) root).getChildAt(0) : null;
                    Activity rootActivity =
                            content != null ? StringUtils.getActivity(content) : null;

                    if (rootActivity != null) {
                        int rootHash = rootActivity.hashCode();
                        if (!removedViewHashes.contains(rootHash) && activityHash == rootHash) {
                            i = 1;
                        }
                        // Once the finishing activity is found, every later window is removed too.
                        if (i != 0) {
                            removedViewHashes.add(rootHash);
                        }
                    }
                }
            }

            View content = activity.findViewById(android.R.id.content);
            if (content == null) {
                content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            }

            View decorView = StringUtils.getRootView(content);
            // The snapshot is taken once per decor and kept until the next full capture clears
            // cachedViewTrees; empty trees are not stored.
            if (decorView != null && !cachedViewTrees.containsKey(decorView.hashCode())) {
                List<Integer> hashes = new ArrayList<>();
                collectViewHashes(hashes, decorView);
                if (!hashes.isEmpty()) {
                    cachedViewTrees.put(decorView.hashCode(), hashes);
                }
            }

            if (!SdkState.isStopped() && recorder != null) {
                InputBlocker.flushPending();
            }
        }

        activityStates.clearActivity(activity);
    }

    /**
     * Depth-first, parent before children. An exception while walking stops silently, and the
     * hashes gathered up to then stay in the list.
     */
    private void collectViewHashes(List<Integer> hashes, View view) {
        if (view == null) {
            return;
        }

        try {
            hashes.add(view.hashCode());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectViewHashes(hashes, ((ViewGroup) view).getChildAt(i));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // With consequentResumeDisabled, only the first resume after another lifecycle callback is
        // handled, and repeats return here.
        if (resumePending) {
            return;
        }

        if (consequentResumeDisabled) {
            resumePending = true;
        }
        currentActivity = new WeakReference<>(activity);

        // Counts the activity only when onActivityStarted did not already add its hash, for
        // example for an activity resumed before these callbacks were registered.
        if (!resumedActivityHashes.contains(activity.hashCode())) {
            resumedActivityHashes.add(activity.hashCode());
            activeCount++;
        }

        if (enabled) {
            String pageName = null;
            // On return from background the stored page name is kept and the next capture is
            // forced to log and report APP_RESUME.
            if (fromBackground) {
                fromBackground = false;
                forceNextLog = true;
                pageName = StringUtils.isBlank(this.pageName) ? null : this.pageName;
                owner.getViewTracker().record(EventHub.Event.APP_RESUME);
            } else {
                // A different activity drops the custom page name, so it does not carry over,
                // while the same activity keeps it.
                if (currentActivityHash != activity.hashCode()) {
                    this.pageName = null;
                } else {
                    pageName = this.pageName;
                }
            }

            recordActivity(activity, pageName, forceActivityLog);
        }

        activityStates.setActivity(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The hash is added here, but the count is increased below unconditionally, so the following
     * onActivityResumed sees the hash and does not count again.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        resumedActivityHashes.add(activity.hashCode());
        resumePending = false;

        if (enabled) {
            attachFragmentTracking();
        }

        // Zero started activities means the app is coming to foreground; it counts as a return
        // only after an earlier event, while enabled and when the last stop was not a
        // configuration change.
        if (activeCount == 0) {
            if (lastEventMillis > 0L && enabled && !changingConfigurations) {
                fromBackground = true;
                foreground = true;
                owner.getEventStore().start();
                if (foregroundListener != null) {
                    foregroundListener.onResume();
                }

                if (recorder != null) {
                    recorder.resume();
                }
                lastPageName = "";
            }

            lastEventMillis = System.currentTimeMillis();
        }

        // Stored before the count rises so the next stop or start of this activity can tell a
        // configuration change apart from a real exit.
        changingConfigurations = activity.isChangingConfigurations();
        activeCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        resumePending = false;
        // Decrements only for activities counted earlier and never below zero.
        if (resumedActivityHashes.contains(activity.hashCode()) && activeCount > 0) {
            activeCount--;
        }

        changingConfigurations = activity.isChangingConfigurations();
        // Last real stop: goes to background, stops the event store, suppresses gesture sampling,
        // pauses and releases the recorder, clears history and sends APP_SUSPEND unless the SDK is
        // stopped.
        if (!changingConfigurations && activeCount == 0 && enabled) {
            foreground = false;
            owner.getEventStore().stop();
            GestureSampling.setSuppressed(true);
            if (foregroundListener != null) {
                foregroundListener.onSuspend();
            }

            owner.getViewTracker().record(EventHub.Event.APP_SUSPEND);
            if (recorder != null) {
                recorder.pause();
            }

            removedViewHashes.clear();
            if (recorder != null) {
                recorder.release();
            }

            viewHistory.clear();
            if (!SdkState.isStopped()) {
                LanvoTro.sendEvent(RequestType.APP_SUSPEND.code, "");
            }
        }
    }

    /**
     * Runs on the caller's thread: applies the pause and resume lists, computes the page blacklist
     * flag and sets busy before posting the capture. A throw clears busy again.
     */
    private void recordActivity(Activity activity, String pageName, boolean forceLog) {
        if (activity == null) return;

        try {
            String activityName = activity.getClass().getSimpleName();
            boolean wasLegacyMode = SdkState.isLegacyMode();
            updateResumeState(activityName, pageName);

            if (!SdkState.isStopped()) {
                // The page is blacklisted only when the consent checker does not allow the page
                // name and the name matches blacklist without matching whitelist.
                blacklisted = !owner.getConsentChecker().isPageAllowed(pageName) && isBlacklistedPage(
                        pageName);
            }

            // True when legacy mode was on before updateResumeState and off after it; this lets
            // the capture pass the same-page skip.
            boolean wasActivated = wasLegacyMode && !SdkState.isLegacyMode();
            busy = true;
            TaskExecutor.post(
                    () -> startPageCapture(activity, pageName, forceLog, wasActivated));
        } catch (Throwable ignored) {
            busy = false;
        }
    }

    /**
     * Resolves the page name, drops repeated or skipped pages, then registers names and counts and
     * waits for layout before capturing. Every early return clears busy.
     */
    private void startPageCapture(Activity activity, String pageName, boolean forceLog,
            boolean wasActivated) {
        String activityName = activity.getClass().getSimpleName();
        String resolvedPageName = pageName;

        // For compose activities without a page name, a title from the consent checker is combined
        // with the activity name; otherwise the activity simple name is used.
        if (StringUtils.isBlank(pageName) && ViewTypes.isComposeActivity(activity)) {
            LoginViewModel consentChecker = owner.getConsentChecker();
            String composeName = consentChecker.titleFor((FragmentActivity) activity);
            if (!StringUtils.isBlank(composeName)) {
                resolvedPageName = consentChecker.combineTitle(activityName, composeName);
            }
        }

        String capturedName = StringUtils.isBlank(resolvedPageName) ? activityName : resolvedPageName;

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }

        if (SdkState.isStopped()) {
            busy = false;
            return;
        }

        boolean sameActivity = currentActivityHash == activity.hashCode();
        // Skips a repeat only when the activity, resolved name and last page name all match and no
        // forced log or legacy exit applies. forceLog itself is not checked here.
        if (samePageLogDisabled && sameActivity && !forceNextLog && capturedName.equals(lastPageName)
                && !wasActivated) {
            busy = false;
            return;
        }

        if (skipPages.contains(capturedName) || contentView == null) {
            busy = false;
            return;
        }

        // blacklistedPage checks the activity name, while the blacklisted field checks the page
        // name; either one makes the capture treat the page as blacklisted.
        boolean blacklistedPage = isBlacklistedPage(activityName);
        boolean sensitiveOrBlacklisted = blacklistedPage || blacklisted;
        // Short-circuit matters: recordRotation, which sets rotationPending, runs only when the
        // page is not blacklisted.
        boolean forceOuterLog = blacklisted || recordRotation(activity) || forceLog;
        int activityHash = activity.hashCode();
        List<Integer> removedHashes = new ArrayList<>();

        // Removes this activity from removedViewHashes so its windows are no longer filtered out
        // of getFilteredRootViews.
        for (Integer hash : removedViewHashes) {
            if (activityHash == hash) {
                removedHashes.add(activityHash);
            }
        }

        removedViewHashes.removeAll(removedHashes);

        if (SdkState.isActive()) {
            try {
                Class<?> windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal");
                Method getInstance = windowManagerGlobal.getMethod("getInstance");
                Object wmg = getInstance.invoke(null);
                Object rootsField =
                        ReflectionUtils.readFieldPathQuiet(wmg, "mRoots");
                // Replace WindowManagerGlobal.mRoots with a wrapping list once.
                if (rootsField instanceof ArrayList && !(rootsField instanceof AddressType2)) {
                    ArrayList safeMRoots = new AddressType2<>(() -> triggerCapture(this));
                    safeMRoots.addAll((ArrayList) rootsField);
                    Field mRootsField = windowManagerGlobal.getDeclaredField("mRoots");
                    mRootsField.setAccessible(true);
                    mRootsField.set(wmg, safeMRoots);
                }
            } catch (Throwable t) {
            }
        }

        // When not enabled, busy stays as set by recordActivity, because nothing below runs.
        if (enabled) {
            if (recorder == null) {
                owner.initEventRecorder();
                recorder = owner.getEventRecorder();
                attachFragmentTracking();
            }

            int viewHash = contentView.hashCode();
            // Names are registered against the content view hash, so later tree building can label
            // that view with the activity and page.
            ViewTreeBuilder.putNames(viewHash, activityName, resolvedPageName);
            if (blacklistedPage) {
                ViewTreeBuilder.addIgnoredId(viewHash);
            }

            if (Flags.accessibilityEnabled) {
                wrapAccessibilityDelegate(contentView);
            }

            if (ViewTypes.composeEnabled && fragmentTracker != null) {
                fragmentTracker.onPageStarted();
            }

            lastEventMillis = System.currentTimeMillis();
            currentActivityHash = activity.hashCode();
            // First capture of an activity stores 0, and each later one adds 1; getCurrentPageHash
            // adds this value.
            Integer activityCount = activityCounts.get(currentActivityHash);
            if (activityCount == null) {
                activityCount = 0;
            } else {
                activityCount++;
            }
            activityCounts.put(currentActivityHash, activityCount);

            WeakReference<Activity> weakActivity = new WeakReference<>(activity);
            // Height zero means the content view has not been laid out yet, so the capture waits
            // for the first global layout. The listener removes itself so it runs once.
            if (contentView.getHeight() == 0) {
                final View layoutView = contentView;
                layoutView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                captureActivityPageDelayed(PageTracker.this, capturedName,
                                        weakActivity, sensitiveOrBlacklisted, forceOuterLog);
                            }
                        });
            } else {
                captureActivityPageDelayed(capturedName, weakActivity, sensitiveOrBlacklisted,
                        forceOuterLog);
            }
        }
    }

    private static void forgetView(int index) {
        EventLogger.forgetView(index);
    }

    /**
     * Page names matching any delayList pattern are captured after delayMillis on the executor;
     * others are captured at once on the current thread.
     */
    private void captureActivityPageDelayed(String pageName, WeakReference<Activity> activity,
            boolean blacklisted, boolean forcePageLog) {
        if (!delayList.isEmpty() && StringUtils.matchesAnyRegex(pageName, delayList)) {
            TaskExecutor.submitDelayed(
                    () -> captureActivityPageDeferred(pageName, activity, blacklisted, forcePageLog),
                    delayMillis);
        } else {
            captureActivityPage(pageName, activity, blacklisted, forcePageLog);
        }
    }

    private void captureActivityPageDeferred(String pageName, WeakReference<Activity> activity,
            boolean blacklisted, boolean forcePageLog) {
        captureActivityPage(pageName, activity, blacklisted, forcePageLog);
    }

    /**
     * Reads the windows and decides between a full capture, appending sub-pages, or unwinding
     * history, then hands the windows to the recorder. busy is cleared at the end even after an
     * exception.
     */
    private void captureActivityPage(String pageName, WeakReference<Activity> activity,
            boolean blacklisted, boolean forcePageLog) {
        try {
            if (currentActivity == null || currentActivity.get() == null) {
                busy = false;
                return;
            }

            // If another activity became current after the capture was scheduled, this stale
            // capture is dropped.
            if (activity != null && currentActivity.get() != activity.get()) {
                busy = false;
                return;
            }

            owner.getMessageHandler().trackPage(pageName);

            Activity current = currentActivity.get();
            if (current != null) {
                wrapWindowCallback(current.getWindow(), current.getClass().getSimpleName());
            }

            List<View> rootViews = orderViewsByWindow(getContentViews());
            // For a blacklisted page, the children of windows without an Activity context are
            // added to the ignore list before tree building.
            if (blacklisted) {
                unmarkViews(rootViews);
            }

            // Forced logs, and pages whose windows are all new, take the full capture. Otherwise
            // more windows than history means new windows on top, and equal or fewer windows may
            // mean some were closed.
            int captureFromIndex = findLastTrackedIndex(rootViews);
            boolean shouldCaptureAll = true;
            if (!forcePageLog && captureFromIndex != -1) {
                if (viewHistory.size() < rootViews.size()) {
                    captureSubPages(captureFromIndex, rootViews);
                    shouldCaptureAll = false;
                } else {
                    shouldCaptureAll = !processViewBatch(captureFromIndex, rootViews);
                }
            }

            if (shouldCaptureAll) {
                // A full capture replaces earlier state, so the recorder is cleared when something
                // was tracked before.
                if (recorder != null && !viewHistory.isEmpty()) {
                    recorder.clearAll();
                }
                captureViews(rootViews, pageName);
            } else if (ViewTypes.composeEnabled && fragmentTracker != null) {
                fragmentTracker.onPageCaptured();
            }

            if (!blacklisted && SdkState.isActive()) {
                Activity currentActivityVal = currentActivity.get();
                // The root is the content view found directly or through the decor view, and every
                // window is then tracked by the recorder.
                recorder.markRoot(
                        currentActivityVal.findViewById(android.R.id.content) != null ?
                                currentActivityVal.findViewById(android.R.id.content) :
                                currentActivityVal.getWindow().getDecorView()
                                        .findViewById(android.R.id.content));

                for (View view : rootViews) {
                    recorder.track(view);
                }
            }
        } catch (Exception ignored) {
        }

        busy = false;
    }

    /**
     * Prefers the filtered global window list; when none can be read, it falls back to the current
     * activity's content view alone.
     */
    private List<View> getContentViews() {
        List<View> rootViews = new ArrayList<>();
        List<View> filteredRootViews = getFilteredRootViews();

        if (!filteredRootViews.isEmpty()) {
            rootViews.addAll(filteredRootViews);
        } else if (currentActivity.get() != null) {
            Activity activity = currentActivity.get();
            View rootView = activity.findViewById(android.R.id.content);
            if (rootView == null) {
                rootView = activity.getWindow().getDecorView()
                        .findViewById(android.R.id.content);
            }

            rootViews.add(rootView);
        }

        return rootViews;
    }

    /**
     * Drops non-interactive windows that have no activity or whose activity is in
     * removedViewHashes. If that drops everything, the full window list is returned instead.
     */
    private List<View> getFilteredRootViews() {
        List<View> rootViews = new ArrayList<>();

        try {
            List<View> windowViews = getGlobalWindowViews();
            for (View window : windowViews) {
                if (WindowViewNode.isNonInteractive(window)) {
                    View child = window instanceof ViewGroup
                            && ((ViewGroup) window).getChildCount() > 0
                            ? ((ViewGroup) window).getChildAt(0) : null;
                    Activity activity = child != null ? StringUtils.getActivity(child) : null;
                    if (activity == null || removedViewHashes.contains(activity.hashCode())) {
                        continue;
                    }
                }
                rootViews.add(window);
            }

            if (rootViews.isEmpty()) {
                rootViews.addAll(windowViews);
            }
        } catch (Exception exception) {
        }

        return rootViews;
    }

    /**
     * Copies WindowManagerGlobal.mViews under its own mLock, so the list is not read while the
     * framework changes it. Any failure gives an empty list.
     */
    @SuppressLint("PrivateApi")
    private static List<View> getGlobalWindowViews() {
        List<View> views = new ArrayList<>();

        try {
            Class<?> windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = windowManagerGlobal.getMethod("getInstance");
            Object wmg = getInstance.invoke(null);
            Object mViews =
                    ReflectionUtils.readFieldPathQuiet(wmg, "mViews");
            Object lock =
                    ReflectionUtils.readFieldPathQuiet(wmg, "mLock");
            if (mViews instanceof Collection && lock != null) {
                synchronized (lock) {
                    views.addAll((Collection<? extends View>) mViews);
                }
            }
        } catch (Throwable ignored) {
        }

        return views;
    }

    /**
     * Sorts the windows by window type rank, then walks from the top down and keeps windows until,
     * past the first full-width non-dialog activity window, a window of another activity appears.
     * The result is bottom to top.
     */
    private List<View> orderViewsByWindow(List<View> windowViews) {
        List<View> ordered = new ArrayList<>();
        HashMap<Activity, Boolean> map = new HashMap<>();
        boolean seenTrackedWindow = false;
        boolean hasActivityContext = false;
        Activity lastContiguousActivity = null;

        Collections.sort(windowViews, new Comparator<View>() {
            @Override
            public int compare(View o, View t1) {
                ViewGroup.LayoutParams params = o.getLayoutParams();
                ViewGroup.LayoutParams params2 = t1.getLayoutParams();
                if (params instanceof WindowManager.LayoutParams
                        && params2 instanceof WindowManager.LayoutParams) {
                    return windowTypeRank(((WindowManager.LayoutParams) params).type)
                            - windowTypeRank(((WindowManager.LayoutParams) params2).type);
                }

                return 0;
            }
        });

        // Example with activity windows X and Y, both full width, and a small dialog window D of
        // Y, bottom to top. D is kept, Y is kept and marks the page, and X belongs to another
        // activity, so [Y, D] is returned.
        for (int i = windowViews.size() - 1; i >= 0; --i) {
            View view = windowViews.get(i);
            if (view instanceof ViewGroup) {
                View child = ((ViewGroup) view).getChildCount() > 0
                        ? ((ViewGroup) view).getChildAt(0) : null;
                Activity viewActivity =
                        child != null ? StringUtils.getActivity(child) : null;
                hasActivityContext = child != null && child.getContext() instanceof Activity;

                if (hasActivityContext) {
                    map.put(viewActivity, true);
                }

                if (seenTrackedWindow && viewActivity != lastContiguousActivity) {
                    return ordered;
                }

                if (!seenTrackedWindow && hasActivityContext && viewActivity != null) {
                    String activityName = viewActivity.getClass().getSimpleName();
                    seenTrackedWindow = isFullWidthView(view) && !dialogNames.contains(activityName);
                }

                lastContiguousActivity = viewActivity;
            }

            Boolean visibility = map.get(lastContiguousActivity);
            boolean isHidden = !hasActivityContext && visibility != null
                    && visibility;
            // Prepending builds bottom-to-top order. Windows without an Activity context whose
            // last activity was already seen go in at index 1, behind the first kept window; the
            // map entry guarantees the list is not empty then.
            ordered.add(isHidden ? 1 : 0, view);
        }

        return ordered;
    }

    /**
     * Sort key for window types: types 1 to 99 rank 2, type 2038 ranks 11, and all others rank 3,
     * so those windows sort to the top.
     */
    public static int windowTypeRank(int windowType) {
        if (windowType > 0 && windowType <= 99) {
            return 2;
        } else {
            return windowType == 2038 ? 11 : 3;
        }
    }

    /**
     * Full width means at least the screen width and less than 81 dp shorter than the screen
     * height, with the difference converted from pixels.
     */
    private boolean isFullWidthView(View view) {
        int heightDp = StringUtils.pxToDp(screenInfo.getHeight() - view.getHeight());
        return view.getWidth() >= screenInfo.getWidth() && heightDp < 81;
    }

    /**
     * With both lists empty nothing is blacklisted; otherwise a blacklist match counts only when
     * the whitelist does not match.
     */
    private boolean isBlacklistedPage(String activityName) {
        if (!whitelist.isEmpty() || !blacklist.isEmpty()) {
            boolean isWhitelisted = isListed(activityName, "whitelist");
            return isListed(activityName, "blacklist") && !isWhitelisted;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds viewHistory from these windows and builds one tree per window. In active mode the
     * ImageLoadTracker callback schedules the send; otherwise the empty node list is sent with the
     * start reason.
     */
    private void captureViews(List<View> rootViews, final String pageName) {
        final ArrayList<BaseNode> nodes = new ArrayList<>();
        viewHistory.clear();
        cachedViewTrees.clear();
        if (SdkState.isActive()) {
            PageTracker tracker = this;
            ImageLoadTracker tracker2 = new ImageLoadTracker(owner.getEventStore(),
                    owner.getDeviceInfo(), () -> tracker.scheduleBuildAndSend(nodes, pageName));
            // With only one window, that window is never marked excluded as a dialog.
            boolean captureFirstOnly = rootViews.size() == 1;

            for (View rootView : rootViews) {
                // A blacklisted page yields a single display node for the first window and nothing
                // else.
                if (blacklisted) {
                    nodes.add(ViewTreeBuilder.createDisplayNode(rootView,
                            getCurrentActivityName(), this.pageName != null ? this.pageName : ""));
                    break;
                }

                trackDecorView(rootView);
                viewHistory.add(rootView);
                owner.getEventPipeline().requestFlush();
                BaseNode node = ViewTreeBuilder.buildTree(rootView, tracker2);
                if (captureFirstOnly && node instanceof WindowViewNode
                        && ((WindowViewNode) node).info instanceof ComponentTracker) {
                    ((ComponentTracker) ((WindowViewNode) node).info).excluded = false;
                }

                nodes.add(node);
                applyPageFlags(rootView, node);
            }

            tracker2.release();
        } else {
            captureViewList(nodes, pageName, false, SdkState.getStartReason());
        }
    }

    /**
     * Marks a window's node as excluded when the window is not full width or belongs to a listed
     * dialog activity. Such windows get the detach listener and are handed to the recorder.
     */
    private void applyPageFlags(View rootView, BaseNode node) {
        try {
            if (recorder != null && node instanceof WindowViewNode
                    && ((WindowViewNode) node).info instanceof ComponentTracker) {
                ComponentTracker info = (ComponentTracker) ((WindowViewNode) node).info;
                if (!info.excluded) {
                    View child = rootView instanceof ViewGroup
                            && ((ViewGroup) rootView).getChildCount() > 0
                            ? ((ViewGroup) rootView).getChildAt(0) : null;
                    Activity activity = child != null ? StringUtils.getActivity(child) : null;
                    String activityName = activity != null ? activity.getClass().getSimpleName() : "";
                    boolean isDialog = rootView != null
                            && (!isFullWidthView(rootView) || dialogNames.contains(activityName));
                    info.excluded = isDialog;
                    if (isDialog) {
                        rootView.removeOnAttachStateChangeListener(detachListener);
                        rootView.addOnAttachStateChangeListener(detachListener);
                        recorder.track(info);
                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Called when a dialog window detaches: reports the view, then posts a refresh of the visible
     * windows.
     */
    public final void onViewDetached(View view) {
        if (recorder != null) {
            recorder.track(view, true);
        }

        PageTracker tracker = this;
        TaskExecutor.post(() -> tracker.captureVisibleViews());
    }

    /**
     * Snapshots the rotation and resume flags and clears them on the calling thread before
     * submitting, so the next page does not report them again.
     */
    private void captureViewList(List<BaseNode> nodes, String pageName, boolean isLegacyMode,
            StartReason reason) {
        GestureSampling.beginCapture();
        final boolean rotated = rotationPending;
        final boolean fromResume = forceNextLog;
        final int rotation = rotationIndex;
        if (rotated) {
            rotationPending = false;
        }

        if (fromResume) {
            forceNextLog = false;
        }

        TaskExecutor.submit(
                () -> buildAndSendPage(pageName, isLegacyMode, nodes, reason, fromResume,
                        rotated, rotation));
    }

    /**
     * Writes all node trees into one HTML page, collects their scroll elements and submits the
     * capture. Resume and rotation events and the success event follow only when a current
     * activity exists and the writer is not empty.
     */
    private void buildAndSendPage(final String pageName, boolean isLegacyMode,
            List<BaseNode> nodes, StartReason reason, boolean fromResume,
            boolean rotated, int rotation) {
        List<ViewScrollTracker> scrollNodes = new ArrayList<>();
        HtmlWriter writer = new HtmlWriter(500);
        writer.begin(pageName, isLegacyMode);
        CryptoHelper.initKey();

        for (BaseNode node : nodes) {
            if (node != null) {
                ViewTreeSerializer nodeWriter = new ViewTreeSerializer(node);
                nodeWriter.writeJson(writer);
                scrollNodes.addAll(nodeWriter.elements);
            }
        }

        writer.append("<div style=\"display:none;\" id=\"Cache\"></div>");
        writer.append("</body>");
        writer.append("</html>");

        if (currentActivity.get() != null && !writer.isEmpty()) {
            // The referrer is the app URL of the previous page, or empty for the first page and
            // after a return from background.
            String referrer = StringUtils.isBlank(lastPageName) ? "" : StringUtils.buildAppUrl(
                    lastPageName);
            PageCapture capture = new PageCapture(pageName, writer.toString(), referrer, isLegacyMode,
                    reason);
            ConfigStore cfg;
            if ((cfg = ConfigStore.getInstance()).isEnabled()) {
                cfg.getSdkConfig().submit(capture);
            } else {
                DebugLog.warn("Capture is currently uninitialized. "
                        + "Please call initialize and start first.");
            }

            if (fromResume) {
                EventReporter.capture(RequestType.APP_RESUME.code, "", null, new EventParam[0]);
            }

            if (rotated) {
                EventReporter.capture(RequestType.ROTATION_EVENT.code, Integer.toString(rotation),
                        null, new EventParam[0]);
                EventLogger.logRotation(rotation);
            } else if (rotation > 0) {
                EventLogger.logRotation(rotation);
            }

            if (ViewTypes.composeEnabled && fragmentTracker != null) {
                fragmentTracker.onPageCaptured();
            }

            lastPageName = pageName;
            if (recorder != null) {
                recorder.track(scrollNodes, true);
            }

            owner.getViewTracker().record(EventHub.Event.PAGE_INSTRUMENTATION_SUCCESSFUL_END);
        }
    }

    /**
     * Appends the windows above the last tracked one to viewHistory, builds their nodes and tracks
     * them. For example, history of size 2, three windows and last index 1 add only window 2, then
     * report APP_SUB_PAGE.
     */
    private void captureSubPages(int currentTrackedIndex, List<View> rootViews) {
        if (currentTrackedIndex + 1 >= rootViews.size()) {
            return;
        }

        for (int i = currentTrackedIndex + 1; i < rootViews.size(); ++i) {
            View view = rootViews.get(i);
            if (view != null) {
                viewHistory.add(view);
                EventLogger.createNode(view, "<BODY", i, new InputBlocker$12(recorder));
                recorder.track(view);
            }
        }

        Activity activity = currentActivity.get();
        if (activity != null) {
            EventReporter.capture(RequestType.APP_SUB_PAGE.code,
                    activity.getClass().getSimpleName(), null, new EventParam[0]);
        }
    }

    /**
     * Highest index in rootViews whose view is in viewHistory, or -1 when none is.
     */
    private int findLastTrackedIndex(List<View> rootViews) {
        int lastTrackedIndex = -1;

        for (int i = 0; i < rootViews.size(); ++i) {
            if (viewHistory.containsView(rootViews.get(i))) {
                lastTrackedIndex = i;
            }
        }

        return lastTrackedIndex;
    }

    /**
     * Maps each global window hash to its activity simple name, then moves upward from index to
     * the first window with a non-blank, different activity name. It returns -1 if none is found
     * or the start window has no name.
     */
    private static int findNextActivityWindowIndex(int index, List<View> rootViews) {
        try {
            List<View> viewsCopy = getGlobalWindowViews();
            Map<Integer, String> activityNames = new HashMap<>();

            for (View view : viewsCopy) {
                View child = view instanceof ViewGroup
                        && ((ViewGroup) view).getChildCount() > 0
                        ? ((ViewGroup) view).getChildAt(0) : null;
                Activity activity = child != null ? StringUtils.getActivity(child) : null;
                activityNames.put(view.hashCode(),
                        activity != null ? activity.getClass().getSimpleName() : "");
            }

            String currentName = activityNames.get(rootViews.get(index).hashCode());
            if (!StringUtils.isBlank(currentName) && rootViews.size() > index) {
                String nextName;
                do {
                    index++;
                    if (index >= rootViews.size()) {
                        return -1;
                    }
                    nextName = activityNames.get(rootViews.get(index).hashCode());
                } while (StringUtils.isBlank(nextName) || currentName.equals(nextName));
                return index;
            }
        } catch (Exception ignored) {
        }

        return -1;
    }

    /**
     * Windows without an Activity context get their direct children ignored; activity windows are
     * left as they are.
     */
    private static void unmarkViews(List<View> windowRootViews) {
        for (View root : windowRootViews) {
            View rootChild = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
                    ? ((ViewGroup) root).getChildAt(0) : null;
            boolean isActivityView =
                    rootChild != null && rootChild.getContext() instanceof Activity;
            if (!isActivityView) {
                unmarkChildViews(root);
            }
        }
    }

    /**
     * Adds only the direct children to the ignore list, not the whole subtree.
     */
    private static void unmarkChildViews(View rootView) {
        if (rootView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); ++i) {
                View child = ((ViewGroup) rootView).getChildAt(i);
                if (child != null) {
                    ViewTreeBuilder.addIgnoredId(child.hashCode());
                }
            }
        }
    }

    /**
     * Static bridges for callers outside this instance, such as the mRoots callback and the
     * fragment callback.
     */
    public static void triggerCapture(PageTracker tracker) {
        tracker.captureVisibleViews();
    }

    public static InputBlocker getRecorder(PageTracker tracker) {
        return tracker.recorder;
    }

    public static WeakReference<Activity> getCurrentActivity(PageTracker tracker) {
        return tracker.currentActivity;
    }

    public static boolean shouldReaddWindowCallback(PageTracker tracker) {
        return tracker.readdWindowCallback;
    }

    public static void captureActivityPageDelayed(PageTracker tracker, String pageName,
            WeakReference<Activity> activity, boolean blacklisted, boolean forcePageLog) {
        tracker.captureActivityPageDelayed(pageName, activity, blacklisted, forcePageLog);
    }

    public static void reportRageScroll() {
        sendRageScrollEvent();
    }

    /**
     * Incremental refresh of the window stack: forgets closed windows, builds nodes for new ones
     * and stores the new order in viewHistory. It does nothing while a capture runs or the page is
     * blacklisted.
     */
    private void captureVisibleViews() {
        if (SdkState.isStopped() || !SdkState.isActive() || busy || blacklisted) {
            return;
        }

        try {
            List<View> rootViews = orderViewsByWindow(getContentViews());
            // With at most one window before and now there is nothing to diff.
            if (viewHistory.size() <= 1 && rootViews.size() <= 1) {
                return;
            }

            List<Integer> currentHashes = new ArrayList<>(rootViews.size());

            for (View view : rootViews) {
                if (view == null) {
                    return;
                }

                currentHashes.add(view.hashCode());
            }

            // Windows from the last capture that are gone have their logger entries removed.
            for (int previousHash : viewHistory) {
                if (!currentHashes.contains(previousHash)) {
                    EventLogger.removeView(EventLogger.lookupView(previousHash));
                }
            }

            Activity activity = currentActivity.get();
            boolean forceUnmark = isBlacklistedPage(activity.getClass().getSimpleName());

            for (int i = 0; i < currentHashes.size(); ++i) {
                View view = rootViews.get(i);
                int hash = currentHashes.get(i);
                if (!viewHistory.contains(hash) && recorder != null && !recorder.isBlocked(view)) {
                    if (forceUnmark) {
                        unmarkChildViews(view);
                    }

                    LoginViewModel consent = owner.getConsentChecker();
                    LoginViewModel.PageRecord previous = consent.findPage(hash);
                    // A window hash already known to the consent checker only has that record
                    // removed instead of being captured as new.
                    if (previous != null) {
                        consent.removePage(previous.viewHash);
                    } else {
                        BaseNode node = EventLogger.createNode(view, "<BODY", i,
                                new InputBlocker$12(recorder));
                        applyPageFlags(view, node);
                        recorder.track(view);
                        trackDecorView(view);
                        if (Flags.accessibilityEnabled) {
                            View contentView = view.findViewById(android.R.id.content);
                            if (contentView != null) {
                                wrapAccessibilityDelegate(contentView);
                            }
                        }
                    }
                }
            }

            viewHistory.replaceAll(currentHashes);
        } catch (Throwable t) {
        }
    }

    /**
     * Walks the fragment tree depth first, including child fragment managers. It registers key
     * names, ignores disallowed fragments and hands resumed ones to fragmentTracker.
     */
    private void trackFragments(FragmentManager fragmentManager) {
        Collection<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            View view = fragment.getView();
            if (view != null) {
                AppComposeRoot.FragmentEntry entry = new AppComposeRoot.FragmentEntry(fragment,
                        view);
                ViewTreeBuilder.putKeyName(entry.key, entry.tag);
                if (shouldIgnoreFragment(entry)) {
                    ViewTreeBuilder.addIgnoredId(entry.key);
                }

                if (fragment.isResumed()) {
                    fragmentTracker.trackFragment(fragment);
                }
            }

            trackFragments(fragment.getChildFragmentManager());
        }
    }

    /**
     * Returns true when closed windows were unwound from history, which avoids a full capture, and
     * false when a full capture is needed.
     */
    private boolean processViewBatch(int lastTrackedIndex, List<View> rootViews) {
        // When the top history window is visible again, the current activity's root decides. If
        // the root is not in history, a full capture follows; if it lies lower, the index moves to
        // just below the next activity's window.
        if (lastTrackedIndex == viewHistory.size() - 1) {
            Activity activity = currentActivity.get();
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView == null) {
                contentView = activity.getWindow().getDecorView()
                        .findViewById(android.R.id.content);
            }

            if (contentView != null) {
                int historyIndex = viewHistory.indexOf(StringUtils.getRootViewHash(contentView));
                if (historyIndex == -1) {
                    return false;
                }

                if (historyIndex < lastTrackedIndex) {
                    // If no later activity window exists this yields -2, so nothing is unwound and
                    // false is returned.
                    lastTrackedIndex = findNextActivityWindowIndex(historyIndex, rootViews) - 1;
                }
            }
        }

        if (lastTrackedIndex >= 0) {
            int nextIndex = lastTrackedIndex + 1;
            // Example: history [a, b, c] with last tracked index 0 pops c, then b, leaving [a] and
            // returning true.
            if (nextIndex < viewHistory.size()) {
                // Unwind the windows tracked above the one shown again.
                while (nextIndex != viewHistory.size()) {
                    int lastIndex = viewHistory.size() - 1;
                    int removedHash = viewHistory.removeAt(lastIndex);
                    if (cachedViewTrees.containsKey(removedHash)) {
                        recorder.releaseViews(cachedViewTrees.get(removedHash));
                    }
                    // lastIndex is a fresh local in each loop, so each task forgets its own index.
                    TaskExecutor.submit(() -> forgetView(lastIndex));
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Callback target of ImageLoadTracker in captureViews; it always sends with the legacy-mode
     * flag set to true.
     */
    private void scheduleBuildAndSend(List nodes, String finalEffectivePageName) {
        captureViewList(nodes, finalEffectivePageName, true, null);
    }

    public static void onFragmentVisible(PageTracker tracker,
            AppComposeRoot.FragmentEntry entry) {
        ViewTreeBuilder.putKeyName(entry.key, entry.tag);
        if (tracker.shouldIgnoreFragment(entry)) {
            ViewTreeBuilder.addIgnoredId(entry.key);
        }
    }

    /**
     * A fragment is ignored when its tag is blacklisted. Otherwise it is kept when the allow list
     * is empty, names its class, or the class is in an androidx package.
     */
    private boolean shouldIgnoreFragment(AppComposeRoot.FragmentEntry fragmentEntry) {
        if (!isListed(fragmentEntry.tag, "blacklist")) {
            Class<?> fragmentClass = fragmentEntry.fragmentClass;
            if (fragmentAllowList.isEmpty()
                    || fragmentAllowList.contains(fragmentClass.getSimpleName())
                    || fragmentClass.getName().startsWith("androidx")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Any type other than whitelist, pause or blacklist selects resumeList. Blank input never
     * matches.
     */
    private boolean isListed(String input, String listType) {
        List<String> targetList;
        switch (listType) {
            case "whitelist":
                targetList = whitelist;
                break;
            case "pause":
                targetList = pauseList;
                break;
            case "blacklist":
                targetList = blacklist;
                break;
            default:
                targetList = resumeList;
        }

        return !StringUtils.isBlank(input) && StringUtils.matchesAnyRegex(input, targetList);
    }

    public final void addBlacklistEntry(String label) {
        blacklist.add(label);
    }

    /**
     * Does nothing when both lists are empty. If only the pause list matches, tracking is
     * suspended; if only resume matches, it resumes; if both match, prioritizePause decides.
     */
    private void updateResumeState(String activityName, String pageName) {
        if (!resumeList.isEmpty() || !pauseList.isEmpty()) {
            boolean isResumeListed = isListed(activityName, "resume")
                    || isListed(pageName, "resume");
            boolean isPauseListed = isListed(activityName, "pause")
                    || isListed(pageName, "pause");
            if (prioritizePause && isPauseListed) {
                SdkState.setTrackingSuspended(true);
            } else if (isResumeListed) {
                SdkState.setTrackingSuspended(false);
            } else if (isPauseListed) {
                SdkState.setTrackingSuspended(true);
            }
        }
    }

    /**
     * Pauses every page, since ".*?" matches any name, except those matching the given patterns,
     * because resume now wins. The override stops initialize and reset from replacing these lists.
     */
    public final void setPageResumeList(String... patterns) {
        resumeOverridden = true;
        resumeList.clear();
        resumeList.addAll(Arrays.asList(patterns));
        pauseList.clear();
        pauseList.add(".*?");
        prioritizePause = false;
    }

    /**
     * Overrides the session's fragment allow list from now on.
     */
    public final void setFragmentAllowList(String... classNames) {
        fragmentAllowOverridden = true;
        fragmentAllowList.clear();
        fragmentAllowList.addAll(Arrays.asList(classNames));
        DebugLog.addInfoEvent("all_Fr " + Arrays.toString(classNames));
    }

    private static void sendRageScrollEvent() {
        EventReporter.capture(InteractionType.RAGE_SCROLL.code, "", null, new EventParam[0]);
    }

    /**
     * Replaces the window callback with a TouchWindowCallback unless the window name is in
     * touchBlacklist or the callback chain is already wrapped. Names in tapBlacklist get tap
     * tracking off.
     */
    private void wrapWindowCallback(final Window window, final String windowName) {
        if (window == null || touchBlacklist.contains(windowName)
                || isWrappedCallback(window.getCallback())) {
            return;
        }

        boolean isTouchTracked = !tapBlacklist.contains(windowName);
        WindowTranslator touchHandler = new WindowTranslator(new unnamed.RageListenerAdapter(),
                owner.getConfig2(), owner.getHeaderFactory());
        ClickEventHandler touchTracker = owner.getTouchTracker();
        TouchTargetFactory touchFactory = owner.createEventSink();
        window.setCallback(new TouchWindowCallback(window, isTouchTracked, touchTracker,
                touchFactory, touchHandler, this));
    }

    /**
     * Reads the current delegate by reflection and wraps it unless wrapping is unsupported or the
     * delegate chain already holds an AccessibilitySettings. Any failure leaves the view
     * unchanged.
     */
    private void wrapAccessibilityDelegate(View decorView) {
        try {
            View.AccessibilityDelegate original = (View.AccessibilityDelegate) View.class.getDeclaredMethod(
                    "getAccessibilityDelegate").invoke(decorView);
            if (!AccessibilitySettings.isSupported()
                    || isWrappedDelegate(original)) {
                return;
            }

            decorView.setAccessibilityDelegate(
                    new AccessibilitySettings(original, owner.getTouchTracker()));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Activities that are not LifecycleOwner, null included, count as started, as does any
     * failure.
     */
    private static boolean isActivityStarted(Activity activity) {
        try {
            return !(activity instanceof androidx.lifecycle.LifecycleOwner)
                    || ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle()
                        .getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
        } catch (Throwable ignored) {
            return true;
        }
    }

    /**
     * Reads ActivityThread.mActivities by reflection. A single record is returned as is; otherwise
     * the first record whose activity has mResumed set is returned, and null if none.
     */
    @SuppressLint({"PrivateApi"})
    private static Activity findResumedActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = ReflectionUtils.invokeByName("currentActivityThread",
                    activityThreadClass, null, new Object[0]);
            Map map = (Map) ReflectionUtils.readFieldPathQuiet(activityThread,
                    "mActivities");
            if (map != null && !map.isEmpty()) {
                if (map.size() == 1) {
                    Object record = map.values().iterator().next();
                    return (Activity) ReflectionUtils.readFieldPathQuiet(record,
                            "activity");
                }

                for (Object record : map.values()) {
                    Activity activity = (Activity) ReflectionUtils.readFieldPathQuiet(record,
                            "activity");
                    if ((Boolean) ReflectionUtils.readFieldPathSafe(activity,
                            Activity.class, new String[]{"mResumed"})) {
                        return activity;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    /**
     * A non-negative index from syncScreenInfo.indexOf counts as a rotation: it is stored for the
     * next page, the activity is tracked again and gesture sampling is reset.
     */
    private boolean recordRotation(Activity activity) {
        boolean rotated = false;
        int rotation = syncScreenInfo.indexOf(activity);
        if (rotation >= 0) {
            rotated = true;
            rotationPending = true;
            rotationIndex = rotation;
            syncScreenInfo.track(activity);
            GestureSampling.reset();
        }

        return rotated;
    }

    public static void wrapActivityWindow(PageTracker tracker, Activity activity) {
        if (activity != null) {
            tracker.wrapWindowCallback(activity.getWindow(), activity.getClass().getSimpleName());
        }
    }

    /**
     * Removes entries whose view has been collected, or whose view is the given window's decor
     * view.
     */
    private void pruneWindowViews(Window window) {
        View decorView = window != null ? window.getDecorView() : null;
        Iterator<Map.Entry<WindowKey, WeakReference<View>>> iterator =
                windowViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<WindowKey, WeakReference<View>> entry = iterator.next();
            WeakReference<View> reference = entry.getValue();
            if (reference == null || reference.get() == null || reference.get() == decorView) {
                iterator.remove();
            }
        }
    }

    /**
     * Follows the chain through the first declared field of type AccessibilityDelegate until an
     * AccessibilitySettings is found or the chain ends.
     */
    private boolean isWrappedDelegate(View.AccessibilityDelegate delegate) {
        if (delegate instanceof AccessibilitySettings) {
            return true;
        } else if (delegate == null) {
            return false;
        } else {
            try {
                Class<?> delegateClass = delegate.getClass();

                Field[] declaredFields = delegateClass.getDeclaredFields();
                for (Field field : declaredFields) {
                    if (field.getType() == View.AccessibilityDelegate.class) {
                        field.setAccessible(true);
                        return isWrappedDelegate(
                                (View.AccessibilityDelegate) field.get(delegate));
                    }
                }
            } catch (Throwable ignored) {
            }

            return false;
        }
    }

    /**
     * Looks for a Window.Callback field in the class, then in its direct superclass, and follows
     * it recursively to find a TouchWindowCallback anywhere in the chain.
     */
    private boolean isWrappedCallback(Window.Callback callback) {
        if (callback instanceof TouchWindowCallback) {
            return true;
        } else if (callback == null) {
            return false;
        } else {
            try {
                Class<?> callbackClass = callback.getClass();

                Window.Callback inner = findWrappedCallback(callback, callbackClass);
                if (inner == null && callbackClass.getSuperclass() != null) {
                    inner = findWrappedCallback(callback, callbackClass.getSuperclass());
                }

                if (inner != null) {
                    return isWrappedCallback(inner);
                }
            } catch (Throwable ignored) {
            }

            return false;
        }
    }

    /**
     * Returns the value of the first declared field of exactly type Window.Callback, or null.
     */
    private static Window.Callback findWrappedCallback(Window.Callback callback, Class<?> ownerClass)
            throws IllegalAccessException {
        Field[] declaredFields = ownerClass.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.getType() == Window.Callback.class) {
                field.setAccessible(true);
                return (Window.Callback) field.get(callback);
            }
        }

        return null;
    }

    /**
     * Matches against both the activity simple name and the custom page name, as a regex or by
     * equality. A blank query never matches.
     */
    private boolean matchesPageName(String pageName, boolean regex) {
        if (StringUtils.isBlank(pageName)) {
            return false;
        } else {
            String activityName = getCurrentActivityName();
            String contentName = this.pageName != null ? this.pageName : "";
            if (regex) {
                return StringUtils.matchesRegex(activityName, pageName)
                        || StringUtils.matchesRegex(contentName, pageName);
            } else {
                return activityName.equals(pageName) || contentName.equals(pageName);
            }
        }
    }

    public final boolean isCurrentPage(String pageName) {
        return matchesPageName(pageName, true);
    }

    @Override
    public final boolean isCurrentPageStrict(String pageName) {
        return matchesPageName(pageName, false);
    }

    /**
     * Off the main thread with text labels and a recorder, legacy mode only reapplies the resume
     * lists, while other modes hand the name to the recorder and mark busy. All other cases run a
     * full capturePage.
     */
    public final void onPageNameChanged(String newPageName) {
        if (!TaskExecutor.isMainThread() && Flags.textLabels && recorder != null) {
            if (SdkState.isLegacyMode() && currentActivity.get() != null) {
                updateResumeState(currentActivity.get().getClass().getSimpleName(),
                        newPageName);
            }

            if (!SdkState.isLegacyMode()) {
                recorder.track(newPageName);
                busy = true;
            }
        } else {
            capturePage(newPageName);
        }
    }

    /**
     * A blank name reuses the stored page name and zeroes currentActivityHash so the same-page
     * skip cannot apply. The capture is always logged.
     */
    public final void capturePage(String pageName) {
        if (!owner.isEnabled()) {
            return;
        }

        if (StringUtils.isBlank(pageName)) {
            pageName = this.pageName;
            currentActivityHash = 0;
        } else {
            this.pageName = pageName;
        }

        if (currentActivity != null && currentActivity.get() != null) {
            recordActivity(currentActivity.get(), pageName, true);
        }
    }

    /**
     * Creates the fragment tracker once, then for compose activities walks the current fragments
     * and re-registers the lifecycle callbacks. Unregistering first keeps a single registration
     * across repeated starts.
     */
    private void attachFragmentTracking() {
        try {
            if (enabled && ViewTypes.composeEnabled && fragmentTracker == null) {
                PageTracker tracker = this;
                fragmentTracker = new AppComposeRoot(new FragmentCallback() {
                    @Override
                    public final void onIndexChanged(int index) {
                        if (recorder != null) {
                            recorder.onIndexChanged(index);
                        }
                    }

                    @Override
                    public final void onFragmentChanged(AppComposeRoot.FragmentEntry entry) {
                        if (recorder != null && currentActivity != null
                                && currentActivity.get() != null) {
                            onFragmentVisible(tracker, entry);
                            recorder.trackFragment(entry);
                            if (readdWindowCallback) {
                                wrapActivityWindow(tracker, currentActivity.get());
                            }
                        }
                    }
                }, owner.getConsentChecker(), owner.getMessageHandler(),
                        owner.getCounters(), owner);
            }

            if (currentActivity != null
                    && ViewTypes.isComposeActivity(currentActivity.get())) {
                FragmentManager fragmentManager =
                        ((FragmentActivity) currentActivity.get()).getSupportFragmentManager();
                trackFragments(fragmentManager);
                fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentTracker);
                AppComposeRoot callback = fragmentTracker;
                fragmentManager.registerFragmentLifecycleCallbacks(callback, true);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Receives index changes and newly visible fragments from AppComposeRoot.
     */
    public interface FragmentCallback {
         void onIndexChanged(int position);

         void onFragmentChanged(AppComposeRoot.FragmentEntry fragmentEntry);
    }

    /**
     * Told when the app goes to background (onSuspend) and returns (onResume).
     */
    public interface ForegroundListener {
         void onSuspend();

         void onResume();
    }

    public interface WindowKey {
    }

    /**
     * Forwards detach events of dialog windows to onViewDetached; the byte constructor just calls
     * the private one.
     */
    public static final class DetachListener implements View.OnAttachStateChangeListener {
        private final PageTracker tracker;

        private DetachListener(PageTracker tracker) {
            this.tracker = tracker;
        }

        public DetachListener(PageTracker tracker, byte marker) {
            this(tracker);
        }

        @Override
        public final void onViewAttachedToWindow(View v) {
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {
            tracker.onViewDetached(v);
        }
    }
}
