package cancellation

/**
 * Handed to the event dispatcher by the agent's start; the dispatcher calls none of its members.
 */
interface CancelAction
