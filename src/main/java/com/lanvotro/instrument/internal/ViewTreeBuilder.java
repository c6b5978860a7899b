/*
 * Turns a View hierarchy or a Compose LayoutNode tree into a BaseNode tree. View trackers are
 * reused from InputBlocker's registry, and Compose snapshots from the CacheManager, both keyed by
 * hash code. Static id sets and name maps hold marks set before a build and read during it;
 * reset() clears them, but not pendingListeners. Masking rules found during the walk wait in
 * pendingListeners and are applied to whole subtrees only once buildTree has finished the tree.
 * View and Compose trees nest into each other through ComposeViewWrapper nodes and attachChild().
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("UnsafeOptInUsageError")
public final class ViewTreeBuilder {
    /**
     * Filled by addIgnoredId and by isTracked; a view whose hash code is here becomes a
     * ViewCapture leaf with no children.
     */
    private static final Set<Integer> hiddenIds = new HashSet<>();
    /**
     * Read by applyFlags to set checked; markInteractive also adds here, so every interactive id
     * is tracked too.
     */
    private static final Set<Integer> trackedIds = new HashSet<>();
    private static final Set<Integer> interactiveIds = new HashSet<>();
    /**
     * Read by applyFlags to set focused.
     */
    private static final Set<Integer> ignoredIds = new HashSet<>();
    /**
     * Also read by ViewNode.isInteractive, where any registered primary name makes a view count as
     * interactive.
     */
    private static final Map<Integer, String> primaryNames = new ConcurrentHashMap<>();
    private static final Map<Integer, String> secondaryNames = new ConcurrentHashMap<>();
    private static final Map<Integer, String> keyNames = new ConcurrentHashMap<>();
    /**
     * WeakReference does not override equals, so each put adds a separate entry even for the same
     * target. The map is emptied only at the end of buildTree.
     */
    private static final Map<WeakReference<Object>, ViewMaskingRules.MaskRule> pendingListeners = new HashMap<>();

    /**
     * Builds the whole tree, then applies each queued rule to its still-live target and that
     * target's descendants. An exception stops the pass, but the queue is cleared anyway. The
     * root, which is null for an unsupported object, is still queued for loading.
     */
    public static BaseNode buildTree(Object node, ImageLoadTracker loader) {
        BaseNode root = null;
        if (node instanceof View) {
            root = buildViewTree((View) node, null, loader);
        } else if (ViewTypes.isComposeNode(node)) {
            root = buildComposeTree(null, (LayoutNode) node, loader);
        }

        if (pendingListeners.size() > 0) {
            try {
                for (Map.Entry<WeakReference<Object>, ViewMaskingRules.MaskRule> entry : pendingListeners.entrySet()) {
                    Object target = entry.getKey().get();
                    ViewMaskingRules.MaskRule rule = entry.getValue();
                    if (target != null && rule != null) {
                        applyBounds(target, rule);
                    }
                }
            } catch (Throwable e) {
            }
            pendingListeners.clear();
        }

        ConfigStore sdk = ConfigStore.getInstance();
        sdk.getViewTracker().dispatch(EventHub.Event.ON_VIEW_STATES_CREATED);
        sdk.getSessionConfig().flush();
        sdk.getEventPipeline().queueLoad(root);
        return root;
    }

    /**
     * Creates only the single root node, with no children. It applies no queued rules and
     * dispatches no event, so rules it queues wait for the next buildTree.
     */
    public static BaseNode buildTreeLazy(Object node, ImageLoadTracker loader) {
        ConfigStore sdk = ConfigStore.getInstance();
        BaseNode root = null;
        if (node instanceof View) {
            root = createViewNode((View) node, null, null, loader);
        } else if (ViewTypes.isComposeNode(node) && sdk.isEnabled2()) {
            root = createComposeNode((LayoutNode) node, null, loader, true);
        }

        sdk.getSessionConfig().flush();
        return root;
    }

    public static String getSecondaryName(int nameId) {
        return secondaryNames.get(nameId);
    }

    public static String getKeyName(int keyId) {
        return keyNames.get(keyId);
    }

    public static ViewCapture createDisplayNode(View view, String debug, String resPackage) {
        return new ViewCapture(view, debug, resPackage);
    }

    public static String getPrimaryName(int nameId) {
        return primaryNames.get(nameId);
    }

    public static void markTracked(View view) {
        if (view != null) {
            trackedIds.add(view.hashCode());
        }
    }

    public static void markIgnored(View view) {
        if (view != null) {
            ignoredIds.add(view.hashCode());
        }
    }

    /**
     * Detached layout nodes are skipped and yield null. A child's own subtree and any embedded
     * View are built before the child is linked to its parent.
     */
    private static ComposeNodeInfo buildComposeChild(LayoutNode node, BaseNode parent, ImageLoadTracker loader) {
        if (node.isAttached()) {
            ComposeNodeInfo child = createComposeNode(node, parent.info, loader, false);
            buildComposeTree(child, node, loader);
            attachChild(child, loader);
            parent.addChild(child);
            child.setParent(parent);
            return child;
        }
        return null;
    }

    public static void markInteractive(View view) {
        if (view != null) {
            trackedIds.add(view.hashCode());
            interactiveIds.add(view.hashCode());
        }
    }

    /**
     * On a cache miss the layout is captured and collected, and only then is the new info cached;
     * on a hit the cached snapshot is rebound to the current node. Without a parent info, one is
     * looked up from the cache.
     */
    private static ComposeNodeInfo createComposeNode(LayoutNode node, NodeInfo parentInfo, ImageLoadTracker loader, boolean lazy) {
        ConfigStore sdk = ConfigStore.getInstance();
        CacheManager cache = sdk.getSettings();
        TapFilter hook = sdk.getScheduler();
        NodeCollector collector = sdk.getSessionConfig();
        boolean firstLoad = false;
        LayoutSnapshot rendererService = cache.find(node.hashCode());
        if (rendererService == null) {
            rendererService = LayoutSnapshot.capture(node);
            collector.collect(rendererService);
            firstLoad = true;
        } else {
            rendererService.bindNode((Object) node);
        }
        if (parentInfo == null) {
            parentInfo = cache.findInfo(node);
        }

        if (parentInfo != null) {
            // checked, changed and focused always follow the parent, while selected can only be
            // switched on, so a selected snapshot stays selected under an unselected parent.
            rendererService.checked = parentInfo.checked;
            rendererService.changed = parentInfo.changed;
            rendererService.focused = parentInfo.focused;
            if (!rendererService.selected) {
                rendererService.selected = parentInfo.selected;
            }
        }

        ComposeNodeInfo info = ComposeNodeInfo.create(rendererService, hook, lazy);
        info.bindEvents(loader);

        if (firstLoad) {
            cache.put(info);
        }

        registerSemantics(node, info);
        if (rendererService instanceof TextRenderer.TextRendererHost) {
            TextRenderer.updateHostFlags((TextRenderer.TextRendererHost) rendererService, rendererService.checked, rendererService.focused, rendererService.selected);
        }

        collector.collect(info);
        if (!info.ready) {
            cache.setState(node, CacheManager.Status.NOT_READY);
        }
        return info;
    }

    /**
     * Does nothing without a loader, as when buildTreeLazy is given none.
     */
    private static void bindViewNode(View view, ViewNode node, ImageLoadTracker loader) {
        if (view == null || node == null || loader == null) {
            return;
        }
        node.bindEvents(loader);
        if (node.info instanceof ImageViewTracker) {
            ((ImageViewTracker) node.info).bindLoader(loader, null);
        }
    }

    /**
     * Has three cases: with no node it creates a root for the layout; with a non-Compose node it
     * builds the layout as one child of that node; with a Compose node it adds the layout's
     * children under it. It returns the created root, or else the last child built, which is null
     * if that child was detached.
     */
    public static BaseNode buildComposeTree(BaseNode node, LayoutNode layout, ImageLoadTracker loader) {
        ComposeNodeInfo created = null;
        ComposeNodeInfo computed = null;
        if (layout == null) {
            return computed;
        }

        BaseNode check = node;
        if (!(node instanceof ComposeNodeInfo)) {
            if (node != null) {
                return buildComposeChild(layout, node, loader);
            }
            created = createComposeNode(layout, null, loader, false);
            check = created;
            attachChild(created, loader);
        }

        for (LayoutNode child : ComposeNodeUtil.getChildren(layout)) {
            computed = buildComposeChild(child, check, loader);
        }

        return created != null ? created : computed;
    }

    /**
     * Gives the view a new tracker with the same tags and flags that createViewNode gives an
     * unseen view, and registers it, but builds no node.
     */
    public static ViewTracker attachNodeInfo(View view, ViewTracker original) {
        ViewTracker info = ViewTracker.createTracker(view);
        applyChildNames(original, info);
        applyFlags(view, info, original);
        InputBlocker.register(view.hashCode(), info);
        return info;
    }

    /**
     * A tracker already in the registry is rebound and its tags refreshed, but its flags and
     * semantics are not reapplied and it is not collected again. An unseen view gets the full
     * setup. The node is collected in both cases.
     */
    private static ViewNode createViewNode(View view, BaseNode parent, NodeInfo originalInfo, ImageLoadTracker loader) {
        ConfigStore sdk = ConfigStore.getInstance();
        NodeCollector collector = sdk.getSessionConfig();
        StyleResolver resolver = sdk.getRecorder();
        ViewNode node = null;
        if (view != null) {
            ViewTracker info = (ViewTracker) InputBlocker.registry().get(view.hashCode());
            if (info != null) {
                info.bind(view);
                applyChildNames(originalInfo, info);
                node = ViewNode.create(info, parent, resolver);
            } else {
                info = ViewTracker.createTracker(view);
                applyChildNames(originalInfo, info);
                applyFlags(view, info, originalInfo);
                InputBlocker.register(view.hashCode(), info);
                node = ViewNode.create(info, parent, resolver);
                registerSemantics(view, node);
                collector.collect(info);
            }
            bindViewNode(view, node, loader);
        }
        collector.collect(node);
        return node;
    }

    /**
     * The second argument is the node already made for this view, not its parent; null means this
     * call makes it, using the parent view's tracker as the tag source. The result is what the
     * caller adds as a child.
     */
    private static ViewNode buildViewTree(View view, ViewNode parent, ImageLoadTracker loader) {
        ConfigStore sdk = ConfigStore.getInstance();
        ViewNode node = parent;
        try {
            // Excluded views become a bare capture with its own registered tracker, and the walk
            // does not descend into them.
            if (isTracked(view)) {
                ViewNode capture = new ViewCapture(view);
                InputBlocker.register(view.hashCode(), (ViewTracker) capture.info);
                return capture;
            }
            if (parent == null) {
                NodeInfo initalInfo = null;
                if (view.getParent() instanceof View) {
                    initalInfo = InputBlocker.byView.get(view.getParent().hashCode());
                }
                node = createViewNode(view, null, initalInfo, loader);
            }
            boolean hasUntrackedChildren = false;
            if (view instanceof ViewGroup && node != null && node.info instanceof ViewTracker) {
                ViewTracker tracker = (ViewTracker) node.info;
                // Children are walked unless the background is a ThrottledView that reports itself
                // enabled.
                if (!(tracker.backgroundRef.get() instanceof ThrottledView) || !((ThrottledView) tracker.backgroundRef.get()).isEnabled()) {
                    hasUntrackedChildren = true;
                }
            }
            // A Compose host's content is built as a Compose subtree, and only when Compose
            // support is enabled; its View children are not walked.
            if (node instanceof ComposeViewWrapper) {
                sdk.attachView(view);
                if (!sdk.isEnabled2()) {
                    return node;
                }
                ComposeViewWrapper composeWrapper = (ComposeViewWrapper) node;
                try {
                    buildComposeTree(composeWrapper, ComposeViewWrapper.isNonInteractive(composeWrapper.viewRef.get()), loader);
                } catch (Throwable e) {
                }
                return node;
            }
            if (hasUntrackedChildren) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    // Skips a child whose parent is no longer this group.
                    if (child != null && child.getParent() == group) {
                        // Passing this node's info makes the child inherit this node's tags plus
                        // its text.
                        ViewNode childWrapper = createViewNode(child, node, node.info, loader);
                        if (childWrapper != null) {
                            node.addChild(buildViewTree(child, childWrapper, loader));
                        }
                    }
                }
                return node;
            }
            return node;
        } catch (Exception e) {
        }
        return node;
    }

    /**
     * pendingListeners is not touched here.
     */
    public static void reset() {
        hiddenIds.clear();
        trackedIds.clear();
        interactiveIds.clear();
        ignoredIds.clear();
        primaryNames.clear();
        secondaryNames.clear();
        keyNames.clear();
    }

    /**
     * The id goes into hiddenIds, so isTracked reports that view and buildViewTree makes it a
     * capture leaf.
     */
    public static void addIgnoredId(int id) {
        hiddenIds.add(id);
    }

    public static void putKeyName(int id, String keyName) {
        keyNames.put(id, keyName);
    }

    public static void putNames(int id, String name, String globalName) {
        primaryNames.put(id, name);
        if (!StringUtils.isBlank(globalName)) {
            secondaryNames.put(id, globalName);
        }
    }

    /**
     * checked and focused are reset from the sets only when at least one set is non-empty and the
     * target is not already checked, so focused can drop back to false. changed is only ever set
     * to true. A mask rule is built only for ViewGroups that are not checked.
     */
    private static void applyFlags(View view, ViewTracker target, NodeInfo source) {
        int hashCode = view.hashCode();
        if ((!trackedIds.isEmpty() || !ignoredIds.isEmpty()) && !target.checked) {
            target.checked = trackedIds.contains(hashCode);
            target.focused = ignoredIds.contains(hashCode);
        }
        if (interactiveIds.contains(hashCode)) {
            target.changed = true;
        }
        target.bind(source);
        if (!target.checked && view instanceof ViewGroup) {
            ViewMaskingRules.MaskRule rule = ConfigStore.getInstance().getStartupStarter().buildRuleFor(target);
            if (rule != null) {
                target.setMaskRule(rule);
            }
        }
    }

    /**
     * Tags build up down the tree; for example, a root with text "Settings" gives its child
     * ["Settings"], and a child with text "Wi-Fi" gives its own children ["Settings", "Wi-Fi"].
     */
    private static void applyChildNames(NodeInfo source, ViewTracker target) {
        if (source == null) {
            target.setTags(Collections.EMPTY_LIST);
        } else {
            List<String> names = new ArrayList<>(source.getTags());
            String text = source.getViewText();
            if (!StringUtils.isBlank(text)) {
                names.add(text);
            }
            target.setTags(names);
        }
    }

    /**
     * Only a ComposeLayoutNode whose info holds a View gets an embedded View subtree, and that
     * node is then marked as a container.
     */
    private static void attachChild(ComposeNodeInfo wrapper, ImageLoadTracker loader) {
        if (wrapper instanceof ComposeLayoutNode) {
            ComposeLayoutNode composeNode = (ComposeLayoutNode) wrapper;
            View view = ((ComposeViewInfo) composeNode.info).getView();
            if (view != null) {
                composeNode.setContainer(true);
            }

            if (view != null) {
                ViewNode node = createViewNode(view, wrapper, wrapper.info, loader);
                buildViewTree(view, node, loader);
                wrapper.addChild(node);
            }
        }
    }

    /**
     * Queues a rule for a LayoutNode that has its own semantics, and lets region rules queue
     * objects that match the node's text; errors from the text path are ignored.
     */
    private static void registerSemantics(Object view, BaseNode node) {
        if (view instanceof LayoutNode) {
            ViewMaskingRules.MaskRule own = ConfigStore.getInstance().getStartupStarter().ruleForSemantics((LayoutNode) view);
            if (own != null) {
                pendingListeners.put(new WeakReference<>(view), own);
            }
        }
        if (node instanceof TextRenderer.TextSource && ConfigStore.getInstance().getStartupStarter().hasRegionRules()) {
            try {
                String text = ((TextRenderer.TextSource) node).getText();
                ConfigStore.getInstance().getStartupStarter().collectMaskedObjects(view, text, pendingListeners);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies the rule to the target's info and recurses into View children, or into Compose
     * children when Compose traversal is on. The walk stops at any target without a registered
     * info, so its descendants get no rule from here.
     */
    private static void applyBounds(Object target, ViewMaskingRules.MaskRule rule) {
        if (target == null) {
            return;
        }
        int hashCode = target.hashCode();
        ConfigStore sdk = ConfigStore.getInstance();
        NodeInfo info = null;
        if (target instanceof View) {
            info = (NodeInfo) InputBlocker.registry().get(hashCode);
        } else if (sdk.isEnabled2()) {
            info = sdk.getSettings().find(hashCode);
        }
        if (info != null) {
            info.setMaskRule(rule);
            int i;
            if (target instanceof ViewGroup) {
                for (i = 0; i < ((ViewGroup) target).getChildCount(); i++) {
                    applyBounds(((ViewGroup) target).getChildAt(i), rule);
                }
            } else if (ViewTypes.composeTraversal && ViewTypes.isComposeNode(target)) {
                for (LayoutNode child : ComposeNodeUtil.getChildren((LayoutNode) target)) {
                    applyBounds(child, rule);
                }
            }
        }
    }

    /**
     * The condition means: not yet hidden, but excluded by the startup rules. Such a view is
     * cached in hiddenIds so later calls skip the rule check; null gives false.
     */
    public static boolean isTracked(View view) {
        boolean tracked;
        boolean found = false;
        if (view != null) {
            tracked = hiddenIds.contains(view.hashCode());
            if (!(tracked || !ConfigStore.getInstance().getStartupStarter().isViewExcluded(view))) {
                hiddenIds.add(view.hashCode());
                return true;
            }
            found = tracked;
        }

        return found;
    }
}
