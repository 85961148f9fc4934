/*
 * Decides once whether to use home as up: true unless the preference is none and
 * ActionBarHelper.from gives null; later calls return the cached answer.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;

public final class HomeAsUpPolicy
{
  private boolean useHomeAsUp;
  private boolean resolved;

  public final boolean shouldUseHomeAsUp(Activity activity, String homeAsUpPrefValue)
  {
    boolean bool = false;
    if (!resolved)
    {
      if (!"none".equals(homeAsUpPrefValue) || ActionBarHelper.from(activity) != null)
        bool = true;
      this.useHomeAsUp = bool;

      this.resolved = true;
    }
    return this.useHomeAsUp;
  }
}
