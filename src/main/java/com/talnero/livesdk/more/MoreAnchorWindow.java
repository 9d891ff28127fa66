/*
 * Shows a list of recommended users in a dialog that sits at the bottom of the screen. newInstance
 * packs the list into the fragment arguments, and onViewCreated reads it back and hands it to the
 * inner AnchorAdapter. onStart pins the dialog window to the bottom at full width with its height
 * wrapping the content. Tapping a row calls back into the fragment, which routes to the user's
 * personal homepage and then closes the dialog. The list is only read, never changed, so the
 * adapter's item count stays fixed for the dialog's lifetime.
 */
package com.talnero.livesdk.more;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.remote.data.RecommendUser;
import com.talnero.widget.dialog.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom window of recommended anchors ("v1/anchor/related"), shown once on the live home. A row
 * opens the anchor's homepage.
 */
public class MoreAnchorWindow extends BaseDialogFragment {

    private static final String KEY_ANCHORS = "anchors";
    private static final String KEY_PORTAL = "portal";

    /**
     * The list travels in the arguments Bundle rather than in a field, so it is still there when
     * the system recreates the fragment. For that reason callers should build the window through
     * this factory and not through the bare constructor.
     */
    public static MoreAnchorWindow newInstance(ArrayList<RecommendUser> anchors, String portal) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_ANCHORS, anchors);
        bundle.putString(KEY_PORTAL, portal);
        MoreAnchorWindow window = new MoreAnchorWindow();
        window.setArguments(bundle);
        return window;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_more_anchor_window, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there are no arguments, or no list under KEY_ANCHORS, the code falls back to an
        // empty list. The adapter then reports 0 items instead of failing on a null list.
        List<RecommendUser> anchors = getArguments() == null ? null : getArguments().<RecommendUser>getParcelableArrayList(KEY_ANCHORS);
        RecyclerView list = view.findViewById(R.id.more_anchor_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new AnchorAdapter(anchors == null ? new ArrayList<RecommendUser>() : anchors));
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when the fragment is shown without a dialog, so
        // both it and its window are checked. The layout is set in onStart because that is when
        // the dialog and its window exist.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void openHomepage(RecommendUser user) {
        // Every value is passed as a string extra. A null level becomes "-1" and a level of 12
        // becomes "12". bundle_editable_self is always false here.
        Router.getInstance()
                .build("/live/activity/live_personal_homepage")
                .putStringExtra("bundle_peer_id", user.getUserId())
                .putStringExtra("bundle_avatar", user.getAvatar())
                .putStringExtra("bundle_frame", user.getFrameUrl())
                .putStringExtra("bundle_nickname", user.getNickname())
                .putStringExtra("bundle_level", String.valueOf(user.getLevel() == null ? -1 : user.getLevel()))
                .putBooleanExtra("bundle_editable_self", false)
                .launch(getContext());
        // The state-loss variant does not throw if the fragment's state was already saved while
        // the new page was being launched.
        dismissAllowingStateLoss();
    }

    /**
     * The adapter is an inner, non-static class so that row taps can reach openHomepage on the
     * enclosing fragment. It keeps the list it is given as is.
     */
    private class AnchorAdapter extends RecyclerView.Adapter<AnchorAdapter.Holder> {
        private final List<RecommendUser> anchors;

        AnchorAdapter(List<RecommendUser> anchors) {
            this.anchors = anchors;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_more_anchor_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // A new listener is set on each bind, capturing the user at this position. A recycled
            // holder therefore never opens the user it showed before.
            final RecommendUser user = anchors.get(position);
            holder.name.setText(user.getNickname());
            // Glide.with(view) ties the request to that view, and circleCrop crops the image to a
            // circle.
            Glide.with(holder.avatar).load(user.getAvatar()).circleCrop().into(holder.avatar);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHomepage(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            return anchors.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;

            Holder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.more_anchor_avatar);
                name = itemView.findViewById(R.id.more_anchor_name);
            }
        }
    }
}
