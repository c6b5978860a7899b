package app.filters

class SemanticsTagSetter(val txtValue: Int) : Function1<o1.I_2, Unit> {
    /**
     * Uses the integer as a decimal string, for example 12 becomes "12".
     */
    override fun invoke(p1: o1.I_2) {
        o1.E_2.i(txtValue.toString(), p1)
    }
}
