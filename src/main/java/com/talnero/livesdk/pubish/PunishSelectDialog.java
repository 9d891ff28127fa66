/*
 * Shows a dialog listing debuff items for a PK, with a fifteen-second countdown in its title that
 * closes the dialog when it runs out. newInstance passes the item list through ObjectStore under a
 * fixed key rather than in the Bundle, and setArguments takes it back out and removes it, so the
 * two must run in that order. The RecyclerView adapter binds each item's text, icon and colors.
 * Tapping an item or the close icon, or the timer ending, all go through dismiss, which also
 * cancels the timer. A click listener, if set, receives the chosen item.
 */
package com.talnero.livesdk.pubish;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.I18nTextResolver;
import com.bumptech.glide.Glide;
import com.telrevan.live.proto.DebuffItem;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.widget.dialog.base.BaseDialogFragment;

import java.util.List;

public class PunishSelectDialog extends BaseDialogFragment {

    private TextView titleView;
    private RecyclerView recyclerView;
    private List<DebuffItem> debuffItems;
    private String pkId;
    private DebuffItemClickListener clickListener;
    /**
     * Total countdown length in milliseconds; it is divided by 1000 for the seconds shown, so
     * 15000 starts the title at 15.
     */
    private int countdownMillis = 15000;
    public interface DebuffItemClickListener {
        void onDebuffItemClickListener(DebuffItem item);
    }

    /**
     * Only pkId travels in the Bundle. The list is stored in ObjectStore just before setArguments,
     * which reads it straight back, so nothing else may use that key in between.
     */
    public static PunishSelectDialog newInstance(@NonNull String pkId, @NonNull String pkOpponentId, @NonNull List<DebuffItem> itemList) {
        Bundle args = new Bundle();
        PunishSelectDialog punishSelectDialog = new PunishSelectDialog();
        ObjectStore.add("debuffItemList", itemList);
        args.putString("pkId", pkId);
        punishSelectDialog.setArguments(args);
        return punishSelectDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        pkId = bundle.getString("pkId");
        // The unchecked cast relies on the key holding the List<DebuffItem> stored by newInstance.
        // Removing the key right after means the entry stays in ObjectStore only for the handover.
        debuffItems = (List<DebuffItem>) ObjectStore.get("debuffItemList");
        ObjectStore.remove("debuffItemList");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_punish, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }


    private void setupViews(View view) {
        recyclerView = view.findViewById(R.id.rv_list);
        ItemAdapter adapter = new ItemAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        titleView = view.findViewById(R.id.tv_title);
        // Ticks once a second. Each tick posts the title change to the view's queue so the text is
        // set on the UI thread. l / 1000 truncates, so 14,300 ms remaining shows as 14.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long l) {
                titleView.post(new Runnable() {
                    @Override
                    public void run() {
                        titleView.setText(formatTitle((int) (l / 1000)));
                    }
                });
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        // Set before start so the full 15 shows at once instead of the title waiting for the first
        // tick.
        titleView.setText(formatTitle(countdownMillis / 1000));
        countDownTimer.start();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling here, after super.dismiss(), stops the countdown for timer-driven, close-icon
        // and item-click dismissals alike. The null check covers a dismiss before setupViews has
        // created the timer.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * A back press, the room closing or a re-creation takes the views without dismiss(), so the
     * timer stops here too; otherwise it would tick on and dismiss a fragment no longer added.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public boolean safeShow(FragmentManager manager, String tag) {
        return super.safeShow(manager, tag);
    }

    CountDownTimer countDownTimer;
    String options[] = {"0", "1", "2", "3"};

    /**
     * Wraps the seconds in parentheses, so 12 becomes "(12)", and passes that as the format
     * argument of the title string resource.
     */
    private String formatTitle(int l) {
        String paramsStr = "(" + l + ")";
        return getResources().getString(R.string.live_select_punishment_method, paramsStr);
    }

    public void setDebuffItemClickListener(DebuffItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Uses a single view type, and createItemHolder is the only place holders are made, so
     * onBindViewHolder can cast every holder to ItemHolder.
     */
    public class ItemAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((ItemHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public ItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.dialog_buff_item, parent, false));
        }

        /**
         * position stays in range because getItemCount reports the size of the same list, and
         * reports zero rows when the list is null.
         */
        public void bindItemHolder(@NonNull ItemHolder holder, int position) {
            DebuffItem debuffItem = debuffItems.get(position);
            holder.bind(debuffItem);

        }

        @Override
        public int getItemCount() {
            return debuffItems == null ? 0 : debuffItems.size();
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView rightIcon;
        private View rootLayout;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_de_name);
            rightIcon = itemView.findViewById(R.id.iv_de_right);
            rootLayout = itemView.findViewById(R.id.rl_item_root);
        }

        public void bind(DebuffItem item) {
            nameView.setText(I18nTextResolver.getI18nText(item.getTextI18NMap()));
            Glide.with(getContext()).load(item.getRightIcon()).into(rightIcon);
            // Colors are applied only for non-empty strings. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (!TextUtils.isEmpty(item.getTextColor())) {
                nameView.setTextColor(Color.parseColor(item.getTextColor()));
            }
            if (!TextUtils.isEmpty(item.getBgColor())) {
                // The cast requires the item layout's root background to be a GradientDrawable.
                // setColor keeps its shape and changes only the fill.
                GradientDrawable drawable = (GradientDrawable) rootLayout.getBackground();
                drawable.setColor(Color.parseColor(item.getBgColor()));
            }
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss runs before the callback, so the dialog and its timer are already
                    // stopping when the listener receives the item.
                    dismiss();
                    if (clickListener != null) clickListener.onDebuffItemClickListener(item);
                }
            });
        }
    }

}
