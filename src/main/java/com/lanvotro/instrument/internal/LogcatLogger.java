/*
 * Logger2 that writes to Android Logcat under one fixed tag. Only info is gated by level, and it
 * prints only at level 3. lock sets the level to 3 and freezes it.
 */
package com.lanvotro.instrument.internal;

import android.util.Log;

public final class LogcatLogger implements Logger2 {
  /**
   * Default 2 keeps info silent until setLevel(3) or lock is called.
   */
  private int level = 2;
  private boolean locked = false;

  @Override
  public void lock() {
    locked = true;
    level = 3;
  }

  @Override
  public void logError(String message) {
    Log.e("Quantum Metric", LogFormatter.format(message));
  }

  @Override
  public void logInfo(String message) {
    Log.i("Quantum Metric", LogFormatter.format(message));
  }

  @Override
  public void setLevel(int level) {
    if (locked) {
      return;
    }
    // Clamps to 1..3, so 0 becomes 1 and 5 becomes 3.
    if (level > 3) {
      this.level = 3;
    } else {
      this.level = Math.max(level, 1);
    }
  }

  @Override
  public void warn(String message) {
    Log.w("Quantum Metric", LogFormatter.format(message));
  }

  @Override
  public void error(String message, Throwable throwable) {
    Log.e("Quantum Metric", LogFormatter.format(message), throwable);
  }

  @Override
  public void info(String message, Object... arg) {
    if (level >= 3) {
      Log.i("Quantum Metric", LogFormatter.format(message, arg));
    }
  }
}
