/*
 * Holds a weak reference to a view plus a snapshot of its visibility, alpha and translation, along
 * with tags and a background reference. createTracker picks the subclass from the first check that
 * matches, in a fixed order. The constructor takes its collaborators from ConfigStore before
 * calling bind, so subclasses that override bind can already use them. hasViewChanged compares the
 * snapshot with the live view.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewTracker extends NodeInfo {
    public ClaimUrlWithIndexProvider recorder;
    /* views */
    public WeakReference<View> viewRef;
    private List<String> tags = new ArrayList<>();
    public WeakReference<Drawable> backgroundRef = new WeakReference<>(null);
    public boolean hidden;
    public float alpha;
    public float translationX;
    public float translationY;
    /** The view is captured as a picture only, without its contents. */
    public boolean captureOnly;
    /** A change of the view is waiting to be recorded. */
    public boolean pending;
    protected final ViewMaskingRules textMatcher;
    protected final EventModel styleStore;
    protected final PasswordRegistry passwordRegistry;

    /**
     * Collaborators are assigned before bind, because overrides such as TextViewTracker.bind use
     * textMatcher and passwordRegistry.
     */
    public ViewTracker(View view) {
        ConfigStore s = ConfigStore.getInstance();
        this.styleStore = s.getMessageHandler();
        this.textMatcher = s.getStartupStarter();
        this.passwordRegistry = s.getDeviceStore();
        bind(view);
        if (Flags.recorderEnabled) {
            recorder = ClaimUrlWithIndexProvider.forView(view);
        }
    }

    /**
     * Order decides the subclass: ImageView and TextView are tested first, and RecyclerView before
     * generic scroll containers, so the earliest match wins.
     */
    public static ViewTracker createTracker(View view) {
        if (view instanceof ImageView) {
            return new ImageViewTracker(view);
        } else if (view instanceof TextView) {
            return new TextViewTracker(view);
        } else if (ViewTypes.isRecyclerView(view)) {
            return new RecyclerViewTracker(view);
        } else if (ScrollConfig.isScrollContainer(view)) {
            return new ViewScrollTracker(view);
        } else if (ViewTypes.isInputContainer(view)) {
            return new ContainerViewTracker(view);
        } else if (view instanceof WebView) {
            return new WebViewTracker(view);
        } else if (WindowViewNode.isNonInteractive(view)) {
            return new ComponentTracker(view);
        } else if (view instanceof ProgressBar) {
            return new ProgressBarTracker(view);
        } else if (ViewTypes.isSlider(view)) {
            return new SliderTracker(view);
        } else {
            return new ViewTracker(view);
        }
    }

    @Override
    public void bind(Object o) {
        if (o instanceof View) {
            View v = (View) o;
            viewRef = new WeakReference<>(v);
            // Visibility 0 is View.VISIBLE, so hidden covers both INVISIBLE and GONE.
            hidden = v.getVisibility() != 0;
            float alpha = v.getAlpha();
            this.alpha = alpha;
            float translationX = v.getTranslationX();
            this.translationX = translationX;
            float translationY = v.getTranslationY();
            this.translationY = translationY;
            // Registers with InputBlocker on each bind where the view is fully transparent or
            // translated and the matching flag is on.
            if ((InputBlocker.trackTransparent && alpha == 0) || (InputBlocker.trackTranslated && (translationX != 0 || translationY != 0))) {
                InputBlocker.register(this);
            }
        }
    }

    @Override
    public final String getViewText() {
        return StringUtils.getViewName(viewRef.get());
    }

    @Override
    public final List<String> getTags() {
        return tags;
    }

    public boolean hasBackground() {
        return this.backgroundRef.get() != null;
    }

    /**
     * Check whether the view's screen location differs from the stored one.
     */
    public final boolean hasMoved(View view) {
        // Compares against the inherited screenX and screenY.
        int loc[] = new int[] {0, 0};
        view.getLocationOnScreen(loc);
        return loc[0] != screenX || loc[1] != screenY;
    }

    /**
     * Associate view identifiers with the view.
     */
    public final void setTags(List<String> v) {
        // Stores the given list itself, not a copy.
        this.tags = v;
    }

    /**
     * False only when visibility, alpha and both translations all match the snapshot.
     */
    public boolean hasViewChanged(View view) {
        boolean nn1 = hidden != (view.getVisibility() != 0);
        boolean nn2 = alpha != view.getAlpha();
        boolean nn3 = translationX != view.getTranslationX();
        boolean nn4 = translationY != view.getTranslationY();
        return nn1 || nn2 || nn3 || nn4;
    }
}
