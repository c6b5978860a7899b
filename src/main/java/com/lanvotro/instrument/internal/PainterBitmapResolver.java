/*
 * Finds an image source for a Compose image modifier and delivers it in one of two ways: it sets a
 * source string on the ComposeNode, or it passes a bitmap to ImageLoadTracker, which reports
 * through the Listener. loadPainter picks a branch from the modifier's class and the painter's
 * class name, and reads library fields and methods by name. Wherever a branch can read a source
 * string, it tries that before any bitmap. When a loader reports it is still loading,
 * scheduleOrLoad defers to a timed task that gets a refetch callable, which reads the state again
 * from the tag. Vector painters with a nonzero content id are rendered once per id, with waiting
 * callers queued and results cached.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Resolves image sources for Compose image modifiers.
 * Handles Coil 2/3, Glide, BitmapPainter and VectorPainter, looking nodes and fields up by name.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class PainterBitmapResolver {
    private final VectorPainterRenderer renderer;
    /**
     * Turns a request, model or painter into a source string, and is also given to the
     * ImageLoadTracker built in loadWithRetry.
     */
    private final ImageTranslator glideResolver;
    /**
     * Consulted first: a masked node gets an empty source and no further work.
     */
    private final ViewMaskingRules coilResolver;
    /**
     * Only handed to the ImageLoadTracker created for retried loads.
     */
    private final SurveyScheduler executor;

    /** Cache: vector painter content id -> resolved source */
    private final BoundedLinkedHashMap<Integer, String> cache = new BoundedLinkedHashMap<>();
    /** Pending callbacks keyed by vector painter content id. Deduplicates — one render per identity. */
    private final HashMap<Integer, List<Listener<String>>> pendingCallbacks = new HashMap<>();

    public PainterBitmapResolver(VectorPainterRenderer renderer, ImageTranslator glideResolver, ViewMaskingRules coilResolver, SurveyScheduler executor) {
        this.renderer = renderer;
        this.glideResolver = glideResolver;
        this.coilResolver = coilResolver;
        this.executor = executor;
    }

    /**
     * Any failure while rendering becomes null, and callers then skip loading.
     */
    private Bitmap renderVector(Density ds, LayoutDirection ls, VectorPainter vp) {
        try {
            return VectorPainterRenderer.render(ds, ls, vp);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Resolves the image source of an image modifier and reports it to the callback.
     */
    public void loadPainter(ComposeNode tag, ImageOptions imageOptions, LayoutNode node, Modifier modifier,
                            ImageLoadTracker imageLoadTracker, Listener<String> callback) {
        // An empty string tells the callback that the image is masked, and no image flags are set
        // on the tag.
        if (coilResolver.shouldMaskNode(imageOptions)) {
            callback.onEvent("");
            return;
        }

        // Read before the branches split, so the fit and crop flags are set for every modifier
        // that gets this far, whether or not it turns out to be an image.
        Object contentScale = ReflectionUtils.readFieldPathQuiet(modifier, "contentScale");

        if (contentScale != null) {
            String contentScaleStr = contentScale.toString();
            // Matching uses the toString text and is case-sensitive: text containing "Fit" or
            // "Inside" sets fitContent, text containing "Crop" sets cropContent, and text such as
            // "FillBounds" sets neither.
            if (StringUtils.containsAny(contentScaleStr, "Fit", "Inside")) {
                tag.fitContent = true;
            } else if (contentScaleStr.contains("Crop")) {
                tag.cropContent = true;
            }
        }

        // Coil 3 ContentPainterElement
        if (modifier.getClass().getSimpleName().equals("ContentPainterElement")) {
            // A source string from the request is stored on the tag and ends the call without
            // invoking the callback; only the bitmap paths report through the callback.
            tag.isImage = true;

            String src = glideResolver.sourceFromRequest(modifier);
            if (!StringUtils.isBlank(src)) {
                tag.setSource(src);
                return;
            }

            // Falls back to the ContentPainterNode's painter, and if none is found the call ends
            // with no source and no callback.
            Object contentPainterNode = ComposeNodeUtil.findModifierNode(node, "ContentPainterNode");
            Object painter = contentPainterNode != null ? ReflectionUtils.readFieldPathQuiet(contentPainterNode, "painter") : null;
            if (painter != null) {
                // The refetch looks up the node again through tag.nodeRef, so a deferred check
                // sees the painter that is current at that time.
                scheduleOrLoad(resolveCoil3(painter), tag, imageLoadTracker, callback, () -> resolveContentPainter(tag));
                return;
            }
            return;
        }

        // Glide modifier
        if (ViewTypes.isGlideModifier(modifier)) {
            tag.isImage = true;

            // Glide's model is tried first as a source string; otherwise the bitmap is read from
            // the layout's GlideNode.
            Object model = ReflectionUtils.readFieldPathQuiet(modifier, "model");
            String src = glideResolver.sourceFromModel(model);
            if (!StringUtils.isBlank(src)) {
                tag.setSource(src);
                return;
            }

            // resolveGlideNode treats a missing GlideNode as still loading, so this path is
            // deferred rather than dropped while the node is absent.
            scheduleOrLoad(resolveGlideNode(node), tag, imageLoadTracker, callback, () -> resolveNode(tag));
            return;
        }

        Object painter = ReflectionUtils.readFieldPathQuiet(modifier, "painter");
        if (painter == null) {
            return;
        }

        String painterClass = painter.getClass().getName();

        // Painters are recognised by class-name substrings, and isImage is overwritten, so an
        // unrecognised painter marks the tag as not an image and stops here.
        final boolean compatiblePainterFound = painterClass.contains("coil.compose")
            || painterClass.contains("coil3.compose")
            || painter instanceof VectorPainter
            || painterClass.contains("BitmapPainter")
            || painterClass.contains("GlidePainter");
        tag.isImage = compatiblePainterFound;
        if (!compatiblePainterFound) {
            return;
        }

        if (painter instanceof VectorPainter) {
            VectorPainter vectorPainter = (VectorPainter) painter;
            Density ds = node.getDensity();
            LayoutDirection ls = node.getLayoutDirection();
            // A content id of 0 turns off sharing: the vector is rendered and loaded for this
            // caller alone, and nothing is cached.
            int contentId = renderer.contentId(vectorPainter);
            if (contentId == 0) {
                Bitmap bitmap = renderVector(ds, ls, vectorPainter);
                if (bitmap != null) {
                    imageLoadTracker.loadBitmap(bitmap, (ImageOptions) tag.imageOptions, callback);
                }
            } else {
                // A cached source answers at once without rendering, and only non-empty sources
                // are ever cached.
                String cached = cache.get(contentId);
                if (cached != null) {
                    callback.onEvent(cached);
                    return;
                }
                // Callers for the same id share one render: the first creates the list and
                // renders, and later callers only append their callback. Entries leave this map
                // only in notifyListeners or in the null-render branch below.
                List<Listener<String>> pending = pendingCallbacks.get(contentId);
                boolean first = pending == null;
                if (first) {
                    pending = new ArrayList<>();
                    pendingCallbacks.put(contentId, pending);
                }
                pending.add(callback);
                if (first) {
                    // If rendering returns null the pending list is dropped, so a later caller
                    // for this id renders again.
                    Bitmap bitmap = renderVector(ds, ls, vectorPainter);
                    if (bitmap != null) {
                        final int cacheKey = contentId;
                        final List<Listener<String>> pendingCopy = pending;
                        // Every callback queued on this list before the load reports is answered
                        // by notifyListeners with the same source.
                        imageLoadTracker.loadBitmap(bitmap, (ImageOptions) tag.imageOptions, source -> notifyListeners(cacheKey, pendingCopy, source));
                    } else {
                        pendingCallbacks.remove(contentId);
                    }
                }
            }
            return;
        }

        // Starts empty, so a failed lookup leaves a blank value that the checks below treat as no
        // source.
        String canonical = "";

        // Coil 3 painter: the request is read from its '_input' field
        if (painterClass.contains("coil3.compose")) {
            // Coil 3 painters are tried by request first, then by bitmap from the painter state;
            // the refetch reads the painter again from the tag's current modifier.
            Object imageRequest = ReflectionUtils.readFieldPathQuiet(painter, "_input");
            if (imageRequest != null) {
                canonical = glideResolver.sourceFromRequest(imageRequest);
            }
            if (!StringUtils.isBlank(canonical)) {
                tag.setSource(canonical);
                return;
            }
            scheduleOrLoad(resolveCoil3(painter), tag, imageLoadTracker, callback, () -> resolvePainterField(tag));
            return;
        }

        // Coil 2 painter
        if (painterClass.contains("coil.compose")) {
            // Coil 2 asks the resolver for a source from the painter itself; the fallback reads
            // the painter's state delegate.
            canonical = glideResolver.sourceFromPainter(painter);
            if (!StringUtils.isBlank(canonical)) {
                tag.setSource(canonical);
                return;
            }

            scheduleOrLoad(resolveCoil2(painter), tag, imageLoadTracker, callback, () -> resolveModifierState(tag));
            return;
        }

        if (painterClass.contains("BitmapPainter")) {
            // Reads the field path image.bitmap; anything that is not a Bitmap is ignored, and the
            // callback is not called.
            Object bitmap = ReflectionUtils.readFieldPathQuiet(painter, "image", "bitmap");
            if (bitmap instanceof Bitmap) {
                imageLoadTracker.loadBitmap((Bitmap) bitmap, (ImageOptions) tag.imageOptions, callback);
            }
            return;
        }

        if (painterClass.contains("GlidePainter")) {
            // The model sits under the painter's requestBuilder field.
            Object model = ReflectionUtils.readFieldPathQuiet(painter, "requestBuilder", "model");
            canonical = glideResolver.sourceFromModel(model);
            if (!StringUtils.isBlank(canonical)) {
                tag.setSource(canonical);
                return;
            }

            scheduleOrLoad(resolveGlidePainter(painter), tag, imageLoadTracker, callback, () -> resolveModifierPainter(tag));
        }
    }

    /**
     * Three outcomes: if still loading, a WelviNixSubmitter built from this resolver, the tag,
     * refetch and callback is run after 1000 ms; if there is a bitmap, it is loaded now; otherwise
     * nothing happens and the callback is not invoked.
     */
    private void scheduleOrLoad(ResolveResult result, ComposeNode tag, ImageLoadTracker imageLoadTracker,
                                Listener<String> callback, Callable<ResolveResult> refetch) {
        if (result.isLoading()) {
            TaskExecutor.runDelayed(new WelviNixSubmitter(this, tag, refetch, callback), 1000);
        } else if (result.getBitmap() != null) {
            imageLoadTracker.loadBitmap(result.getBitmap(), (ImageOptions) tag.imageOptions, callback);
        }
    }

    /** Result wrapper. Holds bitmap + whether loading is in progress. */
    public static final class ResolveResult {
        /**
         * Non-null only for a resolved bitmap; wait and give-up results carry null.
         */
        private final Bitmap bitmap;
        /**
         * True when the image is not ready and a later check may succeed; a false result ends the
         * attempt.
         */
        private final boolean loading;

        /**
         * Private, so only this class creates results, in three shapes: (bitmap, false) for
         * success, (null, true) for wait, and (null, false) for give up.
         */
        private ResolveResult(Bitmap bitmap, boolean loading) {
            this.bitmap = bitmap;
            this.loading = loading;
        }

        Bitmap getBitmap() {
            return bitmap;
        }

        boolean isLoading() {
            return loading;
        }
    }

    /**
     * The refetch helpers derive their input from the tag again at call time and return a give-up
     * result when the node or painter is gone; an exception they throw is caught in loadWithRetry.
     */
    private ResolveResult resolveNode(ComposeNode tag) throws Exception {
        LayoutNode node = tag.nodeRef.get();
        return node != null ? resolveGlideNode(node) : new ResolveResult(null, false);
    }

    private ResolveResult resolveContentPainter(ComposeNode tag) throws Exception {
        LayoutNode node = tag.nodeRef.get();
        if (node == null) {
            return new ResolveResult(null, false);
        }
        Object contentPainterNode = ComposeNodeUtil.findModifierNode(node, "ContentPainterNode");
        Object painter = contentPainterNode != null ? ReflectionUtils.readFieldPathQuiet(contentPainterNode, "painter") : null;
        return painter != null ? resolveCoil3(painter) : new ResolveResult(null, false);
    }

    private ResolveResult resolvePainterField(ComposeNode tag) throws Exception {
        Object modifier = tag.getModifier();
        Object painter = ReflectionUtils.readFieldPathQuiet(modifier, "painter");
        return painter != null ? resolveCoil3(painter) : new ResolveResult(null, false);
    }

    private ResolveResult resolveModifierState(ComposeNode tag) throws Exception {
        Modifier modifier = tag.getModifier();
        Object painter = modifier != null ? ReflectionUtils.readFieldPathQuiet(modifier, "painter") : null;
        return painter != null ? resolveCoil2(painter) : new ResolveResult(null, false);
    }

    private ResolveResult resolveModifierPainter(ComposeNode tag) throws Exception {
        Modifier modifier = tag.getModifier();
        if (modifier == null) {
            return new ResolveResult(null, false);
        }
        Object painter = ReflectionUtils.readFieldPathQuiet(modifier, "painter");
        return painter != null ? resolveGlidePainter(painter) : new ResolveResult(null, false);
    }

    /** Resolve Glide GlideNode: finds the node, reads its state, extracts the bitmap. */
    private static ResolveResult resolveGlideNode(LayoutNode node) {
        try {
            Object glideNode = ComposeNodeUtil.findModifierNode(node, "GlideNode");
            // A missing or non-Glide node counts as still loading, not as a failure.
            if (!ViewTypes.isGlideNode(glideNode)) {
                return new ResolveResult(null, true);
            }
            Object requestState = ReflectionUtils.readFieldPathQuiet(glideNode, "state");
            // A null request state is also treated as loading.
            if (requestState == null || ViewTypes.isGlideLoading(requestState)) {
                return new ResolveResult(null, true);
            }
            // Only a successful request whose primary resource holds a BitmapDrawable yields a
            // bitmap; other drawables, other states and exceptions all fall through to the give-up
            // result.
            if (ViewTypes.isGlideSuccess(requestState)) {
                Object resource = ReflectionUtils.readFieldPathQuiet(glideNode, "primary");
                if (resource == null) {
                    return new ResolveResult(null, false);
                }
                Object refreshable = ReflectionUtils.readFieldPathQuiet(resource, "drawable");
                if (refreshable instanceof BitmapDrawable) {
                    return new ResolveResult(((BitmapDrawable) refreshable).getBitmap(), false);
                }
            }
        } catch (Throwable ignored) {}
        return new ResolveResult(null, false);
    }

    /** Resolve Coil 3 painter: reads painter state (Loading/Empty/Success), extracts bitmap. */
    private static ResolveResult resolveCoil3(Object painter) {
        try {
            // Methods are called by name: getState on the painter, then getValue on the returned
            // object to get the current painter state.
            Object state = ReflectionUtils.invokeByName("getState", painter.getClass(), painter);
            // A painter without a state gives up rather than waiting.
            if (state == null) {
                return new ResolveResult(null, false);
            }
            Object successState = ReflectionUtils.invokeByName("getValue", state.getClass(), state);
            // Loading or Empty — show placeholder
            if (successState == null || successState.getClass().getName().contains("Loading")
                    || successState.getClass().getName().contains("Empty")) {
                return new ResolveResult(null, true);
            }
            // Success unwraps the result, the image and then the bitmap in turn, and a non-Bitmap
            // value at the end gives up.
            if (successState.getClass().getName().contains("Success")) {
                Object coilSuccess = ReflectionUtils.invokeByName("getResult", successState.getClass(), successState);
                if (coilSuccess == null) {
                    return new ResolveResult(null, false);
                }
                Object image = ReflectionUtils.invokeByName("getImage", coilSuccess.getClass(), coilSuccess);
                if (image != null) {
                    Object bitmap = ReflectionUtils.invokeByName("getBitmap", image.getClass(), image);
                    if (bitmap instanceof Bitmap) return new ResolveResult((Bitmap) bitmap, false);
                }
            }
        } catch (Throwable ignored) {}
        return new ResolveResult(null, false);
    }

    /** Resolve GlidePainter: reads status$delegate and currentDrawable. */
    private static ResolveResult resolveGlidePainter(Object painter) {
        try {
            // Status and drawable come from Compose State fields, and a field that is not a State
            // gives a null value.
            Object statusDelegate = ReflectionUtils.readFieldPathQuiet(painter, "status$delegate");

            Object status = statusDelegate instanceof androidx.compose.runtime.State ? ((androidx.compose.runtime.State) statusDelegate).getValue() : null;
            // A missing status maps to an empty name, which the next check treats as still
            // loading.
            String statusName = status != null ? status.toString() : "";

            // RUNNING or CLEARED — show placeholder
            if (statusName.isEmpty() || statusName.contains("RUNNING") || statusName.contains("CLEARED")) {
                return new ResolveResult(null, true);
            }

            // SUCCEEDED — extract drawable
            if (statusName.contains("SUCCEEDED")) {
                // Any status other than the waiting ones or SUCCEEDED falls through to give up.
                Object drawableDelegate = ReflectionUtils.readFieldPathQuiet(painter, "currentDrawable");
                Object drawable = drawableDelegate instanceof androidx.compose.runtime.State ? ((androidx.compose.runtime.State) drawableDelegate).getValue() : null;
                if (drawable instanceof BitmapDrawable) {
                    return new ResolveResult(((BitmapDrawable) drawable).getBitmap(), false);
                }
            }
        } catch (Throwable ignored) {}
        return new ResolveResult(null, false);
    }

    /** Resolve Coil 2 painter: reads state$delegate result drawable. */
    private static ResolveResult resolveCoil2(Object modifier) {
        // Callers pass the Coil 2 painter object here.
        try {
            Object imageState = ReflectionUtils.readFieldPathQuiet(modifier, "state$delegate");
            // Unlike resolveGlideNode, a missing state or a missing value gives up instead of
            // waiting.
            if (imageState == null) {
                return new ResolveResult(null, false);
            }
            Object success = imageState instanceof androidx.compose.runtime.State ? ((androidx.compose.runtime.State) imageState).getValue() : null;
            if (success == null) {
                return new ResolveResult(null, false);
            }
            if (ViewTypes.isCoilLoading(success)) {
                // Still loading — show placeholder
                return new ResolveResult(null, true);
            }
            // A state that is not loading is read through result.drawable, and only a
            // BitmapDrawable yields a bitmap.
            Object result = ReflectionUtils.readFieldPathQuiet(success, "result");
            if (result == null) {
                return new ResolveResult(null, false);
            }
            Object drawable = ReflectionUtils.readFieldPathQuiet(result, "drawable");
            if (drawable instanceof BitmapDrawable) {
                return new ResolveResult(((BitmapDrawable) drawable).getBitmap(), false);
            }
        } catch (Throwable ignored) {}
        return new ResolveResult(null, false);
    }

    /** Caches resolved source and notifies all coalesced listeners. */
    private void notifyListeners(int key, List<Listener<String>> listeners, String source) {
        // Null or empty sources are passed on but not cached, so a later caller for this id
        // renders again.
        if (source != null && !source.isEmpty()) {
            cache.put(key, source);
        }
        for (Listener<String> cb : listeners) {
            cb.onEvent(source);
        }
        // Removing the entry after the loop frees the id for a fresh render when the source was
        // not cached.
        pendingCallbacks.remove(key);
    }

    /** Retries once a second while the image is still loading, up to the given number of attempts. */
    private void loadWithRetry(ComposeNode tag, Callable refetch, Listener<String> callback, int retriesLeft) {
        // The node is held weakly through the tag, and once it is gone the retry chain stops
        // without calling back.
        LayoutNode node = tag.nodeRef.get();
        if (node != null) {
            ResolveResult result;
            try {
                // An exception from the refetch also ends the chain silently.
                result = (ResolveResult) refetch.call();
            } catch (Throwable t) {
                return;
            }
            if (result.isLoading() ) {
                // retriesLeft counts attempts including this one: starting at 3 gives checks at 3,
                // 2 and 1, and a still-loading result at 1 ends with no callback.
                if(retriesLeft-1 > 0) {
                    TaskExecutor.runDelayed(() -> retryLoad(this, tag, refetch, callback, retriesLeft-1), 1000);
                    return;
                }
            } else if(result.getBitmap() != null) {
                ImageOptions imageOptions = (ImageOptions) tag.imageOptions;
                Bitmap bitmap = result.getBitmap();
                // A new ImageLoadTracker is built from this resolver's glideResolver and executor,
                // with null as its third argument, instead of the tracker given to loadPainter;
                // its result goes through notifyAndLog.
                new ImageLoadTracker(glideResolver, executor, null)
                        .loadBitmap(bitmap, imageOptions, (s2) -> notifyAndLog(callback, node, s2));
            }
        }
    }

    /**
     * Blank sources are dropped here, so the callback only gets a usable source, which is also
     * stored as a "src" attribute under the node's event id plus " 0" and then flushed.
     */
    private static void notifyAndLog(Listener<String> callback, LayoutNode node, String src) {
        if (!StringUtils.isBlank(src)) {
            callback.onEvent(src);
            String eventId = EventLogger.nodeId(node.hashCode()) + " 0";
            EventLogger.putAttribute(eventId, "src", src);
            EventLogger.flush(eventId);
        }
    }

    /**
     * Public static bridge into the private loadWithRetry, taking the resolver explicitly;
     * loadWithRetry uses it for its own delayed retries.
     */
    public static void retryLoad(PainterBitmapResolver self, ComposeNode tag, Callable refetch, Listener callback, int nextRetry) {
        self.loadWithRetry(tag,refetch,callback,nextRetry);
    }
}
