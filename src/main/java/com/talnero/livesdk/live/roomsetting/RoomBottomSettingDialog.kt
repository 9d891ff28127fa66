/*
 * Builds a bottom sheet with two horizontal lists: play items read as JSON from LiveConfig, and
 * tool items passed in by the caller. onViewCreated parses the config, may put a question entry at
 * the front, and then wires each list to an adapter and to a touch listener that forwards clicks
 * to listener. The listener is a public field, so the caller has to set it, and clicks made while
 * it is null do nothing.
 */
package com.talnero.livesdk.live.roomsetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lenovo.anyshare.LiveConfig
import com.lenovo.anyshare.MoreSettingItem
import com.lenovo.anyshare.SettingItemClickListener
import com.lenovo.anyshare.ToolItem
import com.star.live.R
import com.talnero.livesdk.live.BaseAnimDialogFragment
import com.talnero.livesdk.utils.RecyclerViewClickListener

@SuppressLint("ModuleApiLint")
class RoomBottomSettingDialog(private val toolData: MutableList<ToolItem>,
                              private val playListEnabled: Boolean) : BaseAnimDialogFragment() {

    /**
     * For the system, which re-creates a shown dialog after a configuration change or a process
     * restore. That copy has no tools and no listener.
     */
    constructor() : this(mutableListOf(), false)

    var listener : SettingItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.live_room_bottom_setting_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mPlayTitle = view.findViewById<TextView>(R.id.play_title)
        val mPlayList = view.findViewById<RecyclerView>(R.id.play_list)
        val mToolList = view.findViewById<RecyclerView>(R.id.tool_list)

        var playData: MutableList<MoreSettingItem>? = null
        val playJson = LiveConfig.getString(context, "live_more_play_json")
        // Gson needs the TypeToken to keep the element type of the generic list. Any parse failure
        // leaves playData null instead of crashing the dialog.
        playData = try {
            val gson = Gson()
            val  typeToken = object : TypeToken<List<MoreSettingItem>>() {}
            gson.fromJson(playJson, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Null and empty are treated alike: with playListEnabled the list becomes only the
        // question item, and otherwise the play title and list are hidden.
        if (playData.isNullOrEmpty()){
            if (playListEnabled){
                playData = ArrayList()
                addQuestionItem(playData)
            } else {
                mPlayTitle.visibility = View.GONE
                mPlayList.visibility = View.GONE
            }
        } else if (playListEnabled) {
            addQuestionItem(playData)
        }

        val netAdapter = NetRoomSettingAdapter()
        // playData can still be null here when the play section is hidden.
        netAdapter.setItems(playData)
        mPlayList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mPlayList.adapter = netAdapter
        mPlayList.addOnItemTouchListener(RecyclerViewClickListener(context, mPlayList, object : RecyclerViewClickListener.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Positions map straight onto playData, so they include the question item inserted
                // at index 0.
                playData?.get(position)?.let { listener?.onMoreSettingClicked(it) }
            }
            override fun onItemLongClick(view: View?, position: Int) {

            }
        }))

        mToolList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val toolAdapter = RoomToolAdapter()
        toolAdapter.setItems(toolData)
        mToolList.adapter = toolAdapter
        mToolList.addOnItemTouchListener(RecyclerViewClickListener(context, mToolList, object : RecyclerViewClickListener.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Indexes the constructor list directly, so adapter positions and toolData must
                // stay in step.
                listener?.onToolItemClicked(toolData[position])
            }
            override fun onItemLongClick(view: View?, position: Int) {

            }
        }))
    }

    /**
     * Inserts at index 0 so the question entry always comes first; the two empty strings fill the
     * first two constructor arguments.
     */
    fun addQuestionItem(playData: MutableList<MoreSettingItem>){
        val questionString = getString(R.string.live_question_questions)
        playData.add(0, MoreSettingItem("", "", questionString, R.drawable.icon_question))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
