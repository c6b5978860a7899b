/*
 * Turns a PresentationBounds into RelativeLayout parameters for two nested views:
 * getContainerLayoutParams for the outer wrapper and getContentLayoutParams for the inner content
 * view. Both switch on whether minBottomPadding is null, so one bounds yields a matching pair.
 * That pair is either a full-width top bar holding a square side view, or a centred box holding a
 * full-width portrait view. Padding and size values are passed through dpToPx. The top-bar and
 * side paths need deviceUtils and chatHeadsLocator injected, because computeTopMargin throws when
 * either is unset.
 */
package com.zalviria.sdk.presentation;

import android.widget.RelativeLayout;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import com.zalviria.sdk.SystemInsets;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;

public final class BoundsLayoutFactory {
  public DeviceUtils deviceUtils;
  public ChatHeadsLocator chatHeadsLocator;

  private final RelativeLayout.LayoutParams buildPortraitParams(PresentationBounds contentBounds) {
    // Height is WRAP_CONTENT (-2) when adjustToContentHeight is true, otherwise MATCH_PARENT (-1);
    // width is always MATCH_PARENT.
    boolean adjustToContent = contentBounds.getAdjustToContentHeight();
    int height;
    if (adjustToContent) {
      height = -2;
    } else {
      if (adjustToContent) {
        throw new NoWhenBranchMatchedException();
      }
      height = -1;
    }

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, height);
    // Example: left 16 and right 24 give horizontal -8, which becomes a right margin of 8dp with a
    // left margin of 0, so the view is inset only from the right.
    int horizontal = this.horizontalOffset(contentBounds);
    int vertical = this.verticalOffset(contentBounds);
    // a positive offset becomes the left/top margin, a negative one the right/bottom margin
    int rightMargin;
    if (horizontal < 0) {
      rightMargin = -horizontal;
      horizontal = 0;
    } else {
      rightMargin = 0;
    }

    int bottomMargin;
    if (vertical < 0) {
      bottomMargin = -vertical;
      vertical = 0;
    } else {
      bottomMargin = 0;
    }

