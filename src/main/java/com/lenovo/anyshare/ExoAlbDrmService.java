package com.lenovo.anyshare;

/**
 * DRM for the exo player, registered at "exo_albdrm".
 */
public interface ExoAlbDrmService {
}
