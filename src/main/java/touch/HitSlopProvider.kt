package touch

import android.graphics.Rect

interface HitSlopProvider {
  /**
   * Returns null when no expanded touch area applies.
   */
  fun getHitSlopRect(): Rect?
}
