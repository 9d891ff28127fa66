/*
 * Builds the rows of the settings list and handles clicks on them. buildItems joins a common
 * section and an advanced section, each under a title row with id -1, and each row is a
 * SettingItem whose id selects its action in onItemClick. A click is dispatched first on the
 * holder type, then on the item id. Switch rows go through toggleSwitch, which keeps the row, its
 * holder, the stored preference and the stats event in step. The sign-out and hotspot password
 * flows open confirm dialogs whose listeners later update that same item and holder.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.activity.StorageSetActivity;
import com.lenovo.anyshare.setting.NotificationSettingActivity;
import com.lenovo.anyshare.setting.PrivacyAdSettingActivity;
import com.lenovo.anyshare.setting.PrivacySettingActivity;
import com.lenovo.anyshare.setting.UserSettingsActivity;
import com.lenovo.anyshare.setting.adapter.SettingItemHolder;
import com.lenovo.anyshare.setting.adapter.SettingSignOutHolder;
import com.lenovo.anyshare.setting.adapter.SettingSwitchButtonHolder;
import com.lenovo.anyshare.widget.dialog.confirm.ConfirmPasswordDialog;
import com.star.live.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.live.info.AboutActivity;
import com.talnero.stats.CommonStats;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingBuilder {
    /**
     * A section with no rows is left out together with its title. A title row uses the
     * six-argument constructor with type 0, id -1 and extraCode -1, so findItem looking for -1
     * returns the first title.
     */
    public static List<SettingItem> buildItems(Context context) {
        List<SettingItem> events = new ArrayList<SettingItem>();

        List<SettingItem> common = buildCommonItems(context);
        if (common != null && !common.isEmpty()) {
            events.add(new SettingItem(-1, context.getString(R.string.setting_tab_common), "", 0, "", -1));
            events.addAll(common);
        }

        List<SettingItem> advanced = buildAdvancedItems(context);
        if (advanced != null && !advanced.isEmpty()) {
            events.add(new SettingItem(-1, context.getString(R.string.setting_tab_advanced), "", 0, "", -1));
            events.addAll(advanced);
        }
        return events;
    }

    /**
     * The order of additions is the display order. Rows built with the three-argument constructor
     * get type 2 and no switch state. Switch rows use type 1 and carry a preference key plus the
     * on and off stats values that toggleSwitch reports.
     */
    private static List<SettingItem> buildCommonItems(Context context) {
        List<SettingItem> commonItems = new ArrayList<SettingItem>();

        // storage
        Pair storagePathPair = StorageUtils.getStorageInfo(context,
                                                           StoragePathHelper.getStorages(context),
                                                           StorageUtils.getCurrentStorage(context));
        // The storage row appears only when the storage info pair has a non-empty second value,
        // and that value also becomes the row summary.
        if (!TextUtils.isEmpty((CharSequence) storagePathPair.second)) {
            commonItems.add(new SettingItem(0,
                                           context.getString(R.string.setting_storage),
                                           (String) storagePathPair.second));
        }

        // clean
        commonItems.add(new SettingItem(1,
                                       context.getString(R.string.setting_clean_caches),
                                       context.getString(R.string.setting_cache_counting)));

        // The notification toolbar row is shown only where the toggle is supported. Its extra text
        // and colour show the on or off state at build time, and clicking it opens a separate
        // screen instead of toggling here.
        if(NotificationBarUtils.isToggleSupported()) {
            commonItems.add(new SettingItem(13,
                    context.getString(R.string.setting_notification_toggle_title),
                    context.getString(R.string.setting_notification_toggle),
                    2,
                    NotificationBarUtils.isToggleOn() ? context.getResources().getString(R.string.setting_notification_toolbar_on) : context.getResources().getString(R.string.setting_notification_toolbar_off),
                    NotificationBarUtils.isToggleOn() ? context.getResources().getColor(R.color.primary_blue) : context.getResources().getColor(R.color.setting_off_color)));
        }

        // download through mobile
        commonItems.add(new SettingItem(11,
                                       context.getString(R.string.setting_mobile_download_title),
                                       context.getString(R.string.setting_mobile_download_msg),
                                       1,
                                       PreferenceStore.getBoolean("allow_mobile_download", DefaultSettings.isMobileDownloadAllowedByDefault()),
                                       "allow_mobile_download", "AllowMobileDownload", "DisallowMobileDownload"));

        // text cleaning reminder
        commonItems.add(new SettingItem(6,
                                       context.getString(R.string.setting_cleaning_remidner),
                                       context.getString(R.string.setting_cleaning_remidner_info),
                                       1,
                                       PreferenceStore.getBoolean("cleaning_reminder", true),
                                       "cleaning_reminder", "CleanReminderOn", "CleanReminderOff"));

        // The transfer privacy row depends on a live config flag that is off by default.
        if(LiveConfig.getBoolean(context, "tsv_encrypt_all", false)) {
            commonItems.add(new SettingItem(8,
                    context.getString(R.string.settings_item_trans_privacy),
                    ""));
        }

        // Row 9 opens the notification settings screen from onItemClick.
        commonItems.add(new SettingItem(9,
                context.getString(R.string.setting_sz_message_notification_new), ""));
        return commonItems;
    }

    private static List<SettingItem> buildAdvancedItems(Context context) {
        List<SettingItem> advancedItems = new ArrayList<SettingItem>();

        // Rows 27 and 28 are both left out in restricted regions. Row 28 has no preference key, so
        // toggleSwitch stores nothing for it and onItemClick passes the new state to
        // AutoUpdateManager instead.
        if (!RegionUtils.isRestricted(context)) {
            // delete apk when transfer completed
            advancedItems.add(new SettingItem(27,
                                              context.getString(R.string.setting_delete_apk),
                                              context.getString(R.string.setting_delete_apk_info),
                                              1,
                                              PreferenceStore.getBoolean("delete_apk"),
                                              "delete_apk", "DeleteApkOn", "DeleteApkOff"));
        }
        if (!RegionUtils.isRestricted(context)) {
            // auto update
            advancedItems.add(new SettingItem(28,
                    context.getString(R.string.setting_auto_update),
                    context.getString(R.string.setting_auto_update_info),
                    1,
                    AutoUpdateManager.getInstance().isEnabled(), null, "AutoUpdateOn", "AutoUpdateOff"));
        }

        // Row 30 also has no preference key; its state lives in ThirdMediaLibManager, which
        // onItemClick updates before importing.
        if (ThirdMediaLibManager.isSupported()) {
            advancedItems.add(new SettingItem(30,
                                              context.getString(R.string.setting_import_third_medialib),
                                              context.getString(R.string.setting_import_third_medialib_info),
                                              1,
                                              ThirdMediaLibManager.isEnabled(),
                                              null, "EnableThirdMediaLib", "DisableThirdMediaLib"));

        }

        advancedItems.add(new SettingItem(26,
                context.getString(R.string.setting_user_transfer_report),
                context.getString(R.string.setting_user_transfer_report_info),
                1,
                PreferenceStore.getBoolean("FEEDBACK_TRANSFER_STATUS", true),
                "FEEDBACK_TRANSFER_STATUS", "TransferReportOn", "TransferReportOff"));

        // The starting state comes from PreferenceStore.isUpgradeEnabled, while toggling writes to
        // the settings_upgrade_switch key.
        advancedItems.add(new SettingItem(32,
                context.getString(R.string.settings_upgrade_title),
                context.getString(R.string.settings_upgrade_content),
                1,
                PreferenceStore.isUpgradeEnabled(context),
                "settings_upgrade_switch", "UpgradeOn", "UpgradeOff"));
        advancedItems.add(new SettingItem(35,
                context.getString(R.string.setting_privacy_title),
                ""));
        advancedItems.add(new SettingItem(33,
                                          context.getString(R.string.about_name),
                                          ""));
        // The sign-out row, type 3 with no title or summary, is added only while an account is
        // logged in.
        if (AccountManager.isLoggedIn()) {
            advancedItems.add(new SettingItem(31,
                                              null,
                                              null,
                                              3,
                                              "", -1));
        }
        return advancedItems;
    }

    /**
     * Linear search that returns the first row with the id, or null when the list is null or holds
     * no match.
     */
    public static SettingItem findItem(List<SettingItem> dataList, int id) {
        if (dataList == null) {
            return null;
        }
        for (SettingItem item : dataList) {
            if (id == item.getId()) {
                return item;
            }
        }
        return null;
    }

    // for sign out
    public static void showSignOutDialog(final Context context, final SettingSignOutHolder holder, final SettingItem item) {
        // The context is cast to FragmentActivity for the progress dialog and to Activity on
        // success, so this expects to be called from such an activity.
        ConfirmDialogHelper.createBuilder().setTitle(context.getString(R.string.sign_out_title))
                                   .setMessage(context.getString(R.string.sign_out_dialog_msg))
                                   .setOnOkListener(new ConfirmDialog.DialogOkListener() {
                                        @Override
                                        public void onOK() {
                                            // The sign-out button stays disabled while logout
                                            // runs, and the callback re-enables it only if an
                                            // account is still logged in.
                                            holder.setSignOutEnabled(false);

                                            final CommonProgressCustomDialogFragment progress = CommonProgressCustomDialogFragment.show((FragmentActivity) context, "account_signout", context.getString(R.string.sign_out));

                                            // execute runs AccountManager.logout off the UI
                                            // thread. callback receives the thrown exception, or
                                            // null on success.
                                            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback(){
                                                @Override
                                                public void execute() throws Exception {
                                                    AccountManager.logout();
                                                }
                                                @Override
                                                public void callback(Exception exception) {
                                                    if (progress != null) {
                                                        progress.dismiss();
                                                    }
                                                    holder.setSignOutEnabled(AccountManager.isLoggedIn());

                                                    // logout told the listeners of the sign-out; a
                                                    // failure is told here, before the toast.
                                                    if (exception != null) {
                                                        AccountManager.notifySignOut(false);
                                                    }

                                                    // On success the settings activity finishes. On
                                                    // failure it stays open, with the button state taken
                                                    // from the current login state.
                                                    if (exception == null) {
                                                        ToastUtils.show(R.string.sign_out_succ, 0);
                                                        ((Activity)context).finish();
                                                    } else {
                                                        ToastUtils.show(R.string.sign_out_failed, 0);
                                                    }
                                                }
                                            });
                                        }
                                   }).show(context, "account_signout");
    }

    /**
     * lastStatus is the switch state before the click that opened the dialog. It decides whether
     * an ApPasswordOn event is still owed, so each path reports it only when the switch was off
     * before.
     */
    public static void showApPasswordDialog(final Context context, final SettingSwitchButtonHolder holder, final SettingItem item, final boolean lastStatus) {
        String oldPassword = PreferenceStore.getApPassword();
        ConfirmPasswordDialog.builder()
                                         .setTitle(context.getString(R.string.setting_password_title))
                                         .setInputHint(context.getString(R.string.setting_password_input_password_info))
                                         .setPassword(oldPassword)
                                         .setMessage(context.getString(R.string.setting_set_ap_password_info))
                                         .setCancelListener(new ConfirmDialog.CancelListener() {
                                               @Override
                                               public void onCancel() {
                                                   // cancel dialog
                                                   if (PasswordUtils.isBlank(PreferenceStore.getApPassword())) {
                                                       item.setSwitchOn(false);
                                                       PreferenceStore.putBoolean("key_use_password_for_hotspot", false);

                                                       StatsReporter.onEvent(context, "SettingAction", "ApPasswordOff");

                                                       holder.setChecked(false);
                                                   } else {
                                                       if (!lastStatus) {
                                                           StatsReporter.onEvent(context, "SettingAction", "ApPasswordOn");
                                                       }
                                                   }
                                               }
                                         })
                                         .setOperateListener(new ConfirmDialog.OperateListener() {
                                               @Override
                                               public void onOk(Object arg) {
                                                   savePassword((String)arg);
                                               }
                                               // The dialog's argument is taken as the new password
                                               // string and stored as is.
                                               public void savePassword(String pwd) {
                                                   if (!lastStatus) {
                                                       StatsReporter.onEvent(context, "SettingAction", "ApPasswordOn");
                                                   }
                                                   PreferenceStore.setApPassword(pwd);
                                               }
                                         })
                                         .show(context, "ApPasswordOn");
    }

    /**
     * A null holder is ignored. Sign-out holders are tested first, so a holder that is also a
     * SettingItemHolder takes the sign-out path. checkId is read only by row 24.
     */
    public static void onItemClick(Context context, BaseRecyclerViewHolder holder, int checkId) {
        if (holder == null) {
            return;
        }

        if (holder instanceof SettingSignOutHolder) {
            StatsReporter.onEvent(context, "SettingAction", "signout");

            SettingSignOutHolder signHolder = (SettingSignOutHolder) holder;
            showSignOutDialog(context, signHolder, signHolder.getData());
        } else if (holder instanceof SettingItemHolder) {
            SettingItemHolder itemHolder = (SettingItemHolder) holder;
            SettingItem item = itemHolder.getData();
            // Every click on an item row clears its checked mark before the id-specific action
            // runs.
            item.setChecked(false);

            switch (item.getId()) {
                // The storage picker is started for a result with request code 1, so the context
                // must be a FragmentActivity that handles that result.
                case 0 : {
                    Intent intent = new Intent(context, StorageSetActivity.class);
                    ((FragmentActivity)context).startActivityForResult(intent, 1);
                    ((FragmentActivity)context).overridePendingTransition(R.anim.common_dialog_in, R.anim.bf_common_dialog_stable);
                    StatsReporter.onEvent(context, "SettingAction", "SetStorage");
                    break;
                }

                case 1: {
                    // The context must be a UserSettingsActivity, which does the cache cleaning
                    // itself.
                    StatsReporter.onEvent(context, "SettingAction", "CleanCaches");
                    ((UserSettingsActivity)context).cleanCaches();
                    break;
                }

                // Plain switch rows: toggleSwitch alone flips the row, stores the preference when
                // the row has a key, and reports the stats event.
                case 2:
                case 6:
                case 11:
                case 16:
                case 20:
                case 21:
                case 23:
                case 27:
                case 29:
                case 34:
                case 26: {
                    toggleSwitch(context, itemHolder, item);
                    break;
                }

                // toggleSwitch runs first, so item.isSwitchOn already holds the new state when it
                // is handed to AutoUpdateManager.
                case 28: {
                    toggleSwitch(context, itemHolder, item);
                    AutoUpdateManager.getInstance().setEnabled(item.isSwitchOn());
                    break;
                }

                case 32:
                    toggleSwitch(context, itemHolder, item);
                    break;

                // About is launched through startActivitySafely, so a missing activity is ignored
                // while the launch stats are still reported.
                case 33 : {
                    startActivitySafely(context, new Intent(context, AboutActivity.class), "UF_MELaunchAbout");
                    StatsReporter.onEvent(context, "UF_LaunchAboutFrom", "from_navigation");
                    CommonStats.reportEntry("about");
                    break;
                }
                case 35: {
                    PrivacyAdSettingActivity.start(context);
                    StatsReporter.onEvent(context, "SettingAction", "privacy");
                    break;
                }
                case 30: {
                    // Rows 30 and 24 need a switch holder; any other holder ends the click here.
                    if (!(holder instanceof SettingSwitchButtonHolder)) {
                        return;
                    }
                    // will import media file async or sync
                    toggleSwitch(context, itemHolder, item);

                    final SettingSwitchButtonHolder switchHolder = (SettingSwitchButtonHolder) holder;
                    // While an import is running, the switch is pushed back to the manager's
                    // current state instead of applying the flip. Otherwise the new state is saved
                    // and the import for it runs in a named background task. In both cases
                    // toggleSwitch has already reported its stats event.
                    if (ThirdMediaLibManager.isImporting()) {
                        boolean on = ThirdMediaLibManager.isEnabled();
                        item.setSwitchOn(on);
                        switchHolder.setChecked(on);
                        Logger.debug("SettingBuilder", "importing media file...");
                    } else {
                        ThirdMediaLibManager.setEnabled(item.isSwitchOn());
                        AsyncTaskRunner.execute(new AsyncTaskRunner.NamedAsyncTask("import.mediafile") {
                            @Override
                            public void execute() {
                                ThirdMediaLibManager.importMediaFiles(item.isSwitchOn());
                            }
                        });
                    }
                    break;
                }

                case 24: {
                    // checkId 1 makes switchOn false, so the add-password branch runs whatever the
                    // last state was. Any other checkId with the switch already on only reports
                    // ApPasswordOff, and with the switch off the add-password branch runs.
                    int clickTimes = checkId;
                    boolean switchOn = (clickTimes != 1) ? true : false;
                    boolean lastState = item.isSwitchOn();

                    if (!(holder instanceof SettingSwitchButtonHolder)) {
                        return;
                    }

                    SettingSwitchButtonHolder switchHolder = (SettingSwitchButtonHolder) holder;

                    if (switchOn && lastState) {
                        // decrease password
                        StatsReporter.onEvent(context, "SettingAction", "ApPasswordOff");
                    } else {
                        // add password
                        item.setSwitchOn(true);
                        // The row, its switch and the use-password flag are turned on before the
                        // dialog opens, so cancelling without a stored password is what turns them
                        // back off.
                        switchHolder.setChecked(true);
                        PreferenceStore.putBoolean("key_use_password_for_hotspot", true);
                        showApPasswordDialog(context, switchHolder, item, lastState);
                    }
                    break;
                }

                // Rows 13 and 14 open their screens through the router and tag the launch with a
                // from_settings_items portal extra.
                case 13: {
                    Router.getInstance()
                            .build("/setting/activity/notificationbar")
                            .putStringExtra("portal_from", "from_settings_items")
                            .launch(context);
                    break;
                }

                case 8: {
                    PrivacySettingActivity.start(context);
                    break;
                }
                case 14: {
                    Router.getInstance()
                            .build("/home/activity/theme_select")
                            .putStringExtra("portal_from", "from_settings_items")
                            .launch(context);
                    StatsReporter.onEvent(context, "SettingAction", "ThemeSwitch");
                }
                break;
                case 22:
                    // Row 22 only clears a tip flag and reports the event; it opens nothing.
                    TipStore.putBoolean("tip_setting_channel", false);
                    StatsReporter.onEvent(context, "SettingAction", "SetChannel");
                    break;
                case 9:
                    NotificationSettingActivity.start(context);
                    break;
            }
        }
    }

    /**
     * A launch failure from a missing activity is swallowed. The feature stats event is sent
     * whenever featureId is not blank, even if nothing started.
     */
    public static void startActivitySafely(Context context, Intent intent, String featureId) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }

        if (PasswordUtils.isNotBlank(featureId)) {
            StatsReporter.onEvent(context, featureId);
        }
    }

    public static void toggleSwitch(Context context, SettingItemHolder itemHolder, SettingItem item) {
        // The new state is worked out before the holder check, but nothing changes unless the
        // holder is a switch holder.
        boolean switchOn = !item.isSwitchOn();

        if (!(itemHolder instanceof SettingSwitchButtonHolder)) {
            return;
        }

        ((SettingSwitchButtonHolder) itemHolder).setChecked(switchOn);
        item.setSwitchOn(switchOn);

        // The preference is written as the string true or false, negated when the row is inverted.
        // For example, cleaning_reminder switched from on to off stores false and reports
        // CleanReminderOff.
        if (!TextUtils.isEmpty(item.getPrefKey())) {
            String value = Boolean.toString(item.isInverted() ? !switchOn : switchOn);
            PreferenceStore.putString(item.getPrefKey(), value);
        }

        Pair<String, String> statsValues = item.getStatsValues();
        // The event is sent only when both stats values are non-empty.
        if (!TextUtils.isEmpty(statsValues.first) && !TextUtils.isEmpty(statsValues.second)) {
            StatsReporter.onEvent(context, "SettingAction", switchOn ? statsValues.first : statsValues.second);
        }
    }
}
