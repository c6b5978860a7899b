package app.dallenor.reschedule

import app.state.BaseState

/**
 * Adds no fields, so it carries only BaseState's data.
 */
class SaveRescheduleState : BaseState()
