/*
 * A small accessory attached to the floating bar, built from a dismiss-image button and a triangle
 * arrow laid out in a RelativeLayout. In vertical mode, the default since horizontal starts false,
 * the arrow points north at the bottom centre. In horizontal mode it points east on the left.
 * setHorizontalMode rebuilds the layout only when the mode actually changes. The show and hide
 * animations slide the view by the arrow size while fading it in or out, and they report
 * completion through the given callback.
 */
package com.zalviria.sdk.task.floatingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalviria.sdk.ColorParser;
import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.DimensionsKt2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import com.zalviria.sdk.TaskEventListener;
import kotlin.Unit;
import com.zalviria.sdk.ViewHandler;
import com.zalviria.sdk.ViewKt;
import com.zalviria.sdk.customviews.Direction;
import com.zalviria.sdk.customviews.TriangleView;
import com.zalviria.sdk.presentation.Accessory;

@SuppressLint({ "ViewConstructor" })
public final class FloatingBarAccessoryView extends RelativeLayout implements Accessory
{
    // Receives the dismiss button's tap as onStart().
    private final TaskEventListener actionCallback;
    private ImageView button;
    // Chooses which of the two layouts updateLayout applies, and which axis the show and hide
    // animations slide along.
    private boolean horizontal;
    private final FloatingBarModel model;
    private TriangleView triangleView;
    
