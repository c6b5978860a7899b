package touch

import android.view.ViewParent

/**
 * Holds at most one parent whose intercepting is disallowed; replacing it always releases the
 * previous one first.
 */
class TouchInterceptState : InterceptEventListener {
  @Volatile var activePointer = -1

  var interceptParent: ViewParent? = null


  fun setInterceptParent(pointerId: Int, parent: ViewParent?) {
    activePointer = pointerId
    // Releasing the old parent before storing the new one keeps a stale parent from staying
    // blocked when a different parent or null is passed.
    interceptParent?.requestDisallowInterceptTouchEvent(false)
    interceptParent = null
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true)
      interceptParent = parent
    }
  }
}
