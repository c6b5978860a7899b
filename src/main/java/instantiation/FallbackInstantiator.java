package instantiation;

/**
 * Used when no platform way to skip constructors exists: every request fails.
 */
final class FallbackInstantiator extends Instantiator {
    @Override
    public <T> T instantiate(Class<T> clazz) {
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
