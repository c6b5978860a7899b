package app.source

/** A value that the redirect edit screen reads; ActionDispatchLambda wraps one in a ValueSourceHolder. */
interface ValueSource

/** Holds the ValueSource that ActionDispatchLambda hands back. */
class ValueSourceHolder(@JvmField val source: ValueSource)
