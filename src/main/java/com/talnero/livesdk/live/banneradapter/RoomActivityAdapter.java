/*
 * Backs the room activity banner with ListItem data and picks a holder by each item's type. Type 0
 * becomes a rounded, center-cropped image built in code, while types 1 and 2 are inflated from the
 * LAYOUT each holder class declares. getItemViewType supplies that type, and binding forwards the
 * item to the holder's bind, so each holder class decides how its item is drawn.
 */
package com.talnero.livesdk.live.banneradapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ListItem;
import com.talnero.livesdk.live.banneradapter.holder.CompleteViewHolder;
import com.talnero.livesdk.live.banneradapter.holder.ImageBannerViewHolder;
import com.talnero.livesdk.live.banneradapter.holder.RankViewHolder;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;
import com.talnero.livesdk.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RoomActivityAdapter extends BannerAdapter<ListItem, AbstractViewHolder<ListItem>> {

    public RoomActivityAdapter(List<ListItem> datas) {
        super(datas);
    }

    @Override
    public AbstractViewHolder<ListItem> onCreateHolder(ViewGroup parent, int viewType) {
        // The raw holder type lets three holders, each typed to a different item class, share one
        // return type; nothing here checks that an item's class matches its holder, so that match
        // rests on getType.
        AbstractViewHolder holder = null;
        switch (viewType) {
            case 0:
                RoundImageView normalImage = new RoundImageView(parent.getContext());
                normalImage.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                );
                normalImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                normalImage.setCornerRadius(DensityUtils.dpToPx(8));
                holder = new ImageBannerViewHolder(normalImage);
                break;
            case 1:
                holder = new CompleteViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(CompleteViewHolder.LAYOUT, parent, false));
                break;
            case 2:
                holder = new RankViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(RankViewHolder.LAYOUT, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindView(AbstractViewHolder<ListItem> holder, ListItem data, int position, int size) {
        holder.bind(data);
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData maps the banner's looping position back to an index in the data list, so a
        // page's view type follows its own item.
        return getRealData(position).getType();
    }
}
