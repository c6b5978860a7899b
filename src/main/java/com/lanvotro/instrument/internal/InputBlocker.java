package com.lanvotro.instrument.internal;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The replay's view recorder: it keeps a tracker for each view of the captured windows (keyed by
 * the view's hash), watches their layout, children and text, and writes what changes to the
 * EventLogger. Views of a blocked web view, and everything while paused, are left out.
 */
public final class InputBlocker {
    /** Every tracker, by the hash of its view. */
    public static final Map<Integer, ViewTracker> trackers = new ConcurrentHashMap<>();
    public static final Map<Integer, ViewTracker> trackersByHash = trackers;
    public static final Map<Integer, ViewTracker> byView = trackers;
    /** Whether transparent and translated views are tracked too. */
    public static boolean trackTransparent;
    public static boolean trackTranslated;
    private static final ScrollQueue scrollQueue = new ScrollQueue();

    private final DataStoreManager counters;
    private final ImageTranslator images;

    private final Set<Integer> watched = ConcurrentHashMap.newKeySet();
    private final Set<Integer> pending = ConcurrentHashMap.newKeySet();
    private final Set<Integer> detached = ConcurrentHashMap.newKeySet();
    private final Set<Integer> inFlight = ConcurrentHashMap.newKeySet();
    private final Set<Integer> blocked = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Integer> parents = new ConcurrentHashMap<>();
    private final Map<Integer, String> names = new ConcurrentHashMap<>();
    private final TextRecorder textRecorder = new TextRecorder();
    private final ViewGroup.OnHierarchyChangeListener hierarchyListener = new InputBlocker$5(this, null);
    private final View.OnLayoutChangeListener layoutListener = new InputBlocker$32(this);
    private final RecyclerView.OnScrollListener scrollListener = new InputBlocker$14(this);
    private String pendingText = "";
    private String pageName;
    private int rootHash;
    private boolean paused;
    private boolean autoTracking = true;
    private boolean deferred = true;
    private boolean suppressing;
    private int retryDelay = 100;

    public InputBlocker(ConnectivityMonitor connectivity, DataStoreManager counters, PageTracker pageTracker,
            LoginViewModel pages, ConfigStore store, ConfigStore config, ImageTranslator images,
            ScreenConfig screenConfig, SurveyScheduler queue) {
        this.counters = counters;
        this.images = images;
    }

    /** A change waiting to be written; queued is set while it is scheduled. */
    public abstract static class PendingAction implements Runnable {
        public boolean queued;
    }

    /** Typed text, written in one piece when typing pauses or the layout changes. */
    public static final class TextRecorder {
        private final List<String> texts = new ArrayList<>();

        public synchronized void record(String text) {
            if (!StringUtils.isBlank(text)) {
                texts.add(text);
            }
        }

        public synchronized void flush() {
            for (String text : texts) {
                EventLogger.logText(null, text, true);
            }
            texts.clear();
        }
    }

    /** Scroll trackers that moved again while their offset was being written. */
    public static final class ScrollQueue {
        private final Set<ViewScrollTracker> queued = new LinkedHashSet<>();

        public synchronized void enqueue(ViewScrollTracker tracker) {
            tracker.scrolled = false;
            queued.add(tracker);
        }

        synchronized List<ViewScrollTracker> drain() {
            List<ViewScrollTracker> drained = new ArrayList<>(queued);
            queued.clear();
            return drained;
        }
    }

    /** Settings of a captured window: retry delay, auto tracking of list items, deferral, suppression. */
    public final void applySettings(JSONObject settings, boolean replace) {
        if (settings == null) {
            return;
        }
        retryDelay = settings.optInt("retryDelay", replace ? 100 : retryDelay);
        autoTracking = settings.optBoolean("autoTrack", replace || autoTracking);
        deferred = settings.optBoolean("defer", replace || deferred);
        suppressing = settings.optBoolean("suppress", !replace && suppressing);
    }

    // ---- the registry

    public static Map<Integer, ViewTracker> registry() {
        return trackers;
    }

    public static Map<Integer, ViewTracker> getTrackerMap() {
        return trackers;
    }

