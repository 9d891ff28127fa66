/*
 * Callback for a click on a wish item, given the clicked view and its position.
 */
package com.lenovo.anyshare;

import android.view.View;

public interface WishItemClickListener {
    void onItemClick(View view, int pos);
}
