/*
 * Contract for turning raw log-list JSON text into a LogListOutcome.
 */
package ct.loglist

import logmodel.LogListOutcome

interface LogListParser {
    fun parse(rawJsonLogList: String): LogListOutcome
}
