/*
 * Final class whose only instance comes from the package-private byte constructor.
 */
package com.mivorio.dev236075.app240534;

public final class SecondaryCtorTag {
  private SecondaryCtorTag() {}
  
  /* Synthetic constructor */
  SecondaryCtorTag(byte marker) {
    this();
  }
}