    public static void register(ViewTracker tracker) {
        View view = tracker.viewRef == null ? null : tracker.viewRef.get();
        if (view != null) {
            trackers.put(view.hashCode(), tracker);
        }
    }

    public static void register(int hash, ViewTracker tracker) {
        if (tracker != null) {
            trackers.put(hash, tracker);
        }
    }

    public static ScrollQueue getScrollQueue() {
        return scrollQueue;
    }

    /** Writes the offsets of the scroll views that moved again since their last write. */
    public static void flushPending() {
        for (ViewScrollTracker tracker : scrollQueue.drain()) {
            View view = tracker.getView();
            if (view != null) {
                new InputBlocker$18(tracker, EventLogger.viewKey(view)).run();
            }
        }
        InputBlocker recorder = ConfigStore.getInstance().getEventRecorder();
        if (recorder != null) {
            recorder.counters.fireTriggers();
        }
    }

    public static void logScrollPosition(String key, int x, int y) {
        JsonPayload payload = new JsonPayload();
        payload.put("sx", x);
        payload.put("sy", y);
        EventLogger.log(key, payload);
    }

    /** Writes a list's offset once it settles; a scroll during the write queues it again. */
    public static void updateScrollTracker(RecyclerView view, ViewScrollTracker tracker) {
        if (tracker.enabled) {
            tracker.enabled = false;
            TaskExecutor.schedule(new InputBlocker$18(tracker, EventLogger.viewKey(view)), 100);
        } else {
            tracker.scrolled = true;
        }
    }

    // ---- views

