package com.lenovo.anyshare;

/**
 * The YouTube player dialogs, registered at "ytb_dialog".
 */
public interface YtbDialogService {
}
