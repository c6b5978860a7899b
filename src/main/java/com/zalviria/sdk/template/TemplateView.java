/*
 * Builds the template screen in code: a white RelativeLayout holding a colored title bar, a center
 * area with a swappable content view, and a pair of primary and secondary buttons, all colored
 * from a ColorTheme. The constructor creates the views, then applyLayout sizes them for tablet or
 * phone and for the orientation reported by DeviceUtils. Public setters store their flag on the
 * calling thread and push the view change through runOnMainThread. Content that implements
 * TransitionListener can be animated to full screen, and Refreshable content is refreshed on each
 * applyLayout.
 */
package com.zalviria.sdk.template;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.AnimatorListeners;
import com.zalviria.sdk.ColorParser;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.presentation.Content;

public class TemplateView extends FrameLayout implements Content {

    private final DeviceUtils config;
    private RelativeLayout rootLayout;
    private ViewGroup titleBar;
    private RelativeLayout contentLayout;
    private ButtonsContainer buttonsContainer;
    private TextView titleView;
    private Button primaryButton;
    private Button secondaryButton;
    private View contentView;
    private ActionListener actionsCallback;
    /**
     * The button flags are kept apart and combined only in updateButtonStates, so each setter can
     * change one flag without losing the others.
     */
    private boolean singleButtonMode = false;
    private boolean showButtonContainer = true;
    private boolean actionButtonEnabled = true;
    private boolean secondaryButtonEnabled = true;
    private ColorTheme theme;
    /**
     * True only while the content implements TransitionListener; createContentParams checks it
     * before anything else.
     */
    private boolean fullScreen = false;

    public TemplateView(Context context, ColorTheme theme, DeviceUtils config) {
        super(context);
        this.config = config;
        this.theme = theme;
        // Fixed ids are used throughout: 101 and 102 for the buttons, 103 for the title bar, 104
        // for the buttons container and 105 for the title text. The content params refer to 103
        // and 104 by number, so those two must not change.
        this.setId(100);

        // buildLayout must run first, because applyLayout reads buttonsContainer, titleBar and
        // contentLayout.
        buildLayout();
        applyLayout();
    }

    /**
     * Enabled text uses the given color, and any disabled state gets that color lightened by 0.15.
     * Only the secondary button uses this list; the primary button has one text color for all
     * states.
     */
    private ColorStateList createTextColors(int buttonTextColor) {
        int[][] states = new int[][] {
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };
        int[] colors = new int[]{
                buttonTextColor,
                ColorParser.lighten(buttonTextColor, 0.15f),
        };
        return new ColorStateList(states, colors);
    }

    private GradientDrawable createRoundedBackground(int buttonBgColor, int borderColor) {
        GradientDrawable bgColor = new GradientDrawable();
        bgColor.setColor(buttonBgColor);
        // The stroke width is 4 raw pixels rather than dp, and no corner radius is set.
        bgColor.setStroke(4, borderColor);
        return bgColor;
    }

    private StateListDrawable createButtonBackground(Drawable enabledBg, Drawable pressedBg, Drawable disabledBg) {
        StateListDrawable bgState = new StateListDrawable();
        // StateListDrawable picks the first entry that matches. Pressed must therefore come before
        // enabled, and the wild card comes last, where it catches every disabled state.
        bgState.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
        bgState.addState(new int[]{android.R.attr.state_enabled}, enabledBg);
        bgState.addState(StateSet.WILD_CARD, disabledBg);
        return bgState;
    }

