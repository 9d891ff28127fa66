/*
 * Shows the result of opening a red packet, taken from an OpenRedPacketRsp supplied through
 * setResult. When the view is created, the success flag picks a layout: on success it shows either
 * the gift icon or a gold image with a count, and plays a Lottie animation; on failure it shows a
 * fallback image and failure text. The receiver-list button opens a ReceiverListWindow built from
 * the response's open records, and the confirm button dismisses the dialog.
 */
package com.talnero.livesdk.live.redpacket.receive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import kotlin.jvm.internal.Intrinsics;
import com.telrevan.live.proto.LiveGift;
import com.telrevan.live.proto.OpenRedPacketRsp;
import com.telrevan.live.proto.RedPacket;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ModuleApiLint")
public final class ReceivedWindow extends BaseAnimDialogFragment {
    /**
     * Only ever cleared, by clearCache when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Read once in onViewCreated to fill the views, so it has to be set before the view is
     * created. The receiver-list click reads it again at click time.
     */
    private OpenRedPacketRsp result;

    public final OpenRedPacketRsp getResult() {
        return this.result;
    }

    /**
     * Setting a new result after onViewCreated does not refresh the visible views; only a later
     * receiver-list click sees the new value.
     */
    public final void setResult(OpenRedPacketRsp rsp) {
        this.result = rsp;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Intrinsics.checkParameterIsNotNull throws at once if the inflater is null.
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned view to its window
        // itself.
        return layoutInflater.inflate(R.layout.dialog_open_packet_result_layout, viewGroup, false);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        TextView descView = (TextView) view.findViewById(R.id.result_desc);
        LinearLayout successLinear = (LinearLayout) view.findViewById(R.id.gift_linear);
        ImageView failView = (ImageView) view.findViewById(R.id.image_default);
        ImageView packetImage = (ImageView) view.findViewById(R.id.packet_image_view);
        TextView countView = (TextView) view.findViewById(R.id.packet_item_num);
        TextView receiverListButton = (TextView) view.findViewById(R.id.receiver_list);
        TextView confirmButton = (TextView) view.findViewById(R.id.confirm_button);
        LottieAnimationView receiveAnim = (LottieAnimationView) view.findViewById(R.id.receive_anim);
        receiverListButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Clicks that ClickDebouncer.isFastClick reports as too fast are dropped, so rapid
                // taps cannot stack several list windows.
                if (ClickDebouncer.isFastClick(view)) {
                    return;
                }
                OpenRedPacketRsp rsp = ReceivedWindow.this.getResult();
                ReceiverListWindow listWindow = null;
                // With no result there are no open records to list, so listWindow stays null and
                // nothing is shown.
                if (rsp != null) {
                    List<RedPacket.OpenRecord> openRecordsList = rsp.getOpenRecordsList();
                    Intrinsics.checkExpressionValueIsNotNull(openRecordsList, "it1.openRecordsList");
                    listWindow = new ReceiverListWindow(openRecordsList);
                }
                if (listWindow != null) {
                    // The simple class name of this window serves as the fragment tag for the list
                    // window.
                    listWindow.safeShow(ReceivedWindow.this.getFragmentManager(), ReceivedWindow.this.getClass().getSimpleName());
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ReceivedWindow.this.dismiss();
            }
        });
        // The confirm label is set before the result is checked, so the button is labelled even
        // when result is null and the method returns early.
        Intrinsics.checkExpressionValueIsNotNull(confirmButton, "confirmBtn");
        Context context = getContext();
        confirmButton.setText(context != null ? context.getString(R.string.ok) : null);
        OpenRedPacketRsp packetResult = this.result;
        // Without a result the rest of the layout keeps its inflated defaults, and the animation
        // is not started.
        if (packetResult == null) {
            return;
        }
        if (packetResult.getSuccess()) {
            Intrinsics.checkExpressionValueIsNotNull(successLinear, "successLinear");
            successLinear.setVisibility(View.VISIBLE);
            Intrinsics.checkExpressionValueIsNotNull(failView, "failView");
            failView.setVisibility(View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(descView, "descView");
            descView.setText(context != null ? context.getString(R.string.live_red_packet_success_desc) : null);
            // TextView.setTextSize(float) takes scaled pixels, so the success text is 24 sp
            // against 14 sp for the failure text.
            descView.setTextSize(24.0f);
            OpenRedPacketRsp checkedResult = this.result;
            if (checkedResult == null) {
                Intrinsics.throwNpe();
            }
            // Type 1 is the gift case; every other type falls through to the gold branch.
            if (checkedResult.getType() == 1) {
                OpenRedPacketRsp currentResult = this.result;
                if (currentResult == null) {
                    Intrinsics.throwNpe();
                }
                LiveGift gift = currentResult.getGift();
                Intrinsics.checkExpressionValueIsNotNull(gift, "rsp!!.gift");
                // The gift's icon URL is loaded into the packet image, and the count is always "x
                // 1" for a gift.
                ImageLoadHelper.loadImage(context, gift.getIconUrl(), packetImage);
                Intrinsics.checkExpressionValueIsNotNull(countView, "countView");
                countView.setText("x 1");
            } else {
                // For gold, a fixed drawable is shown and the count comes from goldNum; for
                // example, a goldNum of 500 gives "x 500".
                packetImage.setImageResource(R.mipmap.live_gold_big);
                Intrinsics.checkExpressionValueIsNotNull(countView, "countView");
                StringBuilder sb = new StringBuilder();
                sb.append("x ");
                OpenRedPacketRsp goldResult = this.result;
                if (goldResult == null) {
                    Intrinsics.throwNpe();
                }
                sb.append(goldResult.getGoldNum());
                countView.setText(sb.toString());
            }
            Intrinsics.checkExpressionValueIsNotNull(receiveAnim, "receiveAnim");
            // The animation view is made visible and played only on success; the failure branch
            // hides it.
            receiveAnim.setVisibility(View.VISIBLE);
            receiveAnim.playAnimation();
        } else {
            Intrinsics.checkExpressionValueIsNotNull(successLinear, "successLinear");
            successLinear.setVisibility(View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(failView, "failView");
            failView.setVisibility(View.VISIBLE);
            Intrinsics.checkExpressionValueIsNotNull(descView, "descView");
            descView.setText(context != null ? context.getString(R.string.live_red_packet_fail_desc) : null);
            descView.setTextSize(14.0f);
            Intrinsics.checkExpressionValueIsNotNull(receiveAnim, "receiveAnim");
            receiveAnim.setVisibility(View.GONE);
        }
    }

    @Override
    public int getDialogHeight() {
        // Both red-packet dialogs use the same fixed height of 390 dp, converted to pixels for the
        // current context.
        return DensityUtils.dpToPx(getContext(), 390.0f);
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass has torn down the view.
        clearCache();
    }
}
