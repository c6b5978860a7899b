/*
 * Tracks the count, minimum and maximum of microsecond samples, calling StatsLogger every 50
 * samples and resetting after 500 or after a pause; start2 must run before close, which records
 * the elapsed time.
 */
package app.collect2;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class TimingStats implements Closeable {
   public static final HashMap CACHE = new HashMap();
   public int count;
   public long maxValue;
   public long minValue;
   public long startTime;
   public long lastTime;

   public TimingStats(String tag) {
      // Starting at the int extremes makes the first recorded value replace both bounds.
      this.minValue = 2147483647L;
      this.maxValue = -2147483648L;
   }

   public void record(long value) {
      long now = SystemClock.elapsedRealtimeNanos() / 1000;
      // If 1,000,000 microseconds (one second) or more have passed since the previous sample, the
      // old statistics are discarded before this value is counted.
      if (this.lastTime != 0 && now - this.lastTime >= 1000000) {
         this.count = 0;
         this.startTime = 0;
         this.minValue = Integer.MAX_VALUE;
         this.maxValue = Integer.MIN_VALUE;
      }
      this.lastTime = now;
      this.count += 1;
      this.minValue = Math.min(this.minValue, value);
      this.maxValue = Math.max(this.maxValue, value);
      if (this.count % 50 == 0) {
         Locale locale = Locale.US;
         StatsLogger.log();
      }
      if (this.count % 500 == 0) {
         this.count = 0;
         this.startTime = 0;
         this.minValue = Integer.MAX_VALUE;
         this.maxValue = Integer.MIN_VALUE;
      }
   }

   @Override
   public void close() {
      // startTime stays zero until start2 runs, and each reset in record zeroes it again; for
      // example, start2 at 5000 and close at 7500 records 2500.
      long start = this.startTime;
      if (start != 0) {
         recordElapsed(start);
         return;
      }
      throw new IllegalStateException("Did you forget to call start()?");
   }

   public void recordElapsed(long start) {
      record((SystemClock.elapsedRealtimeNanos() / 1000) - start);
   }

   public void start2() {
      this.startTime = SystemClock.elapsedRealtimeNanos() / 1000;
   }
}
