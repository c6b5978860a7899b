/*
 * Keeps a private ServerIdHolder reference and declares no other members.
 */
package app.dtx.session

import app.dtx.config.ServerIdHolder

class StateHolder(
    private val config: ServerIdHolder,
)
