/*
 * Stores the same list in its own field. The base class casts itself to this type to read that
 * field in canScrollFurther and ScrollRunnable.
 */
package app.widget;

import listview.EnrollmentWrapper;

public final class RecyclerAutoScrollListener extends AutoScrollTouchListener {

  public final EnrollmentWrapper recyclerView2;

  public RecyclerAutoScrollListener(final EnrollmentWrapper recyclerView) {
    super(recyclerView);
    this.recyclerView2 = recyclerView;
  }

}
