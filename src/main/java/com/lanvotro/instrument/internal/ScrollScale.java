/*
 * Immutable CaptureState built from five constructor values, with its level derived from three of
 * them.
 */
package com.lanvotro.instrument.internal;

/**
 * CaptureState whose mode is computeScaled and whose active flag is useAlt.
 */
public final class ScrollScale implements CaptureState
{
  private final int value;
  private final int altFactor;
  private final int computeScaled;
  private final int divisor;
  private final boolean useAlt;

  public ScrollScale(int value, int altFactor, int computeScaled, int divisor, boolean useAlt)
  {
    this.value = value;
    this.altFactor = altFactor;
    this.computeScaled = computeScaled;
    this.divisor = divisor;
    this.useAlt = useAlt;
  }

  @Override
  public final int getMode()
  {
    return computeScaled;
  }

  @Override
  public final boolean isActive()
  {
    return useAlt;
  }

  @Override
  public final int getLevel()
  {
    // Divides before multiplying, so the quotient is truncated: computeScaled 7, divisor 2, value
    // 3 and useAlt false give 7/2 = 3, then 3*3 = 9. A zero divisor throws ArithmeticException.
    return computeScaled / divisor * (useAlt ? altFactor : value);
  }
}
