package com.mivorio.dev355173.app361545;

import android.app.Activity;

public final class HomeAsUpPolicy
{
  private boolean useHomeAsUp;
  private boolean resolved;

  /**
   * Decided on the first call and cached, so later calls ignore both arguments. It is false only
   * when the preference is none and ActionBarHelper.from returns null.
   */
  public final boolean shouldUseHomeAsUp(Activity paramActivity, String paramHomeAsUpPrefValue)
  {
    boolean bool = false;
    if (!resolved)
    {
      String description = "shouldUseHomeAsUp called from " + paramActivity;
      if (!"none".equals(paramHomeAsUpPrefValue) || ActionBarHelper.from(paramActivity) != null)
        bool = true;
      this.useHomeAsUp = bool;

      this.resolved = true;
    }
    return this.useHomeAsUp;
  }
}
