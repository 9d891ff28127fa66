/*
 * Callback through which SMEClient.initSME reports success, or failure with an error code and
 * message.
 */
package com.norlanix.api.listener;

import com.norlanix.utils.SMEListener;

public interface SMEInitListener extends SMEListener {

    void onInitSuccess();

    void onInitError(int errorCode, String errorMsg);

}
