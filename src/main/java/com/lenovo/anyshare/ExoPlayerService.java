package com.lenovo.anyshare;

/**
 * The exo player module, registered at "exo_player".
 */
public interface ExoPlayerService {
}
