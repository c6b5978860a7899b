/*
 * Exposes a Compose LayoutNode as a ValueSource, so an upward walk can step from a node to its
 * parent or owning view and build a NodeEvent for it.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Wraps a LayoutNode into a ValueSource.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class LayoutNodeWrapper implements ValueSource {

  private final LayoutNode node;

  public LayoutNodeWrapper(LayoutNode node) {
    this.node = node;
  }

  @Override
  public final EventTypes.Event buildEvent(boolean hasClickableModifiers) {
    return new EventTypes.NodeEvent(node, hasClickableModifiers);
  }

  /**
   * The parent adapter is built from whatever getPayload returns, whether that is a parent node,
   * an AndroidComposeView or null.
   */
  @Override
  public final ValueSource<?> getParent() {
    return NodeAdapterFactory.createNodeAdapter(getPayload());
  }

  @Override
  public final Object getValue() {
    return node;
  }

  @Override
  public final Object getPayload() {
    // The parent is looked up by reflection through getParent. An attached node returns that
    // parent, or, at the root where the parent is null, its owner if the owner is an
    // AndroidComposeView. A detached node, or an owner of any other type, yields null.
    LayoutNode value = node;
    LayoutNode parent = value == null
        ? null : (LayoutNode) ReflectionUtils.invokeMatchingMethod(value, "getParent", new Object[0]);

    if (node.isAttached()) {
      if (parent != null) return parent;

      Object owner = value == null ? null : ReflectionUtils.invokeMatchingMethod(value, "getOwner", new Object[0]);
      return owner instanceof AndroidComposeView ? owner : null;
    }
    return null;
  }
}
