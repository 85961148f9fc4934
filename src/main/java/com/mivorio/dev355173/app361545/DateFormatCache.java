package com.mivorio.dev355173.app361545;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Caches {@link SimpleDateFormat} objects per thread so that they can be reused. The formats
 * use UTC and either the default locale or {@link Locale#US}.
 */
final class DateFormatCache {

	/**
	 * Each thread gets its own map, since SimpleDateFormat is not thread-safe.
	 */
	private static final ThreadLocal threadFormatters = new SoftMapThreadLocal(); 
	
	public static SimpleDateFormat getFormat(final String format, boolean useDeviceLocale) {
		SimpleDateFormat result = null;
		
		// The map is softly referenced. If it was collected, a new one is made and stored for this
		// thread.
		Map formatters = (Map) ((SoftReference) threadFormatters.get()).get();
		if (formatters == null) {
			formatters = new HashMap();
			threadFormatters.set(new SoftReference(formatters));
		}
		
		// Keyed by pattern and locale flag, so each locale gets its own formatter.
		final String key = format + useDeviceLocale;
		result = (SimpleDateFormat) formatters.get(key);
		
		if (result == null) {
			if (useDeviceLocale) {
				result = new SimpleDateFormat(format, Locale.getDefault());
			} else {
				result = new SimpleDateFormat(format, Locale.US);
			}
			result.setTimeZone(TimeZone.getTimeZone("UTC"));
			formatters.put(key, result);
		}
		
		return result;
	}
}
