/*
 * A bottom dialog fragment that shows one wish list. It has up to three wished gifts with
 * progress, the top three supporters in a WishTopView, any further supporters in a non-scrolling
 * list, and an empty image when there are no ranks. The data comes from the repository behind
 * WishManager.INSTANCE, keyed by wishId. onCreate asks the repository to load, onViewCreated
 * renders what it already holds and registers wishChangeListener, and each success callback
 * redraws both sections on the UI thread. Clicks on the edit icon, on a supporter or on a gift's
 * send button become calls on WishListDialogListener. setWishId and setTitle need to be called
 * before the fragment is created, because onCreate loads by wishId and onViewCreated formats the
 * title.
 */
package com.talnero.livesdk.live.wishlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ActionCallback;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.WishItemClickListener;
import com.lenovo.anyshare.RecommendItemClickListener;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.WishManager;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;
import com.talnero.livesdk.remote.data.BaseRankRsp;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.WishAllRsp;
import com.talnero.livesdk.remote.data.WishItem;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ModuleApiLint")
public final class WishListDialog extends BaseAnimDialogFragment {
    private HashMap viewCache;

    private LinearLayout supportContainer;
    private RecyclerView supportList;
    private WishTopView wishTopView;
    private ImageView emptyView;

    /**
     * Both adapters are created with the fragment and reused if its view is recreated.
     */
    private final WishSupportAdapter supportAdapter = new WishSupportAdapter();
    private final WishSkuAdapter wishSkuAdapter = new WishSkuAdapter();

    /**
     * The empty defaults keep the repository lookups and the title format from receiving null
     * before the setters run.
     */
    private String wishId = "";
    private String title = "";

    /**
     * When true, the edit icon is shown and each gift row's send button is hidden.
     */
    private boolean editable;
    private WishListDialogListener listener;

    public final LinearLayout getSupportContainer() {
        return this.supportContainer;
    }

    public final void setWishId(String wishId) {
        this.wishId = wishId;
    }

