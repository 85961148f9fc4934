/*
 * Interface adding no members beyond those inherited from ClassNameProvider.
 */
package com.mivorio.dev355173.app361545;

public interface RefreshableHeader extends ClassNameProvider {}
