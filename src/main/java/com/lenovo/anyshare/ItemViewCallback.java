/*
 * Declares callbacks for a view click, a page selection by position, and a dismissal.
 */
package com.lenovo.anyshare;

import android.view.View;

public interface ItemViewCallback {
    boolean onViewClick(View v);

    void onPageSelected(int position);

    void onDismiss();
}
