package com.lenovo.anyshare;

import android.os.Bundle;

/**
 * Handles the events that a player's covers send. The player calls onEvent with a ReceiverEvent;
 * onReceiverEvent passes it on to onCommand with its code, where the owner acts on it.
 */
public abstract class AssistPlayEventHandler {

    public void onEvent(Object event, Bundle bundle) {
        onReceiverEvent((ReceiverEvent) event, bundle);
    }

    public void onReceiverEvent(ReceiverEvent event, Bundle bundle) {
        onCommand(event, event.getCode(), bundle);
    }

    public void onCommand(ReceiverEvent event, int code, Bundle bundle) {
    }
}
