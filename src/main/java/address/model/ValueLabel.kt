package address.model

/**
 * Equality still compares both key and label, but toString shows only the label, so two distinct
 * values may print alike.
 */
data class ValueLabel (val key:String?, val label:String){
    override fun hashCode(): Int {
        // key's hash is scaled by 31^6 before label's hash is added
        return (key?.hashCode() ?: 0) * 887503681 + label.hashCode()
    }

    override fun toString(): String {
        return label
    }
}
