/*
 * Declares an empty interface with no methods.
 */
package com.mivorio.dev355173.app361545;

public interface Refreshable {
}
