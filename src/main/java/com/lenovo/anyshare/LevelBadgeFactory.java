/*
 * Builds spannable text and badge data for live messages, and keeps the message style table that
 * is parsed from cloud config or the built-in JSON. bindContent picks the sender and text from the
 * concrete message type and passes them to bind. bind appends the label images, the bold name and
 * the text, and colours them from the message's style. The style table is filled lazily in a
 * volatile static field. Two first calls at the same time may each parse it, and whichever writes
 * last is kept.
 */
package com.lenovo.anyshare;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.utils.UserLabelUtil;
import com.telrevan.live.proto.CommentStyle;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Level badges and the text of live messages. A message's text is the sender's labels (admin,
 * vip, rank, level, family, auth), the sender's name (tappable when a LivePresenter is given) and
 * the message; the message's LiveMsgStyle sets the font size and colours. getStyles maps a message
 * key to the positions it is shown at (1 gift bar, 2 message list, 3 fixed bottom line, 4 like
 * area, 5 full-screen gift), from the cloud config "live_msg_style" or the built-in default.
 */
public class LevelBadgeFactory {

    /**
     * Cloud config key; its JSON replaces the built-in table when it parses to at least one key.
     */
    private static final String STYLE_CONFIG_KEY = "live_msg_style";
    /**
     * Built-in message positions: {"key": [{"name", "fontSize", "bg", "pos", "color": [name, text]}]}.
     */
    private static final String DEFAULT_STYLES = "{"
            + "\"comment\":[{\"pos\":2}],"
            + "\"my_comment\":[{\"pos\":2}],"
            + "\"gift\":[{\"pos\":1},{\"pos\":2},{\"pos\":5}],"
            + "\"my_gift\":[{\"pos\":1},{\"pos\":2},{\"pos\":5}],"
            + "\"sys_notice\":[{\"pos\":2}],"
            + "\"host_notice\":[{\"pos\":2}],"
            + "\"join_ms\":[{\"pos\":3}],"
            + "\"like\":[{\"pos\":4}],"
            + "\"like_ms\":[{\"pos\":2}],"
            + "\"first_like\":[{\"pos\":2}],"
            + "\"follow\":[{\"pos\":2}],"
            + "\"my_follow\":[{\"pos\":2}],"
            + "\"share\":[{\"pos\":2}],"
            + "\"my_share\":[{\"pos\":2}]"
            + "}";

    private static final LevelBadgeFactory INSTANCE = new LevelBadgeFactory();
    /**
     * Parsed style table. It stays null until the first loadStyles and is not reloaded afterwards
     * in this process.
     */
    private static volatile Map<String, List<LiveMsgStyle>> styles;

    /**
     * A rank tag: its text, colour and art.
     */
    public static class BadgeInfo {
        public String text;
        public int textColorRes;
        public Drawable drawable;
        public int tagBackground;
        public int rightIcon;
        public int rank;
    }

    /**
     * A user's level and the frame art of that level.
     */
    public static class LevelBadge {
        public int level;
        public String iconUrl;
    }

    public static LevelBadgeFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The level badge art of the level's tier, to put behind a level number.
     */
    public Drawable getLevelBackground(int level) {
        // The tier lookup yields a drawable resource id, which is resolved against the application
        // context.
        return ContextCompat.getDrawable(ObjectStore.getContext(), UserLabelUtil.getLevelBadgeIcon(level));
    }

    public static BadgeInfo getBadgeInfo(User user) {
        return UserLabelUtil.getRankTag(user);
    }

    /**
     * Null for a user without a level.
     */
    public static LevelBadge getBadge(User user) {
        // Level detail that is present but at 0 or below also counts as no level.
        if (user == null || !user.hasLevelDetail() || user.getLevelDetail().getLevel() <= 0) {
            return null;
        }
        LevelBadge badge = new LevelBadge();
        badge.level = user.getLevelDetail().getLevel();
        badge.iconUrl = user.getFrameUrl();
        return badge;
    }

    /**
     * The vip icon, else the potential-user icon, else 0 (no label).
     */
    public static int getUserLabelRes(User user) {
        // The user goes to the vip lookup before any null check; only the potential-user lookup is
        // guarded.
        int vip = UserLabelUtil.getVipIcon(user);
        if (vip > 0) {
            return vip;
        }
        return user == null ? 0 : UserLabelUtil.getPotentialIcon(user);
    }

