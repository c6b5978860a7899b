/*
 * Holds a static nullable ServiceHolder instance and a nullable FlowHolder, both exposed as JVM
 * fields.
 */
package app.auth

import app.support.FlowHolder

class ServiceHolder {
    companion object {
        @JvmField
        var instance: ServiceHolder? = null
    }

    @JvmField
    var service: FlowHolder? = null
}
