package com.mivorio.dev236075.app240534;

/**
 * Zone registry slot kept by FallbackAdManager; no registry is in this build.
 */
final class AdRegistry {
}
