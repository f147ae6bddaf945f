/*
 * Declares one no-argument callback, onLowMemoryReceived, for implementers to supply.
 */
package net.galtenex.gongwucang.utils;

public interface OnLowMemoryListener {
    public void onLowMemoryReceived();
}
