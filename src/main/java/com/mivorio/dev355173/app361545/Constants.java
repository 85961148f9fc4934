/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivorio.dev355173.app361545;

public final class Constants {
}
