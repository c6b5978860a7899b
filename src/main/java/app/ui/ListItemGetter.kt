/*
 * Index lookup on items; get throws for an index outside 0 until size.
 */
package app.ui

class ListItemGetter(
  val items: ArrayList<Any>
) : Function1<Int, Any?> {
  override fun invoke(p1: Int): Any? {
    items.get(p1)
    return null
  }
}
