/*
 * Returns null for any index, after reading list[index], which throws when out of range.
 */
package app.home.launchpad

import com.galberio.mobile.android.tracking.home.model.RecentlyTracked

class ListItemAccessor(
  val list: List<RecentlyTracked>,
) : (Int) -> Any? {

  override fun invoke(index: Int): Any? {
    list[index]
    return null
  }
}
