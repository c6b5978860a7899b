package codec;

import java.util.Map;
import java.util.Objects;

/**
 * Base of the map entries: equal to any entry with an equal key and value, with the hash that
 * Map.Entry defines.
 */
public abstract class CardPaymentScreen implements Map.Entry {
    public CardPaymentScreen(int unused) {}

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
