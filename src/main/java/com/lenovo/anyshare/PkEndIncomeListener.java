/*
 * Package-private callback interface that receives PkEndIncomeNotice messages.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.PkEndIncomeNotice;

interface PkEndIncomeListener {
    void onPkEndIncome(PkEndIncomeNotice notice);
}
