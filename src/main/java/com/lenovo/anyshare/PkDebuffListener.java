/*
 * Callback interface receiving each PkDebuffNotice through its single method.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.PkDebuffNotice;

public interface PkDebuffListener {
    void PkDebuffNotice(PkDebuffNotice notice);
}
