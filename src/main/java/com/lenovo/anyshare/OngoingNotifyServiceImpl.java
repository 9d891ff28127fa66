package com.lenovo.anyshare;

/**
 * Registered at "/notify/service/ongoing"; nothing asks it for more than its presence.
 */
public class OngoingNotifyServiceImpl implements OngoingNotifyService {
}