    private Button createSecondaryButton(LinearLayout.LayoutParams lp) {
        GradientDrawable enabledBg = createRoundedBackground(theme.getSubBgColor(), theme.getSubBottomColor());
        GradientDrawable pressedBg = createRoundedBackground(ColorParser.darken(theme.getSubBgColor(), 0.8f), theme.getSubBottomColor());
        // Unlike the primary button, only the fill is lightened when disabled; the border keeps
        // subBottomColor.
        GradientDrawable disabledBg = createRoundedBackground(ColorParser.lighten(theme.getSubBgColor(), 0.15f), theme.getSubBottomColor());

        secondaryButton = new Button(getContext(), null, android.R.attr.buttonBarButtonStyle);
        secondaryButton.setTextSize(17);
        secondaryButton.setTextColor(createTextColors(theme.getSubTitleColor()));
        secondaryButton.setLayoutParams(lp);
        secondaryButton.setBackground(createButtonBackground(enabledBg, pressedBg, disabledBg));
        secondaryButton.setId(102);
        // actionsCallback is read at click time, so the callback can be set after the buttons
        // exist; while it is null, clicks do nothing.
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionsCallback != null) actionsCallback.onSecondaryClick();
            }
        });
        secondaryButton.setAllCaps(false);
        // Keeps the style's horizontal padding and sets 8 dp at top and bottom.
        secondaryButton.setPadding(
                secondaryButton.getPaddingLeft(),
                DimensionsKt2.dpToPx(8),
                secondaryButton.getPaddingRight(),
                DimensionsKt2.dpToPx(8));
        return secondaryButton;
    }

    private ButtonsContainer createButtonsContainer(ViewGroup parent) {
        final int buttonHeight = DimensionsKt2.dpToPx(40);
        Button secondaryButon = this.createSecondaryButton(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight, 1));
        Button primaryButton = createPrimaryButton(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight, 1));
        buttonsContainer = new ButtonsContainer(getContext(), primaryButton, secondaryButon);

        RelativeLayout.LayoutParams rlp;
        buttonsContainer.setId(104);
        // Tablets get a 400 dp row centered below the content box, which needs parent to already
        // carry an id; createContentLayout sets one. Phones get a full-width column pinned to the
        // bottom, with 20 dp margins on the sides and bottom.
        if (isTablet()) {
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            rlp = new RelativeLayout.LayoutParams(
                    DimensionsKt2.dpToPx(400), LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.BELOW, parent.getId());
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            buttonsContainer.setOrientation(LinearLayout.VERTICAL);
            rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.setMargins(
                    DimensionsKt2.dpToPx(20),
                    0,
                    DimensionsKt2.dpToPx(20),
                    DimensionsKt2.dpToPx(20));
        }
        buttonsContainer.setLayoutParams(rlp);
        // The container starts transparent and stays that way until setShowButtonContainer(true,
        // ...) fades it in, but it is still laid out in the meantime.
        buttonsContainer.setAlpha(0);
        return buttonsContainer;
    }

    /**
     * Inside an Activity the runnable goes through runOnUiThread, which runs it at once on the UI
     * thread and posts it from any other thread. With any other context it runs on the caller's
     * thread. The return value tells which path was taken.
     */
    private boolean runOnMainThread(Runnable runnable) {
        Context ctx = getContext();
        if (ctx != null && ctx instanceof Activity) {
            ((Activity)ctx).runOnUiThread(runnable);
            return true;
        } else {
            runnable.run();
            return false;
        }
    }

    private Button createPrimaryButton(LinearLayout.LayoutParams lp) {
        // The fill comes from getPrimaryButtonBorderColor and the border from getAboutBottomColor;
        // when disabled, both are lightened by 0.15.
        GradientDrawable enabledBg = createRoundedBackground(theme.getPrimaryButtonBorderColor(), theme.getAboutBottomColor());
        GradientDrawable pressedBg = createRoundedBackground(ColorParser.darken(theme.getPrimaryButtonBorderColor(), 0.8f), theme.getAboutBottomColor());
        GradientDrawable disabledBg = createRoundedBackground(ColorParser.lighten(theme.getPrimaryButtonBorderColor(), 0.15f),
                ColorParser.lighten(theme.getAboutBottomColor(), 0.15f));

        primaryButton = new Button(getContext(), null, android.R.attr.buttonBarButtonStyle);
        primaryButton.setTextSize(17);
        primaryButton.setLayoutParams(lp);
        primaryButton.setTextColor(theme.getPrimaryButtonTextColor());
        primaryButton.setBackground(createButtonBackground(enabledBg, pressedBg, disabledBg));
        primaryButton.setAllCaps(false);
        primaryButton.setId(101);
        primaryButton.setPadding(
                primaryButton.getPaddingLeft(),
                DimensionsKt2.dpToPx(8),
                primaryButton.getPaddingRight(),
                DimensionsKt2.dpToPx(8));
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionsCallback != null) actionsCallback.onPrimaryClick();
            }
        });
        return primaryButton;
    }

    private void buildLayout() {
        rootLayout = new RelativeLayout(getContext());
        rootLayout.setBackgroundColor(Color.WHITE);

        // Children are added in the order content, title bar, buttons, so the last two draw over
        // the content; setFullScreen changes this order with bringToFront. The content params name
        // ids 103 and 104 before those views are added, which works because RelativeLayout
        // resolves sibling ids at layout time.
        contentLayout = createContentLayout();
        contentLayout.setLayoutParams(createContentParams());
        rootLayout.addView(contentLayout);

        titleBar = this.createTitleBar();
        rootLayout.addView(titleBar);

        buttonsContainer = createButtonsContainer(contentLayout);
        rootLayout.addView(buttonsContainer);

        addView(rootLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates the top bar holding the title.
     */
    private ViewGroup createTitleBar() {
        FrameLayout titleBarLayout = new FrameLayout(getContext());
        titleBarLayout.setId(103);
        titleBarLayout.setBackgroundColor(theme.getHeaderColor());
        RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DimensionsKt2.dpToPx(48));
        titleBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleBarLayout.setLayoutParams(titleBarParams);

        titleView = new TextView(getContext());
        titleView.setTextColor(theme.getPrimaryButtonTextColor());
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setId(105);
        // Added without params, the text view takes FrameLayout's default match-parent size, so
        // Gravity.CENTER centers the title within the bar.
        titleBarLayout.addView(titleView);
        return titleBarLayout;
    }

    private RelativeLayout createContentLayout() {
        RelativeLayout contentLayout = new RelativeLayout(getContext());
        contentLayout.setId(483921);
        return contentLayout;
    }

    /**
     * Runs on phones only. In portrait it stacks the buttons vertically, turns single mode off and
     * uses a 48 dp title bar. In landscape it lines the buttons up horizontally with a 35 dp bar
     * and leaves single mode for applyLayout. The bar height is edited in place, and the
     * setLayoutParams call on contentLayout then requests the new layout pass.
     */
    private void updateLayout() {
        if (config.isPortrait()) {
            buttonsContainer.setOrientation(LinearLayout.VERTICAL);
            buttonsContainer.setUseSingleMode(false);
            this.titleBar.getLayoutParams().height = DimensionsKt2.dpToPx(48);
        } else {
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            this.titleBar.getLayoutParams().height = DimensionsKt2.dpToPx(35);
        }
        contentLayout.setLayoutParams(createContentParams());
    }

    private RelativeLayout.LayoutParams createPortraitParams() {
        // Fills the space between the title bar (103) and the buttons (104), inset 20 dp on each
        // side.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(
                DimensionsKt2.dpToPx(20),
                0,
                DimensionsKt2.dpToPx(20),
                0);
        lp.addRule(RelativeLayout.BELOW, 103);
        lp.addRule(RelativeLayout.ABOVE, 104);
        return lp;
    }

    private RelativeLayout.LayoutParams createDefaultParams() {
        // Produces the same params as createPortraitParams and is used for phone landscape.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(
                DimensionsKt2.dpToPx(20),
                0,
                DimensionsKt2.dpToPx(20),
                0);
        lp.addRule(RelativeLayout.BELOW, 103);
        lp.addRule(RelativeLayout.ABOVE, 104);
        return lp;
    }

    private RelativeLayout.LayoutParams createTabletParams() {
        // A fixed 400 by 400 dp box centered in the root, not tied to the title bar or the
        // buttons.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DimensionsKt2.dpToPx(400), DimensionsKt2.dpToPx(400));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }

    private void updateButtonStates() {
        // Buttons are disabled while the container is hidden; otherwise the faded-out buttons
        // would still take clicks, since alpha 0 does not block touches. For example, with show
        // true, single mode true and both enabled flags true, the primary button is enabled and
        // the secondary is disabled.
        primaryButton.setEnabled(showButtonContainer && actionButtonEnabled);
        secondaryButton.setEnabled(showButtonContainer && !singleButtonMode && secondaryButtonEnabled);
    }

    private RelativeLayout.LayoutParams createContentParams() {
        RelativeLayout.LayoutParams rlp;
        // Full screen takes precedence over tablet, and tablet takes precedence over orientation.
        if (this.fullScreen) {
            rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (isTablet()) {
            rlp = createTabletParams();
        } else if (config.isPortrait()) { //portrait
            rlp = createPortraitParams();
        } else { // landscape
            rlp = createDefaultParams();
        }
        return rlp;
    }

    public void applyLayout() {
        // phone layouts depend on the orientation
        if (!config.isTablet()) updateLayout();
        if (contentView instanceof Refreshable) ((Refreshable)contentView).refresh();
        // The single-button layout applies only on tablets or in phone landscape, and only when
        // singleButtonMode is set. For example, a phone in portrait with singleButtonMode true
        // still gets false, which matches what updateLayout set.
        boolean useSingleMode = config.isTablet() || !config.isPortrait();
        useSingleMode = useSingleMode && singleButtonMode;
        buttonsContainer.setUseSingleMode(useSingleMode);
    }

    public void setFullScreen(boolean fullScreen, boolean animate) {
        final boolean isFullScreen = this.fullScreen;
        // Full screen is granted only when the current content implements TransitionListener; any
        // other content forces it off, whatever was requested.
        this.fullScreen = fullScreen && contentView instanceof TransitionListener;
        if (contentView instanceof TransitionListener) {
            ((TransitionListener)contentView).onFullScreenChanged(this.fullScreen);
            if (this.fullScreen) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                // Dropping the BELOW and ABOVE rules lets the content grow over the title bar and
                // the buttons.
                rlp.removeRule(RelativeLayout.BELOW);
                rlp.removeRule(RelativeLayout.ABOVE);
            }
        }
        // Raising the content above its siblings keeps it drawn over the bar and buttons during
        // the resize.
        contentLayout.bringToFront();
        float toAlpha = this.fullScreen ? 0 : 1;
        int toVisibility = this.fullScreen ? View.GONE : View.VISIBLE;
        if (animate && isFullScreen != this.fullScreen/**is state changed*/) {
            // A GONE view is made visible at alpha 0 and a shown one keeps alpha 1, so the fade
            // below can run in either direction.
            buttonsContainer.setAlpha(buttonsContainer.getVisibility() == View.GONE ? 0 : 1);
            buttonsContainer.setVisibility(View.VISIBLE);
            titleBar.setAlpha(titleBar.getVisibility() == View.GONE ? 0 : 1);
            titleBar.setVisibility(View.VISIBLE);

            final ViewGroup rootView = this.rootLayout;
            // The small box is read from lp: the current params with the rules removed when
            // entering full screen, and the normal params when leaving it. The root's measured
            // size is the full-screen box.
            final RelativeLayout.LayoutParams lp = this.fullScreen ? (RelativeLayout.LayoutParams)
                    contentLayout.getLayoutParams() : createContentParams();
            // MATCH_PARENT resolves to the root size, and margins are subtracted. For example,
            // leaving full screen on a portrait phone with a 1080 by 1920 px root and 20 dp side
            // margins of 60 px each gives toW 960, toH 1920, dw 120 and dh 0.
            int fromW = rootView.getMeasuredWidth(),
                    fromH = rootView.getMeasuredHeight(),
                    toH = (lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? fromH : lp.height) - (lp.bottomMargin + lp.topMargin),
                    toW = (lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? fromW : lp.width) - (lp.leftMargin + lp.rightMargin);
            int dh = fromH - toH;
            int dw = fromW - toW;
            ((RelativeLayout.LayoutParams) contentLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            Animation anim = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The last frame installs the final params, hides or re-raises the bar and
                    // buttons, notifies the content and returns, so no progress call is made for
                    // that frame.
                    if (interpolatedTime == 1) {
                        contentLayout.setLayoutParams(createContentParams());
                        if (TemplateView.this.fullScreen) {
                            titleBar.setVisibility(View.GONE);
                            buttonsContainer.setVisibility(View.GONE);
                        } else {
                            titleBar.bringToFront();
                            buttonsContainer.bringToFront();
                        }
                        if (contentView instanceof TransitionListener)
                            ((TransitionListener)contentView).onTransitionFinished(TemplateView.this.fullScreen);
                        return;
                    }
                    // The time runs from 0 to 1 when entering full screen and is reversed when
                    // leaving, so the box grows from the small size to the root size or shrinks
                    // back. onTransitionProgress receives the reversed value.
                    if (!TemplateView.this.fullScreen) interpolatedTime = 1 - interpolatedTime;
                    int newH = toH + (int) (dh * interpolatedTime);
                    int newW = toW + (int) (dw * interpolatedTime);

                    contentLayout.getLayoutParams().height = newH;
                    contentLayout.getLayoutParams().width = newW;
                    contentLayout.requestLayout();

                    if (contentView instanceof TransitionListener)
                        ((TransitionListener)contentView).onTransitionProgress(newH, newW, interpolatedTime);
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            anim.setDuration(300);
            contentLayout.startAnimation(anim);
            buttonsContainer.animate()
                    .setDuration(300)
                    .alpha(toAlpha);
            titleBar.animate()
                    .setDuration(300)
                    .alpha(toAlpha);
        } else {

            // This branch is taken without animate and also when the state did not change;
            // visibility flips at once.
            contentLayout.setLayoutParams(createContentParams());
            buttonsContainer.setVisibility(toVisibility);
            titleBar.setVisibility(toVisibility);
            if (contentView instanceof TransitionListener)
                ((TransitionListener)contentView).onTransitionFinished(this.fullScreen);
        }
    }

    public boolean isTablet() {
        return config.isTablet();
    }

    /**
     * @return {@link View} instance used for rendering.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void dispose() {
        // Disposal only re-applies the layout.
        applyLayout();
    }

    /**
     * Sets the action button's enabled state.
     */
    public void setActionButtonEnabled(boolean enabled) {
        // The flag is stored on the calling thread. The runnable reads all the flags when it runs,
        // so the latest values win.
        this.actionButtonEnabled = enabled;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateButtonStates();
            }
        });
    }

    /**
     * Sets the action button text.
     */
    public void setActionButtonText(final String val) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                primaryButton.setText(val);
            }
        });
    }

    public void setActionsCallback(ActionListener actionsCallback) {
        this.actionsCallback = actionsCallback;
    }

    public void setNavigationTitle(final String title) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                titleView.setText(title);
            }
        });
    }

    public void setSecondaryButtonEnabled(boolean secondaryButtonEnabled) {
        this.secondaryButtonEnabled = secondaryButtonEnabled;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateButtonStates();
            }
        });
    }

    public void setSecondaryButtonText(final String val) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                secondaryButton.setText(val);
            }
        });
    }

    public void setShowButtonContainer(final boolean show, final boolean animate) {
        // The buttons are disabled before the fade starts, so a container that is fading out
        // cannot be clicked.
        this.showButtonContainer = show;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateButtonStates();
                // A new fader is made on each call; the animate flag chooses between a 300 ms fade
                // and an instant alpha change.
                AlphaFader fader = new AlphaFader(buttonsContainer, animate);
                if (show) fader.show();
                else fader.hide();
                fader.apply();
            }
        });
    }

    public void setSingleButtonMode(final boolean singleMode, final boolean animate) {
        this.singleButtonMode = singleMode;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateButtonStates();
                // Sets single mode directly, whatever the orientation; the next applyLayout
                // recomputes it from the device type and orientation.
                buttonsContainer.setUseSingleMode(singleMode);
                AlphaFader primaryFader = new AlphaFader(primaryButton, animate);
                AlphaFader secondaryFader = new AlphaFader(secondaryButton, animate);
                boolean isSingleMode = singleMode;
                primaryFader.show();
                if (isSingleMode) {
                    secondaryFader.hide();
                    // Setting GONE at once means the secondary button's fade-out is never seen. In
                    // two-button mode the button is made visible and fades in from its current
                    // alpha.
                    secondaryButton.setVisibility(View.GONE);
                } else {
                    secondaryFader.show();
                    secondaryButton.setVisibility(View.VISIBLE);
                }
                primaryFader.apply();
                secondaryFader.apply();
            }
        });
    }

    /** Takes the current content away at once. */
    public void clearContent() {
        // The field is cleared at once, so later calls see no content. The view itself is removed
        // on the UI thread, and there is no full-screen reset.
        final View previousContent = contentView;
        contentView = null;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                contentLayout.removeView(previousContent);
            }
        });
    }

    public void setViewContent(final View content, final boolean animate) {
        final View previousContent = contentView;
        // contentView is replaced before the runnable runs, so setFullScreen below works on the
        // new content, and the new content is the one that gets any TransitionListener callbacks.
        contentView = content;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (previousContent instanceof TransitionListener)
                    setFullScreen(false, false);
                if (!animate) {
                    // After addView, the content's params are RelativeLayout params, which is what
                    // lets the cast add the centering rule.
                    contentLayout.removeView(previousContent);
                    if (content != null) {
                        contentLayout.addView(content);
                        ((RelativeLayout.LayoutParams) content.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                    }
                    return;
                }
                // The old content fades out with the default duration and is removed when the fade
                // ends or is cancelled.
                if (previousContent != null)
                    previousContent.animate()
                            .alpha(0)
                            .setListener(new AnimatorListeners.TweenListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    contentLayout.removeView(previousContent);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    contentLayout.removeView(previousContent);
                                }
                            });
                if (content != null) {
                    content.setAlpha(0);
                    // Detaching the content from any earlier parent first keeps addView from
                    // throwing.
                    ViewGroup parent = (ViewGroup) content.getParent();
                    if (parent != null) parent.removeView(content);
                    contentLayout.addView(content);
                    ((RelativeLayout.LayoutParams) content.getLayoutParams())
                            .addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Clearing the listener drops any removal listener left on this view's
                    // animator by an earlier fade-out; that listener would otherwise remove the
                    // view when the fade-in ends.
                    content.animate()
                            .alpha(1)
                            .setListener(null);
                }
            }
        });

    }

}
