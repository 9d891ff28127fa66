/*
 * Shows a set of radio options for acting on one user in a live room: mute or unmute, make them
 * admin, or add a limit. newInstance packs the room, anchor, user, nickname, mute state and
 * manager type into arguments, and setArguments copies them into fields. bindViews then uses those
 * fields to choose which options are visible and how the mute option is labelled. The radio group
 * keeps checkedId in step with the selection, and the OK click uses it to pick a ChatFlagStore
 * call. Muting first opens a separate confirmation alert, while admin and limit results come back
 * as toasts through AsyncTaskRunner.
 */
package com.talnero.livesdk.admin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseDialogFragment;

import im.IMError;

/**
 * Offers mute/unmute, admin and limit actions on one user in a room. Callers create instances
 * through newInstance; the public constructor is for the system to re-create the fragment.
 */
public class ManagerDialog extends BaseDialogFragment {
    private TextView okView;
    private TextView cancelView;
    private RadioGroup radioGroup;
    private RadioButton muteButton, addLimitButton, adminButton;
    /**
     * Filled only by setArguments, so they are set before any view code reads them.
     */
    private String roomId, nickname, anchorId, userId;
    /**
     * bindViews has cases for 0, 1, 2 and 4; any other value hides all three options.
     */
    private int managerType;
    /**
     * Decides both the mute option's label and whether OK unmutes at once or asks before muting.
     */
    private boolean isMuted;
    /**
     * True when anchorId equals the id returned by AccountManager.getUserId().
     */
    private boolean isAnchorSelf;

    /**
     * Starts as the mute option, so pressing OK without touching the group takes the mute branch.
     */
    private int checkedId = R.id.rb_mute;

    public ManagerDialog() {
    }

    /**
     * The keys must match the ones read in setArguments; managerType and isMuted are primitives,
     * so a missing key would read back as 0 or false.
     */
    public static ManagerDialog newInstance(String roomId, String anchorId, String userId, String nickName, boolean isMuted, int managerType) {
        Bundle bundle = new Bundle();
        ManagerDialog fragment = new ManagerDialog();
        bundle.putString("roomId", roomId);
        bundle.putString("anchorId", anchorId);
        bundle.putString("userId", userId);
        bundle.putString("nickname", nickName);
        bundle.putInt("managerType", managerType);
        bundle.putBoolean("isMuted", isMuted);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Fields are copied as soon as arguments are attached, before onCreate. Both args and
        // anchorId are dereferenced, so each must be non-null here.
        roomId = args.getString("roomId");
        anchorId = args.getString("anchorId");
        userId = args.getString("userId");
        managerType = args.getInt("managerType");
        nickname = args.getString("nickname");
        isMuted = args.getBoolean("isMuted");
        isAnchorSelf = anchorId.equals(AccountManager.getUserId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; its children are looked up in onViewCreated.
        View root = inflater.inflate(R.layout.dialog_manager, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View view) {
        adminButton = view.findViewById(R.id.rb_admin);
        muteButton = view.findViewById(R.id.rb_mute);
        // The label names the action OK will take: unmute when the user is already muted,
        // otherwise mute.
        muteButton.setText(isMuted ? R.string.live_unmute : R.string.live_mute);
        addLimitButton = view.findViewById(R.id.rb_add_limit);
        cancelView = view.findViewById(R.id.tv_cancel);
        okView = view.findViewById(R.id.tv_ok);
        radioGroup = view.findViewById(R.id.rg_manager);

        // Which actions are offered depends on the manager type
        if (managerType == 2) {
            addLimitButton.setVisibility(View.GONE);
            muteButton.setVisibility(View.VISIBLE);
            adminButton.setVisibility(View.GONE);
        } else if (managerType == 0) {
            addLimitButton.setVisibility(View.GONE);
            muteButton.setVisibility(View.VISIBLE);
            adminButton.setVisibility(View.VISIBLE);
        } else if (managerType == 1) {
            addLimitButton.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.VISIBLE);
            adminButton.setVisibility(View.GONE);
        } else if (managerType == 4) {
            addLimitButton.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.VISIBLE);
            adminButton.setVisibility(View.VISIBLE);
        } else {
            addLimitButton.setVisibility(View.GONE);
            muteButton.setVisibility(View.GONE);
            adminButton.setVisibility(View.GONE);
        }

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three checks are separate ifs, but checkedId holds a single id, so at most
                // one action runs. Unmuting is sent straight away with a null callback, while
                // muting goes through showMuteConfirm.
                if (checkedId == R.id.rb_mute) {
                    if (isMuted) {
                        ChatFlagStore.setMute(userId, false, null);
                    } else {
                        showMuteConfirm(userId, nickname);
                    }
                }
                if (checkedId == R.id.rb_admin) {
                    setAdmin();
                }
                if (checkedId == R.id.rb_add_limit) {
                    addLimit();
                }
                // Runs right after dispatch, so the confirmation alert and the network callbacks
                // outlive this dialog. setAdmin's success branch calls dismiss again.
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int rbId) {
                // The only place checkedId changes.
                checkedId = rbId;
            }
        });
    }

    /**
     * Requests manager status (the true flag) for userId in roomId under anchorId. The response is
     * handed to AsyncTaskRunner, whose callback shows a success toast on RSP_SUCCESS, the limit
     * message on LIST_MAX_SIZE_LIMIT, and nothing for any other code.
     */
    private void setAdmin() {
        ChatFlagStore.setManager(roomId, anchorId, userId, true, new ApiResultCallback() {
            @Override
            public void onResult(final ApiKey apiKey, final int reqId, final RspMsg rsp) {
                AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
                    @Override
                    public void callback(Exception e) {
                        // Reads the captured rsp; the exception passed to the task callback is not
                        // examined.
                        if (rsp.getRspCode() == RspCode.RSP_SUCCESS) {
                            ToastUtils.show("success", Toast.LENGTH_SHORT);
                            dismiss();
                        } else if (rsp.getRspCode() == RspCode.LIST_MAX_SIZE_LIMIT) {
                            ToastUtils.show(R.string.live_have_limit, Toast.LENGTH_SHORT);
                        }
                    }
                });
            }

            @Override
            public void onError(final ApiKey apiKey, final int reqId, final IMError error) {
            }
        });
    }

    /**
     * Follows the same path as setAdmin, but only a success toast is shown and nothing is
     * dismissed.
     */
    public void addLimit() {
        ChatFlagStore.addLimit(userId, roomId, new ApiResultCallback() {
            @Override
            public void onResult(final ApiKey apiKey, final int reqId, final RspMsg rsp) {
                AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
                    @Override
                    public void callback(Exception e) {
                        if (rsp.getRspCode() == RspCode.RSP_SUCCESS) {
                            ToastUtils.show("success", Toast.LENGTH_SHORT);
                        }
                    }
                });
            }

            @Override
            public void onError(final ApiKey apiKey, final int reqId, final IMError error) {
            }
        });
    }


    /**
     * A null name becomes an empty string before it is formatted into the message. The mute
     * request is sent only from the positive button, and cancelling or backing out sends nothing.
     */
    public void showMuteConfirm(String userId, @Nullable String name) {
        String disabledName = name == null ? "" : name;
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(getContext().getString(R.string.live_link_mute_audience, disabledName))
                .setPositiveButton(R.string.live_link_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Null callback, so the outcome is never reported.
                        ChatFlagStore.setMute(userId, true, null);
                    }
                })
                .setNegativeButton(R.string.live_link_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        // AlertDialog creates its buttons when the dialog is shown, so colouring has to come after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_2f9cf6));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_2f9cf6));
    }
}
