package com.mivorio.dev355173.app361545;

import android.content.Context;

/**
 * Objects that implement this interface provide an array of class names.
 */
public interface ClassNameProvider {

	/**
	 * Gets the class names array.
	 * @param context	a context that allows resources to be retrieved.
	 * @return	an array containing fully named classes, e.g. {"com.example.myapp.ActivityOne", "com.example.myapp.ActivityTwo"}.
	 */
	public String[] getClassNamesArray(Context context);
}
