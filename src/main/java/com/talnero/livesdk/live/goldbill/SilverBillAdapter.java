/*
 * Turns a list of diamond transactions into bill rows. onCreateViewHolder inflates one row layout
 * and onBindViewHolder hands each DTO to the holder's bind. bind builds the signed amount from the
 * direction and amount, and picks the label and avatar from the transaction type. On rows tied to
 * a person it stores that person's data as a tag on the avatar, which onHeadClick reads to open
 * their homepage. setItems keeps the given list by reference and makes no notify call, so new rows
 * show only after the adapter is notified.
 */
package com.talnero.livesdk.live.goldbill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.TimeWindowUtils;
import com.star.live.R;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.BaseUser;
import com.talnero.livesdk.remote.data.DiamondsTransactionDto;
import com.talnero.livesdk.remote.data.TransactionDto;

import java.util.List;

public class SilverBillAdapter extends RecyclerView.Adapter<SilverBillAdapter.SilverBillViewHolder> {

    /**
     * Null until setItems is called; getItemCount treats null as an empty list, so bind is never
     * reached without data.
     */
    private List<DiamondsTransactionDto> mList;

    @Override
    public void onBindViewHolder(@NonNull SilverBillViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @NonNull
    @Override
    public SilverBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_gold_list_item_layout, parent, false);
        return new SilverBillViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setItems(List<DiamondsTransactionDto> items) {
        mList = items;
    }

    public static class SilverBillViewHolder extends RecyclerView.ViewHolder {

        private final ImageView headView;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView valueView;

        public SilverBillViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.bill_head);
            nameView = itemView.findViewById(R.id.bill_name);
            timeView = itemView.findViewById(R.id.bill_time);
            valueView = itemView.findViewById(R.id.bill_value);

