package usecase

interface ConditionCheck {
    /**
     * Three outcomes: true, false, or null when no answer is available.
     */
    fun invoke(): Boolean?
}
