/*
 * Callback that receives the View that was clicked.
 */
package com.mivorio.dev355173.app361545;

import android.view.View;

public interface ViewClickCallback {
	public void onViewClicked(View sender);
}
