/*
 * Defines the set of states an image load can be in, as a nested enum.
 */
package com.talnero.imageloader.glide.stats;

public class ImageLoadStats {
    /**
     * 图片加载的状态
     * INIT - 初始化状态
     * CANCEL - 取消状态
     * FAILED - 失败状态
     * SUCCESS - 成功状态
     */
    public enum Status {
        INIT,
        CANCEL,
        FAILED,
        SUCCESS
    }
}
