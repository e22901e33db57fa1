/*
 * Holds one shared PrivateCtorTag, created once when the class initializes.
 */
package com.mivorio.dev236075.app240534;

final class PrivateCtorTagHolder {
  public static final PrivateCtorTag token = new PrivateCtorTag((byte) 0);
}
