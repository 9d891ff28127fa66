/*
 * Shows a dialog that reminds the user of the current treasure box or, when there is none, of the
 * first red packet held by the parent fragment's SingleFragmentViewModel, and offers leave and
 * stay buttons. onViewCreated reads the arguments from newInstance, picks the icon, starts a
 * per-second countdown for a red packet that has not launched yet, and registers with
 * TreasureManager. refreshDesc redraws the highlighted text from whichever source applies on every
 * tick. Leave dismisses the dialog and finishes the host activity; stay opens the treasure, claims
 * the red packet or just closes. Both buttons log a click_live event with the reward status, and
 * onDestroyView unregisters the listener and cancels the timer.
 */
package com.talnero.livesdk.live.remind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.TreasureBoxInfo;
import com.lenovo.anyshare.TreasureManager;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.star.live.R;
import com.talnero.livesdk.live.fragment.SingleFragmentViewModel;
import com.talnero.livesdk.widget.DimAmountDialogFragment;

import im.IMError;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class RewardsRemindDialog extends DimAmountDialogFragment {

    private TextView remindDesc;
    private ImageView remindIcon;
    private TextView remindStay;

    /**
     * Set only in the red packet branch of loadArgsAndSetup, so it stays null whenever a treasure
     * box was current at setup; the click handlers and refreshDesc check for that.
     */
    private SingleFragmentViewModel viewModel;
    /**
     * Created only when the first red packet's launch time is still ahead; cancelled in
     * onDestroyView.
     */
    private CountDownTimer countDownTimer;
    /**
     * pve, portal, pageItem and abTest come from the arguments and are read only by reportClick.
     */
    private String pve;
    private String portal;
    private String pageItem;
    private String abTest;
    /**
     * Parsed copy of the JSON passed to newInstance; the click handlers add is_treasure and status
     * to it before reporting.
     */
    private JSONObject reportIds;

    /**
     * Keeps the text in step with TreasureManager: each tick and the end of the countdown redraw
     * it, and an open result is toasted and then closes the dialog. It is added in onViewCreated
     * and removed in onDestroyView, so it does not redraw views that are gone.
     */
    private final TreasureManager.TimerListener treasureListener = new TreasureManager.TimerListener() {
        @Override
        public void onTick(long remainTime) {
            refreshDesc();
        }
        @Override
        public void onCountdownFinished() {
            refreshDesc();
        }
        @Override
        public void onOpenSuccess() {
            ToastUtils.show(R.string.live_treasure_open_success, Toast.LENGTH_SHORT);
            dismiss();
        }
        @Override
        public void onOpenFailed(String errorMsg) {
            ToastUtils.show(errorMsg, Toast.LENGTH_SHORT);
            dismiss();
        }

        @Override
        public void onTreasureChanged(TreasureBoxInfo boxInfo) {
        }
    };

    /**
     * Arguments are stored under key_* names that loadArgsAndSetup reads back. reportIds is stored
     * as its JSON text because a Bundle cannot hold a JSONObject, so it must be non-null here, and
     * the dialog works on its own parsed copy.
     */
    public static RewardsRemindDialog newInstance(String pve, String portal, String pageItem, String abTest, JSONObject reportIds) {
        Bundle args = new Bundle();
        RewardsRemindDialog fragment = new RewardsRemindDialog();
        args.putString("key_pve", pve);
        args.putString("key_portal", portal);
        args.putString("key_pageItem", pageItem);
        args.putString("key_abtest", abTest);
        args.putString("key_report_ids", reportIds.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.live_remind_dialog_layout, container);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before loadArgsAndSetup, because that method sets the icon and calls
        // refreshDesc on them.
        initViews(view);
        loadArgsAndSetup();
        TreasureManager.getInstance().addListener(treasureListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering the listener and cancelling the timer here stops treasure ticks and red
        // packet ticks from calling refreshDesc after the views are destroyed.
        TreasureManager.getInstance().removeListener(treasureListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initViews(View view) {
        remindIcon = (ImageView) view.findViewById(R.id.remind_icon);
        remindDesc = (TextView) view.findViewById(R.id.remind_desc);
        remindStay = (TextView) view.findViewById(R.id.remind_stay);
        view.findViewById(R.id.remind_leave).setOnClickListener(this::onLeaveClick);
        remindStay.setOnClickListener(this::onStayClick);
    }

    /**
     * Closes the dialog and the host activity, then logs the leave click with whether a treasure
     * box exists and, when a box or a red packet exists, whether it is ready.
     */
    private void onLeaveClick(View view) {
        dismiss();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        RedPacket packet = null;
        // viewModel is null when a treasure box was current at setup, so packet stays null in that
        // case.
        if (viewModel != null && viewModel.getRedPackets().getValue() != null && !viewModel.getRedPackets().getValue().isEmpty()) {
            packet = viewModel.getRedPackets().getValue().get(0);
        }
        try {
            reportIds.put("is_treasure", hasTreasure(TreasureManager.getInstance().getCurrent()));
            TreasureBoxInfo current = TreasureManager.getInstance().getCurrent();
            // getReportStatus reads the red packet when there is no box, so status is added only
            // when at least one of the two exists.
            if (current != null || packet != null) {
                reportIds.put("status", getReportStatus(current, packet));
            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        reportClick("treasure_close_popup/leave", reportIds, null);
    }

    /**
     * Acts on the current treasure box first. A ready box (duration 0) is opened unless
     * checkLoginOrToast returns true, in which case the dialog only closes. A box still counting
     * down just closes the dialog, and with no box the first red packet is claimed. The click is
     * then logged the same way as in onLeaveClick.
     */
    private void onStayClick(View view) {
        TreasureBoxInfo boxInfo = TreasureManager.getInstance().getCurrent();
        if (boxInfo != null) {
            if (boxInfo.getDuration() == 0) {
                if(checkLoginOrToast("")){
                    dismiss();
                } else {
                    // The dialog stays open here; if TreasureManager reports the outcome through
                    // onOpenSuccess or onOpenFailed, the listener shows a toast and dismisses.
                    TreasureManager.getInstance().openTreasure();
                }
            } else {
                dismiss();
            }
        } else {
            claimRedPacket();
        }
        RedPacket packet = null;
        if (viewModel != null && viewModel.getRedPackets().getValue() != null && !viewModel.getRedPackets().getValue().isEmpty()) {
            packet = viewModel.getRedPackets().getValue().get(0);
        }
        try {
            // boxInfo was read before the action ran, so the report describes the state the user
            // acted on.
            reportIds.put("is_treasure", hasTreasure(boxInfo));
            if (boxInfo != null || packet != null) {
                reportIds.put("status", getReportStatus(boxInfo, packet));
            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        reportClick("treasure_close_popup/not_leave", reportIds, null);
    }

    /**
     * Reads the arguments, then decides what the dialog is about. A current treasure box wins and
     * keeps the treasure icon. Otherwise the red packet list from the parent fragment's view model
     * is used, and the dialog closes at once when there is no parent fragment or no packet.
     */
    private void loadArgsAndSetup() {
        int icon = R.drawable.live_icon_remind_treasure;
        if (getArguments() != null) {
            pve = getArguments().getString("key_pve");
            portal = getArguments().getString("key_portal");
            pageItem = getArguments().getString("key_pageItem");
            abTest = getArguments().getString("key_abtest");
            try {
                // On a parse failure the stack trace is printed and reportIds keeps its earlier
                // value.
                reportIds = new JSONObject(getArguments().getString("key_report_ids"));
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        }
        TreasureBoxInfo boxInfo = TreasureManager.getInstance().getCurrent();
        if (boxInfo == null) {
            if(getParentFragment() == null){
                dismiss();
                return;
            }
            // The view model is scoped to the parent fragment, so this is the same instance and
            // packet list that the fragment holds.
            viewModel = new ViewModelProvider(getParentFragment()).get(SingleFragmentViewModel.class);
            List<RedPacket> packets = viewModel.getRedPackets().getValue();
            if (packets == null || packets.isEmpty()) {
                dismiss();
                return;
            } else {
                // Time until the first packet launches. For example, a launch 65,000 ms from now
                // gives a 65-second timer that fires every 1000 ms, and each tick and the finish
                // redraw the text. A launch time already past starts no timer, and the text shows
                // the ready state at once.
                long millisInFuture = packets.get(0).getLaunchTsp() - System.currentTimeMillis();
                if (millisInFuture > 0) {
                    countDownTimer = new CountDownTimer(millisInFuture,
                                                        1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            refreshDesc();
                        }

                        @Override
                        public void onFinish() {
                            refreshDesc();
                        }
                    };
                    countDownTimer.start();
                }
                icon = R.drawable.live_icon_remind_packet;
            }
        }
        // The icon and the first text are set now, so the dialog is filled before any tick
        // arrives.
        remindIcon.setImageResource(icon);
        refreshDesc();
    }

    /**
     * Rebuilds the description and the stay button label from live state, treasure box first, then
     * the first red packet. A ready reward shows the ready text with its title in color_fa3e3c and
     * keeps the open label. A pending reward shows the formatted remaining time in that colour and
     * switches the label to wait.
     */
    private void refreshDesc() {
        // Ticks can arrive after the fragment detaches; without a context, getString and getColor
        // cannot run, so nothing is redrawn.
        if (getContext() == null) return;
        TreasureBoxInfo boxInfo = TreasureManager.getInstance().getCurrent();
        SpannableString spannableString = null;
        int remindStayTextRes = R.string.live_treasure_open;
        if (boxInfo != null) {
            String treasureTitle = getString(R.string.live_treasure_title).toLowerCase();

            if (boxInfo.getDuration() == 0) {
                String total = getString(R.string.live_remain_dialog_desc_ready, treasureTitle);
                // indexOf finds where the title landed in the translated string, so the span
                // follows it whatever the word order.
                int index = total.indexOf(treasureTitle);
                spannableString = new SpannableString(total);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                                                                       R.color.color_fa3e3c)),
                                        index,
                                        index + treasureTitle.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String msg = LiveFormatUtils.formatDuration(boxInfo.getDuration());
                String total = getString(R.string.live_remind_dialog_desc, msg, treasureTitle);
                int index = total.indexOf(msg);

                spannableString = new SpannableString(total);
                // The span runs from the time text to one character past it; for example, a
                // five-character msg at index 10 colours indices 10 through 15.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                                                                       R.color.color_fa3e3c)),
                                        index,
                                        index + msg.length() + 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                remindStayTextRes = R.string.live_remind_dialog_wait;
            }
            remindStay.setText(remindStayTextRes);
            remindDesc.setText(spannableString);
        } else {
            String title = getString(R.string.live_red_packet_title).toLowerCase();
            // viewModel is null when setup found a treasure box that has since gone, so nothing is
            // redrawn in that case.
            List<RedPacket> packets = viewModel == null ? null : viewModel.getRedPackets().getValue();
            if (packets != null) {
                long countDown = packets.get(0).getLaunchTsp() - System.currentTimeMillis();
                // A launch time already passed is clamped to 0 so it shows as ready. For example,
                // 65,400 ms left becomes 65 after the division and is passed to formatDuration.
                if (countDown < 0) {
                    countDown = 0;
                }
                String formatDuration = LiveFormatUtils.formatDuration(countDown / 1000);
                if (countDown == 0) {
                    String total = getString(R.string.live_remain_dialog_desc_ready, title);
                    int index = total.indexOf(title);
                    spannableString = new SpannableString(total);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                                                                           R.color.color_fa3e3c)),
                                            index,
                                            index + title.length()
                                                    + 1,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String total = getString(R.string.live_remind_dialog_desc, formatDuration, title);
                    int index = total.indexOf(formatDuration);
                    spannableString = new SpannableString(total);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                                                                           R.color.color_fa3e3c)),
                                            index,
                                            index + formatDuration.length() + 1,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    remindStayTextRes = R.string.live_remind_dialog_wait;
                }
                remindStay.setText(remindStayTextRes);
                remindDesc.setText(spannableString);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup needs the created dialog; without a dialog or a context there is nothing to
        // size.
        if (getDialog() == null || getContext() == null) return;
        getDialog().setCanceledOnTouchOutside(true);
        final Window window = getDialog().getWindow();
        // Zeroing the decor padding lets the 300 dp width set below go to the layout itself.
        window.getDecorView().setPadding(0,
                                         0,
                                         0,
                                         0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Fixed 300 dp width, height that follows the content, centred, with the background dimmed
        // by half.
        windowParams.width = DensityUtils.dpToPx(300.0f);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
    }

    /**
     * Opens the first red packet once its launch time has come, unless checkLoginOrToast returns
     * true. The dialog closes on every path before the server answers, so the outcome appears only
     * as a toast.
     */
    private void claimRedPacket() {
        List<RedPacket> packets = viewModel == null ? null : viewModel.getRedPackets().getValue();
        if (packets != null && !packets.isEmpty()) {
            RedPacket redPacket = packets.get(0);
            if (redPacket.getLaunchTsp() - System.currentTimeMillis() <= 0) {
                if (checkLoginOrToast("")) {
                    dismiss();
                    return;
                } else {
                    ChatFlagStore.openRedPacket(redPacket.getPacketId(),
                                    new ApiResultCallback() {
                                        @Override
                                        public void onResult(ApiKey requestKey,
                                                             int requestSequence,
                                                             RspMsg msg) {
                                            // execute is empty, so the runner serves only to run
                                            // callback, which toasts either success or the
                                            // server's message.
                                            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                                                @Override
                                                public void callback(Exception e) {
                                                    if (msg.getRspCode() == RspCode.RSP_SUCCESS) {
                                                        ToastUtils.show(R.string.live_treasure_open_success, Toast.LENGTH_SHORT);
                                                    } else {
                                                        ToastUtils.show(msg.getMsg(), Toast.LENGTH_SHORT);
                                                    }
                                                }

                                                @Override
                                                public void execute() {

                                                }
                                            });
                                        }

                                        // Request errors are toasted with their reason in the same
                                        // way.
                                        @Override
                                        public void onError(ApiKey requestKey,
                                                            int requestSequence,
                                                            final IMError error) {
                                            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                                                @Override
                                                public void callback(Exception e) {
                                                    ToastUtils.show(error.getReason(), Toast.LENGTH_SHORT);
                                                }

                                                @Override
                                                public void execute() {

                                                }
                                            });
                                        }
                                    });
                }
            }
        }
        dismiss();
    }

    /**
     * Returns 0 when the reward is ready and 1 while it is still counting down. A box with
     * duration 0, or a packet whose launch time is now or past, gives 0; a packet launching in 5 s
     * gives 1. The box wins when both are given, and redPacket must be non-null when boxInfo is
     * null.
     */
    public static int getReportStatus(TreasureBoxInfo boxInfo, RedPacket redPacket) {
        if (boxInfo != null) {
            if (boxInfo.getDuration() == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (redPacket.getLaunchTsp() - System.currentTimeMillis() <= 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Sends a click_live stats event. pve_cur joins pve and the suffix directly; for example, pve
     * A/ with treasure_close_popup/leave gives A/treasure_close_popup/leave. Both buttons pass
     * null for clickArea.
     */
    public void reportClick(String pveCurSuffix, JSONObject itemReportIds, String clickArea) {
        String pve_cur = pve + pveCurSuffix;
        HashMap<String, String> m = new HashMap<>(16);
        m.put("pve_cur", pve_cur);
        m.put("item", itemReportIds.toString());
        m.put("click_area", clickArea);
        m.put("portal", portal);
        m.put("app_portal", AppPortal.getInstance().toString());
        m.put("page_item", pageItem);
        m.put("policy", abTest);
        StatsReporter.onEvent(getContext(), "click_live", m);
    }

    /**
     * Sent as the is_treasure report value.
     */
    public static boolean hasTreasure(TreasureBoxInfo info) {
        return info != null;
    }
}
