/*
 * Binds one RecentlyTracked entry to a click callback as a no-argument lambda.
 */
package app.home.launchpad

import com.galberio.mobile.android.tracking.home.model.RecentlyTracked

class TrackedItemClick(
  val onClick: (RecentlyTracked) -> Unit,
  val tracked: RecentlyTracked,
) : () -> Unit {

  override fun invoke() {
    onClick.invoke(tracked)
  }
}
