/*
 * Shows a host's wish state, either as a completed panel with a top user's avatar or as a
 * ViewPager2 banner of wishes that advances on its own. Setting hostId reads the wish data from
 * WishManager's repository and binds it. While the view is attached, it registers a repository
 * callback and a repeating scroll task, and it removes both on detach. The callback's failure path
 * re-reads the data, rebinds it and tells dataChangedListener. Touch dispatch records whether a
 * gesture turned horizontal, so a swipe on the banner does not reach this view's own click
 * handling on release.
 */
package com.talnero.livesdk.live.wishlist.view

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.lenovo.anyshare.ActionCallback
import com.lenovo.anyshare.DensityUtils
import com.lenovo.anyshare.ImageLoadHelper
import com.lenovo.anyshare.WishManager
import com.star.live.R
import com.talnero.livesdk.remote.data.WishAllRsp

import kotlin.math.abs

@SuppressLint("ModuleApiLint")
class WishEnterView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    val bannerView: ViewPager2
    private val completeView: ConstraintLayout
    private val headIcon: ImageView

    val adapter = WishEnterAdapter()

    var dataChangedListener: DataChangedListener? = null

    /**
     * Every assignment, even of the same value, reads the repository again and rebinds.
     */
    var hostId = ""
        set(value) {
            field = value
            bindWish(WishManager.INSTANCE.repository.getWishAll(hostId))
        }

    /**
     * When true, bindWish never makes this view visible, though it can still hide it.
     */
    var clear = false

    val listener: ActionCallback = object : ActionCallback {
        override fun onSuccess() {

        }

        override fun onFailure() {
            // The rebind is queued with post, so it runs on the view's message queue after the
            // callback returns.
            post(object :Runnable{
                override fun run() {
                    val wish = WishManager.INSTANCE.repository.getWishAll(hostId)
                    bindWish(wish)
                    dataChangedListener?.onDataChanged(wish)
                }

            })
        }
    }

    // Advances the banner to the next page every 5 seconds while it has more than one item.
    private val scrollRunnable by lazy {
        object :Runnable{
            override fun run() {
                // With zero or one item there is nothing to page to, so this tick does nothing.
                if(bannerView.visibility == View.VISIBLE && adapter.items != null && adapter.items!!.isNotEmpty() && adapter.items!!.size != 1) {
                    val nextItem = bannerView.currentItem + 1
                    animateToPage(bannerView, nextItem, 500L)
                }
                // The task reschedules itself whether or not it scrolled, so it keeps ticking
                // until onDetachedFromWindow removes it.
                postDelayed(this,5_000)
            }

        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.live_wish_enter_view, this)
        bannerView = findViewById(R.id.wish_banner)
        completeView = findViewById(R.id.complete_view)
        headIcon = findViewById(R.id.wish_com_head_icon)
        bannerView.adapter = adapter
        bannerView.setCurrentItem(1)
    }

    fun bindWish(rsp: WishAllRsp?) {
        // A null response, or any currentFlag other than 1, hides the whole view, whatever clear
        // is set to.
        if (rsp == null || rsp.currentFlag != 1) {
            visibility = View.GONE
            return
        }
        if (rsp.finishedFlag == 3) {
            if (!clear) {
                visibility = View.VISIBLE
            }
            completeView.visibility = View.VISIBLE
            bannerView.visibility = View.GONE
            // A failed avatar load is caught, so the panel visibility set above still stands.
            try {
                ImageLoadHelper.loadImage(context, rsp.topUser?.avatar, headIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            completeView.visibility = View.GONE
            bannerView.visibility = View.VISIBLE
            val wishList = rsp.wishList
            // A null or empty list hides the view and leaves the adapter's previous items in
            // place.
            if (wishList != null && wishList.isNotEmpty()) {
                adapter.items = wishList
                adapter.notifyDataSetChanged()
                if (!clear) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WishManager.INSTANCE.repository.addCallback(listener)
        // The first banner step comes 5 seconds after attach, and the runnable then repeats every
        // 5 seconds.
        postDelayed(scrollRunnable,5_000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WishManager.INSTANCE.repository.removeCallback(listener)
        removeCallbacks(scrollRunnable)
    }

    fun animateToPage(
        pager: ViewPager2,
        page: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pageWidth: Int = pager.width
    ) {
        // For example, with a 1080 px page and a target one page ahead, this is 1080. A target one
        // page behind gives -1080.
        val pxToDrag: Int = pageWidth * (page - pager.currentItem)
        var previousValue = 0
        ValueAnimator.ofInt(0, pxToDrag).apply {
            addUpdateListener {
                val currentValue = it.animatedValue as Int
                // Each frame drags only the change since the previous frame, so the steps add up
                // to pxToDrag.
                val currentPxToDrag = (currentValue - previousValue).toFloat()
                // The drag direction is mirrored for right-to-left layouts.
                pager.fakeDragBy(if (!DensityUtils.isRtl(pager.context)) -currentPxToDrag else currentPxToDrag)
                previousValue = currentValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit
                // Ending the fake drag lets the pager settle on the page the drag reached.
                override fun onAnimationEnd(animation: Animator?) {
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator?) = Unit
                override fun onAnimationStart(animation: Animator?) {
                    pager.beginFakeDrag()
                }

            })
            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }

    private var horizontalDrag = false
    private var downX = 0f
    private var downY = 0f
    /**
     * On a 1080 px page, a move of dx 12 and dy 5 with a touch slop of 8 marks the gesture
     * horizontal. The release is then not passed to onTouchEvent. Every event still goes to super
     * for the children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalDrag = false
                // The press is passed to onTouchEvent first, so this view's own press handling
                // starts before any child sees the event.
                onTouchEvent(ev)
                downX = x
                downY = y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - downX
                val dy = y - downY
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                if (abs(dx) > touchSlop) {
                    if (abs(dx) > abs(dy)) {
                        horizontalDrag = true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!horizontalDrag) {
                    onTouchEvent(ev)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Called after the failure path has rebound the data it re-read. It may receive null.
     */
    interface DataChangedListener {
        fun onDataChanged(rsp: WishAllRsp?)
    }

}
