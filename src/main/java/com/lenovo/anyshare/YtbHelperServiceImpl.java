package com.lenovo.anyshare;

/**
 * Registered at "ytb_helper"; nothing asks it for more than its presence.
 */
public class YtbHelperServiceImpl implements YtbHelperService {
}
