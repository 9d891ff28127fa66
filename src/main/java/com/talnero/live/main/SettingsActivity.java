/*
 * Builds a developer settings screen with switches for the dev server and debug logging, a
 * build-type override, dialogs that list and edit config sections, a web page opener, identity
 * rows that copy their text when tapped, and mock GPS input. onCreate wires every view once, and
 * each dialog is built on demand by a click and holds its own callbacks. Background work goes
 * through AsyncTaskRunner. Its callbacks check the exception passed to them before they update a
 * dialog or show a toast. The dialogBundle filled in onCreate styles every radio dialog here, so
 * it has to be set before any of them opens.
 */
package com.talnero.live.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppBuildInfo;
import com.lenovo.anyshare.AppStartTracker;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.BeylaIdProvider;
import com.lenovo.anyshare.BundleInstaller;
import com.lenovo.anyshare.ConfigCache;
import com.lenovo.anyshare.ConfigItem;
import com.lenovo.anyshare.ConfigManager;
import com.lenovo.anyshare.ConfigSyncer;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.DefaultPrefs;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.HybridLauncher;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LocationStore;
import com.lenovo.anyshare.MockLocationHelper;
import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.SignatureHashProvider;
import com.lenovo.anyshare.StatsTracker;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.UserStateChecker;
import com.lenovo.anyshare.main.music.equalizer.SwitchButton;
import com.star.live.R;
import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.net.NetUtils;
import com.talnero.core.utils.BuildType;
import com.talnero.core.utils.device.DeviceHelper;
import com.talnero.hybrid.HybridConfig;
import com.talnero.hybrid.ui.deprecated.WebClientActivity;
import com.talnero.live.main.settings.CustomListCustomDialog;
import com.talnero.live.main.settings.EditCustomDialog;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.widget.dialog.list.RadioDialogFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseTitleActivity {

    /**
     * buildTypeCodes and buildTypeNames are parallel arrays: radio index i means code i and shows
     * name i. Both must keep the same order as the switch cases in showBuildTypeDialog, or the
     * preselected row and the stored override drift apart.
     */
    private static int buildTypeCodes[] = new int[]{0, 1, 2, 3, 4};
    private static String buildTypeNames[] = new String[]{
            BuildType.DEV.toString(),
            BuildType.ALPHA.toString(),
            BuildType.RELEASE.toString(),
            BuildType.DEBUG.toString(),
            BuildType.WTEST.toString(),
    };

    /**
     * Holds the button colors and radio image that every RadioDialogFragment here receives through
     * setArguments. It is filled once in onCreate and shared, so all dialogs look the same.
     */
    Bundle dialogBundle;

    @Override
    public String getFeatureId() {
        return "live_setting";
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setTitleText(R.string.setting_name);

        dialogBundle = new Bundle();
        dialogBundle.putInt("btn_color", R.color.color_fa3e3c);
        dialogBundle.putInt("btn_ok_color", R.color.color_fa3e3c);
        dialogBundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);

        // The switch starts from the stored dev-server flag and writes each toggle straight back
        // through UserStateChecker, with no separate save step.
        boolean enableDevelopButton = UserStateChecker.isUseDevServer(this);
        SwitchButton develop = (SwitchButton) findViewById(R.id.settings_use_dev_server);
        develop.setChecked(enableDevelopButton);
        develop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserStateChecker.setUseDevServer(SettingsActivity.this, isChecked);
            }
        });

        TextView tvBuildType = (TextView) findViewById(R.id.switch_build_type);
        // Shows the build type in effect when the screen opens. showBuildTypeDialog rewrites this
        // same row after the user makes a new choice.
        tvBuildType.setText(getString(R.string.setting_switch_build_type) + " : " + AppBuildInfo.getBuildType());
        tvBuildType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuildTypeDialog();
            }
        });

        View configMode = findViewById(R.id.display_cloud_config);
        configMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfigModeDialog();
            }
        });

        findViewById(R.id.web_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the web container first asks which viewer to use. See openWebPage.
                openWebPage("http://web.hybrid.example/hybird/index.html#/");
            }
        });

        SwitchButton debugSettings = (SwitchButton) findViewById(R.id.settings_logger_level);
        // Turning the switch on stores true and sets the logger level to 2. Turning it off only
        // stores false and leaves the current level as it is.
        debugSettings.setChecked(PreferenceStore.getBoolean("KEY_DEBUG_LOGGER"));
        debugSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.putBoolean("KEY_DEBUG_LOGGER", isChecked);
                if (isChecked) {
                    Logger.setLogLevel(2);
                }
            }
        });

        TextView forceTokenUI = (TextView) findViewById(R.id.force_upload_token);
        forceTokenUI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("force upload token", 1500);

                // The sync runs through AsyncTaskRunner, so the click returns right after the
                // toast. Nothing reports whether the sync succeeded.
                AsyncTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        ConfigSyncer.getInstance().sync(ObjectStore.getContext());
                    }
                });
            }
        });

        // Each show call fills one read-only row. All of them except showChannelInfo attach
        // textCopyListener, so tapping the row copies its text.
        showUserInfo();
        showToken();
        showChannelInfo();
        showDeviceId();
        showBeylaId();

        setupGpsFields();
        setupCcmConfigButton();
    }

    /**
     * Opens a list of every cached config item. OK asks ConfigManager to refresh into a list owned
     * by the listener and shows the result. The second button clears ConfigManager and empties the
     * list. Tapping an item copies its text and tag to the clipboard.
     */
    private void setupCcmConfigButton() {
        View view = findViewById(R.id.display_ccm_config);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or showing the dialog is printed and reported with
                // an error toast.
                try {

                    final CustomListCustomDialog dialog = new CustomListCustomDialog();
                    dialog.setOnOkListener(new ConfirmDialog.DialogOkListener() {
                        // One list is kept for the listener's whole life. refresh is handed this
                        // list and the callback reads it afterwards, so the rows shown are
                        // whatever it holds when the task ends. An empty list gives the "data is
                        // empty" toast.
                        ArrayList<ConfigItem> items = new ArrayList<>();

                        @Override
                        public void onOK() {
                            loadItems();
                        }

                        private void loadItems() {
                            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback(){
                                @Override
                                public void execute() throws Exception {
                                    ConfigManager.getInstance().refresh(items, null, "refresh_test");
                                }

                                @Override
                                public void callback(Exception e) {
                                    // An exception thrown by refresh arrives here and stops the
                                    // update with an error toast, leaving the current rows in
                                    // place.
                                    if (e != null) {
                                        ToastUtils.show("error", Toast.LENGTH_SHORT);
                                        return;
                                    }

                                    if (items == null || items.isEmpty()) {
                                        ToastUtils.show("data is empty", Toast.LENGTH_SHORT);
                                        return;
                                    }

                                    // Each item is shown by its toString form, the same format the
                                    // initial rows use below, so the rows look the same before and
                                    // after a refresh.
                                    final ArrayList<String> data = new ArrayList<>();
                                    for(ConfigItem item : items) {
                                        data.add(item.toString());
                                    }
                                    dialog.updateList(data);
                                }
                            });
                        }
                    });
                    dialog.setSecondButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clear replaces the dialog content with an empty list instead of
                            // reading the cache again.
                            ConfigManager.getInstance().clear();
                            final ArrayList<String> data = new ArrayList<>();
                            dialog.updateList(data);
                        }
                    });
                    dialog.setOnItemClickListener(new CustomListCustomDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, String s, String tag) {
                            // Copies the row text and its tag joined by two spaces, so "a" and "b"
                            // become "a  b".
                            copyToClipboard(s + "  " + tag);
                        }
                    });

                    Bundle bundle = new Bundle();
                    ArrayList<String> data = new ArrayList<>();
                    // The first rows come from ConfigCache, not ConfigManager. The dialog receives
                    // them through the initData argument before it is shown.
                    for(ConfigItem item : ConfigCache.getInstance().getAll()) {
                        data.add(item.toString());
                    }
                    bundle.putStringArrayList("initData", data);
                    bundle.putString("msg_title", "");
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "info");

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("error", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Offers six fixed config section names, with the first one preselected, and opens the list
     * for whichever section the user confirms.
     */
    private void showConfigModeDialog() {
        final String[] sections = new String[]{
                "online",
                "basics",
                "player",
                "local",
                "ab_info",
                "live",
        };

        RadioDialogFragment.Builder builder = RadioDialogFragment.newBuilder()
                .setTitle("Config Mode")
                .setOkButton(getString(R.string.common_operate_open_caps))
                .setArguments(dialogBundle)
                .setItems(sections)
                .setSelectedIndex(0)
                .setOperateListener(new ConfirmDialog.OperateListener() {
                    @Override
                    public void onOk(Object selected) {
                        // The dialog passes the chosen index as an Integer. It indexes sections
                        // directly, so the items shown and the array read here must stay the same
                        // array.
                        onSelected((Integer) selected);
                    }

                    public void onSelected(Integer index) {
                        showConfigSectionDialog(sections[index]);
                    }
                });
        builder.show(this);
    }

    /**
     * Shows one section's items from StatsTracker. OK runs an incremental update and the second
     * button runs a coverage update: each calls trackAppStart with coverage false or true and then
     * reloads the section. Tapping an item or a key opens the edit dialog on the same section.
     */
    private void showConfigSectionDialog(final String sectionName) {
        final CustomListCustomDialog dialog = new CustomListCustomDialog();
        dialog.setOkText(ObjectStore.getContext().getString(R.string.common_incremental_update));
        dialog.setOnOkListener(new ConfirmDialog.DialogOkListener() {
            @Override
            public void onOK() {
                AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback(){
                    @Override
                    public void execute() throws Exception {
                        // With no network info the task returns without an exception. The callback
                        // then still reloads the section's current items and shows no error.
                        if (NetUtils.getNetworkInfo(ObjectStore.getContext()) == null) {
                            return;
                        }

                        AppStartTracker.trackAppStart(SettingsActivity.this, sectionName, false);
                    }

                    @Override
                    public void callback(Exception e) {
                        if (e != null) {
                            ToastUtils.show("error", Toast.LENGTH_SHORT);
                            return;
                        }
                        // Reloads from StatsTracker whatever the section holds after
                        // trackAppStart, so the dialog reflects the update.
                        dialog.updateConfig(StatsTracker.getInstance().getItems(sectionName));
                    }
                });
            }
        });
        dialog.setSecondButtonText(ObjectStore.getContext().getString(R.string.common_coverage_update));
        dialog.setSecondButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback(){
                    @Override
                    public void execute() throws Exception {
                        if (NetUtils.getNetworkInfo(ObjectStore.getContext()) == null) {
                            return;
                        }

                        // This is the only difference from the OK path: coverage is passed as true
                        // instead of false.
                        boolean coverage = true;
                        AppStartTracker.trackAppStart(SettingsActivity.this, sectionName, coverage);
                    }

                    @Override
                    public void callback(Exception e) {
                        if (e != null) {
                            ToastUtils.show("error", Toast.LENGTH_SHORT);
                            return;
                        }
                        dialog.updateConfig(StatsTracker.getInstance().getItems(sectionName));
                    }
                });

            }
        });
        dialog.setOnItemClickListener(new CustomListCustomDialog.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, String key, String tag) {
                showEditDialog(dialog, sectionName, key, tag);
            }
        });
        // A key tap carries the key in the view's tag and opens the editor with an empty value. An
        // item tap instead passes the row's tag as the starting value.
        dialog.setKeyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(dialog, sectionName, (String) v.getTag(), "");
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("msg_title", sectionName);
        // The first rows are converted by the dialog's own toStringList, the same kind of data
        // that updateConfig receives later.
        bundle.putStringArrayList("initData", dialog.toStringList(StatsTracker.getInstance().getItems(sectionName)));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "info");
    }

    /**
     * Opens an editor prefilled with key and value. On save it writes the entered pair into the
     * section through StatsTracker, shows a toast and refreshes the given list dialog, so that
     * dialog must be the one showing sectionName.
     */
    private void showEditDialog(final CustomListCustomDialog dialog, final String sectionName, final String key, String value) {
        EditCustomDialog editDialog = new EditCustomDialog();
        editDialog.setOnSaveListener(new EditCustomDialog.OnSaveListener() {
            @Override
            public void onSave(View v, String key, String value) {
                // The key and value here are the callback's parameters, which shadow the method's
                // own, so the saved pair is whatever the editor hands back rather than what it was
                // opened with.
                StatsTracker.getInstance().updateItem(ObjectStore.getContext(), sectionName, key, value);
                ToastUtils.show("Change " + key + " success", Toast.LENGTH_SHORT);
                dialog.updateConfig(StatsTracker.getInstance().getItems(sectionName));
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("msg_key", key);
        bundle.putString("msg_value", value);
        editDialog.setArguments(bundle);
        editDialog.show(getSupportFragmentManager(), "info");
    }

    /**
     * Replaces the clipboard text using ClipboardManager's plain setText, then shows a toast and
     * logs the copied text at debug level.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtils.show("Copy To Clipboard", Toast.LENGTH_SHORT);
        Logger.debug("Settings", "/--copy: " + text);
    }

    /**
     * Shared by the identity rows. Views that are not TextViews are ignored. The whole shown text
     * is copied, label included, so a row reading "UserId=42" copies "UserId=42".
     */
    private View.OnClickListener textCopyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(v instanceof TextView)) {
                return;
            }

            TextView tv = (TextView) v;
            copyToClipboard(tv.getText().toString());
        }
    };

    private void showUserInfo() {
        TextView tv = (TextView) findViewById(R.id.display_user_info);
        tv.setText("UserId=" + PreferenceStore.getString("key_user_id"));
        tv.setOnClickListener(textCopyListener);
    }

    private void showToken() {
        TextView token = (TextView) findViewById(R.id.copy_token);
        // The token is read once when the screen is created. A token refresh started from the
        // build-type dialog does not update this row.
        String tk = AccountManager.getToken();
        token.setText("Token=" + tk);
        token.setOnClickListener(textCopyListener);
    }

    private void showChannelInfo() {
        TextView tv = (TextView) findViewById(R.id.display_channel_info);
        // This row gets no copy listener, unlike the other identity rows.
        tv.setText("Channel: " + AppBuildInfo.getChannel());
    }

    private void showDeviceId() {
        TextView tv = (TextView) findViewById(R.id.display_device_id);
        tv.setText("Device Id=" + DeviceHelper.getDeviceId(getApplicationContext()));
        tv.setOnClickListener(textCopyListener);
    }

    private void showBeylaId() {
        TextView tv = (TextView) findViewById(R.id.display_beyla_id);
        tv.setText("Beyla Id=" + BeylaIdProvider.getBeylaId());
        tv.setOnClickListener(textCopyListener);
    }

    /**
     * Preselects the current build type. On OK it stores the chosen name as override_build_type,
     * starts a config sync and a token refresh in the background, and then rewrites the build-type
     * row.
     */
    private void showBuildTypeDialog() {
        // type stays -1 for a build type outside the five cases. No code matches -1, so the dialog
        // then preselects index 0 (DEV).
        int type = -1;
        switch (AppBuildInfo.getBuildType()) {
            case DEV:
                type = 0; break;
            case ALPHA:
                type = 1; break;
            case RELEASE:
                type = 2; break;
            case DEBUG:
                type = 3; break;
            case WTEST:
                type = 4; break;
            default: break;
        }

        int select = 0;
        // Maps a code back to its radio index. With codes 0 to 4 stored in order, code 3 (DEBUG)
        // gives index 3.
        for(int i = 0; i < buildTypeCodes.length; i++) {
            if (type == buildTypeCodes[i]) {
                select = i;
            }
        }

        RadioDialogFragment.Builder builder = RadioDialogFragment.newBuilder()
                .setTitle("Set Override Build Type")
                .setOkButton(getString(R.string.common_operate_done))
                .setArguments(dialogBundle)
                .setCancelable(false)
                .setItems(buildTypeNames)
                .setSelectedIndex(select)
                .setOperateListener(new ConfirmDialog.OperateListener() {
            @Override
            public void onOk(Object selected) {
                onSelected((Integer) selected);
            }

            public void onSelected(final Integer index) {
                // The index picks a code and the switch turns that code back into a name. Index 2
                // gives code 2 and the name of BuildType.RELEASE. A code outside the cases keeps
                // the current build type's name.
                int type = buildTypeCodes[index];
                String buildType = AppBuildInfo.getBuildType().toString();
                switch (type) {
                    case 0:
                        buildType = BuildType.DEV.toString(); break;
                    case 1:
                        buildType = BuildType.ALPHA.toString(); break;
                    case 2:
                        buildType = BuildType.RELEASE.toString(); break;
                    case 3:
                        buildType = BuildType.DEBUG.toString(); break;
                    case 4:
                        buildType = BuildType.WTEST.toString(); break;
                    default: break;
                }

                // The override is written before the background task is queued, so the sync and
                // token refresh start only after the new value is stored.
                DefaultPrefs.putString("override_build_type", buildType);
                AsyncTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        ConfigSyncer.getInstance().sync(ObjectStore.getContext());
                        try {
                            // A failed token refresh is only printed. The sync above has already
                            // run, and the row below is updated either way.
                            AccountManager.refreshToken();
                        } catch (MobileClientException e) {
                            e.printStackTrace();
                        }
                    }
                });

                TextView tvBuildType = (TextView) findViewById(R.id.switch_build_type);
                // The row shows buildTypeNames at the chosen index. This matches the stored value
                // because both come from the same BuildType order.
                tvBuildType.setText(getString(R.string.setting_switch_build_type) + " : " + buildTypeNames[index]);
            }
        });
        builder.show(this);
    }

    /**
     * Asks which of three viewers should open url: the hybrid launcher, DensityUtils.openUrl, or
     * WebClientActivity. Any index other than 0 or 1 falls through to WebClientActivity.
     */
    private void openWebPage(final String url) {
        String[] query = {"new browser", "new local browser", "old browser"};
        RadioDialogFragment.Builder builder = RadioDialogFragment.newBuilder()
                .setArguments(dialogBundle)
                .setTitle("chooser")
                .setItems(query)
                .setCancelable(false)
                .setOperateListener(new ConfirmDialog.OperateListener() {
                    @Override
                    public void onOk(Object selected) {
                        onSelected((Integer) selected);
                    }

                    public void onSelected(Integer index) {
                        if (index == 0) {
                            HybridConfig.ActivityConfig config = new HybridConfig.ActivityConfig();
                            config.setUrl(url);
                            config.setStyle(20);
                            config.setMode(2);
                            HybridLauncher.launch(SettingsActivity.this, config);
                        } else if (index == 1) {
                            DensityUtils.openUrl(SettingsActivity.this, url);
                        } else {
                            Intent intent = new Intent(SettingsActivity.this, WebClientActivity.class);
                            intent.putExtra("url", url);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
        builder.show(this);

        // Runs right after show returns, so the signature hashes and bundle info are logged each
        // time the chooser opens, whether or not a viewer is chosen.
        Logger.debug("appsign", new SignatureHashProvider(this).getAppSignatureHashes().toString() + "......" + BundleInstaller.getBundleInfo(this));
    }

    /**
     * Prefills the latitude and longitude fields from the stored location. The more button opens
     * the country list. The go button either applies the typed coordinates as a mock location or,
     * when a field is empty, clears the mock and shows the stored location again.
     */
    private void setupGpsFields() {
        final View moreView = findViewById(R.id.gps_more);
        final EditText etLat = (EditText) findViewById(R.id.gps_lat);
        final EditText etLng = (EditText) findViewById(R.id.gps_lng);
        // A null location leaves both fields as the layout defines them.
        Pair<String, String> location = LocationStore.getInstance().getLocation();
        if (location != null) {
            etLat.setText(location.first);
            etLng.setText(location.second);
        }

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryDialog();
            }
        });
        findViewById(R.id.gps_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lat = etLat.getText().toString();
                String lng = etLng.getText().toString();
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    // Both fields must parse as doubles, e.g. "12.5" and "-3.25"; parseDouble
                    // throws NumberFormatException for text like "12a", which shows the failure
                    // toast. The mock is set on the main thread first, then saveLocation runs in
                    // the background.
                    double latValue;
                    double lngValue;
                    try {
                        latValue = Double.parseDouble(lat);
                        lngValue = Double.parseDouble(lng);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("Change GPS Failed", Toast.LENGTH_SHORT);
                        return;
                    }
                    MockLocationHelper.setMockLocation(latValue, lngValue);
                    AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                        // execute sets success and callback reads it. If saveLocation throws,
                        // success stays false, so the callback shows the failure toast without
                        // looking at e.
                        boolean success = false;

                        @Override
                        public void execute() throws Exception {
                            success = LocationStore.getInstance().saveLocation(SettingsActivity.this);
                        }

                        @Override
                        public void callback(Exception e) {
                            if (success) {
                                ToastUtils.show("Change GPS success", Toast.LENGTH_SHORT);
                            } else {
                                ToastUtils.show("Change GPS Failed", Toast.LENGTH_SHORT);
                            }
                        }
                    });

                } else {
                    // Empty fields: drop the mock location and show the current one
                    MockLocationHelper.clearMockLocation();
                    try {
                        Pair<String, String> location = LocationStore.getInstance().getLocation();
                        if (location != null) {
                            etLat.setText(location.first);
                            etLng.setText(location.second);
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Lists country entries from the asset file with nothing preselected. Choosing one writes its
     * coordinates into the fields, sets them as the mock location and saves in the background,
     * with the same toasts as the go button.
     */
    private void showCountryDialog() {
        final EditText etLat = (EditText) findViewById(R.id.gps_lat);
        final EditText etLng = (EditText) findViewById(R.id.gps_lng);
        final String[] countries = readCountryList();
        RadioDialogFragment.Builder builder = RadioDialogFragment.newBuilder()
                .setArguments(dialogBundle)
                .setTitle("Country List")
                .setOkButton(getString(R.string.ok))
                .setItems(countries)
                .setSelectedIndex(-1)
                .setOperateListener(new ConfirmDialog.OperateListener() {
                    @Override
                    public void onOk(Object selected) {
                        onSelected((Integer) selected);
                    }

                    public void onSelected(int index) {
                        // -1 matches setSelectedIndex(-1): pressing OK without picking a row does
                        // nothing.
                        if (index == -1) {
                            return;
                        }

                        String gps = countries[index];
                        // An entry such as "Name,XX,12.5,-3.25" yields latitude 12.5 and longitude
                        // -3.25, which are written into the fields as text.
                        CountryLocation location = parseCountryLocation(gps);
                        etLat.setText(String.valueOf(location.latitude));
                        etLng.setText(String.valueOf(location.longitude));

                        MockLocationHelper.setMockLocation(location.latitude, location.longitude);
                        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                            boolean success = false;

                            @Override
                            public void execute() throws Exception {
                                success = LocationStore.getInstance().saveLocation(SettingsActivity.this);
                            }

                            @Override
                            public void callback(Exception e) {
                                if (success) {
                                    ToastUtils.show("Change GPS success", Toast.LENGTH_SHORT);
                                } else {
                                    ToastUtils.show("Change GPS Failed", Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    }
                });
        builder.show(SettingsActivity.this);
    }

    /**
     * Holds one parsed country entry: its name, its code and its coordinates as doubles.
     */
    class CountryLocation {
        String countryName;
        String countryCode;
        double latitude;
        double longitude;
    }

    // Expects "name,code,latitude,longitude"; returns null for any other shape
    public CountryLocation parseCountryLocation(String input) {
        // split drops trailing empty fields, so "A,B,1.0,2.0" gives four parts, while "A,B,1.0,"
        // gives three and returns null. Double.valueOf throws NumberFormatException for a field
        // such as "x".
        CountryLocation countryLocation = new CountryLocation();
        String[] countrys = input.split(",");
        if (countrys.length != 4) {
            return null;
        }
        countryLocation.countryName = countrys[0];
        countryLocation.countryCode = countrys[1];
        countryLocation.latitude = Double.valueOf(countrys[2]);
        countryLocation.longitude = Double.valueOf(countrys[3]);
        return countryLocation;
    }

    // Reads the country entries from the assets, keeping the part of each line before '+'
    private String[] readCountryList() {
        // Entries keep file order and empty lines are skipped. A line like "A,B,1,2+rest" keeps
        // only "A,B,1,2".
        List<String> locations = new ArrayList<>();
        try {
            InputStream in = getAssets().open("country_gps.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            int index = 0;
            while ((line = bufferedReader.readLine()) != null) {
                if (!"".equals(line)) {
                    String[] iles = line.split("\\+");
                    locations.add(index, iles[0]);
                    index++;
                }
            }

            inputStreamReader.close();
            bufferedReader.close();
            in.close();
        } catch (Exception e) {
            // A read error is only printed, and the entries read so far are still returned, so a
            // file that cannot be opened gives an empty list.
            e.printStackTrace();
        }

        return locations.toArray(new String[0]);
    }
}
