/*
 * Lays out a transparent horizontal row with a speech bubble of styled text and, to its right, an
 * east-pointing triangle, packed against the top-end corner. The text is built once in the
 * constructor from the model, so later model changes do not redraw it. One constructor takes a
 * ready model; the other builds its own model from a ResourceModel and pads the row so the arrow
 * meets the ChatHeadsLocator position. As an Accessory it places itself left of an anchor and
 * fades and slides in and out, and dismiss finishes the hosting Activity when the fade-out ends.
 */
package com.zalviria.sdk.task.tooltip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;
import com.zalviria.sdk.DimensionsKt2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.ListUtils;
import kotlin.Unit;
import com.zalviria.sdk.customviews.BubbleLinearLayout;
import com.zalviria.sdk.customviews.Direction;
import com.zalviria.sdk.customviews.TriangleView;
import com.zalviria.sdk.presentation.Accessory;

import java.util.Iterator;
import java.util.List;

/**
 * Container view for the tooltip accessory: a speech bubble with the message followed by an arrow.
 */
@SuppressLint("ViewConstructor")
public final class TooltipView extends LinearLayout implements Accessory {
    private final TooltipModel model;

    public TooltipView(Context context, TooltipModel model) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.TOP | Gravity.END);
        setBackgroundColor(Color.TRANSPARENT);
        // Bubble first, then arrow, so with END gravity the arrow is the rightmost child.
        addView(createBubble());
        addView(createArrow());
    }

    /**
     * The tooltip of TooltipActivity: the study's tooltip texts, with the arrow level with the
     * chat head and just left of it.
     */
    public TooltipView(Activity activity, ResourceModel session, DeviceUtils density, ChatHeadsLocator target, AppInfo bridge) {
        this(activity, modelOf(session, density));
        Point position = target.getPosition();
        // With a negative coordinate the padding stays zero.
        if (position.x >= 0 && position.y >= 0) {
            // Top padding lowers the row to the point's y, and right padding ends the arrow at x:
            // with a screen 1080 px wide and x = 900 the right padding is 180; Math.max keeps it
            // at 0 when x lies past the screen width.
            setPadding(0, position.y, Math.max(0, density.getScreenBounds().width() - position.x), 0);
        }
    }

    private static TooltipModel modelOf(final ResourceModel session, DeviceUtils density) {
        TooltipModelMapper mapper = new TooltipModelMapper();
        // An anonymous ResourceManager that returns the given session lets the mapper run without
        // injection.
        mapper.resourceManager = new ResourceManager() {
            @Override
            public ResourceModel getResources() {
                return session;
            }
        };
        mapper.deviceUtils = density;
        TooltipModel model = new TooltipModel();
        mapper.populateModel(model);
        return model;
    }

    public void show() {
        // The 300 passed here is the animation's duration, not a wait before it starts; the finish
        // callback does nothing.
        scheduleShow(300L, () -> Unit.INSTANCE);
    }

    /**
     * Closes the activity that shows the tooltip, after the hide animation when animated.
     */
    public void dismiss(boolean animated) {
        // Duration 0 skips the fade; the cast throws ClassCastException if the view was built with
        // a non-Activity context.
        scheduleHide(animated ? 300L : 0L, () -> {
            ((Activity) getContext()).finish();
            return Unit.INSTANCE;
        });
    }

    private final View createBubble() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        BubbleLinearLayout layout = new BubbleLinearLayout(context, 4.0F, -1, 400, 11);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.setLayoutParams(params);
        layout.addView(createMessageView());
        return layout;
    }

    private final View createArrow() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        int triangleWidth = DimensionsKt2.dpToPx(20);
        int triangleHeight = DimensionsKt2.dpToPx(11);
        // The view is laid out 11 dp wide and 20 dp tall, the transpose of the 20 × 11 dp size
        // given to TriangleView, and faces EAST toward the right edge.
        TriangleView view = new TriangleView(context, 0, triangleWidth, triangleHeight, 2, null);
        int arrowWidth = DimensionsKt2.dpToPx(11);
        int arrowHeight = DimensionsKt2.dpToPx(20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        view.setDirection(Direction.EAST);
        return view;
    }

    private final View createMessageView() {
        TextView view = new TextView(getContext());
        view.setPadding(DimensionsKt2.dpToPx(15), DimensionsKt2.dpToPx(15), DimensionsKt2.dpToPx(15), DimensionsKt2.dpToPx(18));
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setTextColor(Color.parseColor("#3A3B3C"));
        // The one-argument setTextSize is in sp, while the spans below set absolute pixels from
        // dpToPx.
        view.setTextSize(12);
        view.setText(createStyledText());
        return view;
    }

    private final SpannableString createStyledText() {
        StringBuilder encodedString = new StringBuilder(model.getTitle());
        // start offsets of every bullet prefix, used to style the bullet sign
        List indexList = ListUtils.newList();
        for (String bullet : model.getBulletList()) {
            // The offset is taken before appending, so it points at the first newline of this
            // bullet's prefix.
            ListUtils.add(indexList, Integer.valueOf(encodedString.length()));
            encodedString.append("\n\n\u25cf " + bullet);
        }
        SpannableString string = new SpannableString(encodedString.toString());
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, model.getTitle().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new AbsoluteSizeSpan(DimensionsKt2.dpToPx(15)), 0, model.getTitle().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Iterator iterator = indexList.iterator();
        while (iterator.hasNext()) {
            int start = ((Number) iterator.next()).intValue();
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(DimensionsKt2.dpToPx(12));
            // Three characters cover the two newlines and the bullet sign but not the following
            // space: with title "Hi" and bullets "A" and "B" the text is "Hi\n\n● A\n\n● B", the
            // offsets are 2 and 7, and the spans cover 2–5 and 7–10.
            int end = start + 3;
            string.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            string.setSpan(new ForegroundColorSpan(model.getBulletAccentColor()), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return string;
    }

    @Override
    public View getView() {
        return this;
    }

    // positions the accessory
    @Override
    public RelativeLayout.LayoutParams getLayoutParams(int anchorId) {
        // Stretches from the parent's left edge to the anchor's left side, centered vertically,
        // leaving a 10 dp gap before the anchor.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.LEFT_OF, anchorId);
        params.rightMargin = DimensionsKt2.dpToPx(10);
        return params;
    }

    // animates the accessory in
    @Override
    public void scheduleShow(long delay, Function0<Unit> onFinish) {
        Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
        // Starts transparent and 30 dp to the right, then animates to opaque at offset 0; the
        // delay argument is used as the duration.
        setAlpha(0.0F);
        setTranslationX(DimensionsKt.dpToPx(30.0F));
        animate().setDuration(delay).alpha(1.0F).translationX(0.0F).withEndAction(() -> onFinish.invoke());
    }

    // delegates to the shared accessory implementation
    @Override
    public void detach() {
        Accessory.AccessoryCallbacks.detach(this);
    }

    // animates the accessory out
    @Override
    public void scheduleHide(long delay, Function0<Unit> onFinish) {
        Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
        // Mirror of scheduleShow without a reset, so it animates from the current alpha and offset
        // to transparent, 30 dp to the right.
        animate().setDuration(delay).alpha(0.0F).translationX(DimensionsKt.dpToPx(30.0F)).withEndAction(() -> onFinish.invoke());
    }
}
