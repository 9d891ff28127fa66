package im.chat.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ChatConfig;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen for one chat peer. It switches the peer's sticky and block state on or off.
 */
public class LiveChatSettingActivity extends BaseActivity {

    /**
     * Type codes passed to applySetting and on to the server call. The status there is 1 for on
     * and 2 for off.
     */
    public static int TYPE_STICKY = 1; // 设为置顶
    public static int TYPE_BLOCK = 2; // 设为屏蔽

    @Override
    public String getPageName() {
        return "/livechat_settings";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_im_chat_setting);
        // initViews must run first, because updateSwitchState sets images on the icon views it
        // finds.
        initViews();
        updateSwitchState();
    }

    private ImageView blockIcon;
    private ImageView stickyIcon;
    private CheckBox stickCheckBox;
    private CheckBox blockCheckBox;
    private RelativeLayout stickyLayout;
    private RelativeLayout blockLayout;
    private String peerId;
    private String portalFrom;

    private void updateSwitchState() {
        // The intent must carry a "data" bundle extra. Without it this line throws and the screen
        // cannot open.
        peerId = getIntent().getBundleExtra("data").getString("peerId");
        portalFrom = getIntent().getBundleExtra("data").getString("portal_from");
        List<String> stickyIds = ChatConfig.INSTANCE.getStickyIds();
        boolean exit=ChatConfig.INSTANCE.getStickyIds().contains(peerId);
        Logger.debug("imSet","size "+stickyIds.size()+"  b  "+exit);
        stickyIcon.setImageResource(ChatConfig.INSTANCE.getStickyIds().contains(peerId) ? R.drawable.live_switch_on : R.drawable.live_switch_off);
        blockIcon.setImageResource(ChatConfig.INSTANCE.getBlockIds().contains(peerId) ? R.drawable.live_switch_on : R.drawable.live_switch_off);
    }

    private void initViews() {
        blockIcon = findViewById(R.id.iv_block);
        stickyIcon = findViewById(R.id.iv_sticky);
        blockLayout = findViewById(R.id.rl_block);
        stickyLayout = findViewById(R.id.rl_sticky);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        stickyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click asks for the opposite of the local state: 2 (off) when the peer is
                // already sticky, 1 (on) otherwise.
                applySetting(TYPE_STICKY, ChatConfig.INSTANCE.getStickyIds().contains(peerId) ? 2 : 1);
            }
        });

        blockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySetting(TYPE_BLOCK, ChatConfig.INSTANCE.getBlockIds().contains(peerId) ? 2 : 1);
            }
        });

        blockCheckBox = findViewById(R.id.cb_block);
        stickCheckBox = findViewById(R.id.cb_stick);
        stickCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });

        blockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
    }

    // 置顶、屏蔽设置
    private void applySetting(int type, int status) {
        // Turning sticky on, for example, reports "/livechat_settings/sticky_top/on".
        trackClick("/livechat_settings/"
                + (type == TYPE_STICKY ? "sticky_top" : "block")
                + "/" + (status == 1 ? "on" : "off"), buildParams(), "other");
        // The request runs in the background. Local lists and icons change only in callback, and
        // only after a 200 with no exception, so a failed request leaves the switch as it was.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            int resultCode;

            @Override
            public void execute() throws Exception {
                resultCode = LiveApiFacade.LiveRmiClient.getCountByKey(type, status, peerId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null || resultCode != 200) {
                    return;
                }
                if (type == TYPE_STICKY) {
                    if (status == 1) {
                        ChatConfig.INSTANCE.addSticky(peerId);
                    } else if (status == 2) {
                        ChatConfig.INSTANCE.removeSticky(peerId);
                    }
                    stickyIcon.setImageResource(status == 1 ? R.drawable.live_switch_on : R.drawable.live_switch_off);
                }

                if (type == TYPE_BLOCK) {
                    if (status == 1) {
                        ChatConfig.INSTANCE.addBlock(peerId);
                    } else if (status == 2) {
                        ChatConfig.INSTANCE.removeBlock(peerId);
                    }
                    blockIcon.setImageResource(status == 1 ? R.drawable.live_switch_on : R.drawable.live_switch_off);
                }
            }
        });
    }

    /**
     * portal is null when the intent carried no "portal_from".
     */
    protected void trackClick(String pveCur, JSONObject item, String clickArea) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pveCur);
        map.put("item", item.toString());
        map.put("click_area", clickArea);
        map.put("app_portal", AppPortal.getInstance().toString());
        map.put("portal", portalFrom);
        StatsReporter.onEvent(LiveChatSettingActivity.this, "click_live", map);
    }

    /**
     * A JSONException is only printed, so the returned object may lack user_id.
     */
    public JSONObject buildParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", peerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
