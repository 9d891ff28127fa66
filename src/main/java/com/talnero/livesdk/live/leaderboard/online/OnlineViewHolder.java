/*
 * Shows the audience currently online as a vertical list inside a presenter-driven screen. Each
 * bind stores the PresenterItem and requests the online audience through ChatFlagStore. A
 * successful response body is parsed as PullOnlineAudienceRsp, and its users replace the adapter's
 * list on the UI thread. Row taps look up the user at that position in the adapter's list and pass
 * it to the stored presenter's onUserClick.
 */
package com.talnero.livesdk.live.leaderboard.online;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.PresenterItem;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.PullOnlineAudienceRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.utils.RecyclerViewClickListener;

import im.IMError;

public class OnlineViewHolder extends BaseViewHolder {

    private final RecyclerView listView;
    private final OnlineListAdapter adapter;
    /**
     * Set by bind, so taps before the first bind, or while it holds no presenter, are ignored.
     */
    private PresenterItem presenter;

    public OnlineViewHolder(@NonNull View itemView) {
        super(itemView);
        listView = itemView.findViewById(R.id.live_online_list);
        listView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new OnlineListAdapter();
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new RecyclerViewClickListener(itemView.getContext(), listView, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (presenter == null || presenter.getPresenter() == null) {
                    return;
                }
                // The adapter's list is null until the first response is applied, so this lookup
                // can throw; any exception is caught and printed and the tap does nothing.
                try {
                    User user = adapter.getUsers().get(position);
                    presenter.getPresenter().onUserClick(user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void bind(ListItem item) {
        presenter = (PresenterItem) item;
        // A new request is sent on every bind. Only responses with RSP_SUCCESS are used, and
        // errors or parse failures leave the current list unchanged.
        ChatFlagStore.pullOnlineAudience(new ApiResultCallback() {
            @Override
            public void onResult(ApiKey key, int id, RspMsg resp) {
                if (resp.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        // rsp is effectively final, which lets the posted lambda read it after
                        // this callback returns.
                        PullOnlineAudienceRsp rsp = PullOnlineAudienceRsp.parseFrom(resp.getBody());
                        // Posting to the list view makes the update and notify run on the UI thread.
                        listView.post(() -> {
                            adapter.setUsers(rsp.getUsersList());
                            adapter.notifyDataSetChanged();
                        });
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiKey key, int id, IMError error) {

            }
        });
    }
}
