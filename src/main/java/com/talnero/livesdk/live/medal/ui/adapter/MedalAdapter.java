/*
 * Feeds a RecyclerView with one header row followed by medal rows. Position 0 is always the
 * header, bound from the user data passed to the constructor plus the obtained-medal total. Every
 * later position p shows medal p - 1 of the MedalList set through setMedalList. A constructor flag
 * decides whether the row count follows the full list or only the obtained count. Each medal row
 * stores its adapter position as a view tag when bound, and the click handler reads it back,
 * removes the header offset and reports a medal index that the listener can resolve with getMedal.
 */
package com.talnero.livesdk.live.medal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.talnero.livesdk.live.medal.ui.view.MedalPersonInfoView;
import com.talnero.livesdk.remote.data.MedalList;

public class MedalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View view, int position);
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Optional, and clicks are ignored while it is null.
     */
    private OnItemClickListener listener;

    /**
     * True counts every medal in the list, and false counts only obtained ones.
     */
    private final boolean showAllMedals;
    private final String label;

    private final String avatarUrl;
    private final String frameUrl;
    private final String nickname;
    private final int level;

    /**
     * Null until setMedalList is called, and with no list the item count is 1, so only the header
     * exists.
     */
    private MedalList medalList;

    public MedalAdapter(Context context, boolean showAllMedals, String label, String avatarUrl, String frameUrl, String nickname, int level) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showAllMedals = showAllMedals;
        this.label = label;
        this.avatarUrl = avatarUrl;
        this.frameUrl = frameUrl;
        this.nickname = nickname;
        this.level = level;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        if (viewType == 0) {
            result = new InfoViewHolder(inflater.inflate(R.layout.live_medal_info_item_view, parent, false));
        } else {
            result = new MedalViewHolder(inflater.inflate(R.layout.live_medal_common_item_view, parent, false));
            // The listener is attached once per holder, before any binding. It therefore reads the
            // position from the tag at click time instead of capturing one here.
            result.itemView.setOnClickListener(new ClickListenerWrapper(view -> handleItemClick(view)));
        }
        return result;
    }

    private void handleItemClick(View view) {
        // The tag is written in onBindViewHolder under the same layout id key. For example, a tap
        // on position 4 reports medal index 3.
        int index = (Integer) view.getTag(R.layout.live_medal_common_item_view);
        if (listener != null) {
            // position 0 is the info header, so medal indices are shifted by one
            listener.onItemClick(MedalAdapter.this, view, index - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            infoViewHolder.infoView.bind(avatarUrl, frameUrl, nickname, level);
            infoViewHolder.infoView.setLabel(label);
            // The header total is the obtained count in both modes, or 0 before a list arrives.
            infoViewHolder.infoView.setTotal(medalList == null ? 0 : medalList.getObtainedCount());
            holder.itemView.setTag(R.layout.live_medal_info_item_view, position);
        } else if (holder instanceof MedalViewHolder && medalList != null && !medalList.isEmpty()) {
            MedalList.Medal medal = medalList.get(position - 1);
            // Obtained medals use the enabled image and the rest use the disabled one.
            String url = medal.has ? medal.enableUrl : medal.disableUrl;
            MedalViewHolder medalViewHolder = (MedalViewHolder) holder;
            ImageLoadHelper.loadImage(context, url, medalViewHolder.image);
            medalViewHolder.text.setText(medal.getTitleByLang());
            // Stored so that handleItemClick can recover which row was tapped.
            holder.itemView.setTag(R.layout.live_medal_common_item_view, position);
        }
    }

    @Override
    public int getItemCount() {
        if (showAllMedals) {
            // Example: 5 medals of which 2 are obtained give 6 rows when showAllMedals is true and
            // 3 rows when it is false.
            return (medalList == null ? 0 : medalList.size()) + 1;
        } else {
            return (medalList == null ? 0 : medalList.getObtainedCount()) + 1;
        }
    }

    public MedalList.Medal getMedal(int position) {
        // Takes a medal index, already shifted past the header, not an adapter position. It
        // returns null for an index past the end.
        if (medalList == null || medalList.size() <= position) {
            return null;
        } else {
            return medalList.get(position);
        }
    }

    public static class InfoViewHolder extends RecyclerView.ViewHolder {

        public MedalPersonInfoView infoView;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            infoView = (MedalPersonInfoView) itemView;
        }

    }

    public static class MedalViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView text;

        public MedalViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.medal_common_item_image);
            text = itemView.findViewById(R.id.medal_common_item_text);
        }

    }

    /**
     * Only stores the list, so callers must notify the adapter afterwards for the rows to update.
     */
    public void setMedalList(MedalList medalList) {
        this.medalList = medalList;
    }

    public boolean isInfoPosition(int position) {
        return position == 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the same header shift as binding: position 0 gives -1 and position 3 gives 2.
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is a medal, matching the branches in onCreateViewHolder.
        return position == 0 ? 0 : 1;
    }

}
