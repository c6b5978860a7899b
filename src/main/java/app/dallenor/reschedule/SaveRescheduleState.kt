/*
 * Empty subclass of the base holder that types the reschedule save result.
 */
package app.dallenor.reschedule

import app.screen.compose.DataStateHolder as BaseState
class SaveRescheduleState : BaseState()
