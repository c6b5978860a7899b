/*
 * Holds one AtomicInteger counter that each new instance starts at zero.
 */
package app.support2

import app.common.Owner
import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter(firstObject: Owner) {
    val counter=AtomicInteger(0)
}
