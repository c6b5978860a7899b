/*
 * Orders Compose LayoutNodes by delegating to CacheManager.compareNodes; any argument that is not
 * a LayoutNode makes the cast throw.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

public final class LayoutNodeComparator implements Comparator {
  @Override
  public final int compare(Object obj, Object obj2) {
    return CacheManager.compareNodes((LayoutNode)obj, (LayoutNode)obj2);
  }
}
