/*
 * Holds only a nested status enum for an image load: init, cancel, failed or success.
 */
package com.talnero.siplayer.imageload;

public class ImageLoadStats {


    public enum Status {
        INIT, CANCEL, FAILED, SUCCESS
    }
}
