/*
 * Holder for section title rows. bind copies the item's title into the single TextView, and
 * layoutId serves as this row's adapter view type.
 */
package com.talnero.livesdk.live.recommend.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.TitleItem;
import com.star.live.R;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;

public class TitleViewHolder extends AbstractViewHolder<TitleItem> {
    public final static int layoutId = R.layout.live_layout_item_title;

    private TextView title;

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.live_title);
    }

    @Override
    public void bind(TitleItem item) {
        title.setText(item.getTitle());
    }
}
