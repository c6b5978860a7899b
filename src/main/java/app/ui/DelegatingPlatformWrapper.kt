package app.ui

import androidx.compose.ui.platform.TextToolbar as N1_2

/**
 * Wraps another N1_2; delegateAlias just exposes the same instance as delegate.
 */
class DelegatingPlatformWrapper(
  val delegate: N1_2
) : N1_2 by delegate {
  val delegateAlias: N1_2 = delegate
}
