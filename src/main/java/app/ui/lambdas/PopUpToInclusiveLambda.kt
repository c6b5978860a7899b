package app.ui.lambdas

class PopUpToInclusiveLambda(
    private val hint: Int,
) : Function1<W2.q0_2, Unit> {
    /**
     * Both branches set the same flag, so the hint does not change the result.
     */
    override fun invoke(builder: W2.q0_2) {
        when (hint) {
            0 -> (builder as W2.q0_2).a = true
            else -> builder.a = true
        }
    }
}
