/*
 * Holds the geometry for presented content: corner radius, optional minimum paddings per side,
 * optional maximum size and whether height follows the content. Values are set only through
 * constructors and read through getters. The mask constructor swaps chosen arguments for defaults,
 * which the no-argument constructor uses to build an all-default instance. equals and hashCode
 * cover all eight fields, so instances compare and hash by value.
 */
package com.zalviria.sdk.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PresentationBounds {
  private float cornerRadius;
  private Integer minTopPadding;
  /**
   * Whether this is null chooses the layout branch in BoundsLayoutFactory, so null and 0 are not
   * interchangeable here.
   */
  private Integer minBottomPadding;
  private Integer minLeftPadding;
  private Integer minRightPadding;
  private Integer maxHeight;
  private Integer maxWidth;
  private boolean adjustToContentHeight;

  public PresentationBounds(float cornerRadius, Integer minTopPadding, Integer minBottomPadding, Integer minLeftPadding, Integer minRightPadding, Integer maxHeight, Integer maxWidth, boolean adjustToContentHeight) {
    super();
    this.cornerRadius = cornerRadius;
    this.minTopPadding = minTopPadding;
    this.minBottomPadding = minBottomPadding;
    this.minLeftPadding = minLeftPadding;
    this.minRightPadding = minRightPadding;
    this.maxHeight = maxHeight;
    this.maxWidth = maxWidth;
    this.adjustToContentHeight = adjustToContentHeight;
  }

  // each bit of mask selects the default value for the matching parameter
  public PresentationBounds(float cornerRadius, Integer minTopPadding, Integer minBottomPadding, Integer minLeftPadding, Integer minRightPadding, Integer maxHeight, Integer maxWidth, boolean adjustToContentHeight, int mask, DefaultConstructorMarker marker) {
    // Example: mask 6 (bits 2 and 4) replaces minTopPadding and minBottomPadding with null and
    // keeps every other argument; the marker argument is never read.
    this((float) ((mask & 1) != 0 ? 0.0F : cornerRadius), (Integer) ((mask & 2) != 0 ? (Integer) null : minTopPadding), (Integer) ((mask & 4) != 0 ? (Integer) null : minBottomPadding), (Integer) ((mask & 8) != 0 ? (Integer) null : minLeftPadding), (Integer) ((mask & 16) != 0 ? (Integer) null : minRightPadding), (Integer) ((mask & 32) != 0 ? (Integer) null : maxHeight), (Integer) ((mask & 64) != 0 ? (Integer) null : maxWidth), (boolean) ((mask & 128) != 0 ? false : adjustToContentHeight));
  }

  public PresentationBounds() {
    // 255 has all eight low bits set, so every argument is replaced: radius 0, all six Integers
    // null, adjustToContentHeight false.
    this(0.0F, null, null, null, null, null, null, false, 255, null);
  }

  public float getCornerRadius() {
    return this.cornerRadius;
  }

  public Integer getMinTopPadding() {
    return this.minTopPadding;
  }

  public Integer getMinBottomPadding() {
    return this.minBottomPadding;
  }

  public Integer getMinLeftPadding() {
    return this.minLeftPadding;
  }

  public Integer getMinRightPadding() {
    return this.minRightPadding;
  }

  @Override
  public boolean equals(Object other) {
      // Parsed as (this != other && anyDifference) ? false : true. The same reference returns
      // true, and a non-PresentationBounds returns false. Otherwise the result is true only when
      // the radius (via Float.compare) and all seven other fields match; Intrinsics.areEqual
      // treats two nulls as equal.
      return this != other && (!(other instanceof PresentationBounds) || Float.compare(this.cornerRadius, ((PresentationBounds)other).cornerRadius) != 0 || !Intrinsics.areEqual(this.minTopPadding, ((PresentationBounds)other).minTopPadding) || !Intrinsics.areEqual(this.minBottomPadding, ((PresentationBounds)other).minBottomPadding) || !Intrinsics.areEqual(this.minLeftPadding, ((PresentationBounds)other).minLeftPadding) || !Intrinsics.areEqual(this.minRightPadding, ((PresentationBounds)other).minRightPadding) || !Intrinsics.areEqual(this.maxHeight, ((PresentationBounds)other).maxHeight) || !Intrinsics.areEqual(this.maxWidth, ((PresentationBounds)other).maxWidth) || this.adjustToContentHeight != ((PresentationBounds)other).adjustToContentHeight) ? false : true;
  }

  public Integer getMaxHeight() {
    return this.maxHeight;
  }

  public Integer getMaxWidth() {
    return this.maxWidth;
  }

  public boolean getAdjustToContentHeight() {
    return this.adjustToContentHeight;
  }

  @Override
  public int hashCode() {
      // Each field is added and the running sum multiplied by 31; null fields add 0 and the
      // boolean adds 1 or 0. floatToIntBits agrees with the Float.compare used in equals, so equal
      // instances hash equally.
      int result = Float.floatToIntBits(this.cornerRadius) * 31;
      Integer value = this.minTopPadding;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.minBottomPadding;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.minLeftPadding;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.minRightPadding;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.maxHeight;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.maxWidth;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      boolean adjust = this.adjustToContentHeight;
      int adjustHash = adjust ? 1 : 0;
    return result + adjustHash;
  }

  @Override
  public String toString() {
    float radius = this.cornerRadius;
    return "PresentationBoundsModel(cornerRadius=" + radius + ", minTopPadding=" + this.minTopPadding + ", minBottomPadding=" + this.minBottomPadding + ", minLeftPadding=" + this.minLeftPadding + ", minRightPadding=" + this.minRightPadding + ", maxHeight=" + this.maxHeight + ", maxWidth=" + this.maxWidth + ", adjustToContentHeight=" + this.adjustToContentHeight + ")";

  }
}
