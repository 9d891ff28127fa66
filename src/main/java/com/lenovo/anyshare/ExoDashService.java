package com.lenovo.anyshare;

/**
 * DASH playback for the exo player, registered at "exo_dash".
 */
public interface ExoDashService {
}
