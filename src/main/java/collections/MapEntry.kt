package collections

/** One pair of an [ArrayMap]; equal to any entry with an equal key and value. */
class MapEntry<K, V>(val map: ArrayMap<K, V>, override val key: K, override val value: V) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    override fun toString(): String = "$key=$value"
}