    layoutParams.setMargins(DimensionsKt2.dpToPx(horizontal), DimensionsKt2.dpToPx(vertical), DimensionsKt2.dpToPx(rightMargin), DimensionsKt2.dpToPx(bottomMargin));
    return layoutParams;
  }

  private final RelativeLayout.LayoutParams buildSideParams(PresentationBounds contentBounds) {
    // Square view: both width and height use maxHeight, or 60 when it is null; maxWidth is not
    // read here.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimensionsKt2.dpToPx(contentBounds.getMaxHeight() != null ? contentBounds.getMaxHeight() : 60), DimensionsKt2.dpToPx(contentBounds.getMaxHeight() != null ? contentBounds.getMaxHeight() : 60));
    layoutParams.topMargin = this.computeTopMargin(contentBounds);
    // Left padding takes precedence: with both set, only the left margin is applied and rule 9
    // aligns to the parent's left; with neither set, no horizontal alignment rule is added.
    if (contentBounds.getMinLeftPadding() != null) {
      layoutParams.leftMargin = DimensionsKt2.dpToPx(contentBounds.getMinLeftPadding() != null ? contentBounds.getMinLeftPadding() : 0);
      layoutParams.addRule(9);
    } else if (contentBounds.getMinRightPadding() != null) {
      layoutParams.rightMargin = DimensionsKt2.dpToPx(contentBounds.getMinRightPadding() != null ? contentBounds.getMinRightPadding() : 0);
      layoutParams.addRule(11);
    }

    // Rule 10 pins the view to the parent's top; topMargin came from computeTopMargin, which
    // already applies dpToPx, so it is not converted again.
    layoutParams.addRule(10);
    return layoutParams;
  }

  private final RelativeLayout.LayoutParams buildCenteredParams(PresentationBounds contentBounds) {
    int height = -2;
    int width;
    if (contentBounds.getMaxWidth() == null) {
      width = -2;
    } else {
      Integer maxWidth = contentBounds.getMaxWidth();
      if (maxWidth == null) {
        Intrinsics.throwNpe();
      }

      // Width grows by the padding imbalance: maxWidth 300, left 16, right 24 gives 300 + 8 =
      // 308dp, and the margins below then use min(16, 24) = 16dp on both sides.
      width = DimensionsKt2.dpToPx(maxWidth + Math.abs(this.horizontalOffset(contentBounds)));
    }

    if (contentBounds.getMaxHeight() != null) {
      Integer maxHeight = contentBounds.getMaxHeight();
      if (maxHeight == null) {
        Intrinsics.throwNpe();
      }

      height = DimensionsKt2.dpToPx(maxHeight + Math.abs(this.verticalOffset(contentBounds)));
    }

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    // Rule 13 centres the view in its parent on both axes.
    params.addRule(13);
    int left = contentBounds.getMinLeftPadding() != null ? contentBounds.getMinLeftPadding() : 0;
    int right = contentBounds.getMinRightPadding() != null ? contentBounds.getMinRightPadding() : 0;
    int horizontalMargin = DimensionsKt2.dpToPx(Math.min(left, right));
    int top = contentBounds.getMinTopPadding() != null ? contentBounds.getMinTopPadding() : 0;
    int bottom = contentBounds.getMinBottomPadding() != null ? contentBounds.getMinBottomPadding() : 0;
    int verticalMargin = DimensionsKt2.dpToPx(Math.min(top, bottom));
    params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
    return params;
  }

  private final RelativeLayout.LayoutParams buildTopBarParams(PresentationBounds contentBounds) {
      // computeTopMargin is doubled into the height and subtracted from the top margin. When it
      // returns the full top padding t, the bar starts at 0 and is 2t plus maxHeight tall. When
      // space is short and it returns m < t, the bar starts at t - m and is 2m plus maxHeight
      // tall.
      int doubledTopMargin = this.computeTopMargin(contentBounds) * 2;
      int height = doubledTopMargin + DimensionsKt2.dpToPx(contentBounds.getMaxHeight() != null ? contentBounds.getMaxHeight() : 0);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, height);
      layoutParams.addRule(10);
      layoutParams.topMargin = DimensionsKt2.dpToPx(contentBounds.getMinTopPadding() != null ? contentBounds.getMinTopPadding() : 0) - this.computeTopMargin(contentBounds);
      return layoutParams;
  }

  private final int horizontalOffset(PresentationBounds bounds) {
      int left = bounds.getMinLeftPadding() != null ? bounds.getMinLeftPadding() : 0;
      int right = bounds.getMinRightPadding() != null ? bounds.getMinRightPadding() : 0;
      return left - right;
  }

  private final int verticalOffset(PresentationBounds bounds) {
      int top = bounds.getMinTopPadding() != null ? bounds.getMinTopPadding() : 0;
      int bottom = bounds.getMinBottomPadding() != null ? bounds.getMinBottomPadding() : 0;
      return top - bottom;
  }

  private final int computeTopMargin(PresentationBounds bounds) {
    ChatHeadsLocator locator = this.chatHeadsLocator;
    if (locator == null) {
      Intrinsics.throwUninitializedPropertyAccessException("chadHeadsLocator");
    }

    SystemInsets insets = locator.getDeviceScreenMargin();
    DeviceUtils utils = this.deviceUtils;
    if (utils == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
    }

      int availableHeight = utils.getDisplayBounds().height() - insets.getTopInset() - insets.getBottomInset();
      int topPadding = DimensionsKt2.dpToPx(bounds.getMinTopPadding() != null ? bounds.getMinTopPadding() : 0);
      int maxHeight = DimensionsKt2.dpToPx(bounds.getMaxHeight() != null ? bounds.getMaxHeight() : 0);
      // Example: display height 2000 with insets 100 and 50 leaves 1850. With topPadding 100 and
      // maxHeight 1600 the second term is 150, so 100 is returned; with maxHeight 1800 it is -50,
      // giving a negative margin.
      return Math.min(topPadding, availableHeight - topPadding - maxHeight);
  }

  public final RelativeLayout.LayoutParams getContentLayoutParams(PresentationBounds bounds) {
    Intrinsics.checkParameterIsNotNull(bounds, "bounds");
    // A null minBottomPadding selects the side layout; any value, including 0, selects the
    // portrait layout.
    return bounds.getMinBottomPadding() == null ? this.buildSideParams(bounds) : this.buildPortraitParams(bounds);
  }

  public final RelativeLayout.LayoutParams getContainerLayoutParams(PresentationBounds bounds) {
    Intrinsics.checkParameterIsNotNull(bounds, "bounds");
    return bounds.getMinBottomPadding() == null ? this.buildTopBarParams(bounds) : this.buildCenteredParams(bounds);
  }
}
