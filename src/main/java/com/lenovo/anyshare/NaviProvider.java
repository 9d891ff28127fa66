/*
 * Supplies a navigation entity together with an integer navigation type.
 */
package com.lenovo.anyshare;

import com.talnero.entity.NaviEntity;

public interface NaviProvider {
    NaviEntity getNaviEntity();
    int getNaviType();
}
