/*
 * Builds a snapshot node for one Android View: create() picks a specialised node subclass from the
 * tracker and view type, then fills geometry, style, label and tags from the live view. The view
 * is held only through a weak reference, so each method re-reads it and skips its work once the
 * view has been collected. In the base class, applyStyles() first calls updateLayoutBounds(), and
 * create() runs both before prepare() and before copying the label and tags from the tracker.
 * Position depends on the parent: the window's top view uses screen coordinates, recycler and list
 * children add the list tracker's scroll offset, and any other view uses getX/getY. bindEvents()
 * later hands a renderable background to the image loader, whose callback feeds setLabel().
 */
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewNode extends BaseNode {
    /**
     * Replaced in create() by the tracker's tags and returned as-is by getClassNames().
     */
    private List<String> classNames = new ArrayList<>();
    private StyleResolver styleResolver;
    /**
     * Weak so that a snapshot node never keeps a detached view alive; readers must handle get()
     * returning null.
     */
    public WeakReference<View> viewRef;

    public ViewNode() {
        super(null);
    }

    /**
     * Returns null when there is no tracker or its view has been collected. The first matching
     * branch wins: captureOnly beats every type check, and a view that is a TextView gets the
     * TextView node even if a later check would also match it.
     */
    public static ViewNode create(ViewTracker tracker, BaseNode parent, StyleResolver resolver) {
        if (tracker == null || tracker.viewRef.get() == null) {
            return null;
        }
        View view = tracker.viewRef.get();
        ViewNode node;
        if (tracker.captureOnly) {
            node = new ViewCapture(view);
        }
        else if (view instanceof TextView) {
            node = new SpanUtils(view);
        }
        else if (view instanceof ImageView) {
            node = new ImageViewNode(view);
        }
        else if (ScrollConfig.isScrollView(view)) {
            node = new ScrollConfig(view);
        }
        else if (ViewTypes.isEditText(view)) {
            node = new EditTextNode(view);
        }
        else if (WindowViewNode.isNonInteractive(view)) {
            node = new WindowViewNode(view);
        }
        else if (view instanceof WebView) {
            node = new WebViewNode(view);
        }
        else if (view instanceof ProgressBar) {
            node = new ProgressBarNode(view);
        }
        else if (view != null && (ViewTypes.isAlertDialog(view) || view.getClass().getName().contains("internal.widget.AlertDialogLayout"))) {
            node = new AlertBlacklist(view);
        }
        else if (ViewTypes.isSwitch(view)) {
            node = new SwitchNode(view);
        }
        else if (ViewTypes.isCheckBox(view)) {
            node = new CheckBoxNode(view);
        }
        else if (ViewTypes.isComposeWrapper(view)) {
            node = new ComposeViewWrapper(view);
        }
        else if (ViewTypes.isFlutterView(view)) {
            node = new FlutterViewNode(view);
        }
        else {
            node = new ViewNode(view);
        }
        // Every later step runs on the chosen subclass, so subclass overrides of applyStyles() and
        // prepare() take effect here.
        node.isNonInteractive(tracker.getViewText());
        node.setParent(parent);
        node.styleResolver = resolver;
        node.info = tracker;
        node.applyStyles();
        node.prepare();
        // For a SpanUtils node this label is overwritten below by the text tracker's own label.
        node.label = tracker.text;
        node.classNames = tracker.getTags();
        // The cast relies on a SpanUtils node only being built for a TextViewTracker; any other
        // tracker type would throw ClassCastException here.
        if (node instanceof SpanUtils) {
            SpanUtils spans = (SpanUtils) node;
            TextViewTracker text = (TextViewTracker) tracker;
            spans.drawableNames = text.drawableNames;
            spans.hint = text.hint;
            spans.label = text.label;
        }
        return node;
    }

    /**
     * Called with the parent view, so the parent's inset background shifts this node's own left
     * and top. The shift happens only when both insets fit, which keeps the result non-negative;
     * for example, left 20 with an inset of 8 gives 12.
     */
    private void adjustForInset(View view) {
        Drawable background = view.getBackground();
        if (background instanceof InsetDrawable) {
            Rect rect = DrawableUtils.getInsetPadding(background);
            if (StringUtils.hasNonZeroBounds(rect) && left >= rect.left && top >= rect.top) {
                top -= rect.top;
                left -= rect.left;
            }
        }
    }

    /**
     * Picks the background in precedence order: the view's own background, then a provider's
     * background, then a bitmap-cache drawable for excluded type names. A renderable background is
     * stored in the tracker for bindEvents(). Anything else is translated into resolved colours,
     * radius, decoration and border values written through styleWriter.
     */
    @Override
    public void applyStyles() {
        updateLayoutBounds();
        View view = viewRef.get();
        Drawable background = null;
        if (view != null) {
            background = view.getBackground();
            BackgroundSource.Provider provider = ConfigStore.getInstance().getAppState().findProvider(view);
            if (provider != null) {
                background = provider.backgroundFor(view);
            }
            if (ViewTypes.isExcludedClass(typeName)) {
                background = new ViewBitmapCache(view);
            }
        }
        if (view != null && background != null) {
            hasRenderableBackground = isRenderable(background);
            boolean isColorLayerDrawble = hasRenderableBackground && DrawableUtils.isColorAndBitmapLayers(background);
            if (!hasRenderableBackground) {
                NetworkStats style = styleResolver.resolve(view);
                backgroundColor = style.getConnectionType();
                fontSize = style.getBitrate();
                HtmlWriter styleWriter = this.styleWriter;
                int radius = style.getBitrate();
                Float[] floats = style.getBitrateSamples();
                int textDecoration = style.getDropCount();
                int[] extras = style.getGcCounts();
                int borderColor = style.getSampleCount();
                int borderWidth = StringUtils.pxToDp(style.getBandwidth());
                // A non-empty extras array takes the place of the plain background colour; the
                // colour is written only when no such array exists.
                if (extras != null && extras.length > 0) {
                    styleWriter.putArray(style.getFrameCount(), extras);
                } else if (style.getConnectionType() != 0) {
                    setBackgroundColor(style.getConnectionType());
                }
                if (style.isActive()) {
                    styleWriter.put("border-radius", (Object) "50%");
                }
                // A single positive radius wins over per-corner values, and per-corner floats are
                // written only when the radius is zero or negative.
                if (radius > 0) {
                    setRadius((float) radius);
                } else if (floats != null && floats.length > 0) {
                    styleWriter.putFloats(floats, this);
                }
                if (textDecoration != 0) {
                    styleWriter.put("text-decoration", (Object) ("line-through " + StringUtils.colorToRgbString(textDecoration)));
                }
                // A border needs both a colour and a width that is still positive after the
                // px-to-dp conversion.
                if (borderColor != 0 && borderWidth > 0) {
                    styleWriter.put("border", Integer.valueOf(borderWidth), "px solid " + StringUtils.colorToRgbString(borderColor));
                }
            } else if (info instanceof ViewTracker) {
                ((ViewTracker) info).backgroundRef = new WeakReference<>(background);
            }

            // For a colour-plus-bitmap layer background, the node still counts as renderable, but
            // backgroundColor is taken from the first layer's resolved style.
            if (isColorLayerDrawble) {
                hasLayerBackground = true;
                Drawable rootDrawable = ((LayerDrawable) background).getDrawable(0);
                if (rootDrawable != null) {
                    NetworkStats layerStyles = styleResolver.resolve(view, rootDrawable);
                    backgroundColor = layerStyles.getConnectionType();
                }
            }
        }
        if (root && view != null) {
            // A tagKey of 0 disables this override; otherwise a root view carrying that tag gets
            // the configured colour.
            if (Flags.tagKey != 0 && view.getTag(Flags.tagKey) != null) {
                backgroundColor = Flags.tagValue;
            }
        }
        View view2 = viewRef.get();
        if (view2 != null) {
            alpha = view2.getAlpha();
            rotation = view2.getRotation();
            hidden = view2.getVisibility() != View.VISIBLE;
            int sdk = Build.VERSION.SDK_INT;
            if (Flags.elevationEnabled) {
                // getZ() includes translationZ, so it is preferred when positive; the value is
                // truncated to an int.
                elevation = (int) (view2.getZ() > 0 ? view2.getZ() : view2.getElevation());
            }
            // getChildDrawingOrder(int) is public only from API 29. When a parent draws this child
            // at a different position, for example index 2 drawn at position 0, that position (0)
            // replaces the elevation.
            if (Flags.drawingOrderEnabled && sdk >= Build.VERSION_CODES.Q && view2.getParent() instanceof ViewGroup) {
                int idx = ((ViewGroup) view2.getParent()).getChildDrawingOrder(index);
                if (idx >= 0 && idx != index) {
                    elevation = idx;
                }
            }
            nonInteractive = isInteractive(view2);
        }
    }

    @Override
    public final void updateLayoutBounds() {
        View view = viewRef.get();
        if (view != null) {
            width = StringUtils.pxToDp(view.getWidth());
            height = StringUtils.pxToDp(view.getHeight());
            ViewParent parent = view.getParent();
            if (root) {
                int[] loc = new int[2];
                view.getLocationOnScreen(loc);
                left = StringUtils.pxToDp(loc[0]);
                top = StringUtils.pxToDp(loc[1]);
                info.screenX = loc[0];
                // The raw pixel screen position is kept on the tracker alongside the dp values on
                // the node.
                info.screenY = loc[1];
            } else if (parent instanceof View && ViewTypes.isLayoutParent((View) parent)) {
                applyParentLayout(view, parent);
            } else if (parent instanceof AbsListView) {
                applyListParentLayout(view, parent);
            } else {
                top = StringUtils.pxToDp(view.getY());
                left = StringUtils.pxToDp(view.getX());
            }
            scaleX = view.getScaleX();
            scaleY = view.getScaleY();
            // Latches once a non-zero size is seen; nothing here sets it back to false.
            if (info != null && !info.boundsSet && this.width != 0 && this.height != 0) {
                info.boundsSet = true;
            }

            if (parent instanceof View) {
                View parentView = (View) parent;
                // The inset correction is applied only to children that have a size under a parent
                // that passes WindowViewNode.isNonInteractive.
                if (WindowViewNode.isNonInteractive(parentView) && width > 0 && height > 0) {
                    adjustForInset(parentView);
                }
            }
        }
    }

    @Override
    public final List<String> getClassNames() {
        return classNames;
    }

    /**
     * The index stays -1 unless the view has a grandparent, and the cast assumes such a parent is
     * a ViewGroup. The id is the view's hash code, which is the key the tracker registries use.
     * root is true only when the parent is a non-View ViewParent that has no parent of its own, as
     * for the top view of a window.
     */
    public ViewNode(View view) {
        super(view);
        this.viewRef = new WeakReference<>(view);
        this.index = -1;
        View current = viewRef.get();
        if (current != null && current.getParent() != null && current.getParent().getParent() != null) {
            index = ((ViewGroup) current.getParent()).indexOfChild(current);
        }

        id = view.hashCode();
        typeName = view.getClass().getSimpleName();
        if (view instanceof ViewGroup) {
            setContainer(true);
        }
        ViewParent parent = view.getParent();
        root = parent == null || parent.getParent() != null || parent instanceof View ? false : true;
    }

    /**
     * Looks up the parent's tracker by hash code. Only a RecyclerViewTracker triggers offset and
     * scroll-scale work, and any exception is swallowed so the bounds keep their earlier values.
     */
    private void applyParentLayout(View view, ViewParent parent) {
        try {
            NodeInfo parentInfo = (NodeInfo) InputBlocker.registry().get(parent.hashCode());
            if (parentInfo instanceof RecyclerViewTracker) {
                RecyclerViewTracker listTracker = (RecyclerViewTracker) parentInfo;
                applyListOffset(view, listTracker);
                applyRecyclerLayout(view, parent, listTracker);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * A registry entry that is not a ViewTracker makes the cast throw; the exception is caught and
     * the node is left unchanged.
     */
    private void applyListParentLayout(View view, ViewParent parent) {
        try {
            ViewTracker listTracker = (ViewTracker) InputBlocker.registry().get(parent.hashCode());
            if (listTracker instanceof ViewScrollTracker) {
                applyListOffset(view, (ViewScrollTracker) listTracker);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Records the item's footprint including margins; for example, a 100 by 40 item with
     * horizontal margin 8 and vertical margin 4 gives 108 by 44, together with its adapter
     * position, span count and orientation.
     */
    private void applyRecyclerLayout(View view, ViewParent parent, RecyclerViewTracker tracker) {
        RecyclerView list = (RecyclerView) parent;
        if (list.getLayoutManager() != null) {
            int position = list.getLayoutManager().getPosition(view);
            int horizontal = StringUtils.getHorizontalMargin(view);
            int vertical = StringUtils.getVerticalMargin(view);
            this.info.scrollScale = new ScrollScale(width + horizontal, height + vertical, position, tracker.spanCount, tracker.vertical);
        }
    }

    /**
     * Keeps the node and tracker text in step. A blank, zero-sized node whose background is not
     * renderable has its background reference cleared, so a later bindEvents() finds nothing to
     * load.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
        this.info.text = label;
        ViewTracker current = (ViewTracker) this.info;
        Drawable backgroundDrawable = current.backgroundRef.get();
        if (StringUtils.isBlank(label) && this.width == 0 && this.height == 0 && !BaseViewInfo.isRenderableDrawable(backgroundDrawable)) {
            current.backgroundRef = new WeakReference<>(null);
        }
    }

    /**
     * Converts the offset within the list's content into dp; for example, getTop() 300 with
     * scrollY 1200 gives 1500 px before conversion.
     */
    private void applyListOffset(View view, ViewScrollTracker tracker) {
        left = StringUtils.pxToDp(view.getLeft() + tracker.scrollX);
        top = StringUtils.pxToDp(view.getTop() + tracker.scrollY);
    }

    /**
     * Returns true only for bitmap, nine-patch, vector or BaseViewInfo drawables. A layer list
     * with no content layer, or a state list whose current drawable is null, ends the unwrapping
     * and yields false.
     */
    public static boolean hasRenderableDrawable(Drawable drawable) {
        // Unwrap state lists and layer lists down to the drawable that is actually shown
        while (true) {
            if (drawable instanceof StateListDrawable) {
                drawable = drawable.getCurrent();
            } else if (drawable instanceof LayerDrawable) {
                Drawable first = DrawableUtils.getContentLayer((LayerDrawable) drawable);
                if (first == null) {
                    break;
                }
                drawable = first;
            } else {
                break;
            }
        }

        return drawable instanceof BitmapDrawable || drawable instanceof NinePatchDrawable || drawable instanceof VectorDrawable || drawable instanceof BaseViewInfo;
    }

    /**
     * Does nothing unless the info is a ViewTracker whose renderable background is still
     * reachable; the loader's result, cast to String, becomes the label.
     */
    public void bindEvents(ImageLoadTracker loader) {
        if (info instanceof ViewTracker) {
            ViewTracker viewTracker = (ViewTracker) info;
            Drawable backgroundDrawable = viewTracker.backgroundRef.get();
            if (hasRenderableBackground && backgroundDrawable != null) {
                loader.loadDrawable(viewTracker, backgroundDrawable, label, new Listener() {
                    @Override
                    public final void onEvent(Object result) {
                        setLabel((String) result);
                    }
                });
            }
        }
    }

    @Override
    public void applyStyleSheet(HtmlWriter writer) {
        // Also skips writing when the view has been collected, even if a renderable background was
        // recorded earlier.
        if (hasRenderableBackground && viewRef.get() != null) {
            writeBackground(writer);
        }
    }

    /**
     * A public, non-final hook that subclasses can override; the base class defers to the static
     * unwrapping check.
     */
    public boolean isRenderable(Drawable drawable) {
        return hasRenderableDrawable(drawable);
    }

    /**
     * A view whose parent is not a View counts as non-interactive. Otherwise any one of these
     * makes it interactive: it is clickable, it is a Button, a primary name is registered under
     * this node's id, the node is an EditTextNode, or the parent is a scroll container.
     */
    private boolean isInteractive(View view) {
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            boolean bg = StringUtils.isBlank(ViewTreeBuilder.getPrimaryName(id));
            boolean interactive = view.isClickable() || view instanceof Button || !bg || this instanceof EditTextNode || ScrollConfig.isScrollContainer(parent);
            // React pointer events are consulted only as a fallback when every other check failed
            // and both flags are on; a failure there falls back to the false result.
            if (!interactive && Flags.nonInteractiveFlag && ViewTypes.bridgeEnabled) {
                try {
                    if (view instanceof ReactPointerEventsView && !ViewTypes.isExcludedClass(view.getClass().getSimpleName())) {
                        return ((ReactPointerEventsView) view).getPointerEvents() == PointerEvents.BOX_ONLY;
                    }
                } catch (Throwable e) {
                }
            }
            return interactive;
        }
        return false;
    }
}
