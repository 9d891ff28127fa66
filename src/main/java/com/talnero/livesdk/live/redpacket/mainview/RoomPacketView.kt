/*
 * Shows a live-room strip: a horizontal list of red packets led by an optional treasure box, a
 * one-time bulletin banner, host rank text, a star total, and a text switcher that cycles between
 * a hot count and the star total. The list data lives in dataList, which is handed to
 * RoomPacketAdapter; every change to it is followed by a notify call. Init, fillRedPackets and the
 * TreasureManager listener all place a current treasure box at index 0. The listener is added on
 * attach and removed on detach. setBulletin plays the banner and then can start the switcher loop;
 * updateHotNum can also start it later.
 */
package com.talnero.livesdk.live.redpacket.mainview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.anyshare.ClickDebouncer
import com.lenovo.anyshare.DensityUtils
import com.lenovo.anyshare.ItemVisibilityListener
import com.lenovo.anyshare.ItemVisibilityTracker
import com.lenovo.anyshare.LiveConfig
import com.lenovo.anyshare.Logger
import com.lenovo.anyshare.RedPacketListener
import com.lenovo.anyshare.TreasureBoxInfo
import com.lenovo.anyshare.TreasureManager
import com.telrevan.live.proto.RedPacket
import com.telrevan.live.proto.StarRankChangeNotice
import com.telrevan.live.proto.TotalStar
import com.star.live.R
import com.talnero.livesdk.utils.HorSpaceItemDecoration
import com.talnero.livesdk.utils.RecyclerViewClickListener

@SuppressLint("ModuleApiLint")
class RoomPacketView : LinearLayout {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Intro image shown before the first non-empty packet batch; it shrinks away and is then
     * hidden.
     */
    val animView: ImageView
    /**
     * Mixed items: an optional TreasureBoxInfo at index 0, then RedPacket entries. Code that
     * changes it must also tell the adapter, because the adapter was built from this list.
     */
    val dataList: MutableList<Any> = ArrayList()

    /**
     * Read once at construction. It is passed on host rank taps, and an empty value keeps the host
     * rank hidden after the banner.
     */
    val configUrl: String = LiveConfig.getString(
        getContext(),
        "live_rank_h5"
    )

    /**
     * Passed to the listener when the rank number or the star-total switcher entry is tapped.
     */
    val starUrl: String = LiveConfig.getString(
        getContext(),
        "live_contribution_h5"
    )

    /**
     * Unlike the two URLs above, this one has a default. It is opened when the hot-count switcher
     * entry is tapped.
     */
    val hotUrl: String = LiveConfig.getString(
        getContext(),
        "live_hot_h5",
        "https://h5.liveapp.example/hot/index.html"
    )

    private val hostRankView: TextView
    val bulletinTitleView: TextView
    val bulletinContentView: TextView
    val bulletinView: TextView
    val bulletinAnimLayout: LinearLayout
    val rankNumView: TextView
    var tsHot: TextSwitcher
    /**
     * Two slots: index 0 holds the hot count from updateHotNum, and index 1 holds the star total
     * from updateTotalStar. The switcher loop only starts once slot 1 is non-empty.
     */
    var tsMsg: Array<String?> = arrayOfNulls(2)
    /**
     * Icons parallel to tsMsg, so the same index picks both the text and its icon.
     */
    var tsMsgIcon =
        arrayOf(R.drawable.live_room_icon_hot, R.mipmap.live_icon_gold_24)

    val adapter: RoomPacketAdapter

