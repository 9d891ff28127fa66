/*
 * Shows another user's profile as a bottom sheet: the caller sets the user id, room id and click
 * handler, then shows the dialog. Each time it is shown, a user-detail request goes out for that
 * id and room. The protobuf reply is parsed and then bound through avatarView.post into the name,
 * counts, labels, authentication, medals, family, follow state, top supporter and background skin.
 * The reply is kept in userDetail, which several click handlers attach as the view's tag. A
 * follow-change listener, registered between onStart and onStop, also rewrites userDetail and
 * flips the follow button.
 */
package com.talnero.livesdk.live.personinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.EventBus;
import com.lenovo.anyshare.EventListener;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ApiResultCallback;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.FamilyInfo;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserDetailRsp;
import com.telrevan.live.proto.VipInfo;
import com.star.live.R;
import com.talnero.livesdk.family.ui.view.FamilySignLevelView;
import com.talnero.livesdk.utils.UserLabelUtil;
import com.talnero.livesdk.widget.BaseLiveBottomSheet;
import com.talnero.livesdk.widget.RoundImageView;

import im.IMError;

import java.util.List;
import java.util.Map;

/**
 * 看别人的个人信息model
 */
public class UserInfoDialog extends BaseLiveBottomSheet {

    private String roomId;
    /**
     * One handler serves every button and tells actions apart by the clicked view; some views
     * carry userDetail as their tag when forwarded.
     */
    private View.OnClickListener clickListener;
    private String userId;
    /**
     * Null until the first successful detail response; follow-change events later replace it with
     * a rebuilt copy.
     */
    private UserDetailRsp userDetail;

    private TextView nameView;
    private TextView levelView;
    private TextView hintView;
    private TextView goldSentView;
    private TextView followingNumView;
    private TextView manageView;
    private LiveNormalHeadView avatarView;
    private LinearLayout chatEnterView;
    private LinearLayout followButton;
    private TextView followText;
    private ImageView followIcon;
    private LinearLayout atContainer;
    private TextView goEditView;
    private View showBackground;
    private View skinBackground;
    private View skinBackgroundBack;
    private TextView fansNumView;
    private TextView coinsNumView;
    private TextView medalTextView;
    private ImageView rankTopIcon;
    private ImageView authIcon;
    private TextView authNickView;
    private LinearLayout authContainer;

    /**
     * Gets the reply's medal list in updateMedals and draws it in the horizontal medal row.
     */
    private final MedalListAdapter medalAdapter = new MedalListAdapter(); // 勋章列表适配器
    private ConstraintLayout medalContainer;
    private ConstraintLayout familyContainer;
    private TextView rankTopView;
    private TextView userLabelView;
    private TextView debugView;
    private View rootView;
    /**
     * Set through setUser; when present, labels are built from it instead of from the fetched
     * user.
     */
    private User user;
    /**
     * Called with "vip" each time a bound detail's user has a non-empty VIP type.
     */
    private ItemShowListener listener;

    public void setUser(User user) {
        this.user = user;
    }

