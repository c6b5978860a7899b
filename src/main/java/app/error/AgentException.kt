/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.error

class AgentException(message: String) : RuntimeException(message)
