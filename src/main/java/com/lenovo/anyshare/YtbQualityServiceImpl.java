package com.lenovo.anyshare;

/**
 * Registered at "ytb_quality"; nothing asks it for more than its presence.
 */
public class YtbQualityServiceImpl implements YtbQualityService {
}
