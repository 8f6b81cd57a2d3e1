/*
 * Process-wide logger that writes under the FirebasePerformance tag and stays silent until enabled
 * is set to true. getInstance creates the single instance lazily, using double-checked locking on
 * a volatile field. The constructor creates or reuses GifEncoder.instance under a lock on
 * GifEncoder.class. Every logging method checks enabled first, so formatting is skipped while
 * logging is off. The format methods use Locale.ENGLISH so output does not follow the device
 * locale.
 */
package perf;

import android.util.Log;

import java.util.Locale;

public class PerfLogger {
	public final GifEncoder logger;
	/**
	 * Starts false, so nothing is logged until a caller sets it.
	 */
	public boolean enabled = false;

	public PerfLogger() {
		GifEncoder shared;
		synchronized (GifEncoder.class) {
			if (GifEncoder.instance == null) {
				GifEncoder.instance = new GifEncoder();
			}
			shared = GifEncoder.instance;
		}
		logger = shared;
	}

	/**
	 * Being volatile lets the unlocked null check in getInstance see a fully constructed instance.
	 */
	public static volatile PerfLogger instance;

	public static PerfLogger getInstance() {
		if (instance == null) {
			synchronized (PerfLogger.class) {
				if (instance == null) {
					instance = new PerfLogger();
				}
			}
		}
		return instance;
	}

	public void debug(final String message) {
		if (enabled) {
			Log.d("FirebasePerformance", message);
		}
	}

	public void warn(final String message) {
		if (enabled) {
			Log.w("FirebasePerformance", message);
		}
	}

	public void debugFormat(final String format, final Object... args) {
		if (enabled) {
			Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}

	public void infoFormat(final String format, final Object... args) {
		if (enabled) {
			Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}

	public void warnFormat(final String format, final Object... args) {
		if (enabled) {
			Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}

	public void errorFormat(final String format, final Object... args) {
		if (enabled) {
			Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}
}
