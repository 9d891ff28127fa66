/*
 * Binds income records to rows that each show an avatar or a default icon, a title, a signed star
 * total, and a five-column grid of gifts taken from the record's first aggregate item. Each row
 * holder owns a nested gift adapter, whose holders load the gift icons with Glide. resolveTitle
 * runs inside every bind and rewrites the record's nickname from its type before the title is
 * shown, so the StarInfo objects handed in are changed in place.
 */
package com.talnero.livesdk.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.StarInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.star.live.R;

import java.util.List;

public class IncomeDetailAdapter extends RecyclerView.Adapter {
    /**
     * Set from outside and must be non-null before the list is laid out, since getItemCount calls
     * size on it directly.
     */
    List<StarInfo> records;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindIncomeViewHolder((IncomeViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createIncomeViewHolder(parent, viewType);
    }

    @NonNull
    public IncomeViewHolder createIncomeViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_layout, parent, false);
        return new IncomeViewHolder(itemView);
    }

    public void bindIncomeViewHolder(@NonNull IncomeViewHolder holder, int position) {
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Writes a display title into the record's nickname, overwriting whatever it held, and returns
     * the same object. getType must not be null, since a string switch on null throws.
     */
    public StarInfo resolveTitle(Context context, StarInfo starInfo) {
        // Maps the type string to an index first and switches on that index second; a type not
        // listed here keeps -1 and reaches the default branch.
        int type = -1;
        switch (starInfo.getType()) {
            case "gift":
                type = 0;
                break;
            case "withdraw":
                type = 2;
                break;
            case "clear":
                type = 1;
                break;
            case "pk_activity_reward":
                type = 3;
                break;
            case "make_up_pk_reward":
                type = 4;
                break;
            case "adjustment":
                type = 5;
                break;
        }

        switch (type) {
            case 0:
                starInfo.setNickname("");
                break;
            case 1:
                starInfo.setNickname(context.getResources().getString(R.string.live_overdue));
                break;
            case 2:
                starInfo.setNickname(context.getResources().getString(R.string.live_withdraw));
                break;
            case 3:
            case 4:
                starInfo.setNickname(context.getResources().getString(R.string.live_reward));
                break;
            case 5:
                starInfo.setNickname(context.getResources().getString(R.string.live_adjustment));
                break;
            // Unlisted types are titled by the sign of the total: 10 stars gives the reward text,
            // while 0 or -5 gives the overdue text.
            default:
                starInfo.setNickname(starInfo.getTotalStars() > 0 ?
                        context.getResources().getString(R.string.live_reward) :
                        context.getResources().getString(R.string.live_overdue));
                break;
        }

        return starInfo;
    }

    /**
     * Declared as an inner class so that bind can call the adapter's resolveTitle.
     */
    class IncomeViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView totalView;
        private TextView giftTotalView;
        private RecyclerView giftsRecycler;
        private GiftAdapter giftAdapter;

        public IncomeViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_user_icon);
            nameView = itemView.findViewById(R.id.tv_user_name);
            totalView = itemView.findViewById(R.id.tv_total_value);
            giftTotalView = itemView.findViewById(R.id.tv_gift_total_value);
            giftsRecycler = itemView.findViewById(R.id.gifts_rv);
            giftAdapter = new GiftAdapter();
            giftsRecycler.setAdapter(giftAdapter);
            // Gift icons are laid out five per row, so eight gifts fill one row and three cells of
            // the next.
            giftsRecycler.setLayoutManager(new GridLayoutManager(giftsRecycler.getContext(), 5));
        }

        public void bind(StarInfo starInfo) {
            if (starInfo == null)
                return;

            // Changes the nickname on the record itself; the avatar, tag and total below read from
            // that same object.
            starInfo = resolveTitle(itemView.getContext(), starInfo);

            // set user tag
            iconView.setTag(starInfo.getUserId());
            // A record with no avatar URL gets the built-in other-income icon; otherwise Glide
            // loads the URL and crops it to a circle.
            if (TextUtils.isEmpty(starInfo.getAvatar())) {
                iconView.setImageResource(R.drawable.live_icon_otherincome);
            } else {
                Glide.with(iconView)
                        .load(starInfo.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(iconView);
            }

            nameView.setText(starInfo.getNickname());
            // Only positive totals get a plus sign: 12 shows as + 12, while 0 and -3 show as 0 and
            // -3.
            if (starInfo.getTotalStars() > 0) {
                totalView.setText(String.valueOf("+ " + starInfo.getTotalStars()));
            } else {
                totalView.setText(String.valueOf(starInfo.getTotalStars()));
            }
            // Requires getAggItems to hold at least one item, and only the first item's gifts are
            // shown. Each bind refreshes the whole gift grid.
            giftAdapter.setGifts(starInfo.getAggItems().get(0).getGifts());
            giftAdapter.notifyDataSetChanged();
        }

        class GiftAdapter extends RecyclerView.Adapter {
            /**
             * Null until setGifts is called; getItemCount reports 0 in that case, so the grid
             * stays empty.
             */
            List<StarInfo.GiftItem> gifts;

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindGiftViewHolder((GiftViewHolder) holder, position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createGiftViewHolder(parent, viewType);
            }

            void setGifts(List<StarInfo.GiftItem> gifts) {
                this.gifts = gifts;
            }

            @NonNull
            public GiftViewHolder createGiftViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_gift_view, parent, false);
                return new GiftViewHolder(itemView);
            }

            @Override
            public int getItemCount() {
                if (gifts != null) {
                    return gifts.size();
                } else {
                    return 0;
                }
            }

            public void bindGiftViewHolder(@NonNull GiftViewHolder holder, int position) {
                holder.bind(gifts.get(position));
            }

            class GiftViewHolder extends RecyclerView.ViewHolder {
                ImageView icon;
                TextView numView;

                public GiftViewHolder(@NonNull View itemView) {
                    super(itemView);
                    icon = itemView.findViewById(R.id.icon);
                    numView = itemView.findViewById(R.id.num);
                }

                void bind(StarInfo.GiftItem item) {
                    // A null item leaves the cell as a previous bind left it.
                    if (item == null)
                        return;

                    Glide.with(icon).load(item.getIconUrl()).into(icon);
                    // The count is shown after an x, so 3 gifts read x3.
                    numView.setText("x" + String.valueOf(item.getGiftNum()));
                }
            }
        }
    }
}
