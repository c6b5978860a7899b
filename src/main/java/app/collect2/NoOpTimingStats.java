/*
 * TimingStats subclass whose record, recordElapsed, start2 and close all do nothing, so close
 * never throws; INSTANCE is one shared object built with a fixed tag.
 */
package app.collect2;

public final class NoOpTimingStats extends TimingStats {
   public static final NoOpTimingStats INSTANCE = new NoOpTimingStats("unusedTag");

   public NoOpTimingStats(String tag) {
      super(tag);
   }

   @Override
   public final void record(long value) {
   }

   @Override
   public final void close() {
   }

   @Override
   public final void recordElapsed(long start) {
   }

   @Override
   public final void start2() {
   }
}
