/*
 * Binds the shared codec holder to Double arrays with no extra behavior.
 */
package app.cache;

public final class DoubleArrayCodec extends BaseCodec<Double[]> {
	public DoubleArrayCodec(ValueWriter<Double[]> writer, StringParser<Double[]> parser) {
		super(writer, parser);
	}
}
