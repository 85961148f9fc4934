package com.mivorio.dev355173.app361545;

/**
 * ShareVisibilityChecker queries this to decide whether the share item is visible.
 */
public abstract interface ShareProviderCheck
{
  public abstract boolean isActive();
}
