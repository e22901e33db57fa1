/*
 * Stateless class whose only member is an empty public constructor.
 */
package com.mivorio.dev236075.app240534;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
