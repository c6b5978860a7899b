/*
 * A two-argument lambda whose role depends on the constructor. The no-argument constructor (kind
 * 1) logs a SafeTech error with its session id and the current DDC status. The Int constructor
 * (kind 0, argument unused) renders ShowHeaderLabel with the given Composer.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import app.di.LogHelper
import app.support.Logger2
import safetech.SafeTechClient.SafeTechError
import tracking.lifecycle.ErrorReporter

class SafeTechErrorLogger() : (Any?, Any?) -> Any {
    var kind: Int = 1; private set

    constructor(flag: Int) : this() { this.kind = 0 }
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (kind) {
            1 -> { val sessionId = p0 as String; val error = p1 as SafeTechError; Logger2.error("SafeTech: Error SessionID: ${error}, ${sessionId}"); LogHelper.logMessage("SafeTech: Error DDC STATUS: ", ErrorReporter.ddcStatus?.name); return Unit }
        }
        val composer = p0 as Composer
        p1 as Int
        ShowHeaderLabel(composer, F0.U0_2.a(1))
        return Unit
    }
}
