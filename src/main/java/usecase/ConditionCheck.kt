/*
 * Declares a check that callers run like a function, getting true, false or null.
 */
package usecase

interface ConditionCheck {
    operator fun invoke(): Boolean?
}
