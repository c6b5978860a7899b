/*
 * Pairs a text parser with a text writer for one value type.
 */
package app.cache;

public interface Codec <T> {
	public abstract StringParser<T> getParser();
	public abstract ValueWriter<T> getWriter();
}
