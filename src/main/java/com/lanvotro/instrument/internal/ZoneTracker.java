/*
 * Tracks whether views inside impression zones are visible and how long they have been tracked,
 * and sends ready entries in batches. queueLoad and queueSave post work to the scheduler. There a
 * node, or its subtree, is resolved to zone actions, and applyBatch adds, rebinds, detaches or
 * removes entries in the TrackedStore. That work also lifts the pause and starts the sweep loop.
 * sweep then runs again every intervalMs: it refreshes each entry's elapsed time and visibility
 * and, after more than 10 seconds without a send, sends ready entries and prunes collected
 * persistent ones. SDK events and config updates change the flags, the interval and the threshold
 * the loop uses.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ZoneTracker implements com.lanvotro.instrument.internal.ConfigListener {
    /**
     * Delay between sweeps. Config can replace it only with a value of at least 1000 ms.
     */
    private int intervalMs = 3000;
    /**
     * Global threshold passed to isVisibleAt. Config can override it within 0.1 to 1.0, and each
     * entry can override it with its own ratio.
     */
    private double visibilityThreshold = 0.50;
    /**
     * Prevents a second sweep loop from being queued. It is set whenever a sweep is scheduled and
     * cleared only when a sweep exits early.
     */
    private volatile boolean scheduled = false;
    /**
     * Only ever set to true in this class, so once stopped, every sweep exits early.
     */
    private volatile boolean stopped = false;
    private volatile boolean paused = false;
    /**
     * Time of the last sendReadyEntries call. It starts at 0, so unless the clock reads below
     * 10000, the first sweep triggers a send.
     */
    private long lastSweepTime = 0;
    private final SurveyResolver zoneSource;
    private final TrackedStore trackedStore;
    private final LabelRegistry labels;
    private final SurveyScheduler scheduler;
    private final List<ImpressionFilter> filters;
    private final SystemClock2 clock;
    private final EventBatchSender sender;

    public ZoneTracker(SurveyResolver zoneSource,
                       LabelRegistry labels,
                       TrackedStore trackedStore,
                       SurveyScheduler scheduler,
                       List<ImpressionFilter> filters,
                       SystemClock2 clock,
                       EventBatchSender sender,
                       EventDispatcher dispatcher){
        this.zoneSource = zoneSource;
        this.trackedStore = trackedStore;
        this.labels = labels;
        this.scheduler = scheduler;
        this.filters = filters;
        this.clock = clock;
        this.sender = sender;
        // Registers for SDK lifecycle events so that stop and pause reach the loop.
        dispatcher.addListener(this::onSdkState);
    }

    private void scheduleNext() {
        // Skips when a sweep is already scheduled or the store is empty; a sweep over an empty
        // store would also exit at once.
        if (scheduled || trackedStore.isEmpty()){
            return;
        }
        scheduled = true;
        scheduler.schedule(this::sweep, intervalMs);
    }

    private void sendReadyEntries() {
        ArrayList<TrackedEntry> ready = new ArrayList<>();
        for (TrackedEntry e : trackedStore.values()) {
            long elapsed = e.getElapsed();
            // Only entries that have built up elapsed time and report ready are sent.
            // lastSweepTime is updated even when none qualify, which restarts the 10 second
            // window.
            if (elapsed > 0 && e.isReady()) {
                ready.add(e);
            }
        }
        lastSweepTime = clock.now();
        if (!ready.isEmpty()) {
            sender.sendBatch(ready);
        }
    }

    // Send before clear
    private void flush() {
        sendReadyEntries();
        trackedStore.clear();
        // Resetting the labels afterwards makes numbered keys start again at 1, in step with the
        // now empty store.
        labels.reset();
    }

    private void sweep() {
        // Exiting clears scheduled so that scheduleNext can restart the loop later. applyRetained
        // and applyRemoved lift the pause.
        if (stopped || paused || trackedStore.isEmpty()){
            scheduled = false;
            return;
        }
        ArrayList<TrackedEntry> nonPersistent = new ArrayList<>();
        for (TrackedEntry entry : trackedStore.values()){
            Object target = entry.getRef().get();
            long now = clock.now();
            TrackedRef trackedRef = entry.getRef();
            // Names are filled in lazily from the referenced object. For a collected target,
            // describe returns an empty string, so the name is tried again on the next sweep.
            if (trackedRef.getName().isEmpty()) {
                String name = LabelRegistry.describe(trackedRef.get());
                trackedRef.setName(name);
            }
            long start = entry.getStartTime();
            // A start of 0 means no start time. Otherwise elapsed is recomputed from start on each
            // sweep, e.g. start 1000 and now 4000 give 3000.
            if (start > 0) {
                entry.setElapsed(now - start);
            }
            boolean visible = false;
            double entryRatio = entry.getRatio();
            double threshold = this.visibilityThreshold;
            if (target != null) {
                // A per-entry ratio from 0.10 to 1.0 replaces the global threshold, e.g. 0.8 is
                // passed instead of 0.5. A ratio of 0 or 1.5 keeps the global value.
                if (entryRatio >= 0.10 && entryRatio <= 1.0) {
                    threshold = entryRatio;
                }
                // The first filter that claims the target decides. If no filter claims it, or the
                // target has been collected, the entry counts as not visible.
                for (ImpressionFilter filter : filters) {
                    if (filter.isVisible(target)) {
                        visible = filter.isVisibleAt(target, threshold);
                        break;
                    }
                }
            }
            // visibleSince is set to the current time on every sweep in which the entry is
            // visible, not only the first.
            if (visible) {
                entry.setVisibleSince(now);
            } else {
                entry.setVisibleSince(0);
            }
            // Persistent entries whose object has been collected are gathered here and removed
            // after the next send.
            if (target == null && entry.isPersistent()) {
                nonPersistent.add(entry);
            }
        }
        // Sends are throttled to more than 10000 ms apart. With a 3000 ms interval, roughly every
        // fourth sweep sends.
        boolean sweepTime = (clock.now() - lastSweepTime) > 10000L;
        if (sweepTime) {
            // Sending and removal run as a separate scheduler task after this pass over the store
            // has finished.
            scheduler.post(() -> sendEntries(nonPersistent));
        }
        // While active, the loop always reschedules itself, whether or not anything was visible or
        // sent.
        scheduled = true;
        scheduler.schedule(this::sweep, intervalMs);
    }

    /**
     * Collects the labels of entries whose ref name is a prefix of the node text, and marks those
     * entries matched. An entry with an empty name matches any non-blank text; blank text matches
     * nothing.
     */
    public final Set<String> matchingKeys(TextSource textTree) {
        HashSet<String> keys = new HashSet<>();
        for (TrackedEntry entry : trackedStore.values()) {
            String name = textTree.getText();
            if (!StringUtils.isBlank(name)) {
                if (name.startsWith(entry.getRef().getName())) {
                    entry.markMatched();
                    keys.add(entry.getLabel());
                }
            }
        }
        return keys;
    }

    private void applyRetained(BaseNode target){
        // This method resolves only the given node, while applyRemoved resolves the whole subtree.
        // Both then lift the pause and make sure the sweep loop is running.
        applyBatch(zoneSource.resolve(target));
        paused = false;
        scheduleNext();
    }

    private void applyRemoved(BaseNode target){
        applyBatch(zoneSource.resolveTree(target));
        paused = false;
        scheduleNext();
    }

    /**
     * Runs flush at once on the caller's thread, whereas requestFlush posts it to the scheduler.
     */
    static void flushNow(ZoneTracker tracker) {
        tracker.flush();
    }

    public final void requestFlush() {
        scheduler.post(ZoneTracker.this::flush);
    }

    public final void queueLoad(BaseNode node){
        // Posting moves the resolving and the store changes onto the scheduler instead of the
        // calling thread.
        scheduler.post(() -> applyRetained(node));
    }

    public final void queueSave(BaseNode node){
        scheduler.post(() -> {
            applyRemoved(node);
        });
    }

    @Override
    public final void onConfigLoaded(SdkConfig config) {
        JSONObject mapping = config.optJSONObject("zone_mapping");
        // A missing section or key gives 0, which fails both range checks below, so the defaults
        // stay. For example, tracking_interval 500 is ignored and 2000 is applied.
        int trackingInterval = mapping != null ? mapping.optInt("tracking_interval", 0) : 0;
        double visibilityThreshold = mapping != null ? mapping.optDouble("visibility_threshold", 0) : 0;
        ZoneMapping setting = new ZoneMapping(trackingInterval, visibilityThreshold);
        if (setting.getTrackingInterval() >= 1000) {
            this.intervalMs = setting.getTrackingInterval();
        }
        // A threshold outside 0.1 to 1.0, such as 0.05 or 1.5, leaves the current value unchanged.
        if (setting.getVisibilityThreshold() >= 0.1f && setting.getVisibilityThreshold() <= 1.0) {
            this.visibilityThreshold = setting.getVisibilityThreshold();
        }
    }

    private void onSdkState(EventHub.Event e) {
        // Stop events fall through to the pause case, so they also pause the loop and post a send
        // of ready entries. Other events do nothing.
        switch (e) {
            case SDK_STOP_INTERNAL:
            case SDK_STOP:
                stopped = true;
            case SDK_PAUSE:
            case APP_SUSPEND:
                paused = true;
                scheduler.post(this::sendReadyEntries);
        }
    }

    private void sendEntries(List<TrackedEntry> entries) {
        // Ready entries are sent before the removal, so entries about to be pruned still go out if
        // they are ready.
        sendReadyEntries();
        TrackedStore store = this.trackedStore;
        for (TrackedEntry entry : entries) {
            store.remove(entry);
        }
    }

    private void applyBatch(Map<BaseNode, ActionResult> batch) {
        for (Map.Entry<BaseNode, ActionResult> kv : batch.entrySet()) {
            String label;
            double ratio;
            ActionResult action = kv.getValue();
            BaseNode target = kv.getKey();
            ImpressionZoneAction zoneAction = action.getZoneAction();
            // An empty key means the node no longer belongs to a zone
            boolean isRemove = zoneAction.getKey().isEmpty();
            Object nativeView = target.view;
            // A persistent entry is dropped entirely. A non-persistent one is detached from the
            // view but stays findable by name, so a later view with the same key can take it over.
            if (isRemove) {
                TrackedEntry entry = trackedStore.findByObject(nativeView);
                if (entry != null) {
                    if(entry.isPersistent()) {
                        trackedStore.remove(entry);
                    } else {
                        trackedStore.detach(entry);
                    }
                }
            } else if (nativeView != null) {
                // A non-empty key with no native view is ignored.
                TrackedEntry entry = trackedStore.findByObject(nativeView);
                if (entry == null) {
                    TrackedEntry entryByKey = trackedStore.findByName(zoneAction.getKey());
                    // A dynamic key always creates a new numbered entry, e.g. row# becomes row1,
                    // then row2. A fixed key that already has an entry instead rebinds that same
                    // entry to this view through replaceRef.
                    if (zoneAction.getKey().endsWith("#") || entryByKey == null) {
                        label = zoneAction.getKey();
                        ratio = zoneAction.getRatio();
                        entry = labels.newEntry(nativeView, label, ratio);
                        trackedStore.add(entry);
                    } else {
                        TrackedStore store = trackedStore;
                        String oldName = zoneAction.getKey();
                        TrackedRef newRef = new TrackedRef(nativeView);
                        store.replaceRef(oldName, newRef);
                    }
                } else {
                    // Computes the label this view should have now: for a dynamic key, the latest
                    // number from labelFor; otherwise the key itself. If it equals the entry's
                    // label, the view is already tracked correctly, e.g. key banner on an entry
                    // labelled banner.
                    if (zoneAction.getKey().endsWith("#")) {
                        label = zoneAction.getKey();
                        label = labels.labelFor(label);
                    } else {
                        label = zoneAction.getKey();
                    }
                    if (entry.getLabel().equals(label)) {
                        continue;
                    }
                    label = zoneAction.getKey();
                    if (zoneAction.getKey().endsWith("#")) {
                        label = zoneAction.getKey();
                        label = labels.labelFor(label);
                    }
                    TrackedEntry keyed = trackedStore.findByName(label);
                    // No entry holds that label, so the old entry is retired the same way as a
                    // removal and a new entry is created for this view.
                    if (keyed == null) {
                        if (entry.isPersistent()) {
                            trackedStore.remove(entry);
                        } else {
                            trackedStore.detach(entry);
                        }
                        label = zoneAction.getKey();
                        ratio = zoneAction.getRatio();
                        entry = labels.newEntry(nativeView, label, ratio);
                        trackedStore.add(entry);
                    } else if (!keyed.isPersistent()) {
                        trackedStore.detach(entry);
                        TrackedStore store = trackedStore;
                        String oldName = zoneAction.getKey();
                        TrackedRef newRef = new TrackedRef(nativeView);
                        store.replaceRef(oldName, newRef);
                    } else {
                        // A persistent entry holds the label, so a new entry is created, and add
                        // points the view's object mapping at it.
                        label = zoneAction.getKey();
                        ratio = zoneAction.getRatio();
                        entry = labels.newEntry(nativeView, label, ratio);
                        trackedStore.add(entry);
                    }
                }
            }
        }
    }
}
