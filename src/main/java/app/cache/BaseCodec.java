/*
 * Stores a writer and a parser once, at construction, and hands them back through final Codec
 * getters; subclasses only fix T.
 */
package app.cache;

public class BaseCodec <T> implements Codec<T> {
	public final StringParser<T>	parser;
	public final ValueWriter<T>	writer;

	public BaseCodec(ValueWriter<T> writer, StringParser<T> parser) {
		this.writer = writer;
		this.parser = parser;
	}

	@Override
	public final StringParser<T> getParser() {
		return this.parser;
	}

	@Override
	public final ValueWriter<T> getWriter() {
		return this.writer;
	}
}
