/*
 * Final class whose only instance comes from the package-private byte constructor.
 */
package com.mivorio.dev236075.app240534;

public final class PrivateCtorTag {
  private PrivateCtorTag() {}
  
  /* Synthetic constructor */
  PrivateCtorTag(byte marker) {
    this();
  }
}
