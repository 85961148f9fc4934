/*
 * Two static counters starting at zero; isEnabled always returns false.
 */
package com.mivorio.dev355173.app361545;

public final class AppCounters
{
  public static int primaryCount = 0;
  public static int secondaryCount = 0;

  public static boolean isEnabled()
  {
    return false;
  }
}
