package com.lenovo.anyshare;

/**
 * Callback for the state of the room channel, registered with the channel's addCallback.
 */
public abstract class ChannelChangeCallback {

    /**
     * Called when the channel is (re)connected.
     */
    public abstract void onChannelConnect();

    /**
     * Called when the channel is lost; connectionLost tells whether the user should be told.
     */
    public void onChannelLose(boolean connectionLost) {
    }
}
