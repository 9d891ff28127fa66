/*
 * Holds a red-envelope cell. bind leaves the inflated layout unchanged, so the cell shows only
 * what its layout defines.
 */
package com.talnero.livesdk.live.present.gift.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.ListItem;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;

public class RedEnvelopeViewHolder extends BaseViewHolder {

    public RedEnvelopeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item) {

    }
}