    /**
     * Keeps the parent from stealing vertical drags while the bulletin content scrolls, and hands
     * control back on release.
     */
    private val touchListener =
        OnTouchListener { v, event ->
            // 返回false，不消费事件，由TextView自身处理滚动
            if (event.action == MotionEvent.ACTION_DOWN
                || event.action == MotionEvent.ACTION_MOVE
            ) { //按下或是移动的时候才禁止父容器拦截消息
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    /**
     * Becomes true after the first updateRedPackets call and decides whether the intro can still
     * play.
     */
    var packetShown =
        false
    var title: String? = null
    var notice: String? = null
    /**
     * Guards the banner intro so it plays once; later setBulletin calls only replace the content
     * text.
     */
    var hasShow =
        false
    var onPacketItemClickListener: RedPacketListener? =
        null
    var totalStar: TotalStar? = null
    /**
     * Counter advanced on each switcher tick; nowIndex % 2 picks the slot. From 0 the first tick
     * gives 1, so the star total shows first; the next tick gives 2 % 2 = 0, the hot count.
     */
    var nowIndex = 0
    /**
     * Set true on the first switcher tick and not reset in this class; the banner end checks it so
     * it does not post a second loop.
     */
    var isSwitch =
        false
    /**
     * Only onTreasureChanged acts; it keeps index 0 in step with the manager's current box.
     */
    private val treasureListener: TreasureManager.TimerListener =
        object : TreasureManager.TimerListener {
            override fun onOpenSuccess() {}
            override fun onOpenFailed(message: String) {}
            override fun onTreasureChanged(lastTreasure: TreasureBoxInfo?) {
                // Four cases: no box at the head and a new box inserts it at 0; a box at the head
                // and null removes it; a box at the head and a new box replaces it; no box and
                // null changes nothing.
                if (dataList.size == 0 || dataList[0] !is TreasureBoxInfo) {
                    if (lastTreasure != null) {
                        dataList.add(0, lastTreasure)
                        adapter.notifyItemInserted(0)
                    }
                } else {
                    if (lastTreasure == null) {
                        dataList.removeAt(0)
                        adapter.notifyItemRemoved(0)
                    } else {
                        dataList[0] = lastTreasure
                        adapter.notifyItemChanged(0)
                    }
                }
            }

            override fun onTick(time: Long) {}
            override fun onCountdownFinished() {}
        }

    /**
     * Shows or hides the full bulletin text. Before showing, alpha is reset to 0 so the 200 ms
     * fade-in starts from transparent.
     */
    private fun toggleBulletinContent() {
        if (bulletinContentView.visibility == VISIBLE) {
            bulletinContentView.animate()
                .alpha(0f)
                .setDuration(200)
                .start()
            bulletinContentView.visibility = GONE
        } else {
            bulletinContentView.alpha = 0f
            bulletinContentView.animate()
                .alpha(1f)
                .setDuration(200)
                .start()
            bulletinContentView.visibility = VISIBLE
        }
    }

    /**
     * Only the first call can play the intro: the anim view shrinks after a 2000 ms delay and 300
     * ms of scaling, then the list is filled. packetShown is set on every call, so an empty first
     * batch skips the intro for good. A later call during the intro drops the intro's listener, so
     * its older batch does not overwrite the newer one.
     */
    fun updateRedPackets(redPackets: List<RedPacket>) {
        if (!packetShown && redPackets.isNotEmpty()) {
            animView.visibility = VISIBLE
            animView.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animView.visibility = GONE
                        fillRedPackets(redPackets)
                        adapter.notifyDataSetChanged()
                    }
                })
                .setStartDelay(2000)
                .start()
        } else {
            animView.animate().setListener(null)
            animView.visibility = GONE
            fillRedPackets(redPackets)
            adapter.notifyDataSetChanged()
        }
        packetShown = true
    }

    /**
     * Rebuilds the list from scratch, with the manager's current treasure box first and then the
     * packets. It sends no notify itself, so both callers call notifyDataSetChanged afterwards.
     */
    fun fillRedPackets(redPackets: List<RedPacket>) {
        dataList.clear()
        if (TreasureManager.getInstance().getCurrent() != null) {
            dataList.add(TreasureManager.getInstance().getCurrent()!!);
        }
        if (redPackets.isNotEmpty()) {
            try {
                dataList.addAll(redPackets)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the expanded text as three spaces, the title, a newline and the notice. The first
     * space becomes the bulletin icon through the ImageSpan. The title part is 15 sp and the
     * notice is 12 sp in translucent white. Example: title "Hi" gives "   Hi\n", which is 6 chars,
     * and title.length + 4 = 6, so the notice styling starts right after the newline.
     */
    fun setBulletin(title: String, notice: String) {
        // If either part is empty, nothing changes, not even the existing content text.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(notice)) {
            return
        }
        try {
            val tmp = "   $title\n$notice"
            val span = SpannableString(tmp)
            span.setSpan(
                ImageSpan(
                    getContext(),
                    R.mipmap.live_icon_bulletin_center,
                    DynamicDrawableSpan.ALIGN_BASELINE
                ), 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                AbsoluteSizeSpan(15, true), 0,
                title.length + 4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                AbsoluteSizeSpan(12, true),
                title.length + 4,
                tmp.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.common_white_transparent_90
                    )
                ), title.length + 4, tmp.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Runs on the UI thread. The content text is replaced on every call; everything after
            // the hasShow check runs only on the first call.
            post(object : Runnable {
                override fun run() {
                    bulletinContentView.text = span
                    if (hasShow) return
                    bulletinView.text = title
                    hasShow = true
                    bulletinAnimLayout.visibility = VISIBLE
                    // Grows the banner horizontally from 0 to full width over 500 ms. The pivot at
                    // the left edge makes it unroll from the left.
                    val animation = ObjectAnimator.ofFloat(bulletinAnimLayout, "scaleX", 0f, 1f)
                    animation.duration = 500
                    bulletinAnimLayout.pivotX = 0F
                    bulletinAnimLayout.pivotY = 0F
                    animation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // The title, rank and switcher are hidden while the banner covers their
                        // space.
                        override fun onAnimationStart(animation: Animator) {
                            //开始隐藏
                            bulletinTitleView.visibility = INVISIBLE
                            hostRankView.visibility = INVISIBLE
                            tsHot.visibility = INVISIBLE
                        }

                        // Selecting the banner text starts its marquee. After 4000 ms the banner
                        // shrinks back over 500 ms and the hidden views return.
                        override fun onAnimationEnd(animation: Animator) {
                            //支持跑马灯。
                            bulletinView.isSelected = true
                            //染后开始缩放。

                            postDelayed(object : Runnable {
                                override fun run() {
                                    bulletinAnimLayout.animate()
                                        .scaleX(0f)
                                        .setDuration(500)
                                        .setListener(object : Animator.AnimatorListener {
                                            override fun onAnimationStart(animation: Animator) {
                                            }

                                            override fun onAnimationEnd(animation: Animator) {
                                                bulletinView.isSelected = false
                                                bulletinAnimLayout.visibility = GONE
                                                bulletinTitleView.visibility = VISIBLE
                                                // Starts the switcher only once a star total is
                                                // known and the loop is not already running;
                                                // otherwise it goes back to GONE, so a later hot
                                                // update can start it.
                                                if (!TextUtils.isEmpty(tsMsg[1])) {
                                                    Logger.debug("switchRunnable"," end  ---")
                                                    if (!isSwitch) {
                                                        post(switchRunnable)
                                                    }
                                                } else {
                                                    tsHot.visibility = GONE
                                                }
                                                // The host rank returns 200 ms after the banner
                                                // closes, and only when a rank URL is configured.
                                                if (!TextUtils.isEmpty(configUrl)) {
                                                    postDelayed(object : Runnable {
                                                        override fun run() {
                                                            hostRankView.visibility =
                                                                VISIBLE
                                                        }
                                                    }, 200)
                                                }
                                                TextUtils.isEmpty(rankNumView.text)
                                            }

                                            override fun onAnimationCancel(animation: Animator) {}
                                            override fun onAnimationRepeat(animation: Animator) {}
                                        })
                                        .start()
                                }
                            }, 4000)
                        }
                    })
                    animation.start()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Turns an adapter position into an index among red packets by skipping the treasure box slot.
     * Example: with a box at 0, position 2 maps to 1; without a box it stays 2. It reads
     * dataList[0], so the list must not be empty.
     */
    fun adjustIndex(position: Int): Int {
        return if (dataList[0] is TreasureBoxInfo) position - 1 else position
    }

    /**
     * Writes the star total to the rank number and to switcher slot 1, which allows the switcher
     * loop to start. The host rank text changes only when fromSelf is true.
     */
    fun updateTotalStar(totalStar: TotalStar, fromSelf: Boolean) {
        rankNumView.text = "" + totalStar.totalStar;
        tsMsg[1] = "" + totalStar.totalStar
        if (fromSelf) {
            if (totalStar.showRank) {
                hostRankView.text = context.getString(R.string.live_rank_text_pa, totalStar.rank)
            } else {
                hostRankView.text = context.getString(R.string.live_rank_title)
            }
        }
        onTotalStarChanged(totalStar)
    }


    /**
     * Same rank-or-title choice as in updateTotalStar, driven by a rank change notice instead.
     */
    fun updateRankTitle(notice: StarRankChangeNotice) {
        if (notice.showRank) {
            hostRankView.text = context.getString(R.string.live_rank_text_pa, notice.rank)
        } else {
            hostRankView.text = context.getString(R.string.live_rank_title)
        }
    }

    private fun onTotalStarChanged(star: TotalStar) {
    }

    /**
     * Paired with onDetachedFromWindow, so the treasure listener is only registered while
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TreasureManager.getInstance().addListener(treasureListener)
    }

    /**
     * Also cancels the adapter's item timers when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TreasureManager.getInstance().removeListener(treasureListener)
        adapter.cancelAllTimers()
        removeCallbacks(null)
    }

    /**
     * Wires the inflated child views. The current treasure box is added before the adapter is
     * created, so the first render already includes it.
     */
    init {
        LayoutInflater.from(getContext())
            .inflate(R.layout.live_main_red_packet_list_layout, this)
        val packetList: RecyclerView = findViewById(R.id.packet_list)
        animView = findViewById(R.id.anim_view)
        hostRankView = findViewById(R.id.host_rank)
        bulletinTitleView = findViewById(R.id.bulletin_title)
        bulletinContentView = findViewById(R.id.bulletin_u_text)
        bulletinView = findViewById(R.id.bulletin_text_n)
        bulletinAnimLayout = findViewById(R.id.bulletin_anim)
        rankNumView = findViewById(R.id.rank_number)
        tsHot = findViewById(R.id.ts_hot)
        tsHot.setFactory(TextViewFactory(this))
        bulletinContentView.movementMethod = ScrollingMovementMethod.getInstance()
        bulletinContentView.setOnTouchListener(this.touchListener)
        packetList.layoutManager = LinearLayoutManager(getContext(), HORIZONTAL, false)
        if (TreasureManager.getInstance().getCurrent() != null) {
            dataList.add(TreasureManager.getInstance().getCurrent()!!)
        }
        adapter = RoomPacketAdapter(dataList)
        packetList.adapter = adapter
        packetList.addOnItemTouchListener(RecyclerViewClickListener(getContext(), packetList,
            object : RecyclerViewClickListener.OnItemClickListener {
                override fun onItemClick(
                    view: View,
                    position: Int
                ) {
                    // The size check ignores stale positions. A tap on a red packet reports it
                    // with its packet index; a tap on anything else, such as the treasure box,
                    // calls onRedPacketsRefreshed.
                    if (adapter.list.size > position) {
                        val item =
                            adapter.list[position]
                        if (item is RedPacket) {
                            onPacketItemClickListener?.onRedPacketLongClicked(
                                item,
                                adjustIndex(position)
                            )
                        } else {
                            if (null != onPacketItemClickListener)
                                onPacketItemClickListener?.onRedPacketsRefreshed()
                        }
                    }
                }

                override fun onItemLongClick(
                    view: View,
                    position: Int
                ) {

                }
            }))

        packetList.addItemDecoration(
            HorSpaceItemDecoration(
                DensityUtils.dpToPx(
                    getContext(),
                    4f
                )
            )
        )
        // Reports each red packet the first time its item becomes visible. shownPackets lives as
        // long as this view, so an equal packet in a later batch is not reported again.
        val visibilityTracker = ItemVisibilityTracker()
        val shownPackets: MutableSet<Any> = hashSetOf()
        visibilityTracker.attach(packetList, object :
            ItemVisibilityListener {
            override fun onItemViewVisible(
                visible: Boolean,
                position: Int
            ) {
                if (visible) {
                    val item =
                        adapter.list[position]
                    if (item is RedPacket) {
                        if (!shownPackets.add(item)) {
                            //tracked already
                            return
                        }
                        onPacketItemClickListener?.onRedPacketClicked(
                            item,
                            adjustIndex(position)
                        )
                    }
                }
            }
        })
        // Debounced, so a rapid repeat tap does not call the listener twice.
        hostRankView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (ClickDebouncer.isFastClick(v)) return
                onPacketItemClickListener?.onRedPacketTipShown(
                    configUrl
                )
            }
        })
        rankNumView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (ClickDebouncer.isFastClick(v)) return
                onPacketItemClickListener?.onRedPacketLoadFailed(starUrl)
            }

        })
        // The collapsed title and the banner both toggle the same content view.
        bulletinTitleView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                toggleBulletinContent()
            }
        })
        bulletinAnimLayout.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                toggleBulletinContent()
            }
        })
    }


    /**
     * Stores the hot count in slot 0. The loop is started here only if the banner left the
     * switcher GONE and a star total is already known; otherwise the next tick shows the new
     * value.
     */
    fun updateHotNum(num: String) {
        tsMsg[0] = num;
        Logger.debug("updateHotNum "," num" + num)
        if (tsHot.visibility == GONE && !TextUtils.isEmpty(tsMsg[1])) {
            tsHot.visibility = visibility
            post(switchRunnable)
        }
    }

    /**
     * Each run shows the next slot and schedules itself again after 5000 ms. removeCallbacks(this)
     * first keeps at most one pending copy, even when it is posted from several places.
     */
    var switchRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                tsHot.visibility = VISIBLE
                isSwitch = true
                nowIndex++
                Logger.debug("switchRunnable "," nowIndex" + nowIndex + " size " + tsMsg.size)
                val index = nowIndex % tsMsg.size
                tsHot.setText(tsMsg[index])
                // Slot 0 gets white text and opens hotUrl on tap; slot 1 gets yellow text and
                // passes starUrl to the listener.
                val ts = tsHot.getChildAt(index) as TextView
                if (index == 0) {
                    ts.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                    ts.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View) {
                            if (ClickDebouncer.isFastClick(v)) return
                            DensityUtils.openUrl(context, hotUrl)
                        }
                    })
                } else {
                    ts.setTextColor(ContextCompat.getColor(context, R.color.color_FFC800))
                    ts.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View) {
                            if (ClickDebouncer.isFastClick(v)) return
                            onPacketItemClickListener?.onRedPacketLoadFailed(
                                starUrl
                            )
                        }
                    })
                }
                val drawable: Drawable? = ContextCompat.getDrawable(context, tsMsgIcon[index])
                // Bounds must be set before setCompoundDrawablesRelative, which does not size the
                // drawable itself; here the drawable's minimum size is used.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                ts.setCompoundDrawablesRelative(drawable, null, null, null)
                removeCallbacks(this)
                postDelayed(this, 5 * 1000)
            } catch (e: Exception) {
            }
        }
    }
}
