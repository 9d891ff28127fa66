/*
 * Renders a list of LiveQuestion rows in a RecyclerView and sends taps on each row's cancel
 * control back to an owner. The adapter itself is the click listener for every row's cancel view.
 * bind stores the row position in that view's tag, and onClick reads the tag and forwards the
 * position to the registered ItemChildClickListener. The data is replaced as a whole through
 * setQuestions, which redraws every row.
 */
package com.talnero.livesdk.live.question.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.widget.CircleImageView;
import com.telrevan.live.proto.LiveQuestion;
import com.star.live.R;

import java.util.List;
import java.util.Locale;

/**
 * The adapter is declared with the raw holder type, so the overridden create and bind methods
 * delegate to typed helpers and cast to ItemViewHolder.
 */
public class QuestionListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Stays null until setQuestions is called; getItemCount and getQuestion treat null as an empty
     * list.
     */
    private List<LiveQuestion> questions;
    private ItemChildClickListener itemChildClickListener;

    public void setItemChildClickListener(ItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_question_list_item_view, parent, false), this);
    }

    /**
     * Rows whose position no longer maps to a question are left unbound instead of throwing.
     */
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
        LiveQuestion question = getQuestion(position);
        if (question == null) {
            return;
        }
        holder.bind(position, question);
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        this.bindItemViewHolder((ItemViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }

    public void setQuestions(List<LiveQuestion> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    /**
     * Returns null when no list is set or when position is at or past the end, so callers holding
     * a stale position can skip it.
     */
    public LiveQuestion getQuestion(int position) {
        if (questions != null && position < questions.size()) {
            return questions.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.live_question_list_item_view_cancel) {
            // The position comes from the tag that bind stored on this cancel view; the view id
            // doubles as the tag key.
            int position = (int) view.getTag(R.id.live_question_list_item_view_cancel);
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(this, view, position);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView numberView;
        private final TextView questionView;
        private final CircleImageView avatarView;
        private final TextView nicknameView;
        private final TextView goldView;
        private final View answeringView;
        private final View answeredView;
        private final View cancelView;

        public ItemViewHolder(@NonNull View itemView, View.OnClickListener clickListener) {
            super(itemView);

            numberView = itemView.findViewById(R.id.live_question_list_item_view_number);
            questionView = itemView.findViewById(R.id.live_question_list_item_view_question);
            avatarView = itemView.findViewById(R.id.live_question_list_item_view_avatar);
            nicknameView = itemView.findViewById(R.id.live_question_list_item_view_nickname);
            goldView = itemView.findViewById(R.id.live_question_list_item_view_gold);
            answeringView = itemView.findViewById(R.id.live_question_list_item_view_answering);
            answeredView = itemView.findViewById(R.id.live_question_list_item_view_answered);
            cancelView = itemView.findViewById(R.id.live_question_list_item_view_cancel);

            // Every holder shares the adapter as its listener, so one onClick serves all rows.
            cancelView.setOnClickListener(new ClickListenerWrapper(clickListener));
        }

        public void bind(int position, LiveQuestion question) {
            // The row number is one-based and padded to two digits: position 0 shows "01" and
            // position 11 shows "12"; position 99 and later show three digits.
            numberView.setText(String.format(Locale.US, "%02d", position + 1));
            questionView.setText(question.getContent());
            ImageLoader.load(avatarView, question.getQuestioner().getAvatar(), R.drawable.live_default_avatar);
            nicknameView.setText(question.getQuestioner().getNickName());
            goldView.setText(String.valueOf(question.getCoins()));
            // The tag is rewritten on every bind, so a recycled view reports its current row and
            // not the one it last showed.
            cancelView.setTag(R.id.live_question_list_item_view_cancel, position);
            // Status 2: being answered, status 3: answered; otherwise only the asker may cancel
            if (question.getStatus() == 2) {
                cancelView.setVisibility(View.GONE);
                answeringView.setVisibility(View.VISIBLE);
                answeredView.setVisibility(View.GONE);
                itemView.setBackgroundResource(R.drawable.live_question_item_answering_bg);
            } else if (question.getStatus() == 3) {
                cancelView.setVisibility(View.GONE);
                answeringView.setVisibility(View.GONE);
                answeredView.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            } else {
                // The cancel control appears only when the questioner's uid equals
                // LiveSdk.getToken().
                cancelView.setVisibility(question.getQuestioner().getUid().equals(LiveSdk.getToken()) ? View.VISIBLE : View.GONE);
                answeringView.setVisibility(View.GONE);
                answeredView.setVisibility(View.GONE);
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }
        }
    }

    public interface ItemChildClickListener {
        void onItemChildClick(QuestionListAdapter adapter, View view, int position);
    }
}
