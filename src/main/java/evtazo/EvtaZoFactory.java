/*
 * Builds a TouchEventListener for a window. It reads the screen density from DeviceInfo and wraps
 * it in a ScreenScale. That scale, the stored config and the event sink go into a new
 * AlertViewModel, built fresh on each call.
 */
package evtazo;

import app.nav.BuildConfig;
import app.nav.TimeSource2;

import app.windowhook.TouchEventListener;
import app.windowhook.WindowHookFactory;

import android.view.Window;

import app.logging.DtLog;

import screen.FieldStringBuilder;
import tapconfig.ClaimUrlFor42Provider;

import device.DeviceInfo;

public final class EvtaZoFactory implements WindowHookFactory {

	public static final String TAG;

	public final TimeSource2 eventSink;

	public final ClaimUrlFor42Provider monitorConfig;

	static {
		boolean debug = BuildConfig.DEBUG;
		TAG = "dtxEvtaZoFactory";
	}

	public EvtaZoFactory(ClaimUrlFor42Provider monitorConfig, TimeSource2 eventSink) {
		this.monitorConfig = monitorConfig;
		this.eventSink = eventSink;
	}

	@Override
	public TouchEventListener createEvtaZo(final Window window) {
		DeviceInfo di = DeviceInfo.get();
		FieldStringBuilder dm = di.screenMetrics;
		float density;
		if (dm == null) {
			if (BuildConfig.DEBUG) {
				DtLog.warn(TAG, "Cannot determine screen density as ScreenMetrics is null");
			}
			// Falling back to 1.0 keeps ScreenScale valid: its constructor throws
			// ArithmeticException when 1/density is NaN or infinite, as it would be for density 0.
			density = 1.0f;
		} else {
			density = dm.density;
		}
		ScreenScale screenScale = new ScreenScale(density);

		TouchEventListener monitor = new AlertViewModel(monitorConfig, screenScale, eventSink);
		return monitor;
	}
}
