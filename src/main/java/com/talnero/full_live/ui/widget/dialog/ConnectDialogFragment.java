/*
 * Keeps the waiting users in mUserList, which the adapter reads directly. addUser, removeUser and
 * clear change the list and call refresh, which does nothing until onViewCreated has built the
 * adapter. Users added before showing are therefore drawn when the view is made. The accept button
 * and the link switch report through one OnItemClickListener, and the setting and back buttons
 * switch the settings view on and off.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrevan.live.proto.User;
import com.star.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-docked list of the viewers asking to link, each with an accept button, and a settings
 * view with the switch that lets viewers ask at all.
 */
public class ConnectDialogFragment extends DialogFragment {

    private final List<User> mUserList = new ArrayList<>();
    /**
     * Sets the switch's state in onViewCreated and keeps tracking it after each toggle.
     */
    private boolean mLinkEnable = true;
    /**
     * Applied only in onViewCreated, so setSettingVisibility has an effect only when called before
     * the view is created.
     */
    private int mSettingVisibility = View.VISIBLE;
    private OnItemClickListener mListener;
    private RecyclerView mRvUser;
    private View mEmptyView;
    private UserListAdapter mAdapter;

    public interface OnItemClickListener {
        void onItemClick(User user);

        void onCheckedChange(boolean isChecked);
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment; that gives an empty
     * list with linking enabled.
     */
    public ConnectDialogFragment() {
    }

    /**
     * Starts from a copy of the waiting users.
     */
    public ConnectDialogFragment(List<User> users, boolean linkEnable) {
        if (users != null) {
            mUserList.addAll(users);
        }
        mLinkEnable = linkEnable;
    }

    public void addListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public boolean isShow() {
        // True only while the fragment is attached and its dialog is on screen.
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    public void addUser(User user) {
        // Duplicates are found with User.equals and skipped without a refresh.
        if (!mUserList.contains(user)) {
            mUserList.add(user);
            refresh();
        }
    }

    /**
     * Removes every entry with the user's uid.
     */
    public void removeUser(User user) {
        // The loop runs backwards so that removing an entry does not shift unvisited items, which
        // lets it remove several matches in one pass.
        for (int i = mUserList.size() - 1; i >= 0; i--) {
            if (mUserList.get(i).getUid().equals(user.getUid())) {
                mUserList.remove(i);
            }
        }
        // Refreshes even when no entry matched.
        refresh();
    }

    public void clear() {
        mUserList.clear();
        refresh();
    }

    public void setSettingVisibility(int visibility) {
        mSettingVisibility = visibility;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content is inflated and set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.dialog_live_pk_list_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvUser = view.findViewById(R.id.pk_list);
        mRvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserListAdapter();
        mRvUser.setAdapter(mAdapter);
        mEmptyView = view.findViewById(R.id.tv_list_empty);

        final View settingView = view.findViewById(R.id.setting_view);
        final ImageView backView = view.findViewById(R.id.connect_back_btn);
        ImageView settingBtn = view.findViewById(R.id.connect_setting_btn);
        // The settings view and the back button start hidden; the settings button shows them and
        // the back button hides them again.
        settingView.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
        // Applies the visibility stored by setSettingVisibility.
        settingBtn.setVisibility(mSettingVisibility);
        settingBtn.setOnClickListener(v -> {
            settingView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.VISIBLE);
        });
        backView.setOnClickListener(v -> {
            settingView.setVisibility(View.GONE);
            backView.setVisibility(View.GONE);
        });
        Switch linkSwitch = view.findViewById(R.id.setting_switch);
        linkSwitch.setChecked(mLinkEnable);
        linkSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stores the new state so the field matches the switch before the listener hears it.
            mLinkEnable = isChecked;
            if (mListener != null) {
                mListener.onCheckedChange(isChecked);
            }
        });
        // Runs after the adapter and the empty view exist, so users added before showing are drawn
        // and the empty text shows only for an empty list.
        refresh();
    }

    /**
     * Docks the dialog to the bottom at full width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    private void refresh() {
        // Before onViewCreated there are no views to update; the list change stays in mUserList
        // and appears once the view is built.
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        // Shows either the list or the empty text, never both.
        mRvUser.setVisibility(mUserList.isEmpty() ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(mUserList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserHolder> {

        class UserHolder extends RecyclerView.ViewHolder {
            final ImageView mAvatar;
            final TextView mTvName;
            final TextView mAcceptBtn;

            UserHolder(@NonNull View itemView) {
                super(itemView);
                mAvatar = itemView.findViewById(R.id.avatar);
                mTvName = itemView.findViewById(R.id.name);
                mAcceptBtn = itemView.findViewById(R.id.btn);
            }

            void bind(final User user) {
                // Glide shows the default avatar while loading and on failure, and crops the image
                // to a circle.
                Glide.with(itemView).load(user.getAvatar())
                        .placeholder(R.drawable.live_default_avatar)
                        .error(R.drawable.live_default_avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mAvatar);
                mTvName.setText(user.getNickName());
                mAcceptBtn.setText(R.string.live_link_accept);
                // Tapping accept passes the bound user to the listener; removing them from the
                // list is left to the caller.
                mAcceptBtn.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(user);
                    }
                });
            }
        }

        @NonNull
        @Override
        public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_pk_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserHolder holder, int position) {
            // Positions map directly onto mUserList, so the list must change only together with a
            // refresh.
            holder.bind(mUserList.get(position));
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }
    }
}
