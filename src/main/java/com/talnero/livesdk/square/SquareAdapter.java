/*
 * Drives a RecyclerView feed of LiveCardItem rows, picking a holder by item type and reporting
 * each live card's first exposure to a LiveItemListener. It also runs autoplay.
 * attachScrollListener records the screen height and the list's top on screen. When scrolling
 * stops, it focuses the first visible eligible card and passes it to the callback to bind. While
 * scrolling, it releases the focused card once that card has left the visible band. Releasing
 * hides the card's player container and stops the shared player through AsyncTaskRunner.
 */
package com.talnero.livesdk.square;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ActivityPlayerController;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveCardItem;
import com.lenovo.anyshare.LiveItemListener;
import com.lenovo.anyshare.PublicLocationKey;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.square.holder.SquareBannerViewHolder;
import com.talnero.livesdk.square.holder.SquareEmptyHolder;
import com.talnero.livesdk.square.holder.SquareTextHolder;
import com.talnero.livesdk.square.holder.SquareViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every banner holder when it is bound.
     */
    private final String sourceFrom;
    private List<LiveCardItem> items;
    private LiveItemListener callback;
    /**
     * Live cards already reported through onItemExposed; membership depends on LiveCardItem
     * equality, and setItems clears it.
     */
    private final Set<LiveCardItem> reportedItems = new HashSet<>();
    /**
     * Shared with each banner holder at bind time; setItems clears it.
     */
    private final Set<PublicLocationKey> impressedBanners = new HashSet<>();
    private String sourceTag;

    /**
     * Adapter position of the card that holds the autoplay player, or -1 when there is none.
     */
    private int focusedPosition = -1;

    private int screenHeight;

    /**
     * Top edge of the list on screen; it stays 0 until the first global layout after
     * attachScrollListener.
     */
    private int screenTopY;


    public SquareAdapter(String sourceFrom) {
        this.sourceFrom = sourceFrom;

    }

    public void setSourceTag(String tag) {
        this.sourceTag = tag;
    }

    public void setCallback(LiveItemListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Requires setItems to have been called; the type code picks the holder in
        // onCreateViewHolder.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1: // banner
                return new SquareBannerViewHolder(from.inflate(R.layout.live_square_banner, parent, false));
            case 2: // live content
                return new SquareViewHolder(from.inflate(SquareViewHolder.layoutRes, parent, false));
            case 3: // title
                return new SquareTextHolder(from.inflate(R.layout.live_square_item_title, parent, false));
            case 4: // empty view
                return new SquareEmptyHolder(from.inflate(R.layout.live_square_item_emptyview, parent, false));
            // Any unknown type code still gets a SquareViewHolder, inflated from live_square_item.
            default:
                return new SquareViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.live_square_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveCardItem liveCardItem = items.get(position);
        // Title rows (type 3) and unknown types fall through with no binding here.
        switch (liveCardItem.getType()) {
            case 2:
                ((SquareViewHolder) holder).bind(position, liveCardItem, callback);
                // The set makes exposure fire once per item for each item list, so rebinding after
                // scrolling back does not report it again.
                if (!reportedItems.contains(liveCardItem)) {
                    reportedItems.add(liveCardItem);
                    LiveInfoBean liveInfo = liveCardItem.liveInfo;
                    if (callback != null){
                        callback.onItemExposed(position, liveInfo);
                    }
                }
                break;
            case 1:
                ((SquareBannerViewHolder) holder).bind(liveCardItem, sourceTag, sourceFrom, impressedBanners);
                break;
            case 4:
                ((SquareEmptyHolder) holder).bind(liveCardItem);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems.
        return items != null ? items.size() : 0;
    }

    public List<LiveCardItem> getItems() {
        return items;
    }

    /**
     * Swaps the list reference and clears both tracking sets, so exposures and banner impressions
     * are reported again for the new list; focusedPosition is left unchanged.
     */
    public void setItems(List<LiveCardItem> items) {
        this.items = items;
        reportedItems.clear();
        impressedBanners.clear();
    }

    /**
     * Only clears the index; it neither hides the player container nor stops playback.
     */
    public void resetFocus() {
        focusedPosition = -1;
    }

    public void attachScrollListener(RecyclerView recyclerView) {
        // Screen height is read once here and serves as the bottom of the visible band.
        screenHeight = DensityUtils.getScreenHeight();

        // Record the list's top on screen once it has been laid out
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int[] recyclerViewTopArray = new int[2];
                recyclerView.getLocationOnScreen(recyclerViewTopArray);
                screenTopY = recyclerViewTopArray[1];
                // The listener removes itself, so screenTopY is measured only after the first
                // layout pass and not on later layouts.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    focusFirstVisible(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleHeight = getVisibleHeight(recyclerView, focusedPosition);
                // A focused card counts as gone when its visible height is at most 0, which
                // includes getVisibleHeight returning 0 because the holder is no longer laid out.
                if (focusedPosition >= 0 && visibleHeight <= 0 && dy != 0) {
                    // Rebinds the row, hides its player container and stops playback, then clears
                    // focus so the next idle state can choose a new card.
                    notifyItemChanged(focusedPosition);
                    unfocusItem(recyclerView, focusedPosition);
                    focusedPosition = -1;
                }
            }
        });
    }

    /**
     * Example: screenTopY 200, card top at 150, height 300 gives 300 + (150 - 200) = 250; with
     * screenHeight 2000, top 1900 and height 300 it gives 2000 - 1900 = 100; top at -200 gives 300
     * - 400 = -100.
     */
    private int getVisibleHeight(RecyclerView recyclerView, int position) {
        SquareViewHolder holder = findHolderAt(recyclerView, position);
        if (holder == null) {
            return 0;
        }

        int[] location = new int[2];
        holder.itemView.getLocationOnScreen(location);

        int visibleHeight = holder.itemView.getHeight();
        if (location[1] <= screenTopY) {
            int top = location[1] - screenTopY;
            visibleHeight += top;
        } else if (location[1] + visibleHeight >= screenHeight) {
            int bottom = screenHeight - location[1];
            visibleHeight = bottom;
        }
        return visibleHeight;
    }

    /**
     * Returns null for other holder types and for positions with no laid-out holder, including -1.
     */
    private SquareViewHolder findHolderAt(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof SquareViewHolder) {
            return (SquareViewHolder) holder;
        }
        return null;
    }

    /**
     * Focuses the first visible SquareViewHolder whose item has autoPlay set and an anchor live
     * status other than 4. It returns after the first match.
     */
    public void focusFirstVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }

        int first = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
        int last = ((GridLayoutManager) manager).findLastVisibleItemPosition();
        int begin = first < 0 ? 0 : first;
        // Clamps the scan to the list; on an empty list the last position is -1, so the loop does
        // not run.
        int end = last >= getItems().size() ? getItems().size() - 1 : last;
        for (int i = begin; i <= end; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (getItems().isEmpty())
                return;
            LiveCardItem info = getItems().get(i);
            // The holder check comes first, so rows with other holder types are skipped before
            // liveInfo is read.
            if (viewHolder instanceof SquareViewHolder && info.liveInfo.extraProperties != null
                    && info.liveInfo.extraProperties.autoPlay && info.liveInfo.extraProperties.anchorLiveStatus != 4) {
                // If the first eligible card is already focused, nothing is rebound and playback
                // continues.
                if (focusedPosition != i) {
                    // The previous card is released only while the shared player is playing; with
                    // focusedPosition -1 that call just stops the player.
                    if (ActivityPlayerController.bindPlayerListeners().isPlaying()) {
                        unfocusItem(recyclerView, focusedPosition);
                    }
                    focusedPosition = i;

                    if (callback != null) {
                        callback.bindItem((SquareViewHolder) viewHolder, info.liveInfo, i);
                    }
                }
                // Returns after the first eligible card, so later visible cards never take focus
                // in the same pass.
                return;
            }
        }
    }

    private void unfocusItem(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof SquareViewHolder) {
            hideHolderContent((SquareViewHolder) viewHolder);
        }

        // The stop is handed to AsyncTaskRunner instead of running on the calling thread.
        AsyncTaskRunner.execute(() -> stopAutoPlay());
    }

    private static void stopAutoPlay() {
        ActivityPlayerController.bindPlayerListeners().stop();
    }

    private void hideHolderContent(SquareViewHolder holder) {
        holder.playerContainer.setVisibility(View.INVISIBLE);
    }


    /**
     * Returns -1 when no card holds the player.
     */
    public int getFocusedPosition() {
        return focusedPosition;
    }
}
