/*
 * Shows a mixed list of treasure boxes and red packets in a RecyclerView, choosing the row view by
 * each item's class. getItemViewType gives 0 for TreasureBoxInfo and 1 for anything else, and both
 * onCreateViewHolder and onBindViewHolder branch on that number, so the casts made while binding
 * rely on the list holding only those two kinds. The two maps belong to the adapter and are handed
 * to every red-packet row on bind. cancelAllTimers is the one place where the adapter uses the
 * timers itself.
 */
package com.talnero.livesdk.live.redpacket.mainview

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.anyshare.LiveTreasureView
import com.lenovo.anyshare.TreasureBoxInfo
import com.telrevan.live.proto.RedPacket

class RoomPacketAdapter(val list: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The same instance is passed to every RoomPacketItemView.bind, so all red-packet rows share
     * it.
     */
    private val hasShowMap = HashMap<Long, Boolean>()
    private val countDownMap = HashMap<Long, CountDownTimer>()

    // View type 0 is a treasure item, 1 is a red packet item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> return TreasureHolder(LiveTreasureView(parent.context))
            1 -> return ViewHolder(RoomPacketItemView(parent.context))
            else -> return ViewHolder(RoomPacketItemView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> (holder as TreasureHolder).bind(list[position] as TreasureBoxInfo)
            1 -> (holder as ViewHolder).bind(list[position] as RedPacket, hasShowMap, countDownMap)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Anything that is not a TreasureBoxInfo gets type 1 and is cast to RedPacket when bound, so
     * the list may hold only these two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        if (list[position] is TreasureBoxInfo){
            return 0
        } else {
            return 1
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(redPacket: RedPacket, hasShowMap: HashMap<Long, Boolean>, countDownMap: HashMap<Long, CountDownTimer>) {
            (itemView as RoomPacketItemView).bind(redPacket, hasShowMap, countDownMap)
        }
    }

    class TreasureHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(wrapper: TreasureBoxInfo) {
            (itemView as LiveTreasureView).setTreasure(wrapper)
        }
    }

    /**
     * Cancels every timer stored in countDownMap, but the entries stay in the map.
     */
    fun cancelAllTimers() {
        for (timer in countDownMap.values) {
            timer.cancel()
        }
    }
}
