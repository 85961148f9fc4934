/*
 * Reports whether sharing is active; ShareVisibilityChecker relies on it.
 */
package com.mivorio.dev355173.app361545;

public interface ShareProviderCheck
{
  boolean isActive();
}
