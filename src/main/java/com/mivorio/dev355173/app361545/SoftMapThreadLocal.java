package com.mivorio.dev355173.app361545;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Gives each thread a softly referenced HashMap, which may be garbage
 * collected when there are no hard references to it.
 */
final class SoftMapThreadLocal extends ThreadLocal {
		 
		@Override
		protected final Object initialValue() {
			// Returns a SoftReference, not the map, so callers must unwrap it and handle a
			// collected map.
			return new SoftReference(new HashMap());
		}	
}