    public final String getWishId() {
        return this.wishId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setListener(WishListDialogListener listener) {
        this.listener = listener;
    }

    public final WishListDialogListener getListener() {
        return this.listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_wish_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView wishContainer = (RecyclerView)view.findViewById(R.id.wish_container);
        this.supportContainer = (LinearLayout)view.findViewById(R.id.support_container);
        this.supportList = (RecyclerView)view.findViewById(R.id.support_list);
        this.wishTopView = (WishTopView)view.findViewById(R.id.wish_top);
        this.emptyView = (ImageView)view.findViewById(R.id.empty_view);
        if(this.editable) {
            ImageView editView = (ImageView)view.findViewById(R.id.wish_edit);
            editView.setVisibility(View.VISIBLE);
            editView.setOnClickListener((new View.OnClickListener() {
                public final void onClick(View clicked) {
                    WishListDialog.WishListDialogListener dialogListener = WishListDialog.this.getListener();
                    if(dialogListener != null) {
                        dialogListener.onEditClicked();
                    }

                }
            }));
        }

        TextView wishTitle = (TextView)view.findViewById(R.id.wish_title);
        // The title is inserted into the live_wishlist_title format string.
        wishTitle.setText(this.getString(R.string.live_wishlist_title, new Object[]{this.title}));
        WishTopView topView = this.wishTopView;
        if(topView != null) {
            topView.setOnWishItemClickListener(new WishItemClickListener() {
                public void onItemClick(View itemView, int position) {
                    // Only clicks on the follow_linear view count. The position indexes the
                    // repository's full rank list, whose first three entries are the ones the top
                    // view displays.
                    if(itemView.getId() == R.id.follow_linear) {
                        List<BaseRankRsp> ranks = WishManager.INSTANCE.getRepository().getTopRanks(WishListDialog.this.getWishId());
                        BaseRankRsp rank = null;
                        if(ranks != null) {
                            rank = ranks.get(position);
                        }

                        if(rank != null) {
                            WishListDialog.WishListDialogListener dialogListener = WishListDialog.this.getListener();
                            if(dialogListener != null) {
                                dialogListener.onWishClicked(rank);
                            }
                        }
                    }

                }
            });
        }

        // The click listener and the clickable id are both set before any row holder is created.
        // The adapter wires click handlers only when it creates a holder, and only for ids that
        // are already registered.
        wishContainer.setAdapter(this.wishSkuAdapter);
        this.wishSkuAdapter.setHideSendButton(this.editable);
        this.wishSkuAdapter.addClickableIds(new int[]{R.id.wish_gift_send});
        this.wishSkuAdapter.setClickListener(new RecommendItemClickListener() {
            public final void onItemClick(RecyclerView.Adapter adapter, View clicked, int position) {
                // The position indexes the adapter's items, which are the full wish list, of which
                // only the first three are shown.
                if(clicked != null && R.id.wish_gift_send == clicked.getId()) {
                    List items = WishListDialog.this.wishSkuAdapter.getItems();
                    LiveSku sku = null;
                    WishItem item;
                    if(items != null) {
                        item = (WishItem)items.get(position);
                    } else {
                        item = null;
                    }

                    if(item != null) {
                        sku = item.getLiveSku();
                    }

                    if(sku != null) {
                        // A locked gift shows a toast instead of reaching the listener. The
                        // message is null when the fragment has no context.
                        if(sku.isLocked()) {
                            Context context = WishListDialog.this.getContext();
                            String message;
                            if(context != null) {
                                message = context.getString(R.string.live_send_gift_locked);
                            } else {
                                message = null;
                            }

                            ToastUtils.show(message, Toast.LENGTH_LONG);
                        } else {
                            WishListDialog.WishListDialogListener dialogListener = WishListDialog.this.getListener();
                            if(dialogListener != null) {
                                dialogListener.onSendGiftClicked(sku);
                            }
                        }

                    }
                }
            }
        });
        RecyclerView recyclerView = this.supportList;
        if(recyclerView != null) {
            // The supportList checks cover the case where the layout has no support_list view.
            recyclerView.setLayoutManager(this.layoutManager);
        }

        recyclerView = this.supportList;
        if(recyclerView != null) {
            recyclerView.setAdapter(this.supportAdapter);
        }

        this.supportAdapter.addClickableIds(new int[]{R.id.follow_support_item});
        this.supportAdapter.setItemClickListener(new RecommendItemClickListener() {
            public final void onItemClick(RecyclerView.Adapter adapter, View clicked, int position) {
                if(clicked != null && R.id.follow_support_item == clicked.getId()) {
                    // The support adapter holds the ranks from index 3 onward, so position 0 here
                    // is the fourth rank overall.
                    List ranks = WishListDialog.this.supportAdapter.getRanks();
                    BaseRankRsp rank = null;
                    if(ranks != null) {
                        rank = (BaseRankRsp)ranks.get(position);
                    }

                    if(rank != null) {
                        WishListDialog.WishListDialogListener dialogListener = WishListDialog.this.getListener();
                        if(dialogListener != null) {
                            dialogListener.onWishClicked(rank);
                        }
                    }
                }

            }
        });
        // Cached data is drawn immediately. Later changes arrive through the callback registered
        // next.
        this.refreshWishList();
        this.refreshTop();
        // This registration is paired with removeCallback in onDestroy, not in onDestroyView.
        WishManager.INSTANCE.getRepository().addCallback(this.wishChangeListener);
    }

    private final void refreshWishList() {
        // A missing response leaves the adapter with null items, and its getItemCount then returns
        // zero.
        WishAllRsp wishAll = WishManager.INSTANCE.getRepository().getWishAll(wishId);
        WishSkuAdapter adapter = wishSkuAdapter;
        List wishList;
        if(wishAll != null) {
            wishList = wishAll.getWishList();
        } else {
            wishList = null;
        }

        adapter.setItems(wishList);
        wishSkuAdapter.notifyDataSetChanged();
    }

    // the first three ranks go to the top view, the rest to the support list
    private final void refreshTop() {
        List ranks = WishManager.INSTANCE.getRepository().getTopRanks(wishId);
        // Example: with 5 ranks, the empty view is hidden, the support list gets subList(3, 5)
        // (two rows), and the top view gets subList(0, 3). With 2 ranks, the support list is
        // hidden and the top view gets subList(0, 2).
        if(ranks != null && !ranks.isEmpty()) {
            ImageView empty = this.emptyView;
            if(empty != null) {
                empty.setVisibility(View.GONE);
            }

            WishTopView top = this.wishTopView;
            if(top != null) {
                top.setVisibility(View.VISIBLE);
            }

            int size = ranks.size();
            byte topCount = 3;
            if(size > topCount) {
                // subList returns a view over the repository's list, not a copy.
                this.supportAdapter.setRanks(ranks.subList(topCount, ranks.size()));
                RecyclerView list = this.supportList;
                if(list != null) {
                    list.setVisibility(View.VISIBLE);
                }

                this.supportAdapter.notifyDataSetChanged();
            } else {
                // The support adapter keeps its previous ranks here. Only the list's visibility
                // changes.
                RecyclerView list = this.supportList;
                if(list != null) {
                    list.setVisibility(View.GONE);
                }
            }

            WishTopView topView = this.wishTopView;
            if(topView != null) {
                List topRanks = ranks.subList(0, ranks.size() <= topCount?ranks.size() : topCount);
                topView.bindRanks(topRanks);
            }
        } else {
            ImageView empty = this.emptyView;
            if(empty != null) {
                empty.setVisibility(View.VISIBLE);
            }

            WishTopView top = this.wishTopView;
            if(top != null) {
                top.setVisibility(View.GONE);
            }

            RecyclerView list = this.supportList;
            if(list != null) {
                list.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading for wishId starts before the views exist. onViewCreated shows whatever the
        // repository holds by then, and the callback refreshes the views on later results.
        WishManager.INSTANCE.getRepository().loadWishes(this.wishId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WishManager.INSTANCE.getRepository().removeCallback(this.wishChangeListener);
    }

    @Override
    public int getDialogHeight() {
        // 500 dp converted to pixels, for example 1000 px at a density of 2.0.
        return DensityUtils.dpToPx(this.getContext(), 500.0F);
    }

    @Override
    public void clearCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this.supportList != null) {
            // Detaching the layout manager lets the same layoutManager field be attached again if
            // the view is recreated. RecyclerView does not allow one layout manager on two lists.
            this.supportList.setLayoutManager(null);
        }
        this.clearCache();
    }

    public interface WishListDialogListener {
        void onEditClicked();
        void onWishClicked(BaseRankRsp rank);

        void onSendGiftClicked(LiveSku sku);
    }

    /**
     * canScrollVertically returning false stops the support list from scrolling on its own.
     */
    private final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext()) {
        public boolean canScrollVertically() {
            return false;
        }
    };

    private final ActionCallback wishChangeListener = new ActionCallback() {
        public void onSuccess() {
            // The container is null only before onViewCreated. Posting on it runs the refresh on
            // the UI thread.
            LinearLayout container = WishListDialog.this.getSupportContainer();
            if(container != null) {
                container.post(new Runnable() {
                    public final void run() {
                        WishListDialog.this.refreshWishList();
                        WishListDialog.this.refreshTop();
                    }
                });
            }

        }

        public void onFailure() {
            // On failure only the gift list is redrawn. The ranks, the top view and the empty
            // image stay as they were.
            LinearLayout container = WishListDialog.this.getSupportContainer();
            if(container != null) {
                container.post(new Runnable() {
                    public final void run() {
                        WishListDialog.this.refreshWishList();
                    }
                });
            }

        }
    };
}
