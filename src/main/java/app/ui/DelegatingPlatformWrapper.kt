package app.ui

import androidx.compose.ui.platform.TextToolbar

/**
 * Wraps another TextToolbar; delegateAlias just exposes the same instance as delegate.
 */
class DelegatingPlatformWrapper(
  val delegate: TextToolbar
) : TextToolbar by delegate {
  val delegateAlias: TextToolbar = delegate
}
