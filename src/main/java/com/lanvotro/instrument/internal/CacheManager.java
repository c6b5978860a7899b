package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.node.LayoutNode;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache of the Compose capture: the snapshot and node info of each captured layout node (by
 * the node's hash), the Compose views it watches, and the scroll handlers of scrolling nodes.
 * Nodes that were not ready when captured are revisited by a timer (CleanupTask) until none is
 * left.
 */
public final class CacheManager {
    public enum Status {
        READY, NOT_READY
    }

    /** A node that was not ready at its capture. */
    public static final class CacheEntry {
        final WeakReference<LayoutNode> node;
        final int hash;

        CacheEntry(LayoutNode node) {
            this.node = new WeakReference<>(node);
            this.hash = node.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CacheEntry && ((CacheEntry) other).hash == hash;
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }

    /** Stale while captured nodes wait to be ready. */
    public static final class CacheState {
        volatile boolean stale;

        public boolean isExpired() {
            return stale;
        }
    }

    public volatile boolean enabled = true;
    private final Map<Integer, LayoutSnapshot> snapshots = new ConcurrentHashMap<>();
    private final Map<Integer, NodeInfo> infos = new ConcurrentHashMap<>();
    private final Map<Integer, DelayedEventListener> scrollHandlers = new ConcurrentHashMap<>();
    private final Set<CacheEntry> entries = ConcurrentHashMap.newKeySet();
    private final Set<Integer> views = ConcurrentHashMap.newKeySet();
    private final CacheState state = new CacheState();
    private final ConfigStore store;
    private Timer timer;

    public CacheManager(View view, EventHub hub, PageTracker pageTracker, ComposeViewUtils viewUtils, EventSink transitions,
            ConfigStore store, ImageTranslator images, SurveyScheduler queue) {
        this.store = store;
        hub.addListener(new Listener<EventHub.Event>() {
            @Override
            public void onEvent(EventHub.Event event) {
                if (event == EventHub.Event.SDK_STOP || event == EventHub.Event.SDK_STOP_INTERNAL) {
                    clear();
                }
            }
        });
        attach(view);
    }

    public void attach(View view) {
        if (view != null) {
            views.add(view.hashCode());
        }
    }

    /** Whether the view is a watched Compose view or lies inside one. */
    public boolean containsView(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (views.contains(v.hashCode())) {
                return true;
            }
        }
        return view instanceof ViewGroup && views.contains(view.getRootView().hashCode());
    }

    public LayoutSnapshot find(int hash) {
        return snapshots.get(hash);
    }

    /** The info of the nearest captured ancestor of a node. */
    public NodeInfo findInfo(LayoutNode node) {
        for (LayoutNode parent = node.getParent$ui(); parent != null; parent = parent.getParent$ui()) {
            NodeInfo info = infos.get(parent.hashCode());
            if (info != null) {
                return info;
            }
        }
        return null;
    }

    /** Caches a new node; a scrolling node gets the scroll handler of its state. */
    public void put(ComposeNodeInfo info) {
        if (!(info.view instanceof LayoutNode) || info.info == null) {
            return;
        }
        int hash = info.view.hashCode();
        infos.put(hash, info.info);
        if (info.info instanceof LayoutSnapshot) {
            snapshots.put(hash, (LayoutSnapshot) info.info);
        }
        if (info.info instanceof ScrollTarget && !scrollHandlers.containsKey(hash)) {
            ScrollTarget target = (ScrollTarget) info.info;
            Object scrollState = target.getState();
            DelayedEventListener handler = scrollState instanceof LazyListState ? new LazyListScrollHandler(this, target)
                    : scrollState instanceof LazyGridState ? new LazyGridScrollHandler(this, target)
                    : scrollState instanceof PagerState ? new CountryCodeHelper(this, target) : null;
            if (handler != null) {
                try {
                    handler.initialize();
                    scrollHandlers.put(hash, handler);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public void setState(LayoutNode node, Status status) {
        CacheEntry entry = new CacheEntry(node);
        if (status == Status.NOT_READY) {
            entries.add(entry);
            state.stale = true;
            synchronized (this) {
                if (timer == null) {
                    timer = new Timer("lanvotro-cache", true);
                    timer.schedule(new CleanupTask(this), 500, 500);
                }
            }
        } else {
            entries.remove(entry);
        }
    }

    /** A scroll of a node: its snapshot takes the new offsets. */
    public void update(ScrollTarget data, int nodeHash) {
        data.changed = true;
        snapshots.put(nodeHash, data);
    }

    /** Writes a scroll node's offsets once its scroll has settled. */
    public void commit(ScrollTarget data) {
        data.setPending(false);
        LayoutNode node = data.nodeRef.get();
        if (node != null && enabled && store.isEnabled()) {
            EventLogger.logOffset(EventLogger.nodeId(node.hashCode()), StringUtils.pxToDp(data.scrollLeft),
                    StringUtils.pxToDp(data.scrollTop));
        }
    }

    /** Shallower nodes first, then in their place order. */
    public static int compareNodes(LayoutNode a, LayoutNode b) {
        int byDepth = Integer.compare(a.getDepth$ui(), b.getDepth$ui());
        return byDepth != 0 ? byDepth : Integer.compare(a.getPlaceOrder$ui(), b.getPlaceOrder$ui());
    }

    private void clear() {
        snapshots.clear();
        infos.clear();
        scrollHandlers.clear();
        entries.clear();
        state.stale = false;
    }

    static Set<CacheEntry> getEntries(CacheManager owner) {
        return owner.entries;
    }

    /** A node that is gone, or placed by now, leaves the cache so that the next capture reads it again. */
    static void evict(CacheManager owner, CacheEntry entry) {
        LayoutNode node = entry.node.get();
        if (node == null || !node.isAttached() || node.isPlaced()) {
            owner.entries.remove(entry);
            owner.snapshots.remove(entry.hash);
            owner.infos.remove(entry.hash);
        }
        if (owner.entries.isEmpty()) {
            owner.state.stale = false;
        }
    }

    static CacheState getState(CacheManager owner) {
        return owner.state;
    }

    static Timer getTimer(CacheManager owner) {
        return owner.timer;
    }

    static synchronized void clearTimer(CacheManager owner) {
        owner.timer = null;
    }
}
