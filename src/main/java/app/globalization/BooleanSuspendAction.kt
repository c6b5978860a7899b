/*
 * No-op suspending Boolean action, GlobalizationEvent's default reminder-eligibility setter.
 */
package app.globalization

class BooleanSuspendAction : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) { }
}
