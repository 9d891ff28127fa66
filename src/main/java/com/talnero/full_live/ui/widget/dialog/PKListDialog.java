/*
 * Bottom dialog fragment that lists other anchors available for PK, plus a settings panel whose
 * switch stores whether this anchor allows PK. Each show() removes and re-adds the fragment, then
 * starts a background fetch. Its result is merged into mPkList so rows already shown keep their
 * order. Invite buttons share one listener, built by setItemClickListener, that forwards a single
 * anchor and then blocks other rows until refresh(true) clears the pending position. Each row's
 * button label comes from the anchor's mPkStatus.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.lenovo.anyshare.Logger;
import com.bumptech.glide.request.RequestOptions;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.Subscription;
import com.talnero.full_live.stats.LiveStats;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PKListDialog extends DialogFragment {

    private final List<AnchorSettings> mPkList = new ArrayList<>();
    /**
     * Index in mPkList of the anchor whose invite is pending, or -1 when none. The fetch callback
     * remaps it after the list changes, and refresh(true) resets it.
     */
    int mCurrentClickPosition = -1;
    private RecyclerView mRvPk;
    private PkListAdapter mPKListAdapter;
    private View.OnClickListener mListener;
    private ImageView mBackView;
    private ItemClickListener mItemClickListener;
    boolean mTurnOnPk;
    /**
     * Passed unchanged to LiveAPI.getPkList to choose which list the server returns.
     */
    String mRtcType;

    private View mSettingView;
    private View mEmptyView;
    private AnchorSettings mSelfSettings;
    private TXRoomInfo mRoomInfo;

    /**
     * No-argument constructor for when the framework re-creates the fragment. An instance made
     * this way has PK off and null type, settings and room info.
     */
    public PKListDialog() {
    }

    public PKListDialog(boolean turnOnPK, String rtcType, AnchorSettings selfSettings, TXRoomInfo mRoomInfo) {
        this.mTurnOnPk = turnOnPK;
        this.mRtcType = rtcType;
        this.mSelfSettings = selfSettings;
        this.mRoomInfo = mRoomInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the view is attached to the dialog window, so it sits here rather than
        // in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_live_pk_list_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing first lets show() be called on an instance that is already added. Any
            // exception is printed and swallowed, and in that case no fetch starts.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
            // Every show starts a fresh fetch, even if the list was loaded before.
            getPkList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pins the dialog to the bottom edge at full width with no dim, a transparent background
        // and zero decor padding, so the layout reaches the screen edges.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.inandoutAnimation;
        window.setBackgroundDrawableResource(R.color.transparent);
        params.dimAmount = 0;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        // One listener serves every row's invite button. The row index comes from the tag that
        // bind() sets. Rows bound before this method is called get a null click listener.
        mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener == null) return;
                Logger.debug("PKListDialog", "onClick  mCurrentClickPosition = " + mCurrentClickPosition);
                int position = (int) v.getTag();
                // Tapping the row already pending does nothing, so it is not sent twice.
                if (position == mCurrentClickPosition) return;
                // Another invite is pending at a valid index, so the tap only shows a toast. For
                // example, with 1 pending, tapping row 3 toasts. If the pending index lies outside
                // the list, neither branch runs.
                if (mCurrentClickPosition != -1
                        && position != mCurrentClickPosition
                        && mCurrentClickPosition >= 0
                        && mCurrentClickPosition < mPkList.size()) {
                    ToastUtils.show("You are requesting PK now", Toast.LENGTH_SHORT);
                } else if (mCurrentClickPosition == -1
                        && position != mCurrentClickPosition
                        && position >= 0
                        && position < mPkList.size()) {
                    // The pending index is set only after the listener has been given the anchor.
                    mItemClickListener.onItemClick(mPkList.get(position));
                    mCurrentClickPosition = position;
                }
            }
        };
    }

    private void initView(View view) {
        mRvPk = view.findViewById(R.id.pk_list);
        mPKListAdapter = new PkListAdapter();
        mRvPk.setAdapter(mPKListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvPk.setLayoutManager(linearLayoutManager);
        ImageView mSettingBtn = view.findViewById(R.id.connect_setting_btn);
        mBackView = view.findViewById(R.id.connect_back_btn);
        // The back button shows only while the settings panel is open; the two click handlers
        // below toggle both views together.
        mBackView.setVisibility(View.GONE);
        mSettingView = view.findViewById(R.id.setting_view);
        mSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettingView.setVisibility(View.VISIBLE);
                mBackView.setVisibility(View.VISIBLE);
            }
        });
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettingView.setVisibility(View.GONE);
                mBackView.setVisibility(View.GONE);
            }
        });
        Switch pkSwitch = view.findViewById(R.id.setting_switch);
        pkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTurnOnPk = isChecked;
                AnchorSettingManager.sharedInstance(getContext()).updateAllowPk(mTurnOnPk ? 1 : 0);
            }
        });
        // Set after the listener is attached. Whenever this changes the checked state,
        // updateAllowPk is called again with the value already held.
        pkSwitch.setChecked(mTurnOnPk);
        mEmptyView = view.findViewById(R.id.tv_list_empty);
    }

    /**
     * Rebinds all rows so changed mPkStatus labels show. Passing true also clears the pending
     * invite so the next tap goes through.
     */
    public void refresh(boolean reset) {
        if (reset) {
            Logger.debug("PKListDialog", "reset  mCurrentClickPosition to -1");
            mCurrentClickPosition = -1;
        }
        mPKListAdapter.notifyDataSetChanged();
    }

    /**
     * Reads mPkList directly, so rows reflect the list only after a notifyDataSetChanged call.
     */
    class PkListAdapter extends RecyclerView.Adapter<PkListAdapter.PkItemHolder> {

        class PkItemHolder extends RecyclerView.ViewHolder {

            public ImageView mAvatar;
            public TextView mTvName;
            public TextView mInviteBtn;

            public PkItemHolder(@NonNull View itemView) {
                super(itemView);
                mAvatar = itemView.findViewById(R.id.avatar);
                mTvName = itemView.findViewById(R.id.name);
                mInviteBtn = itemView.findViewById(R.id.btn);
            }

            /**
             * With null settings or a null subscription the method returns early, and the holder
             * keeps what it last showed, including its tag and listener.
             */
            public void bind(AnchorSettings settings, int position) {
                if (settings == null) {
                    return;
                }
                Subscription subscription = settings.getSubscription();
                if (subscription == null) {
                    return;
                }
                // Circle-cropped avatar, with the default avatar used both while loading and when
                // loading fails.
                Glide.with(getContext()).load(subscription.avatar)
                        .placeholder(R.drawable.live_default_avatar)
                        .error(R.drawable.live_default_avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mAvatar);
                mTvName.setText(subscription.name);
                // mPkStatus 1 shows "Inviting", 2 shows "PKing", and any other value shows
                // "Invite".
                if (settings.mPkStatus == 1) {
                    mInviteBtn.setText("Inviting");
                    mInviteBtn.setTextColor(getContext().getResources().getColor(R.color.color_fa3e3c));
                    mInviteBtn.setBackgroundResource(R.drawable.live_link_invite_cancel_bg);
                } else if (settings.mPkStatus == 2) {
                    mInviteBtn.setText("PKing");
                    mInviteBtn.setTextColor(Color.WHITE);
                    mInviteBtn.setBackgroundResource(R.drawable.live_link_invite_pking_bg);
                } else {
                    mInviteBtn.setText("Invite");
                    mInviteBtn.setTextColor(Color.WHITE);
                    mInviteBtn.setBackgroundResource(R.drawable.live_link_invite_bg);
                }
                // The adapter position stored here is what mListener casts back to int.
                mInviteBtn.setTag(position);
                mInviteBtn.setOnClickListener(mListener);
            }
        }

        @NonNull
        @Override
        public PkItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.live_pk_item_layout, parent, false);
            return new PkItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PkItemHolder holder, int position) {
            // Out-of-range positions are skipped rather than throwing from get().
            if (position >= mPkList.size() || position < 0) return;
            holder.bind(mPkList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mPkList.size();
        }
    }

    /**
     * Runs the fetch and merge in execute, and the list swap and view updates in callback. Anchors still on the
     * server keep their old order, and new ones are appended in server order. Equality is
     * AnchorSettings.equals. For example, old [A,B,C] with C pending at 2 and server [C,D,A] gives
     * [A,C,D], and the pending index becomes 1.
     */
    private void getPkList() {
        // Copied on the calling thread so the background merge never reads mPkList while it may
        // change.
        final List<AnchorSettings> oldList = new ArrayList<>(mPkList);
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private List<AnchorSettings> mMerged;

            @Override
            public void execute() throws Exception {
                Logger.debug("PKListDialog", "getPkList: mRtcType = " + mRtcType);
                // If this call throws, mMerged stays null and callback keeps the old list.
                List<AnchorSettings> allList = LiveAPI.getPkList(mRtcType);
                List<AnchorSettings> temp = new ArrayList<>(allList.size());
                // move old list to temp and keep old order
                for (AnchorSettings need : oldList) {
                    if (allList.contains(need)) {
                        temp.add(need);
                    }
                }
                // add new live to temp and keep its order
                for (AnchorSettings more : allList) {
                    // Also drops duplicates inside the server list itself, since contains uses
                    // equals.
                    if (temp.contains(more)) continue;
                    temp.add(more);
                }
                mMerged = temp;
                // The show report is sent only for a non-empty result, with the merged size as a
                // string.
                if (temp.size() > 0) {
                    LiveStats.beylaShowReport("/live_start_camera/pk_request_box/invite", getItemJson("", temp.size()),
                            "", "", getPortal());
                }
            }

            @Override
            public void callback(Exception e) {
                // Null here means the fetch failed. The list is kept, but rows are still refreshed
                // and the empty view is still toggled.
                if (mMerged != null) {
                    AnchorSettings currentClick = null;
                    // The pending anchor is taken before the swap and found again by equals. If it
                    // is no longer listed, indexOf returns -1 and the pending invite is cleared.
                    if (mCurrentClickPosition >= 0 && mCurrentClickPosition < mPkList.size()) {
                        currentClick = mPkList.get(mCurrentClickPosition);
                    }
                    mPkList.clear();
                    mPkList.addAll(mMerged);
                    if (currentClick != null) {
                        mCurrentClickPosition = mPkList.indexOf(currentClick);
                    }
                }
                mPKListAdapter.notifyDataSetChanged();
                // Exactly one of the list and the empty-state text is visible at a time.
                if (mPkList.size() == 0) {
                    mRvPk.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mRvPk.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Room and subscription ids are added only with self settings, and stream and account ids only
     * with room info. Size is always present as a string; the only caller passes an empty account
     * id.
     */
    private JSONObject getItemJson(String accountId, int size){
        JSONObject json = new JSONObject();
        try {
            if (null != mSelfSettings) {
                json.put("room_id", mSelfSettings.getmRoomId());
                json.put("subscription_id", mSelfSettings.getSubscriptionId());
            }

            if (null != mRoomInfo) {
                json.put("stream_id", mRoomInfo.streamId);
                json.put("account_id", accountId);
            }
            json.put("size", "" + size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Protected so a subclass can report a different portal name.
     */
    protected String getPortal() {
        return "agora-camera";
    }

    /**
     * Receives the anchor whose invite was tapped, at most once per pending cycle.
     */
    public interface ItemClickListener {
        void onItemClick(AnchorSettings settings);
    }
}
