/*
 * Holds one shared SecondaryCtorTag, created once when the class initializes.
 */
package com.mivorio.dev236075.app240534;

final class SecondaryCtorTagHolder {
  public static final SecondaryCtorTag token = new SecondaryCtorTag((byte) 0);
}
