/*
 * Backs the one-step comment strip's RecyclerView with a plain list of strings, inflating one text
 * item per comment. OneStepComment hands it the list through setComments and reads it back to find
 * the tapped or shown comment. The caller must call notifyDataSetChanged after replacing the list.
 */
package com.talnero.livesdk.widget.onestep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.star.live.R;

import java.util.List;

public class OneStepCommentAdapter extends RecyclerView.Adapter {
    /**
     * Null until setComments is called; getItemCount then reports 0, so nothing is bound.
     */
    private List<String> comments;

    public OneStepCommentAdapter() {
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always returns this class's ViewHolder.
        this.bindHolder((ViewHolder) holder, position);
    }

    public int getItemCount() {
        return this.comments == null ? 0 : this.comments.size();
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_comment_each_view, parent, false));
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        holder.bindContent(this.comments.get(position));
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up on the next bind.
     */
    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public List<String> getComments() {
        return this.comments;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so each bind only sets the text.
         */
        private final TextView contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.contentView = itemView.findViewById(R.id.comment_content);
        }

        public void bindContent(String content) {
            this.contentView.setText(content);
        }
    }
}
