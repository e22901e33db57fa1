package com.mivorio.dev236075.app240534;

/**
 * Network slot kept by FallbackAdManager; no network of this kind is in this build.
 */
final class EventAdNetwork {
}
