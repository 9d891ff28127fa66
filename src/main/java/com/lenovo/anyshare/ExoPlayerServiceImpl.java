package com.lenovo.anyshare;

/**
 * The exo player registered at "exo_player"; nothing asks it for more than its presence.
 */
public class ExoPlayerServiceImpl implements ExoPlayerService {
}
