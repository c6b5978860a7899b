/*
 * Holds the HTML and ARGB background colour that an InterceptView renders. InterceptManager fills
 * in the HTML after construction, and InterceptView reads both fields while building its web view.
 * Equality and hashing compare both fields.
 */
package com.zalviria.sdk.intercept;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterceptModel {
  private String html;
  private int backgroundColor;
  
  public InterceptModel() {
    this(null, 0, 3, null);
  }
  
  public InterceptModel(String html, int backgroundColor) {
    // A null html is rejected, so this constructor never stores null; the mask constructor
    // supplies the empty default instead.
    Intrinsics.checkParameterIsNotNull(html, "html");
    this.html = html;
    this.backgroundColor = backgroundColor;
  }
  
  // Bits of mask select which arguments fall back to their defaults.
  public InterceptModel(String html, int backgroundColor, int mask, DefaultConstructorMarker marker) {
    // Example: mask 3 yields html "" and colour 0 whatever was passed, while mask 1 keeps the
    // given colour but replaces the HTML with "".
    this((mask & 1) != 0 ? "" : html, (mask & 2) != 0 ? 0 : backgroundColor);
  }
  
  public final String getHtml() {
    return html;
  }
  
  public final void setHtml(String html) {
    Intrinsics.checkParameterIsNotNull(html, "<set-?>");
    this.html = html;
  }
  
  public final int getBackgroundColor() {
    return backgroundColor;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof InterceptModel) {
        InterceptModel other = (InterceptModel)obj;
        if (Intrinsics.areEqual((Object)html, (Object)other.html) && backgroundColor == other.backgroundColor) {
          return true;
        }
      }
      
      return false;
    } else {
      return true;
    }
  }
  
  @Override
  public int hashCode() {
    String currentHtml = html;
    // The HTML hash is multiplied by 31 and the colour is added, with 0 used for a null HTML.
    return (currentHtml != null ? currentHtml.hashCode() : 0) * 31 + backgroundColor;
  }
  
  @Override
  public String toString() {
    return "InterceptModel(html=" + html + ", backgroundColor=" + backgroundColor + ")";
  }
}
