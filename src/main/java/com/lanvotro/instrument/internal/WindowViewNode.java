package com.lanvotro.instrument.internal;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;

public final class WindowViewNode extends ViewNode
{
    private int screenWidth;
    private int screenHeight;

    public WindowViewNode(View view) {
        super(view);
    }

    public static boolean isNonInteractive(View view) {
        // Only views without a View parent can qualify.
        if (!(view.getParent() instanceof View)) {
            String viewName = view.getClass().getSimpleName();
            // A root view counts only when it is a window or popup decor view
            return viewName.equals("DecorView") || viewName.equals("PopupDecorView");
        }
        return false;
    }

    private float getDimAmount()
    {
        // Returns -1 when the view is gone or no window is found, which buildStyle ignores.
        float result = -1;
        View currentView = viewRef.get();
        if (currentView != null)
        {
            try
            {
                // The window is read reflectively from the decor view's mWindow field.
                Window window = (Window) ReflectionUtils.readFieldPathQuiet(currentView, "mWindow");
                if (window != null) result = window.getAttributes().dimAmount;
            }
            catch (Exception ignored) {}
        }
        return result;
    }

    @Override
    public final void applyStyles()
    {
        super.applyStyles();
        View currentView = viewRef.get();
        if (currentView != null)
        {
            // The scroll offset is recorded before inset adjustment changes offsetY.
            if (info instanceof ComponentTracker)
                ((ComponentTracker) info).scrollOffset = offsetY;

            // Shrink the bounds by the padding of an inset background drawable
            Drawable background = currentView.getBackground();
            if (background instanceof InsetDrawable)
            {
                Rect insetPadding = DrawableUtils.getInsetPadding(background);
                if (StringUtils.hasNonZeroBounds(insetPadding))
                {
                    int heightDelta = insetPadding.top + insetPadding.bottom;
                    int widthDelta = insetPadding.left + insetPadding.right;
                    int newHeight = height - heightDelta;
                    int newWidth = width - widthDelta;
                    int newOffsetY = offsetY + insetPadding.top;
                    int newOffsetX = offsetX + insetPadding.left;
                    // Bounds change only when both shrunk dimensions stay positive; for example 100x50
                    // with insets of 60 left and 50 right gives width -10 and is skipped.
                    if (newHeight > 0 && newWidth > 0)
                    {
                        height = newHeight;
                        width = newWidth;
                        offsetY = newOffsetY;
                        offsetX = newOffsetX;
                    }
                }
            }
        }

        // Screen size is cached here so buildStyle can write it without querying again.
        screenWidth = ConfigStore.getInstance().getMetricsQueueForUpload().getWidth();
        screenHeight = ConfigStore.getInstance().getMetricsQueueForUpload().getHeight();
    }

    @Override
    public final String buildStyle()
    {
        HtmlWriter htmlWriter = new HtmlWriter();

        float dimAmount = getDimAmount();
        // Dims of exactly 0 or 1, and the -1 sentinel, add no background; a dim of 0.5 gives alpha
        // 127.
        if (dimAmount > 0 && dimAmount < 1) {
            // Render the window dim as a translucent black background
            int alpha = (int) (255 * dimAmount);
            int color = Color.argb(alpha, 0x00, 0x00, 0x00);
            htmlWriter.append(Flags.BACKGROUND, (Object) StringUtils.colorToRgbString(color));
        }

        boolean isModal = info instanceof ComponentTracker && ((ComponentTracker) info).modal;

        htmlWriter.append(Flags.SCREEN_WIDTH, screenWidth)
                .append(Flags.SCREEN_HEIGHT, screenHeight)
                .append("overflow", (Object) Flags.HIDDEN)
                .append(Flags.POINTER_EVENTS, "none", isModal && isModal());

        return htmlWriter.toString();
    }
}
