package com.lenovo.anyshare;

/**
 * Whether the ijk player can be used on this device.
 */
public interface IjkSupport {
    boolean canUseIjk();
}
