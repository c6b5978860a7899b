package lookupresult;

/** What a ResourceLoader found for a request. */
public final class LookupResult {
}
