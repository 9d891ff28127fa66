/*
 * Declares storage for bcp items: add one, remove one or a list, and look them up by one resource
 * id or by a list of ids.
 */
package com.talnero.db;

import com.lenovo.anyshare.bcp;

import java.util.List;

public interface IChainStore {

    void addConfig(bcp resourceItem);

    void removeConfig(bcp chainConfig);

    void removeConfigs(List<bcp> chainConfigs);

    bcp getConfigByResId(String resId);

    List<bcp> getConfigItemsByResIds(List<String> resIds);
}
