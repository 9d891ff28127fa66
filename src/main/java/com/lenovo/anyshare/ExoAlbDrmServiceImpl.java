package com.lenovo.anyshare;

/**
 * Registered at "exo_albdrm"; no protected media is played, so it offers nothing more.
 */
public class ExoAlbDrmServiceImpl implements ExoAlbDrmService {
}
