package lookup;

/** The options of one ResourceLoader request. */
public final class RequestOptions {
}
