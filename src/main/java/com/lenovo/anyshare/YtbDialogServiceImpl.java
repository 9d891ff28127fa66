package com.lenovo.anyshare;

/**
 * Registered at "ytb_dialog"; nothing asks it for more than its presence.
 */
public class YtbDialogServiceImpl implements YtbDialogService {
}
