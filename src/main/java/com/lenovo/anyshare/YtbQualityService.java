package com.lenovo.anyshare;

/**
 * YouTube quality choices, registered at "ytb_quality".
 */
public interface YtbQualityService {
}
