/*
 * Lays out a tutorial screen with a video, a title above it and a subtitle below it. It switches
 * this screen between the stacked layout, a side-by-side layout and a full-screen video. The video
 * sits in a ratio-locked container; onLayout recomputes the container's target size, and the
 * layout helpers rewrite RelativeLayout rules on the container and the text views according to
 * tablet or phone, orientation and the collapsed flag. A full-screen change runs in three steps
 * called from outside: onFullScreenChanged clears the positioning rules and fades the text out,
 * onTransitionProgress interpolates the container size, and onTransitionFinished restores the
 * ratio and the rules.
 */
package com.zalviria.sdk.checklist.tutorial;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.AnimatorListeners;
import com.zalviria.sdk.CheckButtonStateListener;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.template.ColorTheme;
import com.zalviria.sdk.template.Refreshable;
import com.zalviria.sdk.template.TransitionListener;

public class CheckTutorialView extends RelativeLayout implements TransitionListener, Refreshable {

    /**
     * The text layout params are rebuilt from scratch on every text layout pass, so no rule from a
     * previous mode carries over.
     */
    FixedAspectRatioFrameLayout videoContainer;
    RelativeLayout.LayoutParams titleLayoutParams;
    RelativeLayout.LayoutParams subtitleLayoutParams;

    private TextView titleView;
    private TextView subtitleView;

    private VideoWidget videoWidget;

    private TutorialConfig config;
    private Logger logger;
    private ColorTheme templateTexts;
    private Context context;
    private TutorialListener callbacks;

    /**
     * onSizeChanged records a size here on phones: the width in landscape, the height in portrait.
     * onLayout compares it with the laid-out edge and then resets it to 0.
     */
    private int pendingWidth;
    private DeviceUtils screenInfo;
    /**
     * This flag is set from the full-screen flag in onFullScreenChanged; true means the video
     * fills the view and the texts are faded out.
     */
    private boolean collapsed = false;
    private float aspectRatio;
    /**
     * updateSizes computes this target container size on each layout pass, and
     * onTransitionProgress uses it as its starting point. It is -1 until the first onLayout.
     */
    private int videoContainerHeight = -1;
    private int videoContainerWidth = -1;

    /**
     * In side layout the width is half the passed value; otherwise it is the view's own width. The
     * height follows the configured ratio: for a 16:9 video in a 1080-pixel-wide portrait view,
     * the container becomes 1080 by (int)(1080 / 1.777...) = 607.
     */
    private void updateSizes(int availableHeight) {
        int widthBasis = shouldUseSideLayout() ? availableHeight / 2 : getWidth();
        videoContainerWidth = widthBasis;

        videoContainerHeight = (int) (widthBasis / aspectRatio);
    }

    /**
     * The fade lasts 300 ms and sets the visibility of both text views, whichever view is
     * animated. They become VISIBLE before a fade in so it can be seen, and GONE after a fade out
     * so they stop taking layout space. A cancelled animation jumps straight to the final state.
     */
    private void animateViewAlpha(final View view, final float alpha) {
        view.animate()
            .alpha(alpha)
            .setDuration(300)
            .setListener(new AnimatorListeners.TweenListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (alpha == 1.0f) {
                        titleView.setVisibility(VISIBLE);
                        subtitleView.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (alpha == 0.0f) {
                        titleView.setVisibility(GONE);
                        subtitleView.setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    int visibility = alpha == 0.0f ? GONE : VISIBLE;
                    titleView.setVisibility(visibility);
                    subtitleView.setVisibility(visibility);
                }
            }).start();
    }

    /**
     * Builds the view tree once, from the constructor. The fixed ids let RelativeLayout rules such
     * as ABOVE, BELOW and ALIGN_BOTTOM refer to the video container (400) from the text views and
     * the controls.
     */
    private void initViews() {
        videoWidget = new VideoWidget(context, config, callbacks, logger);
        FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        videoWidget.setLayoutParams(params);
        videoWidget.setBackgroundColor(Color.BLACK);

        RelativeLayout.LayoutParams videoContainerLayoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        videoContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoContainer = new FixedAspectRatioFrameLayout(context, config.getWidth(), config.getHeight());
        videoContainer.setLayoutParams(videoContainerLayoutParams);
        videoContainer.addView(videoWidget);
        videoContainer.setId(400);

        ViewGroup.LayoutParams l =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(l);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.TRANSPARENT);
        setId(403);