    public UserInfoDialog(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        rootView = getLayoutInflater().inflate(R.layout.dialog_live_other_user_layout, null);
        setContentView(rootView);
        rankTopView = rootView.findViewById(R.id.tv_rank_top);
        rankTopIcon = rootView.findViewById(R.id.iv_rank_top1);
        // auth
        bindAuthViews(rootView);
        // A long press on the hidden hit area reveals this debug line, which handleDetail fills
        // with the user's OS type.
        debugView = rootView.findViewById(R.id.tv_debug);
        rootView.findViewById(R.id.view_click_debug).setOnLongClickListener(v -> {
            debugView.setVisibility(View.VISIBLE);
            return true;
        });
        authContainer = rootView.findViewById(R.id.ll_label2);
        userLabelView = rootView.findViewById(R.id.user_label);

        manageView = rootView.findViewById(R.id.tv_manage);
        avatarView = rootView.findViewById(R.id.circleImageView);
        nameView = rootView.findViewById(R.id.live_name);
        levelView = rootView.findViewById(R.id.live_level);
        goldSentView = rootView.findViewById(R.id.live_user_gold_sent_num);
        followingNumView = rootView.findViewById(R.id.live_user_following_num);
        chatEnterView = rootView.findViewById(R.id.bottom_chat_enter);
        skinBackground = rootView.findViewById(R.id.skin_background);
        skinBackgroundBack = rootView.findViewById(R.id.skin_background_back);
        showBackground = rootView.findViewById(R.id.show_background);
        goEditView = rootView.findViewById(R.id.go_edit);
        hintView = rootView.findViewById(R.id.live_hint);
        followButton = rootView.findViewById(R.id.live_follow_button);
        followText = rootView.findViewById(R.id.live_follow_text);
        followIcon = rootView.findViewById(R.id.live_follow_icon);
        medalTextView = rootView.findViewById(R.id.medal_text);
        fansNumView = rootView.findViewById(R.id.live_user_fan_num);
        coinsNumView = rootView.findViewById(R.id.live_user_coins_num);
        atContainer = rootView.findViewById(R.id.bottom_at_container);
        medalContainer = rootView.findViewById(R.id.live_user_medal);
        familyContainer = rootView.findViewById(R.id.live_user_family);
        RecyclerView medalList = rootView.findViewById(R.id.medal_list);
        medalList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        medalList.setAdapter(medalAdapter);
        // The list shows three medals at most and never scrolls: a touch on it is the row's, so a
        // tap on the medals opens them.
        medalList.setOnTouchListener((v, event) -> medalContainer.onTouchEvent(event));


        avatarView.applyIconBorder(2,
                ContextCompat.getColor(getContext(), R.color.white));

        // Avatar, edit, manage and @ clicks dismiss the sheet before forwarding; chat, follow,
        // medal and family clicks leave it open.
        avatarView.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

        goEditView.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

        chatEnterView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

        manageView.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                // The tag is whatever userDetail holds at click time, so it is null if no detail
                // has arrived yet.
                v.setTag(userDetail);
                clickListener.onClick(v);
            }
        });


        followButton.setOnClickListener(v -> {
            if (clickListener != null) {
                v.setTag(userDetail);
                clickListener.onClick(v);
            }
        });

        medalContainer.setOnClickListener(v -> {
            if (clickListener != null) {
                v.setTag(userDetail);
                clickListener.onClick(v);
            }
        });

        familyContainer.setOnClickListener(v -> {
            if (clickListener != null) {
                v.setTag(userDetail);
                clickListener.onClick(v);
            }
        });

        atContainer.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

        // setUserId must be called before show, since userId.equals throws on null. Each show
        // sends a fresh request, and the own-profile check swaps the edit button for chat, follow
        // and @.
        setOnShowListener(dialog -> {
            loadUserDetail();

            if (userId.equals(LiveSdk.getUserId())) {
                //own
                goEditView.setVisibility(View.VISIBLE);
                chatEnterView.setVisibility(View.GONE);
                followButton.setVisibility(View.GONE);
                atContainer.setVisibility(View.GONE);
            } else {
                goEditView.setVisibility(View.GONE);
                chatEnterView.setVisibility(View.VISIBLE);
                followButton.setVisibility(View.VISIBLE);
                atContainer.setVisibility(View.VISIBLE);
            }
        });
        // The back skin layer's top margin is 37/180 of half the screen width: on a 1080 px
        // screen, 1080 / 2 = 540, 540 / 180 = 3, and 3 * 37 = 111 px.
        int dp2px = (int) (DensityUtils.getScreenWidth(getContext()) / 2.0f / 180f * 37f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) skinBackgroundBack.getLayoutParams();
        layoutParams.topMargin = dp2px;
        skinBackgroundBack.setLayoutParams(layoutParams);

        // Registration happens in onStart and onStop removes it, so follow events reach this
        // dialog whenever it is shown.
    }

    @Override
    public void onStart() {
        super.onStart();
        // The key must match the one unregistered in onStop, or the listener would stay attached
        // after the dialog stops.
        EventBus.getInstance().register("live_follow_changed_notify", liveFollowListener);
    }

    /**
     * Expects the event value to be a map holding anchorId and status; events without a status,
     * events before any detail is loaded, and events for another user are ignored.
     */
    private final EventListener liveFollowListener = (key, value) -> {
        Map<String, String> map = (Map<String, String>) value;
        String anchorId = map.get("anchorId");
        String status = map.get("status");

        if (status == null) {
            return;
        }

        if (userDetail == null || !userDetail.getUser().getUid().equals(anchorId)) {
            return;
        }

        // Rebuilds the stored detail so that later click tags carry the new follow flag.
        userDetail = userDetail.toBuilder().setIsFollowed(status.equals("follow")).build();

        // The button change is posted to the root view's queue instead of being applied inside the
        // listener.
        rootView.post(() -> applyFollowState(status));
    };

    private void applyFollowState(String status) {
        // Only the exact string "follow" gives the followed style; any other status gives the
        // unfollowed one.
        updateFollowButton(status.equals("follow"));
    }

    private void updateRankTop(User user) {
        // Without rank info or with an empty top-1 uid, both label and icon are hidden; otherwise
        // the top supporter's avatar is loaded into the icon.
        if (user == null || user.getRankInfo() == null || user.getRankInfo().getTop1() == null || TextUtils.isEmpty(user.getRankInfo().getTop1().getUid())) {
            rankTopView.setVisibility(View.GONE);
            rankTopIcon.setVisibility(View.GONE);
            return;
        }
        rankTopIcon.setVisibility(View.VISIBLE);
        rankTopView.setText("Top 1 ");
        rankTopView.setVisibility(View.VISIBLE);
        ImageLoader.load(rankTopIcon, user.getRankInfo().getTop1().getAvatar(), R.drawable.live_default_avatar);
    }

    private void loadUserDetail() {
        ChatFlagStore.requestUserDetail(userId, roomId, new ApiResultCallback() {

            @Override
            public void onResult(ApiKey apiKey, int reqID, RspMsg result) {
                // Only a success code is parsed. Other codes and parse failures leave the sheet
                // unbound, and a parse failure only prints its stack trace.
                if (result.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        UserDetailRsp rsp = UserDetailRsp.parseFrom(result.getBody());

                        // Binding runs through avatarView.post, so all view updates happen on that
                        // view's thread.
                        avatarView.post(() -> handleDetail(rsp));
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            private void handleDetail(UserDetailRsp rsp) {
                debugView.setText(rsp.getUser().getOsType());
                // Stored before binding, so click tags and follow events see this reply.
                userDetail = rsp;
                bindDetail(rsp);
                // A user given through setUser takes over the labels only; every other part uses
                // the fetched user.
                if (user == null) {
                    updateLabels(rsp.getUser());
                } else {
                    updateLabels(user);
                }
                updateAuthInfo(rsp.getUser());
                updateRankTop(rsp.getUser());
                // The fetched user also goes to AppConfig, which keeps it when it is the current user.
                AppConfig.INSTANCE.setUser(rsp.getUser());
            }

            @Override
            public void onError(ApiKey apiKey, int reqID, IMError error) {
                Logger.debug("onError", "TTTTTT-----");
            }
        });
    }

    public void setManageVisible(boolean visible, boolean visibility) {
        if (visibility) {
            manageView.setVisibility(View.VISIBLE);
        } else {
            manageView.setVisibility(View.GONE);
        }
    }

    private void bindAuthViews(View containerView) {
        authIcon = containerView.findViewById(R.id.iv_auth);
        authNickView = containerView.findViewById(R.id.tv_auth_nick);
    }

    private void updateLabels(User user) {
        // Starts hidden. It becomes visible only if at least one label has one of the six listed
        // types, and each such label is appended with a trailing space.
        userLabelView.setVisibility(View.GONE);

        List<UserLabelUtil.UserLabel> userLabels = UserLabelUtil.loadLabelImages(user, roomId, userLabelView);

        if (userLabels.isEmpty()) {
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (UserLabelUtil.UserLabel userLabel : userLabels) {
            switch (userLabel.type) {
                case RoomAdmin:
                case SuperAdmin:
                case Potential:
                case Vip:
                case New:
                case Rank:
                    ssb.append(userLabel.spanned);
                    ssb.append(" ");
                    userLabelView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        userLabelView.setText(ssb);
    }

    private void updateAuthInfo(User user) {
        // All three views start hidden, so a later bind does not keep the previous user's badge;
        // the container shows if either the icon URL or the localized title is non-empty.
        authIcon.setVisibility(View.GONE);
        authNickView.setVisibility(View.GONE);
        authContainer.setVisibility(View.GONE);

        if (user.getAuthenticationInfo() != null && !TextUtils.isEmpty(user.getAuthenticationInfo().getIcon())) {
            ImageLoadHelper.loadImage(getContext(), user.getAuthenticationInfo().getIcon(), authIcon);
            authIcon.setVisibility(View.VISIBLE);
            authContainer.setVisibility(View.VISIBLE);
        }
        if (user.getAuthenticationInfo() != null && !TextUtils.isEmpty(I18nTextResolver.getAuthenticationTitle(user.getAuthenticationInfo()))) {
            authNickView.setText(I18nTextResolver.getAuthenticationTitle(user.getAuthenticationInfo()));
            authNickView.setVisibility(View.VISIBLE);
            authContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(ItemShowListener listener) {
        this.listener = listener;
    }

    private void bindDetail(UserDetailRsp detail) {
        if (isVip(detail.getUser())) {
            if (listener != null) {
                listener.itemShow("vip");
            }
        }
        // The avatar carries the whole detail as its tag, so its click forwards the data without
        // reading userDetail.
        avatarView.setTag(detail);
        avatarView.updateHeadWithFrame(detail.getUser().getAvatar(), detail.getUser().getFrameUrl());
        nameView.setText(detail.getUser().getNickName());
        followingNumView.setText(LiveFormatUtils.formatCount((int) detail.getFollowedSubNum()));
        goldSentView.setText(LiveFormatUtils.formatCount((int) detail.getGoldNum()));
        levelView.setText(String.valueOf(detail.getUser().getLevelDetail().getLevel()));
        levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(detail.getUser().getLevelDetail().getLevel()));
        hintView.setText(detail.getUser().getDesc());
        medalTextView.setText(getContext().getString(R.string.live_user_medal, detail.getMedalCount()));
        fansNumView.setText(LiveFormatUtils.formatCount((int) detail.getFansNum()));
        coinsNumView.setText(LiveFormatUtils.formatCount((int) detail.getGoldReceived()));
        // An empty description hides the hint line entirely instead of leaving a blank row.
        if (TextUtils.isEmpty(detail.getUser().getDesc())) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
        updateMedals(detail);
        updateFamily(detail.getUser().getFamilyInfo());
        if (followButton == null) {
            return;
        }

        updateFollowButton(detail.getIsFollowed());

        updateSkin(detail.getUser());
    }

    private void updateMedals(UserDetailRsp rsp) {
        // An empty list hides the row but leaves the adapter's earlier medals in place.
        if (rsp.getMedalList().isEmpty()) {
            medalContainer.setVisibility(View.GONE);
        } else {
            medalContainer.setVisibility(View.VISIBLE);
            medalAdapter.setMedals(rsp.getMedalList());
            medalAdapter.notifyDataSetChanged();
        }
    }

    private void updateFamily(FamilyInfo familyInfo) {
        // A family id above zero counts as membership; zero or below hides the family row.
        if (familyInfo.getId() > 0) {
            familyContainer.setVisibility(View.VISIBLE);
            final TextView familyText = familyContainer.findViewById(R.id.family_text);
            familyText.setText(familyInfo.getName());

            FamilySignLevelView familySignLevelView = familyContainer.findViewById(R.id.family_level);
            familySignLevelView.setSignLevel(familyInfo.getCode(), familyInfo.getLevel());

            final RoundImageView familyCover = familyContainer.findViewById(R.id.family_cover);
            familyCover.setCornerRadius(DensityUtils.dpToPx(3.0f));
            ImageLoadHelper.loadImage(familyCover.getContext(), familyInfo.getPoster(), familyCover);
        } else {
            familyContainer.setVisibility(View.GONE);
        }

    }

    private void updateFollowButton(boolean isFollow) {
        // The followed state uses grey text, the followed icon and the chat-button background;
        // otherwise the add icon, base text color and normal button.
        if (isFollow) {
            followText.setText(getContext().getString(R.string.live_following));
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_757575));
            followIcon.setImageResource(R.mipmap.live_icon_has_followed);
            followButton.setBackgroundResource(R.drawable.live_shape_chat_btn_background);
        } else {
            followText.setText(getContext().getString(R.string.live_follow));
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.live_text_base_color));
            followIcon.setImageResource(R.mipmap.live_icon_add_follow);
            followButton.setBackgroundResource(R.drawable.live_shape_normal_btn);
        }
    }

    private void updateSkin(User user) {
        // Resets to the plain background first, so if no skin URL is found or the image never
        // loads, the default stays shown.
        showBackground.setVisibility(View.VISIBLE);
        skinBackground.setVisibility(View.GONE);
        skinBackgroundBack.setVisibility(View.GONE);
        String skin = user.getSkin();

        if (TextUtils.isEmpty(skin)) {
            //get from vipInfo
            final VipInfo vipInfo = user.getVipInfo();
            // A VIP skin is used only when the user's own skin is empty and both the VIP type and
            // the VIP profile skin are non-empty.
            if (!TextUtils.isEmpty(vipInfo.getVipType())
                    && !TextUtils.isEmpty(vipInfo.getUserInfoSkin())) {
                skin = vipInfo.getUserInfoSkin();
            }
        }

        if (TextUtils.isEmpty(skin)) {
            return;
        }

        Glide.with(getContext())
                .load(skin)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        // On load, the skin layers appear and the plain background turns
                        // INVISIBLE, which, unlike GONE, keeps its space in the layout.
                        if (skinBackground != null) {
                            skinBackground.setBackground(resource);
                            skinBackground.setVisibility(View.VISIBLE);
                            showBackground.setVisibility(View.INVISIBLE);
                            skinBackgroundBack.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Returns null until a detail response has been received and stored.
     */
    public UserDetailRsp getUserDetail() {
        return userDetail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemShowListener {
        void itemShow(String name);
    }

    private boolean isVip(User user) {
        // A user counts as VIP only when VIP info is present and its type string is non-empty.
        if (!user.hasVipInfo()) {
            return false;
        }

        return !TextUtils.isEmpty(user.getVipInfo().getVipType());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener added in onStart, so follow events stop reaching the sheet once it
        // stops.
        EventBus.getInstance().unregister("live_follow_changed_notify", liveFollowListener);
    }
}
