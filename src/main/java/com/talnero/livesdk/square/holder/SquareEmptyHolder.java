/*
 * A placeholder row whose only content is a text view showing the bound card item's tag.
 */
package com.talnero.livesdk.square.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveCardItem;
import com.star.live.R;

public class SquareEmptyHolder extends RecyclerView.ViewHolder {
    private final TextView emptyText;

    public SquareEmptyHolder(@NonNull View itemView) {
        super(itemView);
        emptyText = itemView.findViewById(R.id.empty_text);
    }

    public void bind(LiveCardItem item) {
        // The text is set on every bind, so a recycled holder never keeps an earlier item's tag.
        emptyText.setText(item.getTag());
    }
}