    public FloatingBarAccessoryView(final Context context, final FloatingBarModel model, final TaskEventListener actionCallback) {
        super(context);
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)model, "model");
        Intrinsics.checkNotNullParameter((Object)actionCallback, "actionCallback");
        this.model = model;
        this.actionCallback = actionCallback;
        // If a ViewHandler is registered, it gets this view before any children are added.
        final ViewHandler viewHandler = Coordinator.Companion.getViewHandler();
        if (viewHandler != null) {
            viewHandler.handle(this);
        }
        // 17 is Gravity.CENTER. -2 makes the accessory wrap its content.
        this.setGravity(17);
        this.setLayoutParams(new LayoutParams(-2, -2));
        this.addView((View)this.createTriangleView());
        this.addView((View)this.createButton());
        // Has to run after both children are created, because it throws if triangleView or button
        // is still unset.
        this.updateLayout();
    }
    
    private final RelativeLayout.LayoutParams createArrowParams() {
        RelativeLayout.LayoutParams layoutParams;
        if (this.horizontal) {
            // Horizontal mode uses a tall, narrow 4x7 dp box, since the arrow points sideways.
            // Vertical mode swaps it to 7x4 dp.
            layoutParams = new RelativeLayout.LayoutParams(DimensionsKt2.dpToPx(4), DimensionsKt2.dpToPx(7));
        }
        else {
            layoutParams = new RelativeLayout.LayoutParams(DimensionsKt2.dpToPx(7), DimensionsKt2.dpToPx(4));
        }
        return layoutParams;
    }
    
    private final View createButton() {
        this.button = new ImageView(this.getContext());
        this.button.setId(1001);
        // The image switches between the default and pressed drawables from the model depending on
        // the button state.
        final StateListDrawable stateListDrawable = ColorParser.createStateListDrawable(this.getContext(), this.model.getDismissImageDefaultStateButton(), this.model.getDismissImagePressedStateButton());
        this.button.setImageDrawable(stateListDrawable);
        this.button.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                FloatingBarAccessoryView.this.actionCallback.onStart();
            }
        });
        return (View)this.button;
    }
    
    private final View createTriangleView() {
        final Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue((Object)context, "context");
        // The arrow is drawn by TriangleView with a 7 by 4 dp size. Its background is made
        // transparent below, so only the triangle shows.
        this.triangleView = new TriangleView(context, 0, DimensionsKt2.dpToPx(7), DimensionsKt2.dpToPx(4), 2, null);
        this.triangleView.setId(1002);
        this.triangleView.setBackgroundColor(0);
        return (View)this.triangleView;
    }
    
    private final void updateLayout() {
        final RelativeLayout.LayoutParams arrowParams = this.createArrowParams();
        // The dismiss button is a fixed 38dp square in both modes. Only its alignment rules
        // differ.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimensionsKt2.dpToPx(38), DimensionsKt2.dpToPx(38));
        layoutParams.addRule(6);
        layoutParams.addRule(7);
        Direction direction;
        TriangleView triangleView;
        if (this.horizontal) {
            // Horizontal: the arrow is centred vertically against the parent's left edge, and the
            // button sits at the bottom right.
            arrowParams.addRule(15);
            arrowParams.addRule(9);
            layoutParams.addRule(12);
            layoutParams.addRule(11);
            triangleView = this.triangleView;
            if (triangleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("triangleView");
            }
            direction = Direction.EAST;
        }
        else {
            // Vertical: the arrow is centred horizontally at the parent's bottom, and the button
            // sits at the top left.
            arrowParams.addRule(14);
            arrowParams.addRule(12);
            layoutParams.addRule(9);
            layoutParams.addRule(10);
            triangleView = this.triangleView;
            if (triangleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("triangleView");
            }
            direction = Direction.NORTH;
        }
        triangleView.setDirection(direction);
        View view;
        if ((view = this.triangleView) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("triangleView");
        }
        view.setLayoutParams(arrowParams);
        if ((view = this.button) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
        }
        view.setLayoutParams(layoutParams);
    }
    
    public final int getArrowSize() {
        // A length in dp. It is the long side of the box that getLayoutParams returns and the
        // distance the show and hide animations slide.
        return 47;
    }
    
    @Override
    public RelativeLayout.LayoutParams getLayoutParams(final int n) {
        RelativeLayout.LayoutParams layoutParams;
        if (this.horizontal) {
            layoutParams = new RelativeLayout.LayoutParams(DimensionsKt2.dpToPx(this.getArrowSize()), DimensionsKt2.dpToPx(38));
        }
        else {
            if (this.horizontal) {
                throw new NoWhenBranchMatchedException();
            }
            layoutParams = new RelativeLayout.LayoutParams(DimensionsKt2.dpToPx(38), DimensionsKt2.dpToPx(this.getArrowSize()));
        }
        layoutParams.addRule(11);
        layoutParams.addRule(10);
        return layoutParams;
    }
    
    @Override
    public View getView() {
        return (View)this;
    }
    
    @Override
    public void detach() {
        // Re-checks the mode from the current screen: horizontal only when the screen is small and
        // in landscape. If the result matches the current mode, nothing is laid out again.
        this.setHorizontalMode(ViewKt.isSmallScreen(this) && ViewKt.isLandscape(this));
    }
    
    @Override
    public void scheduleHide(final long duration, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter((Object)function0, "onFinish");
        float translationX;
        if (this.horizontal) {
            // Hiding slides away along the arrow's axis. If dpToPx(47) were 141 px, a horizontal
            // bar would end at x = -141 and a vertical one at y = 141, with alpha 0.
            translationX = -(float)DimensionsKt2.dpToPx(this.getArrowSize());
        }
        else {
            translationX = 0.0f;
        }
        float translationY;
        if (this.horizontal) {
            translationY = 0.0f;
        }
        else {
            translationY = DimensionsKt2.dpToPx(this.getArrowSize());
        }
        // withEndAction starts the animation. onFinish runs only when the animation ends.
        this.animate().setDuration(duration).translationX(translationX).translationY(translationY).alpha(0.0f).withEndAction((Runnable)new HideEndAction((Function0)function0));
    }
    
    @Override
    public void scheduleShow(final long duration, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter((Object)function0, "onFinish");
        // Jumps to the hidden pose first (transparent and offset by the same amount hide uses),
        // then animates back to zero translation and full alpha, so show mirrors hide.
        this.setAlpha(0.0f);
        float translationX;
        if (this.horizontal) {
            translationX = -(float)DimensionsKt2.dpToPx(this.getArrowSize());
        }
        else {
            translationX = 0.0f;
        }
        this.setTranslationX(translationX);
        float translationY;
        if (this.horizontal) {
            translationY = 0.0f;
        }
        else {
            translationY = DimensionsKt2.dpToPx(this.getArrowSize());
        }
        this.setTranslationY(translationY);
        this.animate().setDuration(duration).translationX(0.0f).translationY(0.0f).alpha(1.0f).withEndAction((Runnable)new ShowEndAction((Function0)function0));
    }
    
    public final void setHorizontalMode(final boolean horizontal) {
        // The old value is kept so the layout is rebuilt only on a real change.
        final boolean horizontal2 = this.horizontal;
        this.horizontal = horizontal;
        if (horizontal2 != horizontal) {
            this.updateLayout();
        }
    }
}
