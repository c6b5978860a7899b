/*
 * Frame source whose nested wrapper captures the calling thread's Choreographer on construction.
 */
package choreographer

import android.view.Choreographer

object ChoreographerSource : FrameSource {
    class ChoreographerWrapper {
        val choreographer: Choreographer = Choreographer.getInstance()
    }
}
