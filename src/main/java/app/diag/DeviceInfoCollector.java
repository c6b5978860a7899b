/*
 * Gathers device and environment facts into named string fields, and pairs each one with an "_et"
 * field that records how long the read took. The collect method runs the probes in a fixed order:
 * wall-clock time, build fingerprint, OS release, total memory, locale, real screen size and three
 * time-zone offsets. It then adds a "system_et" total and marks the collector done. The
 * constructor captures the window service and context that the screen probe needs.
 */
package app.diag;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.analytics.state.ScreenStateFactory;
import com.galberio.mobile.android.MainActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfoCollector extends FieldStringBuilder {
   public final WindowManager windowManager;
   public final Context context;
   /**
    * These timings are set by collect and stay readable on the instance afterwards. They are 0
    * until collect runs.
    */
   public float screenElapsed;
   public float tzAugustElapsed;
   public float tzFebElapsed;
   public float tzNowElapsed;
   public float localeElapsed;

   public DeviceInfoCollector(MainActivity context) {
      super();
      // This lookup can return null, and collect checks for that before it reads the screen.
      this.windowManager = (WindowManager)context.getSystemService("window");
      this.context = context;
   }

   // Offset of the default time zone from UTC at the calendar's time, in minutes, sign inverted
   public static int getTimezoneOffsetMinutes(Calendar calendar) {
      TimeZone timeZone = TimeZone.getDefault();
      long millis = calendar.getTimeInMillis();
      // For example, a zone at UTC+2 gives getOffset 7200000 ms, which becomes -7200000 / 1000 /
      // 60 = -120.
      return timeZone.getOffset(millis) * -1 / 1000 / 60;
   }

   @Override
   public final void collect() {
      long startTime = System.nanoTime();
      long e = (new Date()).getTime();
      long endTime = System.nanoTime();
      float timeElapsed = ScreenStateFactory.elapsedMillis(startTime, endTime);
      addField("e", Long.toString(e));
      addField("e_et", String.valueOf(timeElapsed));
      startTime = System.nanoTime();
      String mdl = Build.FINGERPRINT;
      endTime = System.nanoTime();
      float mdl_et = ScreenStateFactory.elapsedMillis(startTime, endTime);
      addField("mdl", mdl);
      addField("mdl_et", String.valueOf(mdl_et));
      startTime = System.nanoTime();
      String os = Build.VERSION.RELEASE;
      endTime = System.nanoTime();
      float os_et = ScreenStateFactory.elapsedMillis(startTime, endTime);
      addField("os", os);
      addField("os_et", String.valueOf(os_et));
      startTime = System.nanoTime();
      long memTotal;
      try {
         FileReader fileReader = new FileReader("/proc/meminfo");
         BufferedReader reader = new BufferedReader(fileReader, 8192);
         // Only the first line is read, expected as "MemTotal:  3882924 kB". Token 1 is kilobytes,
         // and multiplying by 1024 gives bytes. Only IOException falls back to -1; a parse failure
         // propagates out of collect.
         memTotal = Integer.parseInt(reader.readLine().split("\\s+")[1]) * 1024L;
         reader.close();
      } catch (IOException ex) {
         memTotal = -1L;
      }

      // Converts bytes to whole MiB: 3882924 × 1024 / 1048576 = 3791. The -1 fallback truncates to
      // 0 here.
      long dmm = memTotal / 1048576L;
      float dmm_et = ScreenStateFactory.elapsedMillis(startTime, System.nanoTime());
      addField("dmm", Long.toString(dmm));
      addField("dmm_et", String.valueOf(dmm_et));
      startTime = System.nanoTime();
      String ln = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
      this.localeElapsed = ScreenStateFactory.elapsedMillis(startTime, System.nanoTime());
      addField("ln_et", String.valueOf(this.localeElapsed));
      addField("ln", ln);
      Context context = this.context;
      startTime = System.nanoTime();
      WindowManager windowManager = this.windowManager;
      String sa;
      if (windowManager != null) {
         Display display;
         // From API 30 the context's own display is preferred. A context with no associated
         // display throws, so display 0, the default display, is used instead.
         if (Build.VERSION.SDK_INT >= 30) {
            try {
               display = context.getDisplay();
            } catch (UnsupportedOperationException ex) {
               display = ((DisplayManager)context.getSystemService("display")).getDisplay(0);
            }
         } else {
            display = windowManager.getDefaultDisplay();
         }

         DisplayMetrics metrics = new DisplayMetrics();
         display.getRealMetrics(metrics);
         int screenWidth = metrics.widthPixels;
         int screenHeight = metrics.heightPixels;
         this.screenElapsed = ScreenStateFactory.elapsedMillis(startTime, System.nanoTime());
         addField("sa_et", String.valueOf(this.screenElapsed));
         // Height comes first, so a portrait phone reports something like "2400x1080".
         sa = screenHeight + "x" + screenWidth;
      } else {
         this.screenElapsed = ScreenStateFactory.elapsedMillis(startTime, System.nanoTime());
         addField("sa_et", String.valueOf(this.screenElapsed));
         // Without a window service, the "sa" field carries this message instead of a size, and
         // "sa_et" is still recorded.
         sa = "windowManager is not a supported system service";
      }

      addField("sa", sa);
      startTime = System.nanoTime();
      Calendar calendar = Calendar.getInstance();
      // Calendar months are zero-based, so 7 is August, and only the date changes while the
      // current time of day is kept. Comparing this offset with February (month 1) exposes
      // daylight saving: a Central European zone yields -120 here and -60 there.
      calendar.set(2007, 7, 1);
      int offset = getTimezoneOffsetMinutes(calendar);
      this.tzAugustElapsed = ScreenStateFactory.elapsedMillis(startTime, System.nanoTime());
      addField("ta_et", String.valueOf(this.tzAugustElapsed));
      addField("ta", Long.toString(offset));
      startTime = System.nanoTime();
      calendar = Calendar.getInstance();
      calendar.set(2007, 1, 1);
      offset = getTimezoneOffsetMinutes(calendar);
      this.tzFebElapsed = ScreenStateFactory.elapsedMillis(startTime, System.nanoTime());
      addField("tf_et", String.valueOf(this.tzFebElapsed));
      addField("tf", Long.toString(offset));
      startTime = System.nanoTime();
      // This is the offset at the current moment, which can equal either seasonal value.
      calendar = Calendar.getInstance(TimeZone.getDefault());
      offset = getTimezoneOffsetMinutes(calendar);
      this.tzNowElapsed = ScreenStateFactory.elapsedMillis(startTime, System.nanoTime());
      addField("t0_et", String.valueOf(this.tzNowElapsed));
      addField("t0", Long.toString(offset));
      // Adds up every per-field timing above, including the first wall-clock read.
      addField("system_et", String.valueOf(mdl_et + os_et + dmm_et + this.localeElapsed + this.screenElapsed + this.tzAugustElapsed + this.tzFebElapsed + this.tzNowElapsed + timeElapsed));
      // Set only after every field has been added.
      setCollected(true);
   }

   @Override
   public final String getSource() {
      // The same fixed source tag is returned for every instance, whether or not collect has run.
      return "LOCAL";
   }
}
