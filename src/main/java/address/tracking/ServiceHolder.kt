/*
 * Process-wide holder of three nullable TraceSpan slots, each null until assigned.
 */
package address.tracking

import app.nav.TraceSpan

object ServiceHolder {
    var primaryService: TraceSpan? = null
    var secondaryService: TraceSpan? =null
    var tertiaryService: TraceSpan? = null
}