        titleView = new TextView(context);
        titleView.setText(config.getPrimaryDesc());
        titleView.setTextSize(18);
        titleView.setMaxLines(3);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextColor(templateTexts.getTextColor());
        titleView.setGravity(Gravity.CENTER);
        titleView.setId(401);

        subtitleView = new TextView(context);
        subtitleView.setText(config.getSecondaryDesc());
        subtitleView.setTextSize(16);
        subtitleView.setTypeface(subtitleView.getTypeface(), Typeface.NORMAL);
        subtitleView.setTextColor(templateTexts.getTextColor());
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setMaxLines(3);
        subtitleView.setId(402);

        addView(titleView);
        addView(videoContainer);
        addView(subtitleView);

        // The view starts with the title above the container and the subtitle below it; the
        // constructor applies side-by-side placement afterwards through refresh when needed.
        updateTextLayoutParams();
    }

    /**
     * Re-applies placement after a transition: tablets use centerVideo in any orientation, phones
     * use the orientation-aware applyDefaultLayout. The video controls are then pinned to the
     * container's bottom edge, which requires their layout params to be RelativeLayout params.
     */
    private void updateLayoutForMode() {
        if (screenInfo.isTablet()) {
            centerVideo();
        } else {
            applyDefaultLayout();
        }

        RelativeLayout.LayoutParams controlsParams =
            (RelativeLayout.LayoutParams) videoWidget.getControls().getLayoutParams();
        controlsParams.addRule(RelativeLayout.ALIGN_BOTTOM, videoContainer.getId());
        videoWidget.getControls().setLayoutParams(controlsParams);
    }

    /**
     * Chooses one of four placements from collapsed and orientation. The expanded landscape case
     * returns before updateTextLayoutParams because layoutTextBeside sets its own text params, and
     * the generic above/below params would overwrite them.
     */
    private void applyDefaultLayout() {
        if (collapsed && !isLandscape()) {
            fillVideoContainer();
        } else if (!collapsed && !isLandscape()) {
            RelativeLayout.LayoutParams videoContainerLayoutParams =
                (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
            videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (collapsed && isLandscape()) {
            fillVideoContainer();
        } else if (!collapsed && isLandscape()) {
            layoutTextBeside();
            return;
        } else {
            return;
        }
        updateTextLayoutParams();
    }

    /**
     * Tablets never use the side layout, so their texts always go above and below the video with
     * 20 dp margins.
     */
    private void centerVideo() {
        if (collapsed) {
            fillVideoContainer();
        } else {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
            contentParams.removeRule(ALIGN_PARENT_LEFT);
            contentParams.removeRule(ALIGN_PARENT_RIGHT);
            contentParams.removeRule(ALIGN_PARENT_TOP);
            contentParams.removeRule(ALIGN_PARENT_BOTTOM);
            contentParams.addRule(CENTER_IN_PARENT);
        }
        updateTextLayoutParams();
    }

    /**
     * Anchoring the container to all four parent edges stretches it over the whole view.
     * CENTER_VERTICAL, which layoutTextBeside can leave behind, is removed first.
     */
    private void fillVideoContainer() {
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        contentParams.removeRule(CENTER_VERTICAL);
        contentParams.addRule(CENTER_IN_PARENT);
        contentParams.addRule(ALIGN_PARENT_TOP);
        contentParams.addRule(ALIGN_PARENT_BOTTOM);
        contentParams.addRule(ALIGN_PARENT_LEFT);
        contentParams.addRule(ALIGN_PARENT_RIGHT);
    }

    /**
     * Acts only while expanded: side-by-side on a landscape phone, otherwise centered at the
     * computed size. A collapsed view is left as it is.
     */
    private void applyLandscapeLayout() {
        if (shouldUseSideLayout() && !collapsed) {
            layoutTextBeside();
        } else if (!collapsed) {
            centerVideoSized();
        }
    }

    private void updateTextLayoutParams() {
        // The margins are in dp, 10 in side layout and 20 otherwise, and are applied above and
        // below each text view.
        int margin = shouldUseSideLayout() ? 10 : 20;
        titleLayoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.setMargins(0, DimensionsKt2.dpToPx(margin), 0, DimensionsKt2.dpToPx(margin));
        titleLayoutParams.addRule(RelativeLayout.ABOVE, videoContainer.getId());
        titleView.setLayoutParams(titleLayoutParams);

        subtitleLayoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        subtitleLayoutParams.setMargins(0, DimensionsKt2.dpToPx(margin), 0, DimensionsKt2.dpToPx(margin));
        subtitleLayoutParams.addRule(RelativeLayout.BELOW, videoContainer.getId());
        subtitleView.setLayoutParams(subtitleLayoutParams);
    }

    /**
     * Pins the container to the left, vertically centered, at the size computed by updateSizes.
     * The title goes to the right, aligned with the container's top, and the subtitle to the
     * right, aligned with its bottom. The text width is the container width minus 20 pixels, e.g.
     * 980 for a 1000-pixel container.
     */
    private void layoutTextBeside() {
        final int margin = 10;

        int width = videoContainerWidth;
        int height = (int) (width / aspectRatio);

        RelativeLayout.LayoutParams videoContainerLayoutParams =
            (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        videoContainerLayoutParams.removeRule(RelativeLayout.BELOW);
        videoContainerLayoutParams.removeRule(RelativeLayout.ABOVE);
        videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        videoContainerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        videoContainerLayoutParams.width = width;
        videoContainerLayoutParams.height = height;

        int textWidth = width - margin * 2;
        titleLayoutParams = new RelativeLayout.LayoutParams(textWidth,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.setMargins(0, DimensionsKt2.dpToPx(10), 0, DimensionsKt2.dpToPx(10));
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
            videoContainer.getId());
        titleView.setLayoutParams(titleLayoutParams);

        subtitleLayoutParams = new RelativeLayout.LayoutParams(textWidth,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        subtitleLayoutParams.setMargins(0, DimensionsKt2.dpToPx(10), 0, DimensionsKt2.dpToPx(10));
        subtitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        subtitleLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
            videoContainer.getId());
        subtitleView.setLayoutParams(subtitleLayoutParams);
    }

    /**
     * Like layoutTextBeside, it sizes the container from videoContainerWidth, but it centers the
     * container and puts the texts back above and below it.
     */
    private void centerVideoSized() {
        int width = videoContainerWidth;
        int height = (int) (width / aspectRatio);

        RelativeLayout.LayoutParams videoContainerLayoutParams =
            (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        videoContainerLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        videoContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        videoContainerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoContainerLayoutParams.width = width;
        videoContainerLayoutParams.height = height;

        updateTextLayoutParams();
    }

    private boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The side-by-side layout is used only on phones in landscape.
     */
    private boolean shouldUseSideLayout() {
        return isLandscape() && !screenInfo.isTablet();
    }

    /**
     * A collapsed container is re-anchored to fill the view; an expanded one gets the landscape or
     * centered placement again.
     */
    @Override
    public void refresh() {
        if (collapsed) {
            fillVideoContainer();
        }
        applyLandscapeLayout();
    }

    @Override
    public void onTransitionProgress(int finalHeight, int finalWidth, float progress) {

        // Interpolates linearly from the size recorded at the last layout towards the final size;
        // e.g. from height 607 to 1920 at progress 0.5 the height is 607 + (int)(1313 * 0.5) =
        // 1263.
        final int dy = finalHeight - videoContainerHeight;
        final int dx = finalWidth - videoContainerWidth;

        videoContainer.getLayoutParams().height = videoContainerHeight + (int) (dy * progress);
        videoContainer.getLayoutParams().width = videoContainerWidth + (int) (dx * progress);
        videoContainer.requestLayout();
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
        collapsed = isFullScreen;
        // Dropping the ratio and every positioning rule lets onTransitionProgress set the
        // container size freely. The texts fade out only when entering full screen;
        // onTransitionFinished fades them back in.
        videoContainer.resetRatio();

        if (collapsed) {
            animateViewAlpha(titleView, 0.0f);
            animateViewAlpha(subtitleView, 0.0f);
        }

        RelativeLayout.LayoutParams contentParams =
            (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        contentParams.removeRule(RelativeLayout.ABOVE);
        contentParams.removeRule(RelativeLayout.BELOW);
        contentParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        contentParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        contentParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contentParams.removeRule(RelativeLayout.CENTER_IN_PARENT);

        // While the rules are cleared on a landscape phone, gravity keeps the container at the
        // left and vertically centered, as in the side layout.
        if (shouldUseSideLayout()) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    /**
     * This runs on the UI thread through the Activity, so the constructor's context must be an
     * Activity or the cast throws.
     */
    public void playVideo() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoWidget.release();
            }
        });
    }

    @Override
    public void onTransitionFinished(boolean isFullScreen) {
        // Restores the centered gravity changed by onFullScreenChanged. It locks the ratio again
        // unless the view is still collapsed, then rebuilds the rules cleared at the start of the
        // transition.
        setGravity(Gravity.CENTER);

        if (!isFullScreen) {
            animateViewAlpha(titleView, 1.0f);
            animateViewAlpha(subtitleView, 1.0f);
        }

        if (collapsed) {
            videoContainer.resetRatio();
        } else {
            videoContainer.setRatio(config.getWidth(), config.getHeight());
        }

        updateLayoutForMode();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // In side layout the right edge is passed and updateSizes halves it; otherwise the bottom
        // edge is passed, but updateSizes then uses only getWidth().
        if (shouldUseSideLayout()) {
            updateSizes(r);
        } else {
            updateSizes(b);
        }

        // On phones, re-apply the layout once the size recorded in onSizeChanged has been laid out
        if (!screenInfo.isTablet() && !collapsed && changed) {
            boolean isLandscape = isLandscape();
            // r and b equal the new width and height when the view's left and top are 0, so this
            // matches the size onSizeChanged stored; e.g. pendingWidth 2340 matches r 2340 in
            // landscape.
            if ((isLandscape && r == pendingWidth) || (!isLandscape && b == pendingWidth)) {
                applyLandscapeLayout();
            }
            // The stored size is cleared after every changed layout on an expanded phone, so it is
            // matched at most once.
            pendingWidth = 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!screenInfo.isTablet()) {
            // Records the dimension that onLayout later compares with r or b.
            pendingWidth = isLandscape() ? w : h;
        }
    }

    public void setCheckButtonStateListener(CheckButtonStateListener cbListener) {
        if (videoWidget != null) {
            videoWidget.setCheckButtonStateListener(cbListener);
        }
    }

    public CheckTutorialView(Context context, TutorialConfig config, ColorTheme templateTexts,
                             Logger logger, TutorialListener callbacks) {
        super(context);
        this.config = config;
        this.logger = logger;
        this.templateTexts = templateTexts;
        this.context = context;
        this.callbacks = callbacks;
        // screenInfo must exist before initViews, because updateTextLayoutParams calls
        // shouldUseSideLayout.
        screenInfo = new DeviceUtils(context);
        // The height is converted to float, so a 16x9 video gives a ratio of 1.777... and not the
        // integer result 1.
        aspectRatio = config.getWidth() / ((float) config.getHeight() * 1.0f);

        initViews();

        // Landscape phones start in the side layout; other devices keep the above/below placement
        // from initViews.
        if (shouldUseSideLayout()) {
            refresh();
        }
    }
}
