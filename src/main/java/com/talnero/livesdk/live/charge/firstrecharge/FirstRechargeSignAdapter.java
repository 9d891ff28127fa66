/*
 * Feeds a RecyclerView from a reward list supplied from outside, inflating one sign item layout
 * per row and passing each reward to SignViewHolder to render.
 */
package com.talnero.livesdk.live.charge.firstrecharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.star.live.R;
import com.talnero.livesdk.remote.data.Reward;

import java.util.List;

public final class FirstRechargeSignAdapter
        extends RecyclerView.Adapter<SignViewHolder> {
    
    private List<Reward> rewards;
    
    
    /**
     * Only stores the reference and does not notify the RecyclerView, so callers must call
     * notifyDataSetChanged afterwards, as FirstRechargeWindow does after each call.
     */
    public final void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }
    
    @Override
    public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_first_recharge_sign_item_layout, parent, false);
        return new SignViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(SignViewHolder holder, int position) {
        holder.bindReward(rewards.get(position));
    }
    
    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never asked to read from a null
        // list.
        return rewards == null ? 0 : rewards.size();
    }
    
}