    public static Drawable getDrawable(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable();
        }
        if (view instanceof ProgressBar) {
            return ((ProgressBar) view).getIndeterminateDrawable();
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) {
            return ((CompoundButton) view).getButtonDrawable();
        }
        return view.getBackground();
    }

    public static Object getGroupTag(ViewGroup group) {
        return group.getTag();
    }

    public static boolean isInputView(View view) {
        return view instanceof EditText;
    }

    /** Whether a tracked view has changed since its tracker last read it. */
    public static boolean isTrackedView(View view, int hash) {
        ViewTracker tracker = trackers.get(hash);
        return tracker != null && tracker.hasViewChanged(view);
    }

    public final boolean isBlocked(View view) {
        return view != null && blocked.contains(view.hashCode());
    }

    public final String nameForHash(int hash) {
        return names.get(hash);
    }

    /** Starts watching a view and, for a group, its children. */
    public final void track(View view) {
        if (view == null || paused || isBlocked(view)) {
            return;
        }
        int hash = view.hashCode();
        names.put(hash, view.getClass().getSimpleName());
        ViewTracker tracker = trackers.get(hash);
        if (tracker == null) {
            tracker = ViewTracker.createTracker(view);
            register(hash, tracker);
        }
        if (watched.add(hash)) {
            view.addOnLayoutChangeListener(layoutListener);
            watchRule(view, tracker);
            if (view instanceof TextView) {
                ((TextView) view).addTextChangedListener(new InputBlocker$33(this, hash));
            }
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).addOnScrollListener(scrollListener);
            }
            if (view instanceof DrawerLayout) {
                ((DrawerLayout) view).addDrawerListener(new InputBlocker$31(this));
            }
            if (view instanceof ProgressBar && ((ProgressBar) view).getIndeterminateDrawable() instanceof Animatable2
                    && tracker instanceof ProgressBarTracker) {
                ((Animatable2) ((ProgressBar) view).getIndeterminateDrawable())
                        .registerAnimationCallback(new InputBlocker$20(this, new WeakReference<>(tracker)));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (StringUtils.isQuantumObject(getGroupTag(group))) {
                TaskExecutor.post(new InputBlocker$19(this, group));
                return;
            }
            group.setOnHierarchyChangeListener(hierarchyListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                parents.put(child.hashCode(), hash);
                track(child);
            }
        }
    }

    /**
     * A view that a view rule of the config names is checked again on each flush: its position for
     * an offset rule, its style (at most every 400 ms) for a style rule, and the rule's second
     * trigger otherwise.
     */
    private void watchRule(final View view, ViewTracker tracker) {
        final DataStoreManager.ViewRule rule = counters.findRuleForView(view);
        if (rule == null || rule.callback != null) {
            return;
        }
        if (rule.secondaryTrigger != null) {
            rule.callback = new InputBlocker$17(this, tracker, rule);
        } else if (rule.primaryTrigger == DataStoreManager.TriggerType.OFFSET) {
            rule.callback = new InputBlocker$13(this, new WeakReference<>(view), new int[]{view.getTop(), view.getLeft()});
        } else if (rule.primaryTrigger == DataStoreManager.TriggerType.STYLE) {
            final WeakReference<View> ref = new WeakReference<>(view);
            rule.callback = new InputBlocker$11(this, new PendingAction() {
                @Override
                public void run() {
                    queued = false;
                    rescanView(InputBlocker.this, ref.get());
                }
            });
        } else {
            return;
        }
        counters.addListener(rule);
    }

    /** A detached window: its views are no longer watched. */
    public final void track(View view, boolean detachedWindow) {
        if (view == null) {
            return;
        }
        untrack(view);
        if (detachedWindow) {
            EventLogger.removeView(EventLogger.lookupView(view.hashCode()));
        }
    }

    /** A dialog-like window, tracked on its own. */
    public final void track(ComponentTracker info) {
        register(info);
        View view = info.viewRef == null ? null : info.viewRef.get();
        if (view != null) {
            track(view);
        }
    }

    /** The scroll views of a captured page: their offsets are written once laid out. */
    public final void track(List<ViewScrollTracker> scrollers, boolean write) {
        for (ViewScrollTracker tracker : scrollers) {
            View view = tracker.getView();
            if (view != null) {
                register(view.hashCode(), tracker);
                if (write) {
                    TaskExecutor.schedule(new InputBlocker$18(tracker, EventLogger.viewKey(view)), retryDelay);
                }
            }
        }
    }

    /** A new page: typed text of the last page is written first. */
    public final void track(String pageName) {
        textRecorder.flush();
        pendingText = "";
        this.pageName = pageName;
    }

    public final void trackFragment(AppComposeRoot.FragmentEntry entry) {
        names.put(entry.key, entry.tag);
        ViewTracker tracker = trackers.get(entry.key);
        View view = tracker == null || tracker.viewRef == null ? null : tracker.viewRef.get();
        if (view != null) {
            rescanView(this, view);
        }
    }

    public final void markRoot(View content) {
        if (content != null) {
            rootHash = content.hashCode();
            names.put(rootHash, pageName == null ? content.getClass().getSimpleName() : pageName);
        }
    }

    public final void onIndexChanged(int index) {
        if (rootHash != 0) {
            TaskExecutor.post(new InputBlocker$24(this, EventLogger.nodeId(rootHash), index));
        }
    }

    public final void onItemAttached(View item, AbsListView list) {
        if (watched.contains(list.hashCode()) && !watched.contains(item.hashCode())) {
            attachChild(this, (View) list, item);
        }
    }

    public final void onScrolled(AbsListView list, int amount) {
        ViewTracker tracker = trackers.get(list.hashCode());
        if (tracker instanceof ViewScrollTracker && !SdkState.isPaused()) {
            ViewScrollTracker scroller = (ViewScrollTracker) tracker;
            scroller.onScrolled(0, amount);
            if (scroller.enabled) {
                scroller.enabled = false;
                TaskExecutor.schedule(new InputBlocker$18(scroller, EventLogger.viewKey(list)), 100);
            } else {
                scroller.scrolled = true;
            }
        }
    }

    public final void releaseViews(List<Integer> hashes) {
        if (hashes == null) {
            return;
        }
        for (Integer hash : hashes) {
            trackers.remove(hash);
            watched.remove(hash);
            pending.remove(hash);
            parents.remove(hash);
        }
    }

    public final void pause() {
        paused = true;
        textRecorder.flush();
    }

    public final void resume() {
        paused = false;
    }

    /** Forgets the page's watch state; the trackers stay for the next capture. */
    public final void reset() {
        watched.clear();
        pending.clear();
        detached.clear();
        inFlight.clear();
        pendingText = "";
    }

    public final void clearAll() {
        reset();
        trackers.clear();
        parents.clear();
        blocked.clear();
    }

    public final void release() {
        textRecorder.flush();
        clearAll();
        names.clear();
    }

    private void untrack(View view) {
        int hash = view.hashCode();
        view.removeOnLayoutChangeListener(layoutListener);
        watched.remove(hash);
        pending.remove(hash);
        trackers.remove(hash);
        parents.remove(hash);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                untrack(group.getChildAt(i));
            }
        }
    }

    // ---- the owner's state, for its listeners

    static Set<Integer> getWatchedHashes(InputBlocker owner) {
        return owner.watched;
    }

    static Set<Integer> getPendingHashes(InputBlocker owner) {
        return owner.pending;
    }

    static Set<Integer> getDetachedHashes(InputBlocker owner) {
        return owner.detached;
    }

    static Set<Integer> getInFlight(InputBlocker owner) {
        return owner.inFlight;
    }

    static ViewGroup.OnHierarchyChangeListener getHierarchyListener(InputBlocker owner) {
        return owner.hierarchyListener;
    }

    static TextRecorder getTextRecorder(InputBlocker owner) {
        return owner.textRecorder;
    }

    static String getPendingText(InputBlocker owner) {
        return owner.pendingText;
    }

    static void setPendingText(InputBlocker owner, String text) {
        owner.pendingText = text;
    }

    static int getRetryDelay(InputBlocker owner) {
        return owner.retryDelay;
    }

    static boolean isAutoTracking(InputBlocker owner) {
        return owner.autoTracking;
    }

    static boolean isDeferred(InputBlocker owner) {
        return owner.deferred;
    }

    static boolean isSuppressing(InputBlocker owner) {
        return owner.suppressing;
    }

    static boolean isHandled(InputBlocker owner, View view) {
        return owner.inFlight.contains(view.hashCode());
    }

    static boolean isTracked(InputBlocker owner, int hash) {
        return owner.watched.contains(hash) && trackers.containsKey(hash);
    }

    static boolean isWatched(InputBlocker owner, int hash) {
        return owner.watched.contains(hash);
    }

    // ---- changes

    static void attachChild(InputBlocker owner, View parent, View child) {
        if (owner.paused || owner.isBlocked(parent)) {
            return;
        }
        owner.parents.put(child.hashCode(), parent.hashCode());
        owner.track(child);
        JsonPayload payload = new JsonPayload();
        payload.put("p", EventLogger.viewKey(parent));
        payload.put("i", parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(child) : 0);
        EventLogger.log(EventLogger.viewKey(child), payload);
    }

    static void attachChild(InputBlocker owner, ViewGroup parent, View child) {
        attachChild(owner, (View) parent, child);
    }

    /** A child laid out with no size waits for its first layout before it is attached. */
    static void deferChild(InputBlocker owner, View child) {
        child.addOnLayoutChangeListener(owner.layoutListener);
    }

    static void onChildRemoved(InputBlocker owner, View parent, View child) {
        owner.untrack(child);
        EventLogger.removeView(EventLogger.lookupView(child.hashCode()));
    }

    /** Removes a child a little later, unless it comes back in the meantime. */
    static void scheduleRemoval(InputBlocker owner, View child) {
        owner.detached.add(child.hashCode());
        View parent = child.getParent() instanceof View ? (View) child.getParent() : null;
        TaskExecutor.schedule(new InputBlocker$6(owner, child, parent), owner.retryDelay);
    }

    /** A list item that moved from one parent to another is written as a move. */
    static boolean tryMoveChild(InputBlocker owner, int parentHash, int childHash, boolean added) {
        Integer previous = owner.parents.get(childHash);
        if (!added) {
            return previous != null && previous != parentHash;
        }
        if (previous == null || previous == parentHash || !trackers.containsKey(childHash)) {
            return false;
        }
        owner.parents.put(childHash, parentHash);
        JsonPayload payload = new JsonPayload();
        payload.put("p", EventLogger.nodeId(parentHash));
        EventLogger.log(EventLogger.nodeId(childHash), payload);
        return true;
    }

    static void rescanView(InputBlocker owner, View view) {
        if (view == null || owner.paused) {
            return;
        }
        ViewTracker tracker = trackers.get(view.hashCode());
        if (tracker == null) {
            owner.track(view);
            return;
        }
        tracker.bind(view);
        JsonPayload payload = new JsonPayload();
        payload.put("w", StringUtils.pxToDp(view.getWidth()));
        payload.put("h", StringUtils.pxToDp(view.getHeight()));
        payload.put("v", view.getVisibility() == View.VISIBLE);
        payload.put("s", view.isSelected());
        EventLogger.log(EventLogger.viewKey(view), payload);
    }

    static void recordClick(InputBlocker owner, View view) {
        if (view instanceof TextView) {
            recordClick(owner, (TextView) view);
        } else {
            rescanView(owner, view);
        }
    }

    /** A text view whose state or style changed: its markup is written again. */
    static void recordClick(InputBlocker owner, TextView view) {
        ViewTracker tracker = trackers.get(view.hashCode());
        if (tracker instanceof TextViewTracker) {
            tracker.bind(view);
            CharSequence text = view.getText();
            TaskExecutor.post(new InputBlocker$34(owner, (TextViewTracker) tracker, text == null ? "" : text.toString(),
                    EventLogger.viewKey(view), false));
        } else {
            rescanView(owner, view);
        }
    }

    static void recordTextState(InputBlocker owner, TextView view, TextViewTracker tracker) {
        tracker.bind(view);
    }

    /** Typed text: its value is written, and kept for the typing record until typing pauses. */
    static void recordTextChange(InputBlocker owner, TextViewTracker tracker, CharSequence text) {
        View view = tracker.viewRef.get();
        if (view == null) {
            return;
        }
        String value = text == null ? "" : text.toString();
        TaskExecutor.post(new InputBlocker$34(owner, tracker, value, EventLogger.viewKey(view), true));
        if (isInputView(view)) {
            boolean first = StringUtils.isBlank(owner.pendingText);
            owner.pendingText = value;
            if (first) {
                TaskExecutor.schedule(new InputBlocker$26(owner), 1000);
            }
        }
    }

    static void recordImage(InputBlocker owner, ImageView view, ViewTracker tracker) {
        if (view == null || tracker == null || owner.images == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }
        final String key = EventLogger.viewKey(view);
        owner.images.translateDrawable(tracker, drawable, key, new Listener<String>() {
            @Override
            public void onEvent(String source) {
                EventLogger.putAttribute(key, "src", source);
                EventLogger.flush(key);
            }
        });
    }

    static void recordVisibility(InputBlocker owner, ViewTracker tracker) {
        View view = tracker.viewRef.get();
        if (view != null) {
            TaskExecutor.post(new InputBlocker$3(owner, view));
        }
    }

    static void recordOffset(InputBlocker owner, DataStoreManager.ViewRule rule, int offset, int height, int hash) {
        JsonPayload payload = new JsonPayload();
        payload.put("y", StringUtils.pxToDp(offset));
        payload.put("h", StringUtils.pxToDp(height));
        TaskExecutor.post(new InputBlocker$10(owner, rule, EventLogger.nodeId(hash), payload));
    }

    static void recordWebView(InputBlocker owner, ViewTracker tracker, WebView view) {
        if (tracker != null && !owner.isBlocked(view)) {
            EventLogger.logOffset(EventLogger.viewKey(view), StringUtils.pxToDp(view.getScrollX()),
                    StringUtils.pxToDp(view.getScrollY()));
        }
    }

    /** A web view whose page loaded: its views are no longer recorded. */
    static void blockInputs(InputBlocker owner, WebViewTracker tracker) {
        View view = tracker.viewRef.get();
        if (view != null) {
            owner.untrack(view);
            owner.blocked.add(view.hashCode());
        }
    }

    /** Checks again later whether a view's animation is over, at most five times. */
    static void scheduleAnimationCheck(InputBlocker owner, WeakReference ref, int attempt, boolean includeRadio, int flags) {
        TaskExecutor.schedule(new InputBlocker$2(owner, ref, attempt, includeRadio, flags), owner.retryDelay * (attempt + 1));
    }

    /** A spinner that started: a long-running spinner is reported once the load timeout passes. */
    static void watchAnimation(InputBlocker owner, WeakReference ref) {
        TaskExecutor.schedule(new InputBlocker$21(owner, ref), ProgressBarNode.LOAD_TIMEOUT * 1000);
    }
}
