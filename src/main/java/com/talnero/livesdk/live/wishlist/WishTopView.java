/*
 * A header that holds three WishTopRankItemView cards, found in its inflated layout under the
 * rank1, rank2 and rank3 ids. Each constructor puts the cards into a list in that order. It gives
 * each card its list index as the slot through applyRankStyle, and attaches a listener that passes
 * follow taps up to this view's WishItemClickListener. bindRanks then fills the cards in list
 * order from the first entries of the ranked data.
 */
package com.talnero.livesdk.live.wishlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.lenovo.anyshare.WishItemClickListener;
import com.star.live.R;
import com.talnero.livesdk.remote.data.BaseRankRsp;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public final class WishTopView extends LinearLayout {
    /**
     * The order of this list fixes each card's slot index and the order in which bindRanks fills
     * the cards.
     */
    private final List<WishTopRankItemView> rankItems = new ArrayList<>();
    private final WishTopRankItemView rank1View;
    private final WishTopRankItemView rank2View;
    private final WishTopRankItemView rank3View;
    /**
     * Read when a card is tapped, not when the listener is wired, so it can be set after
     * construction.
     */
    private WishItemClickListener clickListener;


    public final WishItemClickListener getOnWishItemClickListener() {
        return this.clickListener;
    }

    public final void setOnWishItemClickListener(WishItemClickListener listener) {
        this.clickListener = listener;
    }

    public WishTopView(Context context) {
        super(context);
        // Inflating into this attaches the three cards as descendants, so findViewById below can
        // find them.
        LayoutInflater.from(getContext()).inflate(R.layout.live_top_wish_rank_head, this);

        this.rank1View = (WishTopRankItemView) findViewById(R.id.rank1);
        // Fails at construction if an id is missing. A view of a different type under the id would
        // throw on the cast above.
        Intrinsics.checkExpressionValueIsNotNull(this.rank1View, "findViewById(R.id.rank1)");
        this.rank2View = (WishTopRankItemView) findViewById(R.id.rank2);
        Intrinsics.checkExpressionValueIsNotNull(this.rank2View, "findViewById(R.id.rank2)");
        this.rank3View = (WishTopRankItemView) findViewById(R.id.rank3);
        Intrinsics.checkExpressionValueIsNotNull(this.rank3View, "findViewById(R.id.rank3)");

        rankItems.add(rank1View);
        rankItems.add(rank2View);
        rankItems.add(rank3View);

        // Example: rank1View gets slot 0 and keeps its layout artwork, rank2View gets slot 1 and
        // rank3View gets slot 2.
        int i = 0;
        int size = rankItems.size();

        while (i < size) {
            this.rankItems.get(i).applyRankStyle(i);
            // Each card gets its own forwarding listener. The rank argument that reaches the outer
            // listener is the card's slot index.
            this.rankItems.get(i).setOnWishItemClickListener(
                    new WishItemClickListener() {
                        @Override
                        public void onItemClick(View view, int rank) {
                            // Throws if view is null. The card passes its follow layout, which is
                            // non-null after construction.
                            Intrinsics.checkParameterIsNotNull(view, "view");
                            WishItemClickListener listener = getOnWishItemClickListener();
                            if (listener != null) {
                                listener.onItemClick(view, rank);
                            }
                        }
                    }
            );
            i++;
        }
    }

    /**
     * Repeats the first constructor's setup. Any change must be made in all three constructors.
     */
    public WishTopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.live_top_wish_rank_head, this);

        this.rank1View = (WishTopRankItemView) findViewById(R.id.rank1);
        Intrinsics.checkExpressionValueIsNotNull(this.rank1View, "findViewById(R.id.rank1)");
        this.rank2View = (WishTopRankItemView) findViewById(R.id.rank2);
        Intrinsics.checkExpressionValueIsNotNull(this.rank2View, "findViewById(R.id.rank2)");
        this.rank3View = (WishTopRankItemView) findViewById(R.id.rank3);
        Intrinsics.checkExpressionValueIsNotNull(this.rank3View, "findViewById(R.id.rank3)");

        rankItems.add(rank1View);
        rankItems.add(rank2View);
        rankItems.add(rank3View);

        int i = 0;
        int size = rankItems.size();

        while (i < size) {
            this.rankItems.get(i).applyRankStyle(i);
            this.rankItems.get(i).setOnWishItemClickListener(
                    new WishItemClickListener() {
                        @Override
                        public void onItemClick(View view, int rank) {
                            Intrinsics.checkParameterIsNotNull(view, "view");
                            WishItemClickListener listener = getOnWishItemClickListener();
                            if (listener != null) {
                                listener.onItemClick(view, rank);
                            }
                        }
                    }
            );
            i++;
        }
    }

    /**
     * Same setup again, with defStyleAttr passed to the superclass.
     */
    public WishTopView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.live_top_wish_rank_head, this);

        this.rank1View = (WishTopRankItemView) findViewById(R.id.rank1);
        Intrinsics.checkExpressionValueIsNotNull(this.rank1View, "findViewById(R.id.rank1)");
        this.rank2View = (WishTopRankItemView) findViewById(R.id.rank2);
        Intrinsics.checkExpressionValueIsNotNull(this.rank2View, "findViewById(R.id.rank2)");
        this.rank3View = (WishTopRankItemView) findViewById(R.id.rank3);
        Intrinsics.checkExpressionValueIsNotNull(this.rank3View, "findViewById(R.id.rank3)");

        rankItems.add(rank1View);
        rankItems.add(rank2View);
        rankItems.add(rank3View);

        int i = 0;
        int size = rankItems.size();

        while (i < size) {
            this.rankItems.get(i).applyRankStyle(i);
            this.rankItems.get(i).setOnWishItemClickListener(
                    new WishItemClickListener() {
                        @Override
                        public void onItemClick(View view, int rank) {
                            Intrinsics.checkParameterIsNotNull(view, "view");
                            WishItemClickListener listener = getOnWishItemClickListener();
                            if (listener != null) {
                                listener.onItemClick(view, rank);
                            }
                        }
                    }
            );
            i++;
        }
    }

    /**
     * Example: with 5 entries, the first three are bound and the loop returns at the fourth. With
     * 2 entries, the third card keeps whatever it showed before. An empty list changes nothing,
     * and a null list throws here.
     */
    public final void bindRanks(List<BaseRankRsp> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        int i = 0;
        for (BaseRankRsp baseRankRsp : list) {
            if (i < this.rankItems.size()) {
                // A null element throws inside bindRank.
                this.rankItems.get(i).bindRank(baseRankRsp);
                i++;
            } else {
                return;
            }
        }
    }
}
