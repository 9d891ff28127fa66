package com.lenovo.anyshare;

/**
 * Registered at "exo_dash"; nothing asks it for more than its presence.
 */
public class ExoDashServiceImpl implements ExoDashService {
}
