package evtazo;

/**
 * Holds the inverse of the screen density.
 */
public final class ScreenScale {

	public final float _inverseScaleFactor;

	public ScreenScale(float density) {
		_inverseScaleFactor = 1 / density;

		// Zero density gives infinity and NaN stays NaN; both are rejected.
		if (Float.isNaN(_inverseScaleFactor) || Float.isInfinite(_inverseScaleFactor)) {
			throw new ArithmeticException("invalid value");
		}
	}
}
