/*
 * Binds the shared codec holder to Double values with no extra behavior.
 */
package app.cache;

public final class DoubleCodec extends BaseCodec<Double> {
	public DoubleCodec(ValueWriter<Double> writer, StringParser<Double> parser) {
		super(writer, parser);
	}
}