    /**
     * Loads the message styles now rather than on the first message.
     */
    public static void prepare() {
        loadStyles();
    }

    /**
     * The styles of a message key; an unknown key has none (the message is not shown).
     */
    public static List<LiveMsgStyle> getStyles(String key) {
        // A null key is not looked up. A missing key gets the shared immutable empty list.
        List<LiveMsgStyle> list = key == null ? null : loadStyles().get(key);
        return list == null ? Collections.<LiveMsgStyle>emptyList() : list;
    }

    private static Map<String, List<LiveMsgStyle>> loadStyles() {
        // The volatile field is read once into a local, so the check and the return use the same
        // table.
        Map<String, List<LiveMsgStyle>> loaded = styles;
        if (loaded != null) {
            return loaded;
        }
        loaded = parseStyles(LiveConfig.getString(ObjectStore.getContext(), STYLE_CONFIG_KEY, null));
        // An empty result covers a missing config, an empty config and one that failed to parse,
        // because parseStyles clears its result on any error. For example, a config whose only
        // entry is not an array falls back to the built-in table.
        if (loaded.isEmpty()) {
            loaded = parseStyles(DEFAULT_STYLES);
        }
        styles = loaded;
        return loaded;
    }

    private static Map<String, List<LiveMsgStyle>> parseStyles(String json) {
        Map<String, List<LiveMsgStyle>> result = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            JSONObject config = new JSONObject(json);
            // names() is null for an empty object. That leaves the table empty, which selects the
            // built-in table.
            JSONArray keys = config.names();
            for (int i = 0; keys != null && i < keys.length(); i++) {
                String key = keys.getString(i);
                JSONArray array = config.getJSONArray(key);
                List<LiveMsgStyle> list = new ArrayList<>();
                for (int j = 0; j < array.length(); j++) {
                    JSONObject item = array.getJSONObject(j);
                    JSONArray colorArray = item.optJSONArray("color");
                    // color is optional. Without it the colour array is empty, and bind leaves the
                    // name and text in the view's own colour.
                    int[] colors = new int[colorArray == null ? 0 : colorArray.length()];
                    for (int k = 0; k < colors.length; k++) {
                        // Colours are read as long and cast to int, so a value above
                        // Integer.MAX_VALUE keeps its bit pattern. For example, 4294967295 becomes
                        // -1, which is opaque white as an ARGB int.
                        colors[k] = (int) colorArray.getLong(k);
                    }
                    // name falls back to the message key. fontSize and pos default to 0, and bg
                    // defaults to an empty string when absent.
                    list.add(new LiveMsgStyle(item.optString("name", key), item.optInt("fontSize"),
                            item.optString("bg"), item.optInt("pos"), colors));
                }
                result.put(key, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // One malformed entry discards the whole table, not just its key, so a partly bad
            // config falls back fully to the built-in table.
            result.clear();
        }
        return result;
    }

    /**
     * The comment style carries no fields of its own, so a styled row gets the message bubble.
     */
    public static void applyCommentStyle(CommentStyle style, View itemView) {
        itemView.setBackgroundResource(R.drawable.live_shape_message_background);
    }

    public static void bindContent(TextView textView, LiveMessage msg) {
        // No presenter is passed, so the sender's name is not tappable.
        bindContent(textView, msg, (LivePresenter) null);
    }

    /**
     * A system message about a user shows the given text after the user's name.
     */
    public static void bindContent(TextView textView, SystemMessage msg, String text) {
        // The caller supplies the text and no presenter, so the name stays plain.
        bind(textView, msg, msg.user, text, null);
    }

    public static void bindContent(TextView textView, LiveMessage msg, LivePresenter presenter) {
        // The first matching type wins, so a subtype has to be tested before its parent. A message
        // of none of these types leaves the text view as it was.
        if (msg instanceof GiftMessage) {
            RewardNotice notice = ((GiftMessage) msg).getNotice();
            // The text is the send tip, the reward title, then "x" and the quantity, so a quantity
            // of 3 ends it with " x3". The sender is taken from the notice.
            String text = textView.getResources().getString(R.string.live_gift_send_tip) + " "
                    + I18nTextResolver.getRewardNoticeTitle(notice) + " x" + notice.getSinkQuantity();
            bind(textView, msg, notice.getUser(), text, presenter);
        } else if (msg instanceof CommentMessage) {
            bind(textView, msg, ((CommentMessage) msg).user, ((CommentMessage) msg).text, presenter);
        } else if (msg instanceof FollowMessage) {
            bind(textView, msg, ((FollowMessage) msg).user, ((FollowMessage) msg).text, presenter);
        } else if (msg instanceof ShareMessage) {
            bind(textView, msg, ((ShareMessage) msg).user, ((ShareMessage) msg).text, presenter);
        } else if (msg instanceof JoinMessage) {
            bind(textView, msg, ((JoinMessage) msg).user, ((JoinMessage) msg).text, presenter);
        } else if (msg instanceof FirstLikeMessage) {
            bind(textView, msg, ((FirstLikeMessage) msg).user, ((FirstLikeMessage) msg).text, presenter);
        } else if (msg instanceof LikeMilestoneMessage) {
            bind(textView, msg, ((LikeMilestoneMessage) msg).user, ((LikeMilestoneMessage) msg).text, presenter);
        } else if (msg instanceof LiveMilestoneMessage) {
            bind(textView, msg, ((LiveMilestoneMessage) msg).user, ((LiveMilestoneMessage) msg).text, presenter);
        } else if (msg instanceof SystemMessage) {
            bind(textView, msg, ((SystemMessage) msg).user, ((SystemMessage) msg).text, presenter);
        } else if (msg instanceof UserTextMessage) {
            bind(textView, msg, ((UserTextMessage) msg).user, ((UserTextMessage) msg).text, presenter);
        } else if (msg instanceof UserMessage) {
            // Without text, only the labels and the name are shown.
            bind(textView, msg, ((UserMessage) msg).user, null, presenter);
        } else if (msg instanceof NoticeMessage) {
            // A notice has no sender, so only its text is shown, with no labels or name.
            bind(textView, msg, null, ((NoticeMessage) msg).text, presenter);
        } else if (msg instanceof HostNoticeMessage) {
            bind(textView, msg, null, ((HostNoticeMessage) msg).text, presenter);
        }
    }

    private static void bind(TextView textView, LiveMessage msg, final User user, String text,
                             final LivePresenter presenter) {
        LiveMsgStyle style = msg.getStyle();
        // colors[0] tints the name and colors[1] the text; a missing entry leaves that part in the
        // view's colour.
        int[] colors = style != null && style.getColor() != null ? style.getColor() : new int[0];
        // A size of 0 or less leaves whatever size the view already has.
        if (style != null && style.getFontSize() > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (user != null) {
            List<UserLabelUtil.UserLabel> labels =
                    UserLabelUtil.loadLabelImages(user, String.valueOf(msg.getPosition()), textView);
            for (UserLabelUtil.UserLabel label : labels) {
                // Each label that has a spanned image is followed by one space; a label without
                // one adds nothing.
                if (label.spanned != null) {
                    builder.append(label.spanned).append(' ');
                }
            }
            // The bounds are taken around the appended nickname, so bold, colour and click cover
            // the name alone.
            int nameStart = builder.length();
            builder.append(user.getNickName());
            int nameEnd = builder.length();
            builder.setSpan(new StyleSpan(Typeface.BOLD), nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (colors.length > 0) {
                builder.setSpan(new ForegroundColorSpan(colors[0]), nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (presenter != null) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        presenter.onUserClick(user);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // keeps the name's colour, without an underline
                    }
                }, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the clickable span would not receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // A space separates name and text only when there is text.
            if (!TextUtils.isEmpty(text)) {
                builder.append(' ');
            }
        }
        if (!TextUtils.isEmpty(text)) {
            int textStart = builder.length();
            builder.append(text);
            if (colors.length > 1) {
                builder.setSpan(new ForegroundColorSpan(colors[1]), textStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // For example, one vip label, name N, colours [c0, c1] and text "hi" give "<vip> N hi",
        // with N bold in c0 and "hi" in c1.
        textView.setText(builder);
    }
}
