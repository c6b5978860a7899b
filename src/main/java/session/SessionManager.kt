package session

/**
 * The agent's session tracking, handed to the event dispatcher; the dispatcher calls none of its
 * members.
 */
interface SessionManager
