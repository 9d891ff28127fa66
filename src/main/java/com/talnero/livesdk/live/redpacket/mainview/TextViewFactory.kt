/*
 * Makes the TextViews a TextSwitcher requests: 12 sp, one line, ellipsized at the end, with a 4 dp
 * icon gap.
 */
package com.talnero.livesdk.live.redpacket.mainview

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.star.live.R

class TextViewFactory(  private val roomView: RoomPacketView) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        return createTextView()
    }

    private fun createTextView(): TextView {
        val textView = TextView(roomView.context)
        // The room view's switcher recolours these per slot, so this yellow is only the starting
        // colour.
        textView.setTextColor(roomView.resources.getColor(R.color.color_FFC800))
        textView.textSize = 12F
        textView.setSingleLine(true)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        textView.compoundDrawablePadding =
            roomView.resources.getDimensionPixelSize(R.dimen.common_dimens_4dp)
        return textView
    }
}
