/*
 * The floating bar's main panel, laid out horizontally: a full-height 20dp colored strip, then a
 * column with 10dp margins. The column holds the scrollable description, a primary button, an
 * optional secondary button, and a bottom row with an optional quit button and an optional
 * face-time container. Every color, text and visibility choice comes from the model. Every tap
 * goes to the TaskEventListener: the quit button calls onResume, the primary button onPause, the
 * secondary button onStop, and the read-more link onFinish. attachFaceTimeView later moves a
 * FaceTimeView into the container, which exists only when the model has face-time video or audio.
 */
package com.zalviria.sdk.task.floatingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalviria.sdk.ButtonExtensionsKt;
import com.zalviria.sdk.ColorParser;
import com.zalviria.sdk.DimensionsKt2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.LayoutParamsKt;
import com.zalviria.sdk.TaskEventListener;
import kotlin.Unit;
import com.zalviria.sdk.customviews.ScrollableTextView;
import com.zalviria.sdk.facetime.FaceTimeView;
import com.zalviria.sdk.presentation.Content;

@SuppressLint({ "ViewConstructor" })
public final class FloatingBarView extends LinearLayout implements Content
{
    private final TaskEventListener actionCallback;
    private final FloatingBarModel model;
    
    public FloatingBarView(final Context context, final FloatingBarModel model, final TaskEventListener actionCallback) {
        super(context);
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)model, "model");
        Intrinsics.checkNotNullParameter((Object)actionCallback, "actionCallback");
        this.model = model;
        this.actionCallback = actionCallback;
        // Orientation 0 is horizontal, so the strip sits to the left of the content column.
        this.setOrientation(0);
        this.setBackgroundColor(model.getPopupBackgroundColor());
        this.addView(this.createDivider());
        this.addView(this.createContentLayout());
    }
    
    private final View createActionRow() {
        final LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.setOrientation(0);
        linearLayout.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -2));
        // Added first, so it sits at the row's left end.
        if (this.model.hasQuitButton()) {
            linearLayout.addView(this.createHelpButton());
        }
        if (this.model.hasFaceTimeVideo() || this.model.hasFaceTimeAudio()) {
            // The spacer takes all the leftover width, which pushes the face-time container to the
            // row's right end.
            linearLayout.addView(this.createSpacer());
            linearLayout.addView(this.createFaceTimeContainer());
        }
        return (View)linearLayout;
    }
    
    private final View createContentLayout() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        LayoutParamsKt.setUniformMargins((ViewGroup.MarginLayoutParams)layoutParams, DimensionsKt2.dpToPx(10));
        final LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        linearLayout.addView(this.createTextView());
        linearLayout.addView((View)this.createPrimaryButton());
        // With a single button, only the primary button is added. Its own bottom margin then
        // replaces the spacing the secondary button would have supplied.
        if (!this.model.hasOnlySingleButton()) {
            linearLayout.addView((View)this.createSecondaryButton());
        }
        linearLayout.addView(this.createActionRow());
        return (View)linearLayout;
    }
    
    private final View createDivider() {
        final View view = new View(this.getContext());
        view.setBackgroundColor(this.model.getLeftSideBarBackgroundColor());
        view.setId(1003);
        // 20dp wide and MATCH_PARENT tall, so the strip always covers the panel's full height.
        view.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(DimensionsKt2.dpToPx(20), -1));
        return view;
    }
    
    private final View createFaceTimeContainer() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.weight = 0.0f;
        // 80 is Gravity.BOTTOM, which lines the container up with the bottom of the action row.
        layoutParams.gravity = 80;
        final LinearLayout linearLayout = new LinearLayout(this.getContext());
        // attachFaceTimeView looks the container up by this id, so the two must stay equal.
        linearLayout.setId(1004);
        linearLayout.setOrientation(0);
        linearLayout.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        return (View)linearLayout;
    }
    
    private final View createHelpButton() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.weight = 0.0f;
        layoutParams.gravity = 80;
        final Button button = new Button(this.getContext());
        button.setId(1007);
        button.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        // Removing padding and every minimum size lets the button shrink to its text, so it looks
        // like a text link rather than a standard button.
        button.setPadding(0, 0, 0, 0);
        button.setBackgroundColor(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setGravity(80);
        button.setText(this.model.getQuitButtonText());
        // Unit 1 is dp, so the text size is 14dp and does not follow the user's font scale.
        button.setTextSize(1, 14.0f);
        button.setTextColor(Color.parseColor("#8c8c8c"));
        button.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                FloatingBarView.this.actionCallback.onResume();
            }
        });
        return (View)button;
    }
    
    private final Button createPrimaryButton() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DimensionsKt2.dpToPx(45));
        int n;
        if (this.model.hasOnlySingleButton()) {
            // Bottom margin is 10dp for a lone button and 0 otherwise, because the secondary
            // button below adds its own 10dp top margin. The gap between the two buttons is
            // therefore 10dp either way.
            n = 10;
        }
        else {
            n = 0;
        }
        layoutParams.setMargins(0, DimensionsKt2.dpToPx(10), 0, DimensionsKt2.dpToPx(n));
        layoutParams.weight = 0.0f;
        final Button button = new Button(this.getContext());
        button.setId(1005);
        button.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        // The label comes from the single-button text or the success text, matching the same
        // hasOnlySingleButton check used for the margin.
        ButtonExtensionsKt.setBoldText(button, this.model.hasOnlySingleButton() ? this.model.getSingleButtonText() : this.model.getSuccessButtonText());
        button.setTextColor(this.model.getSuccessButtonTextColor());
        button.setTextSize(1, 18.0f);
        button.setBackground(ColorParser.createButtonBackground(this.model.getSuccessButtonColor(), 0.8f));
        button.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                FloatingBarView.this.actionCallback.onPause();
            }
        });
        return button;
    }
    
    private final Button createSecondaryButton() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DimensionsKt2.dpToPx(45));
        // Top and bottom margins of 10dp separate it from the primary button above and the action
        // row below.
        layoutParams.setMargins(0, DimensionsKt2.dpToPx(10), 0, DimensionsKt2.dpToPx(10));
        layoutParams.weight = 0.0f;
        final Button button = new Button(this.getContext());
        button.setId(1006);
        button.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        ButtonExtensionsKt.setBoldText(button, this.model.getAbandonButtonText());
        button.setTextColor(this.model.getAbandonButtonTextColor());
        button.setTextSize(1, 18.0f);
        button.setBackground(ColorParser.createButtonBackground(this.model.getAbandonButtonColor(), 0.8f));
        button.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                FloatingBarView.this.actionCallback.onStop();
            }
        });
        return button;
    }
    
    private final View createSpacer() {
        // Width wrap and height 0 with weight 1: in the horizontal row the weight gives this empty
        // view the remaining width.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, 0);
        layoutParams.weight = 1.0f;
        final View view = new View(this.getContext());
        view.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        return view;
    }
    
    private final View createTextView() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, DimensionsKt2.dpToPx(10), 0, 0);
        // Weight 1 in the vertical column gives the text any spare height ahead of the buttons and
        // the row.
        layoutParams.weight = 1.0f;
        final Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue((Object)context, "context");
        final ScrollableTextView scrollableTextView = new ScrollableTextView(context);
        scrollableTextView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        // A 5dp right padding keeps the text clear of the scroll area's edge.
        scrollableTextView.setPadding(0, 0, DimensionsKt2.dpToPx(5), 0);
        if (this.model.hasReadMoreButton()) {
            // With a read-more link, the link text is appended and tapping it calls onFinish. The
            // isHtml flag is passed in both branches.
            scrollableTextView.setHyperlinkText(this.model.getDescriptionText(), this.model.getDescriptionReadMoreText(), this.model.isHtml(), (Function0)new Function0() {
                @Override
                public Object invoke() {
                    this.onReadMoreClick();
                    return Unit.INSTANCE;
                }
                
                public final void onReadMoreClick() {
                    FloatingBarView.this.actionCallback.onFinish();
                }
            });
        }
        else {
            scrollableTextView.setText(this.model.getDescriptionText(), this.model.isHtml());
        }
        scrollableTextView.setTextColor(this.model.getDescriptionTextColor());
        scrollableTextView.setTextSize(1, this.model.getDescriptionTextSize());
        return (View)scrollableTextView;
    }
    
    public final void attachFaceTimeView(final FaceTimeView faceTimeView) {
        Intrinsics.checkNotNullParameter((Object)faceTimeView, "faceTimeView");
        // Returns null when the model had neither face-time video nor audio, because then the
        // container was never created.
        final LinearLayout linearLayout = this.findViewById(1004);
        final ViewParent parent = faceTimeView.getParent();
        // A view can have only one parent, so it is first removed from any ViewGroup it is already
        // in. This also lets the same view be moved between panels.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView((View)faceTimeView);
        }
        // With no container the view is detached but not added anywhere.
        if (linearLayout != null) {
            linearLayout.addView((View)faceTimeView);
        }
    }
    
    @Override
    public void dispose() {
        Content.ContentCallbacks.dispose(this);
    }
    
    @Override
    public View getView() {
        return (View)this;
    }
}
