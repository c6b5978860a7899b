package touch

/**
 * Marks an object that takes part in deciding whether a parent view may intercept touch events;
 * [TouchInterceptState] is one, and [InterceptListenerHolder] holds one.
 */
interface InterceptEventListener
