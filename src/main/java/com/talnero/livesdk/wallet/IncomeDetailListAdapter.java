/*
 * Backs the income detail list. Each record row shows an avatar, a title and a signed star total;
 * only aggregated userAgg records also show a nested vertical list of their aggregate items. Each
 * nested item uses one of three row kinds, chosen by its aggregate type: a five-column gift grid
 * with its star sum, a game-mode row with a fixed percentage note, or a plain row that names the
 * type. Avatar clicks go through one shared listener, which reads the user id from the view tag
 * and forwards it to the ItemClickListener passed to the constructor.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.StarInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.star.live.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IncomeDetailListAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter and never replaced. setRecords copies into it, so later changes to the
     * caller's collection are not seen here.
     */
    List<StarInfo> records = new ArrayList<>();
    ItemClickListener listener;
    /**
     * A single listener, built once in the constructor and shared by every row's avatar.
     */
    View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRecordViewHolder((RecordViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    public IncomeDetailListAdapter(ItemClickListener l) {
        listener = l;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // bind sets the tag to the record's user id; this cast requires that tag to be
                    // a String or null.
                    listener.onItemClick((String) v.getTag());
                }
            }
        };
    }

    public void setRecords(Collection<StarInfo> records) {
        // Null input is ignored and leaves the current rows in place. A non-null collection
        // replaces all rows, so an empty one clears the list. The caller must notify the adapter
        // afterwards.
        if (records != null) {
            this.records.clear();
            this.records.addAll(records);
        }
    }

    @NonNull
    public RecordViewHolder createRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_list, parent, false);
        return new RecordViewHolder(itemView);
    }

    public void bindRecordViewHolder(@NonNull RecordViewHolder holder, int position) {
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public StarInfo resolveTitle(Context context, StarInfo starInfo) {
        // A record that already has a nickname keeps it, so rebinding a record after its first
        // bind returns here without recomputing. Gift records get an empty title, so theirs is
        // worked out again on every bind.
        if (!TextUtils.isEmpty(starInfo.getNickname()))
            return starInfo;

        String title = "";
        // getType must not be null, since a string switch on null throws.
        switch (starInfo.getType()) {
            case "gift":
                title = "";
                break;
            case "clear":
                title = context.getResources().getString(R.string.live_overdue);
                break;
            case "withdraw":
                title = context.getResources().getString(R.string.live_withdraw);
                break;
            case "pk_activity_reward":
            case "make_up_pk_reward":
                title = context.getResources().getString(R.string.live_reward);
                break;
            case "adjustment":
                title = context.getResources().getString(R.string.live_adjustment);
                break;
            // Reached only when the nickname is empty, so this keeps that empty value as the
            // title.
            case "userAgg":
                title = starInfo.getNickname();
                break;
            // Unlisted types are titled by the sign of the total: 8 stars gives the reward text,
            // while 0 or -2 gives the overdue text.
            default:
                title = starInfo.getTotalStars() > 0 ?
                        context.getResources().getString(R.string.live_reward) :
                        context.getResources().getString(R.string.live_overdue);
                break;
        }

        starInfo.setNickname(title);
        return starInfo;
    }

    public interface ItemClickListener {
        void onItemClick(String userId);
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView totalView;
        private RecyclerView detailList;

        private DetailItemAdapter detailAdapter;

            public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_user_icon);
            nameView = itemView.findViewById(R.id.tv_user_name);
            totalView = itemView.findViewById(R.id.tv_total_value);
            detailList = itemView.findViewById(R.id.rv_detail);
            detailAdapter = new DetailItemAdapter();
            detailList.setAdapter(detailAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(detailList.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            detailList.setLayoutManager(manager);
        }

        public void bind(StarInfo starInfo) {
            if (starInfo == null)
                return;

            starInfo = resolveTitle(itemView.getContext(), starInfo);

            // set user tag
            iconView.setTag(starInfo.getUserId());
            // Uses the shared listener, so a click reports the user id stored in the tag just
            // above.
            iconView.setOnClickListener(clickListener);

            if (TextUtils.isEmpty(starInfo.getAvatar())) {
                iconView.setImageResource(R.drawable.live_icon_otherincome);
            } else {
                Glide.with(iconView)
                        .load(starInfo.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(iconView);
            }

            nameView.setText(starInfo.getNickname());
            // Only positive totals get a plus sign: 40 reads + 40, while 0 and -4 read 0 and -4.
            if (starInfo.getTotalStars() > 0) {
                totalView.setText(String.valueOf("+ " + starInfo.getTotalStars()));
            } else {
                totalView.setText(String.valueOf(starInfo.getTotalStars()));
            }

            // getType must not be null here. Only userAgg records show the nested list; every
            // other row hides it, which also clears what a recycled holder showed for an earlier
            // userAgg record.
            if (starInfo.getType().equals("userAgg"))
            {
                detailList.setVisibility(View.VISIBLE);
                // The record's total is passed along as amount and reaches the game-mode and other
                // rows as their second argument.
                detailAdapter.setItems(starInfo.getAggItems(), starInfo.getTotalStars());
                detailAdapter.notifyDataSetChanged();
            } else {
                detailList.setVisibility(View.GONE);
            }
        }

        /**
         * View types come from getItemViewType: 1 for gift, 2 for gameMode, and the default 0 for
         * anything else, including an empty aggregate type. onCreateViewHolder and
         * onBindViewHolder must switch on the same values, so that each holder is cast to the
         * class it was created as.
         */
        class DetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        {
            /**
             * Null until setItems runs; getItemCount then reports 0, so nothing indexes into it.
             */
            List<StarInfo.AggItem> items;
            private long amount;

            void setItems(List<StarInfo.AggItem> items, long amount) {
                this.items = items;
                this.amount = amount;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder vh;

                switch (viewType) {
                    case 1: // gift
                        View giftItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_list_gift_view, parent, false);
                        vh = new GiftListHolder(giftItemView);
                        break;
                    case 2:
                        View gameItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_game_view, parent, false);
                        vh = new GameModeVH(gameItemView);
                        break;
                    default:
                        View otherItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_other_view, parent, false);
                        vh = new OtherModeVH(otherItemView);
                }

                return vh;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The view type is worked out again from the item at this position. It matches the
                // type used to create the holder as long as items has not changed between the two
                // calls.
                switch (getItemViewType(position)) {
                    case 1:
                        ((GiftListHolder) holder).bind(items.get(position));
                        break;
                    case 2:
                        ((GameModeVH) holder).bind(items.get(position), amount);
                        break;
                    default:
                        ((OtherModeVH) holder).bind(items.get(position), amount);
                        break;
                }
            }

            @Override
            public int getItemCount() {
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }
            }

            @Override
            public int getItemViewType(int position) {
                StarInfo.AggItem item = items.get(position);

                // An empty or null aggregate type skips these checks and falls to the default. The
                // comparison is exact and case-sensitive, so Gift gets the default row.
                if (!TextUtils.isEmpty(item.getAggType())) {
                    if (item.getAggType().equals("gift"))
                        return 1;
                    else if (item.getAggType().equals("gameMode"))
                        return 2;
                }

                // RecyclerView.Adapter returns 0 here, and both switches treat 0 as the other row.
                return super.getItemViewType(position);
            }
        }
    }

    /**
     * Declared as an inner class because it creates a GiftListAdapter, which is itself inner to
     * this adapter.
     */
    public class GiftListHolder extends RecyclerView.ViewHolder {
        private RecyclerView giftsRecycler;
        private GiftListAdapter giftAdapter;
        private TextView giftTotal;

        public GiftListHolder(@NonNull View itemView) {
            super(itemView);

            giftsRecycler = itemView.findViewById(R.id.rv_gift_list);
            giftAdapter = new GiftListAdapter();
            giftsRecycler.setAdapter(giftAdapter);
            // Gifts fill a grid five columns wide, so seven gifts take two rows.
            giftsRecycler.setLayoutManager(new GridLayoutManager(giftsRecycler.getContext(), 5));

            giftTotal = itemView.findViewById(R.id.tv_gift_total_value);
        }

        void bind(StarInfo.AggItem item) {
            // The star sum always gets a plus prefix, whatever its sign.
            giftTotal.setText("+ " + item.getStars());
            giftAdapter.setGifts(item.getGifts());
            giftAdapter.notifyDataSetChanged();
        }
    }

    public static class GameModeVH extends RecyclerView.ViewHolder {
        private TextView totalText;
        private TextView percentText;

        public GameModeVH(@NonNull View itemView) {
            super(itemView);

            totalText = itemView.findViewById(R.id.tv_game_total_value);
            percentText = itemView.findViewById(R.id.tv_per);
        }

        void bind(StarInfo.AggItem item, long totalStar) {
            totalText.setText(String.valueOf("+" + item.getStars()));

            // The percentage is the fixed text 5%, which is formatted into the
            // live_game_star_value string.
            String percent = "5%";
            String text = percentText.getContext().getResources().getString(R.string.live_game_star_value, percent);
            percentText.setText(text);
            percentText.setVisibility(View.VISIBLE);
        }
    }

    public static class OtherModeVH extends RecyclerView.ViewHolder {
        private TextView disText;
        private TextView totalText;

        public OtherModeVH(@NonNull View itemView) {
            super(itemView);

            disText = itemView.findViewById(R.id.tv_other_dis);
            totalText = itemView.findViewById(R.id.tv_other_total_value);
        }

        void bind(StarInfo.AggItem item, long totalStar) {
            totalText.setText(String.valueOf("+" + item.getStars()));
            // Shows the raw aggregate type string as the description.
            disText.setText(item.getAggType());
        }
    }

    class GiftListAdapter extends RecyclerView.Adapter {
        /**
         * Null until setGifts runs; getItemCount reports 0 for null.
         */
        List<StarInfo.GiftItem> gifts;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindGiftViewHolder((GiftVh) holder, position);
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
        public GiftVh createGiftViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_detail_gift_view, parent, false);
            return new GiftVh(itemView);
        }

        @Override
        public int getItemCount() {
            if (gifts != null) {
                return gifts.size();
            } else {
                return 0;
            }
        }

        public void bindGiftViewHolder(@NonNull GiftVh holder, int position) {
            holder.bind(gifts.get(position));
        }
    }

    public static class GiftVh extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView numText;

        public GiftVh(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            numText = itemView.findViewById(R.id.num);
        }

        void bind(StarInfo.GiftItem item) {
            // A null item leaves the cell as a previous bind left it.
            if (item == null)
                return;

            Glide.with(icon).load(item.getIconUrl()).into(icon);
            // The count is shown after an x, so 4 gifts read x4.
            numText.setText("x" + String.valueOf(item.getGiftNum()));
        }
    }
}
