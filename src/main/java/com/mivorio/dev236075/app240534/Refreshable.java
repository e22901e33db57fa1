/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.mivorio.dev236075.app240534;

public interface Refreshable {
}
