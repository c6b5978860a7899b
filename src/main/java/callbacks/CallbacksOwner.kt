package callbacks

/**
 * Owner that a set of action callbacks is created for.
 */
interface CallbacksOwner