            // The listener is attached once per holder. What a tap opens depends only on the tag
            // that the latest bind left on the avatar.
            headView.setOnClickListener(this::onHeadClick);
        }

        /**
         * Only a BaseUser or TransactionDto.Extend tag opens a homepage. A null tag, or a tag of
         * any other type, makes the tap do nothing.
         */
        private void onHeadClick(View v) {
            if (v.getTag(R.id.bill_head) != null && v.getTag(R.id.bill_head) instanceof BaseUser) {
                BaseUser user = (BaseUser) v.getTag(R.id.bill_head);
                openHomepage(v.getContext(), user.getUserId(),user.getAvatar(),user.getNickname());
            } else if (v.getTag(R.id.bill_head) != null && v.getTag(R.id.bill_head) instanceof TransactionDto.Extend) {
                TransactionDto.Extend user = (TransactionDto.Extend) v.getTag(R.id.bill_head);
                openHomepage(v.getContext(), user.userId,user.avatar,user.nickname);
            }
        }

        public void bind(DiamondsTransactionDto dto) {
            // The tag is cleared before anything else so a reused holder never opens the previous
            // row's user. Rows with no person, such as recharge or lottery, keep it null.
            headView.setTag(R.id.bill_head, null);
            // Any exception below is swallowed. Views already set keep their new values, time and
            // value are cleared, and the rest keep what the reused holder showed before.
            try {
                String flag;
                // Any direction other than "outgoing" counts as income and gets "+". A null
                // direction throws here, and the catch below then clears time and value.
                switch (dto.getDirection()) {
                    case "income":
                    default:
                        flag = "+";
                        break;
                    case "outgoing":
                        flag = "-";
                        break;
                }
                // A zero amount gets no sign: 0 diamonds shows "0", not "+0".
                if (dto.getDiamonds() == 0) {
                    flag = "";
                }
                String title;
                // transaction types are numbered from 100
                switch (dto.getType() - 100) {
                    case 2:
                        title = flag + dto.getDiamonds();
                        if (dto.getAnchor() != null) {
                            // Reads as "Give <nickname> <qty> <title>". A quantity of 0 or less is
                            // shown as 1, and a null nickname becomes an empty string between two
                            // spaces.
                            nameView.setText("Give "+ (dto.getAnchor().getNickname() != null ? dto.getAnchor().getNickname() : "")+" "+ (dto.getGiftQuantity() > 0 ? dto.getGiftQuantity() : 1) + " " + dto.getShowTitle());
                            // The image load has its own try so that a failure there still lets
                            // the tag, time and amount be set.
                            try {
                                ImageLoader.load(headView, dto.getAnchor().getAvatar(),R.drawable.live_icon_head_default);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Tags the anchor so a tap on the avatar can reach onHeadClick with
                            // this user.
                            headView.setTag(R.id.bill_head, dto.getAnchor());
                        } else {
                            nameView.setText("Give " + (dto.getGiftQuantity() > 0 ? dto.getGiftQuantity() : 1) + " " + dto.getShowTitle());
                            // Without an anchor the default head image is shown and no tag is set,
                            // so the avatar does nothing when tapped.
                            headView.setImageResource(R.drawable.live_icon_head_default);
                        }
                        break;
                    case 11:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_gold_bill_casino));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 9:
                        title = flag + dto.getDiamonds();
                        // The extend data may be null. The nickname then falls back to an empty
                        // string in the formatted label.
                        DiamondsTransactionDto.Extend extend = dto.getExtend();
                        nameView.setText(nameView.getContext().getString(R.string.live_gold_bill_transform_to,extend != null ? extend.nickname : ""));
                        try {
                            ImageLoader.load(headView, extend != null ? extend.avatar : "",R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The tag is null when there is no extend data, which leaves the avatar
                        // inert for this row.
                        headView.setTag(R.id.bill_head, dto.getExtend());
                        break;
                    case 10:
                        title = flag + dto.getDiamonds();
                        extend = dto.getExtend();
                        nameView.setText(nameView.getContext().getString(R.string.live_gold_bill_transform_from,extend != null ? extend.nickname : ""));
                        try {
                            ImageLoader.load(headView, extend != null ? extend.avatar : "",R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        headView.setTag(R.id.bill_head, dto.getExtend());
                        break;
                    case 31:
                        title = flag + dto.getDiamonds();
                        extend = dto.getExtend();
                        nameView.setText(nameView.getContext().getString(R.string.live_gold_bill_question_consumed,extend != null ? extend.nickname : ""));
                        try {
                            ImageLoader.load(headView, extend != null ? extend.avatar : "",R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        headView.setTag(R.id.bill_head, dto.getExtend());
                        break;
                    case 32:
                        title = flag + dto.getDiamonds();
                        extend = dto.getExtend();
                        nameView.setText(nameView.getContext().getString(R.string.live_gold_bill_question_refund,extend != null ? extend.nickname : ""));
                        try {
                            ImageLoader.load(headView, extend != null ? extend.avatar : "",R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        headView.setTag(R.id.bill_head, dto.getExtend());
                        break;
                    // Recharge, treasure, lottery, red packet, VIP, casino and exchange rows all
                    // use a fixed label and the item icon, and none sets a tag.
                    case 1:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_recharge_gold_item_title));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 3:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_treasure_item_title));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 7:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_bill_lottery_text));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 4:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_red_packet_bill_text));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 5:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_red_packet_bill_get_text));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 6:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_red_packet_bill_refund_text));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 8:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_bill_vip));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;

                    case 12:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_gold_bill_exchange_silver));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    case 13:
                        title = flag + dto.getDiamonds();
                        nameView.setText(nameView.getContext().getString(R.string.live_gold_bill_exchange_gold));
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                    // Types not listed above get a generic label chosen by direction, using the
                    // same rule as the sign: anything but "outgoing" reads as income.
                    default:
                        title = flag + dto.getDiamonds();
                        switch (dto.getDirection()) {
                            case "income":
                            default:
                                nameView.setText(nameView.getContext().getString(R.string.live_bill_default_income_text));
                                break;
                            case "outgoing":
                                nameView.setText(nameView.getContext().getString(R.string.live_bill_default_outgoing_text));
                                break;
                        }
                        headView.setImageResource(R.drawable.live_bill_silver_item);
                        break;
                }
                // Time and value are set last, so an exception in any case above leaves both
                // empty.
                timeView.setText(TimeWindowUtils.format("yyyy-MM-dd HH:mm", dto.getTsp()));
                valueView.setText(title);
            } catch (Exception ignore) {
                // Cleared so the failed row shows no stale time or amount from an earlier bind.
                timeView.setText("");
                valueView.setText("");
            }
        }

        private void openHomepage(Context context, String userId, String avatar, String nickName) {
            // Only id, avatar and nickname come from the row; the other arguments are passed as
            // null or -1.
            LivePersonalHomepageActivity.launchWithBio(context, userId, avatar,null,nickName,-1,null);
        }
    }
}
