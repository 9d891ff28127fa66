/*
 * Renders a list of coin transactions as RecyclerView rows, each with an avatar, a label, a time
 * and a signed amount. setTransactions stores the caller's list by reference and does not notify,
 * so the caller must notify the adapter after setting or changing it. onCreateViewHolder inflates
 * a row through inflateViewHolder, and onBindViewHolder casts the holder and passes it to
 * bindItem, which hands the transaction at that position to the holder's bind. bind chooses the
 * label and avatar from the transaction type and direction, and for some types stores a tag object
 * on the avatar view. Tapping the avatar later reads that tag and opens the matching user's
 * personal homepage.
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
import com.talnero.livesdk.remote.data.TransactionDto;

import java.util.List;

public class GoldBillAdapter extends RecyclerView.Adapter {
    /**
     * Null until setTransactions is called; getItemCount treats null as an empty list, so the
     * adapter can be attached before any data arrives.
     */
    private List<TransactionDto> transactions;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder is a GoldBillViewHolder; the cast in
        // onBindViewHolder depends on this.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((GoldBillViewHolder) holder, position);
    }

    @NonNull
    public GoldBillViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against the list.
        return new GoldBillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_gold_list_item_layout, parent, false));
    }

    public void bindItem(@NonNull GoldBillViewHolder holder, int position) {
        // There is no bounds check here; RecyclerView only asks for positions below getItemCount.
        holder.bind(transactions.get(position));
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means no bind call ever reaches transactions.get on a null
        // field.
        return transactions != null ? transactions.size() : 0;
    }

    public void setTransactions(List<TransactionDto> transactions) {
        this.transactions = transactions;
    }

    /**
     * Looks up the four row views once per holder, so each rebind only sets their content.
     */
    public static class GoldBillViewHolder extends RecyclerView.ViewHolder {
        private final ImageView headImage;
        private final TextView nameText;
        private final TextView timeText;
        private final TextView valueText;

        public GoldBillViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.bill_head);
            nameText = itemView.findViewById(R.id.bill_name);
            timeText = itemView.findViewById(R.id.bill_time);
            valueText = itemView.findViewById(R.id.bill_value);
            // The listener is set once per holder but reads the tag at click time, so it always
            // acts on whichever transaction was bound last.
            headImage.setOnClickListener(v -> onHeadClick(v));
        }

        private void onHeadClick(View v) {
            // The tag is a BaseUser only for type 2 with an anchor, and a TransactionDto.Extend
            // for types 31, 32, 9 and 10. A null tag or any other object does nothing.
            if (v.getTag(R.id.bill_head) != null && v.getTag(R.id.bill_head) instanceof BaseUser) {
                BaseUser user = (BaseUser) v.getTag(R.id.bill_head);
                openPersonalHomepage(v.getContext(), user.getUserId(), user.getAvatar(), user.getNickname());
            } else if (v.getTag(R.id.bill_head) != null && v.getTag(R.id.bill_head) instanceof TransactionDto.Extend) {
                TransactionDto.Extend extend = (TransactionDto.Extend) v.getTag(R.id.bill_head);
                openPersonalHomepage(v.getContext(), extend.userId, extend.avatar, extend.nickname);
            }
        }

        public void bind(TransactionDto transactionDto) {
            // Holders are recycled, so the tag is cleared before every bind; otherwise a row that
            // sets no tag would keep the previous row's tap target.
            headImage.setTag(R.id.bill_head, null);
            try {
                // Only outgoing transactions get a minus sign, everything else is shown as income
                String change = "+";
                switch (transactionDto.getDirection()) {
                    case "outgoing":
                        change = "-";
                        break;
                }
                // The sign is decided before the type switch. For example, "outgoing" with 50
                // coins shows "-50", any other direction with 50 shows "+50", and 0 coins shows
                // "0" instead of "+0".
                if (transactionDto.getCoins() == 0) {
                    change = "";
                }
                String text = "";
                // Every branch builds the amount text the same way, so the type only chooses the
                // label, the avatar and whether a tap target is set.
                switch (transactionDto.getType()) {
                    case 31:
                        text = change + transactionDto.getCoins();
                        // A missing anchor gives an empty nickname in the formatted string, and an
                        // empty avatar URL with the default head drawable as placeholder.
                        nameText.setText(nameText.getContext().getString(R.string.live_gold_bill_question_consumed, transactionDto.getAnchor() != null ? transactionDto.getAnchor().getNickname() : ""));
                        try {
                            // A failure inside the image load is caught locally, so the tap-target
                            // tag below is still set.
                            ImageLoader.load(headImage, transactionDto.getAnchor() != null ? transactionDto.getAnchor().getAvatar() : "", R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The tag is the transaction's Extend, not the anchor, so a tap opens the
                        // user from the Extend fields. A null Extend leaves the tag null, and the
                        // tap does nothing.
                        headImage.setTag(R.id.bill_head, transactionDto.getExtend());
                        break;
                    case 32:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_gold_bill_question_refund, transactionDto.getAnchor() != null ? transactionDto.getAnchor().getNickname() : ""));
                        try {
                            ImageLoader.load(headImage, transactionDto.getAnchor() != null ? transactionDto.getAnchor().getAvatar() : "", R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        headImage.setTag(R.id.bill_head, transactionDto.getExtend());
                        break;
                    // This type and the other fixed-label types (1, 4 to 8, 11 to 13) use a local
                    // icon and set no tag, so the avatar is not tappable.
                    case 3:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_treasure_item_title));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 2:
                        text = change + transactionDto.getCoins();
                        if (transactionDto.getAnchor() != null) {
                            // A quantity of zero or less is shown as 1. For example, nickname
                            // "Ann", quantity 0 and show title "Rose" give "Give Ann 1 Rose".
                            nameText.setText("Give " + (transactionDto.getAnchor().getNickname() != null ? transactionDto.getAnchor().getNickname() : "") + " " + (transactionDto.getGiftQuantity() > 0 ? transactionDto.getGiftQuantity() : 1) + " " + transactionDto.getShowTitle());
                            try {
                                ImageLoader.load(headImage, transactionDto.getAnchor().getAvatar(), R.drawable.live_icon_head_default);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The tap target is only set when an anchor exists. Without one, the
                            // row shows no nickname, the default avatar and no tap target.
                            headImage.setTag(R.id.bill_head, transactionDto.getAnchor());
                        } else {
                            // Without an anchor, the default avatar is set directly and no tag is
                            // stored, so the row cannot be tapped.
                            nameText.setText("Give " + " " + (transactionDto.getGiftQuantity() > 0 ? transactionDto.getGiftQuantity() : 1) + " " + transactionDto.getShowTitle());
                            headImage.setImageResource(R.drawable.live_icon_head_default);
                        }
                        break;
                    case 1:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_recharge_gold_item_title));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 4:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_red_packet_bill_text));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 5:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_red_packet_bill_get_text));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 6:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_red_packet_bill_refund_text));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 7:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_bill_lottery_text));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 8:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_bill_vip));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 9:
                        text = change + transactionDto.getCoins();
                        TransactionDto.Extend extend = transactionDto.getExtend();
                        // A null Extend gives an empty nickname in the label and an empty avatar
                        // URL below.
                        String s = nameText.getContext().getString(R.string.live_gold_bill_transform_to, extend != null ? extend.nickname : "");
                        nameText.setText(s);
                        try {
                            ImageLoader.load(headImage, extend != null ? extend.avatar : "", R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        headImage.setTag(R.id.bill_head, transactionDto.getExtend());
                        break;
                    case 10:
                        text = change + transactionDto.getCoins();
                        // The extend and s variables declared in case 9 are reused here, because
                        // every case of a switch shares one scope.
                        extend = transactionDto.getExtend();
                        s = nameText.getContext().getString(R.string.live_gold_bill_transform_from, extend != null ? extend.nickname : "");
                        nameText.setText(s);
                        try {
                            ImageLoader.load(headImage, extend != null ? extend.avatar : "", R.drawable.live_icon_head_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Same tap target as type 9; the difference between the two types is only
                        // the label string.
                        headImage.setTag(R.id.bill_head, transactionDto.getExtend());
                        break;
                    case 11:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_gold_bill_casino));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 12:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_gold_bill_exchange_silver));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    case 13:
                        text = change + transactionDto.getCoins();
                        nameText.setText(nameText.getContext().getString(R.string.live_gold_bill_exchange_gold));
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                    default:
                        // Any type not listed above falls back to a generic label chosen by
                        // direction: "outgoing" gets the outgoing text, and every other direction
                        // gets the income text.
                        text = change + transactionDto.getCoins();
                        switch (transactionDto.getDirection()) {
                            case "outgoing":
                                nameText.setText(nameText.getContext().getString(R.string.live_bill_default_outgoing_text));
                                break;
                            default:
                                nameText.setText(nameText.getContext().getString(R.string.live_bill_default_income_text));
                                break;
                        }
                        headImage.setImageResource(R.mipmap.live_bill_gold_item);
                        break;
                }
                // Time and amount are set after the switch, so they change only when every step
                // above ran without throwing. The timestamp is passed as a long with the pattern
                // "yyyy-MM-dd HH:mm".
                timeText.setText(TimeWindowUtils.format("yyyy-MM-dd HH:mm", transactionDto.getTsp().longValue()));
                valueText.setText(text);
            } catch (Exception e) {
            }
        }

        private void openPersonalHomepage(Context context, String userId, String profileUrl, String userName) {
            // Only the user id, avatar URL and nickname come from the tapped row; the other
            // arguments are fixed at null and -1.
            LivePersonalHomepageActivity.launchWithBio(context, userId, profileUrl, null, userName, -1, null);
        }
    }
}
