/*
 * Supplies an EdgeCallback whose onComplete ignores the event handles it receives, so responses
 * are discarded.
 */
package com.lanvotro.instrument.internal;

import com.adobe.marketing.mobile.EdgeCallback;
import com.adobe.marketing.mobile.EdgeEventHandle;

import java.util.List;

public final class EmptyEdgeCallback implements EdgeCallback {
  @Override
  public final void onComplete(List<EdgeEventHandle> handles) {}
}
