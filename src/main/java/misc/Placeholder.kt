/*
 * Declares an empty class with no members, state or behavior.
 */
package misc

class Placeholder
