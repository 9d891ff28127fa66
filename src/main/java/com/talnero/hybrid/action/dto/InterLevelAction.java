/*
 * Exposes a set of named native actions that hybrid web pages can call, each an anonymous
 * HybridAction that supplies its name, public flag, level and mode and does its work in
 * handleAction. registerActions registers or unregisters all of them with one boolean, and also
 * hands this group and a CommonActions group to every external action registry. Handlers answer
 * through ResponseBuilder.sendResponse with the caller's from value, callbackId and callback: "0"
 * on success, "-4" for missing or malformed input, "-5" for caught exceptions, "-7" when no
 * suitable activity or fragment exists. Actions that open another screen store the callbackId in
 * the web fragment's arguments so the page can be answered when that screen returns.
 */
package com.talnero.hybrid.action.dto;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.LocalConfigStore;
import com.lenovo.anyshare.InstalledAppManager;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PrefsStore;
import com.lenovo.anyshare.EventBus;
import com.lenovo.anyshare.FileFinder;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.HttpClient;
import com.lenovo.anyshare.HttpResponse;
import com.lenovo.anyshare.AppInstallHelper;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.NamedAction;
import com.lenovo.anyshare.HybridAction;
import com.lenovo.anyshare.HybridActionGroup;
import com.lenovo.anyshare.CommonActions;
import com.lenovo.anyshare.DownloadManager;
import com.lenovo.anyshare.ResultCallback;
import com.lenovo.anyshare.HybridServiceLocator;
import com.lenovo.anyshare.HostCallbacks;
import com.lenovo.anyshare.ServiceMarker;
import com.lenovo.anyshare.HybridPageModule;
import com.lenovo.anyshare.PermissionHelper;
import com.lenovo.anyshare.ResponseBuilder;
import com.lenovo.anyshare.ItemConverter;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.VideoPreloadManager;
import com.star.live.R;
import com.talnero.core.io.sfile.SFile;
import com.talnero.core.lang.ObjectStore;
import com.talnero.entity.item.SZItem;
import com.talnero.hybrid.ui.BaseHybridActivity;
import com.talnero.hybrid.ui.HybridHostActivityProxy;
import com.talnero.hybrid.ui.HybridLocalActivity;
import com.talnero.hybrid.ui.fragment.HybridWebFragment;
import com.talnero.siplayer.preload.Priority;
import com.talnero.siplayer.preload.stats.PreloadPortal;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action group whose getLevel always returns 0; many actions forward to it, so changing that value
 * changes their level too. All action fields are created during field initialization, before the
 * constructor body runs. The NamedAction fields call getLevel() at that point, which works only
 * because the override returns a constant and reads no state.
 */
public class InterLevelAction extends HybridActionGroup {

    /**
     * Opens the system contact picker for result; the picked contact is not returned here but
     * later, using the callback name saved on the web fragment.
     */
    private final HybridAction entryContactAction = new HybridAction() {

        @Override
        public int getLevel() {
            // Delegates to the enclosing group, so this action always reports the group's level.
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "entryContact";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                if (context instanceof BaseHybridActivity) {
                    // Gets the whole call (this action, feature, from, callbackId, params and
                    // callback) so the permission helper has all it needs to carry on later; when
                    // it returns false, nothing is sent from here and the page gets an empty
                    // string.
                    boolean granted = PermissionHelper.checkPermission((FragmentActivity) context, 0, this, feature, from, callbackId, params, callback);
                    if (granted) {
                        // Uses the group's activity field, not the context argument, so both must
                        // be BaseHybridActivity instances; if the field is of another type the
                        // cast throws and the catch answers "-5".
                        BaseHybridActivity hybridActivity = (BaseHybridActivity) InterLevelAction.this.activity;
                        /**
                         * 拉起系统联系人
                         */
                        hybridActivity.startActivityForResult(new Intent(
                                Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI
                        ), 1001);
                        // The picker is already running at this point, so a missing web fragment
                        // yields "-7" even though the contact screen stays open.
                        HybridWebFragment fragment = hybridActivity.getController().getWebFragment();
                        if (fragment == null) {
                            return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-7").toString());
                        }
                        /**
                         * 将回调函数传递给Fragment，当获取结果以后再返回给页面
                         */
                        Bundle parms = fragment.getArguments();
                        // A fragment created without arguments returns null, so a fresh Bundle is
                        // made; reusing an existing one keeps keys other pages or actions placed
                        // there.
                        if (parms == null) {
                            parms = new Bundle();
                        }
                        // Stores the callbackId under "callbackName", the key the result handling
                        // reads to answer the page once the picker returns with request code 1001.
                        parms.putString("callbackName", callbackId);
                        fragment.setArguments(parms);
                    }
                    // An empty string means no answer yet: either the permission flow or the
                    // picker result answers the page later.
                    return "";
                }
            } catch (Exception e) {
                // Any failure, including a bad cast or a fragment that rejects new arguments, is
                // sent back as "-5" with the exception.
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
            // Reached only when the context is not a BaseHybridActivity; the page gets "-7" and no
            // picker opens.
            return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-7").toString());
        }
    };

    /**
     * Returns every phone number in the device contacts with its display name, after the runtime
     * permission check passes.
     */
    private final HybridAction getContactsAction = new HybridAction() {

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "getContacts";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                // Unlike entryContact, any FragmentActivity is enough here, since the query needs
                // no web fragment.
                if (context instanceof FragmentActivity) {
                    boolean granted = PermissionHelper.checkPermission((FragmentActivity) context, 0, this, feature, from, callbackId, params, callback);
                    if (granted) {
                        // The query runs on the calling thread and the full list is built in
                        // memory before anything is sent.
                        String result = queryContacts(context);
                        if (result != null) {
                            return ResponseBuilder.sendResponse(from, callbackId, callback, result);
                        }
                        // A null result means JSON building failed inside queryContacts, which is
                        // reported as "-7" instead of "-5".
                        return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-7").toString());
                    } else {
                        return "";
                    }
                }
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
            return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-7").toString());
        }

        // Builds the JSON text by hand from the phone data table, so it has one entry per phone
        // number, not per contact. A contact named Ann with two numbers gives
        // {"list":[{"phone":"111","name":"Ann"},{"phone":"222","name":"Ann"}]} plus the fields
        // buildResponse("0") adds; returns null on JSONException.
        private String queryContacts(Context context) {
            Cursor cursor = null;
            try {
                // Only the number and display name columns are fetched, with no selection and no
                // sort order, so rows come in whatever order the contacts provider uses.
                cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.Contacts.DISPLAY_NAME},
                        null, null, null);
                JSONObject ret = ResponseBuilder.buildResponse("0");
                JSONArray contacts = new JSONArray();
                // moveToNext starts before the first row, so an empty table skips the loop and
                // yields an empty "list" array.
                while (cursor.moveToNext()) {
                    JSONObject contactsJson = new JSONObject();
                    // Column indexes are looked up again for each row; both columns come from the
                    // projection above, so they are present.
                    contactsJson.put(
                            "phone",
                            cursor.getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    contactsJson.put(
                            "name",
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                    contacts.put(contactsJson);
                }
                ret.put("list", contacts);
                return ret.toString();
            } catch (JSONException e) {
                return null;
            } finally {
                // The finally block closes the cursor whether the loop finishes or a JSONException
                // returns null.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    };

    /**
     * 执行系统事件。
     */
    private final HybridAction executeSystemEventAction = new HybridAction() {

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "executeSystemEvent";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Forwards a numbered event and its uri argument to the host's common service, using the
        // group's activity as the context; the page gets no success reply, only "-5" on failure.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                // "event" must be a String holding a decimal integer, for example "3" gives 3; a
                // missing value, non-numeric text or a non-String value throws and becomes "-5".
                int eventAction = Integer.valueOf((String) params.get("event"));
                String param = (String) params.get("uri");
                HostCallbacks.CommonService commonService = HybridServiceLocator.getCommonService();
                // With no common service registered the call is dropped silently and the page
                // receives an empty string.
                if (commonService == null) {
                    return "";
                }
                // Passes empty strings for both id arguments and false as the last flag, unlike
                // executeAppEvent, which passes the page's id twice and true.
                commonService.executeEvent(InterLevelAction.this.activity, "", eventAction, param, "", false);
                return "";
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    private final HybridAction executeAppEventAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "executeAppEvent";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Same flow as executeSystemEvent but driven by the page's item: id, a numeric
        // "feedAction" and a free "param" string, with the caller's context instead of the group's
        // activity.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String id = (String) params.get("id");
                // "feedAction" follows the same rule as "event": a decimal string such as "7",
                // otherwise the parse throws and "-5" is sent.
                int eventAction = Integer.valueOf((String) params.get("feedAction"));
                String param = (String) params.get("param");
                HostCallbacks.CommonService commonService = HybridServiceLocator.getCommonService();
                if (commonService == null) {
                    return "";
                }
                commonService.executeEvent(context, id, eventAction, param, id, true);
                return "";
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    private final HybridAction startCashierAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "startCashier";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }


        // Starts the cashier screen with the page's order data and returns null rather than an
        // empty string; every result in this method goes straight to callback.onResult, not
        // through sendResponse.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                // A null or empty params map gives "-4" at once, before any screen opens.
                if (params == null || params.size() == 0) {
                    callback.onResult(callbackId, ResponseBuilder.buildResponse("-4").toString());
                    return null;
                }

                // The context must be a BaseHybridActivity; otherwise "-7" is reported and nothing
                // starts.
                if (context instanceof BaseHybridActivity) {
                    BaseHybridActivity hybridActivity = (BaseHybridActivity) InterLevelAction.this.activity;
                    //拉起收银台
                    Router.getInstance().build("/hybrid/activity/cashier")
                            .putStringExtra("tradeOrder", new Gson().toJson(params))
                            .setRequestCode(1002)
                            .launch(hybridActivity);
                    HybridWebFragment fragment = hybridActivity.getController().getWebFragment();
                    // As with the contact picker, the cashier screen is already launched when a
                    // missing fragment leads to "-7".
                    if (fragment == null) {
                        callback.onResult(callbackId, ResponseBuilder.buildResponse("-7").toString());
                        return null;
                    } else {
                        Bundle parms = fragment.getArguments();
                        if (parms == null) {
                            parms = new Bundle();
                        }
                        parms.putString("callbackName", callbackId);
                        // Saves the level next to the callback name so the code that handles the
                        // cashier result can read both from the fragment arguments.
                        parms.putInt("level", getLevel());
                        fragment.setArguments(parms);
                    }
                } else {
                    callback.onResult(callbackId, ResponseBuilder.buildResponse("-7").toString());
                }
            } catch (Exception e) {
                // A callback that is null would make these onResult calls throw; the catch here
                // only covers exceptions from the code above it.
                callback.onResult(callbackId, ResponseBuilder.buildResponse("-5", e).toString());
            }
            return null;
        }
    };

    private final HybridAction createGameShortcutAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "createGameShortcut";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Saves the page's game center URL in local config, then asks the game service, if one is
        // registered, to create a home screen shortcut for it.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String gameCenterUrl = (String) params.get("url");
                LocalConfigStore configStore = new LocalConfigStore();
                // The URL is stored before the service check, so it is saved even when no game
                // service exists and no shortcut is created.
                configStore.setString("game_center_url", gameCenterUrl);
                HostCallbacks.GameService gameService = HybridServiceLocator.getGameService();
                if (gameService != null) {
                    gameService.createGameShortcut(InterLevelAction.this.activity, true, gameCenterUrl);
                }
            } catch (Exception e) {
                // Only failures are reported; on success the page receives an empty string and no
                // callback.
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
            return "";
        }
    };

    /**
     * 进入视频详情页。
     */
    private final HybridAction enterVideoDetailAction = new HybridAction() {

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "enterVideoDetail";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Turns the params map into an SZItem and asks the online service to open its detail page
        // under the given feature name.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                // new JSONObject(Map) copies the map's entries; any entry the SZItem constructor
                // cannot parse throws and is returned as "-5".
                JSONObject itemJson = new JSONObject(params);
                SZItem item = new SZItem(itemJson);
                HostCallbacks.OnlineService onlineService = HybridServiceLocator.getOnlineService();
                if (onlineService != null) {
                    onlineService.enterVideoDetail(context, feature, item);
                }
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
            return "";
        }
    };

    /**
     * 预加载视频。
     */
    private final HybridAction preloadVideoAction = new HybridAction() {

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "preloadVideo";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Builds an SZItem the same way as enterVideoDetail and queues it for preloading; the page
        // only hears back on failure.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                JSONObject itemJson = new JSONObject(params);
                SZItem item = new SZItem(itemJson);
                // The item is converted to the preload manager's type and queued at normal
                // priority, tagged with the detail-page portal value and the caller's feature
                // name.
                VideoPreloadManager.getInstance().preload(ItemConverter.convert(item), Priority.NORMAL, PreloadPortal.FROM_DETAIL.getValue(), feature);
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
            return "";
        }
    };

    /**
     * 获取工具栏信息。
     */
    private final HybridAction getToolbarInfoAction = new HybridAction() {

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "getToolbarInfo";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Answers synchronously with whether the toolbar is shown and the "id" taken from the
        // "toolbar_cloud_info" live config entry.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                JSONObject ret = ResponseBuilder.buildResponse("0");
                ret.put("show_toolbar", LocalPrefs.isToolbarShown());
                String cloudInfo = LiveConfig.getString(ObjectStore.getContext(), "toolbar_cloud_info", "");
                // An empty or missing config value is replaced by "{}" so the parse succeeds; text
                // that is present but not a JSON object throws and becomes "-5".
                JSONObject cloudJson = new JSONObject(TextUtils.isEmpty(cloudInfo) ? "{}" : cloudInfo);
                // optString returns "" when "id" is absent; for example config {"id":"c1"} sends
                // support_cricket "c1", while an empty config sends support_cricket "".
                String cricketId = cloudJson.optString("id");
                ret.put("support_cricket", cricketId);
                return ResponseBuilder.sendResponse(from, callbackId, callback, ret.toString());
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    /**
     * 上传文件到sever
     */
    private final HybridAction uploadFileAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "uploadFile";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Uploads one local file with form fields as a multipart request on a background task,
        // then returns the HTTP outcome to the page; the method itself returns an empty string at
        // once.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, final Map params, final ResultCallback callback) {
            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                // The response starts as "-5" and is only changed by execute, so any exception
                // thrown there leaves "-5" for callback to send.
                final JSONObject response = ResponseBuilder.buildResponse("-5");

                @Override
                public void execute() throws Exception {
                    Logger.debug("IA.UploadFile", "params: " + params.toString());
                    String host = (String) params.get("host");
                    // "params" must be a JSON object in text form; each of its entries becomes a
                    // form field, for example {"uid":"u1"} adds field uid=u1.
                    String fields = (String) params.get("params");
                    String partNameKey = (String) params.get("part_name");
                    JSONObject fieldJson = new JSONObject(fields);
                    Map<String, Object> fieldMap = new HashMap<String, Object>();
                    Iterator<String> keys = fieldJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        fieldMap.put(key, fieldJson.get(key));
                    }
                    String uriStr = (String) params.get("file_uri");
                    URI fileUri = new URI(uriStr);
                    File uploadFile = new File(fileUri);
                    if (!uploadFile.exists()) {
                        // A missing file is reported as "-8" and no request is made.
                        response.put("responseCode", "-8");
                        return;
                    }
                    SFile sFile = SFile.create(uploadFile);
                    // The file goes into the same map under the page's part name, so a form field
                    // with that name is replaced by the file.
                    fieldMap.put(partNameKey, sFile);
                    // Blocks this background task until the server answers or one of the two
                    // timeouts of 10 * 1000 passes.
                    HttpResponse httpResponse = HttpClient.uploadMultipart(host, fieldMap, 10 * 1000, 10 * 1000);
                    int httpStatus = httpResponse.getStatusCode();
                    String httpMessage = httpResponse.getStatusMessage();
                    Map<String, List<String>> httpHeaders = httpResponse.getHeaders();
                    String content = httpResponse.getContent();
                    // "0" only means the request finished; the server's status is passed on as is,
                    // so a 500 reply still arrives with responseCode "0" and status_code 500.
                    response.put("responseCode", "0");
                    response.put("status_code", httpStatus);
                    response.put("status_message", httpMessage);
                    response.put("headers", httpHeaders);
                    response.put("content", content);
                }

                @Override
                public void callback(Exception e) {
                    // The exception argument is not read: the reply is whatever execute wrote
                    // before it returned or failed.
                    ResponseBuilder.sendResponse(from, callbackId, callback, response.toString());
                }
            });
            return "";
        }
    };

    /**
     * 是否安装了指定的App。
     */
    private final HybridAction isApkAvailableAction = new HybridAction() {

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "isApkAvailable";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Reports whether the installed-app manager has info for the given package name.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String pkg = (String) params.get("package");
                boolean is_available;
                // A non-null app info counts as installed; nothing else, such as version, is
                // checked.
                if (InstalledAppManager.getInstance().getAppInfo(pkg) != null) {
                    is_available = true;
                } else {
                    is_available = false;
                }
                JSONObject ret = ResponseBuilder.buildResponse("0");
                ret.put("is_available", is_available);
                return ResponseBuilder.sendResponse(from, callbackId, callback, ret.toString());
            } catch (Exception e) {
                // Unlike most handlers, this error reply is built without the exception.
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5").toString());
            }
        }
    };

    /**
     * Reads one string from a preferences file named by the page, or from the default store when
     * no file name is given; built from NamedAction with its name, true, the group's level and 0
     * instead of overriding each getter.
     */
    private final HybridAction readSPValueAction = new NamedAction(
            "readSPValue", true, getLevel(), 0) {

        @Override
        public String handleAction(Context context, String feature, int from,
                                   String callbackId, Map params,
                                   ResultCallback callback) {
            try {
                String file_name = (String) params
                        .get("file_name");
                String key = (String) params.get("key");
                PrefsStore sp;
                // Both null and "" for file_name select the default store.
                if (TextUtils.isEmpty(file_name)) {
                    sp = new PrefsStore(ObjectStore.getContext());
                } else {
                    sp = new PrefsStore(ObjectStore.getContext(), file_name);
                }
                String value = sp.getString(key);
                JSONObject result = ResponseBuilder.buildResponse("0");
                result.put("value", value);
                return ResponseBuilder.sendResponse(from, callbackId, callback,
                        result.toString());
            } catch (Exception e) {
                // Errors here, such as a non-String file name, are sent as "-4" rather than "-5".
                return ResponseBuilder.sendResponse(from, callbackId, callback,
                        ResponseBuilder.buildResponse("-4", e).toString());
            }
        }
    };

    private final HybridAction setSPValueAction = new NamedAction(
            "setSPValue", true, getLevel(), 0) {

        // Writes one string to the chosen preferences file and announces the change to other parts
        // of the app.
        @Override
        public String handleAction(Context context, String feature, int from,
                                   String callbackId, Map params,
                                   ResultCallback callback) {
            try {
                String file_name = (String) params
                        .get("file_name");
                String key = (String) params.get("key");
                String value = (String) params.get("value");
                PrefsStore sp;
                if (TextUtils.isEmpty(file_name)) {
                    sp = new PrefsStore(ObjectStore.getContext());
                } else {
                    sp = new PrefsStore(ObjectStore.getContext(), file_name);
                }
                // The write comes before the event, so listeners of "web_change_sp_value" already
                // see the new value when they read the store.
                sp.putString(key, value);
                // The original params map is posted, so listeners get file_name, key and value
                // exactly as the page sent them.
                EventBus.getInstance().post(
                        "web_change_sp_value",
                        params
                );
                return ResponseBuilder.sendResponse(from, callbackId, callback,
                        ResponseBuilder.buildResponse("0").toString());
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback,
                        ResponseBuilder.buildResponse("-4", e).toString());
            }
        }
    };

    private final HybridAction entryLiveDetailAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "entryLiveDetail";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Opens the live detail page for "itemId" through the online service; nothing is sent on
        // success.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String itemId = (String) params.get("itemId");
                HostCallbacks.OnlineService onlineService = HybridServiceLocator.getOnlineService();
                if (onlineService != null) {
                    onlineService.enterLiveDetail(context, feature, itemId);
                }
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
            return "";
        }
    };

    private final HybridAction openOngoingNotificationAction = new HybridAction() {
        final private String actionName = "openOngoingNotificationAction";

        @Override
        public String getActionName() {
            return "openOngoingNotification";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getLevel() {
            // Returns a fixed 0 instead of asking the enclosing group, unlike the actions above.
            return 0;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Opens or adds the host's ongoing notification entry for a business id and answers "0"
        // synchronously.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            String bizId = (String) params.get("biz_id");
            // Only a missing biz_id is rejected with "-4"; an empty string passes through to the
            // notify service.
            if (bizId == null) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-4").toString());
            }
            HostCallbacks.NotifyService notifyService = HybridServiceLocator.getNotifyService();
            if (notifyService != null) {
                /**
                 * 通过提供的业务标识来在通知操作集合中拉起并添加通知
                 */
                notifyService.openOrAddItem(bizId);
            }
            // When called from a non-activity context, the proxy host activity is started, which
            // needs a context that can start activities outside a task.
            if (!ActivityUtils.isActivityContext(context)) {
                HybridHostActivityProxy.start(context);
            }
            // "0" is sent even when no notify service is registered and nothing was opened.
            return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("0").toString());
        }


    };

    private HybridAction queryOngoingNotificationAction = new HybridAction() {
        final private String actionName = "queryOngoingNotificationAction";

        @Override
        public String getActionName() {
            return "queryOngoingNotification";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Asks the notify service for the switch value of one business id and returns it as
        // "result".
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            String bizId = (String) params.get("biz_id");
            if (bizId == null) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-4").toString());
            }
            // 0 is also what the page receives when no notify service is registered.
            int result = 0;
            HostCallbacks.NotifyService notifyService = HybridServiceLocator.getNotifyService();
            if (notifyService != null) {
                result = notifyService.queryItemSwitch(bizId);
            }
            JSONObject ret = ResponseBuilder.buildResponse("0");
            try {
                ret.put("result", result);
                return ResponseBuilder.sendResponse(from, callbackId, callback, ret.toString());
            } catch (JSONException e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    private HybridAction getAppStatusAction = new HybridAction() {
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            String packageName = (String) params.get("package");
            int versionCode = 0;

            // versionCode is optional and must read as a plain integer such as "42"; text with a
            // decimal point makes Integer.valueOf throw, and this method has no catch around it.
            if (params.containsKey("versionCode"))
                versionCode = Integer
                        .valueOf(params.get("versionCode")
                                .toString());

            // An empty or missing package name is answered with "-4" without calling the helper.
            if (!TextUtils.isEmpty(packageName)) {
                int appStatus = AppInstallHelper.getAppStatus(context, packageName,
                        versionCode);
                JSONObject ret = ResponseBuilder.buildResponse("0");
                try {
                    ret.put("appStatus", appStatus);
                    return ResponseBuilder.sendResponse(from, callbackId, callback, ret.toString());
                } catch (JSONException e) {
                    return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
                }
            } else {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-4").toString());
            }
        }

        @Override
        public String getActionName() {
            return "getAppStatus";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getMode() {
            return 0;
        }
    };

    /**
     * Searches fixed folders on primary external storage for a file by name and returns the first
     * match's absolute path.
     */
    private HybridAction findFileByNameAction = new HybridAction() {
        /**
         * app dir.
         */
        public static final int FLAG_ROOT_MOBILE_SHAREIT_APKS_DIR = 0x1;
        /**
         * qrcode dir
         */
        public static final int FLAG_ROOT_MOBILE_SHAREIT_DOWNLOADED_DIR = 0x2;
        // Holds the mask of the current call; it is overwritten on every call, and defaultDirs
        // reads it on the calling thread before the background task starts.
        private int dirTypeMask = 0x8000;

        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, final Map params,
                                   final ResultCallback callback) {
            final String fileName = (String) params.get("fileName");
            // dirType is parsed as hexadecimal: "1" selects the apps folder, "2" the download
            // folder, "3" both, and "8000" the default pair; a missing or non-hex value throws out
            // of this method.
            dirTypeMask = Integer.parseInt(params.get("dirType").toString(),
                    16);
            // A mask of 0 or an empty name gives "-4"; a mask with only unknown bits such as "4"
            // passes this check but produces an empty folder list.
            if (!TextUtils.isEmpty(fileName) && dirTypeMask != 0) {
                final List<String> dirs = defaultDirs();
                AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                    // Starts as "-5" so an exception during the search is reported as such by
                    // callback.
                    final JSONObject response = ResponseBuilder.buildResponse("-5");

                    @Override
                    public void execute() throws Exception {
                        String filePath = "";
                        List<File> files = FileFinder.findFiles(dirs, fileName, true);
                        if (files != null && files.size() > 0) {
                            // Only the first file in the finder's result order is used; the loop
                            // stops after one item.
                            for (File file : files) {
                                filePath = file.getAbsolutePath();
                                break;
                            }
                        }
                        // When nothing matches, the reply still has responseCode "0" but no "path"
                        // key.
                        if (!TextUtils.isEmpty(filePath)) {
                            response.put("path", filePath);
                        }
                        response.put("responseCode", "0");
                    }

                    @Override
                    public void callback(Exception e) {
                        ResponseBuilder.sendResponse(from, callbackId, callback, response.toString());
                    }
                });
                return "";
            } else {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-4").toString());
            }
        }

        // Builds the folder list from dirTypeMask: the 0x8000 bit wins over the others and returns
        // the download folder and then the apps folder; otherwise the apps folder comes before the
        // download folder when both bits are set.
        private List<String> defaultDirs() {
            List<String> dirs = new ArrayList<>();
            if (hasFlag(0x8000)) {
                dirs.add("/storage/emulated/0/SHAREit/download");
                dirs.add("/storage/emulated/0/SHAREit/apps");
                return dirs;
            }
            if (hasFlag(FLAG_ROOT_MOBILE_SHAREIT_APKS_DIR)) {
                dirs.add("/storage/emulated/0/SHAREit/apps");
            }
            if (hasFlag(FLAG_ROOT_MOBILE_SHAREIT_DOWNLOADED_DIR)) {
                dirs.add("/storage/emulated/0/SHAREit/download");
            }
            return dirs;
        }

        // True when any bit of flag is set in the current mask.
        private boolean hasFlag(int flag) {
            return (flag & dirTypeMask) != 0;
        }

        @Override
        public String getActionName() {
            return "findFileByName";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getMode() {
            return 1;
        }
    };

    private HybridAction downloadAndInstallApkAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "downloadAndInstallApk";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Asks the ad service to download and install an APK and returns "1" or "0" directly as
        // the handler result instead of sending a callback.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            String url = (String) params.get("url");
            String name = (String) params.get("name");
            long fileSize;
            try {
                // A JSON number arrives as a Double, e.g. "1234.0" or "1.2E7".
                fileSize = (long) Double.parseDouble(params.get("fileSize").toString());
            } catch (Exception e) {
                // A missing fileSize throws inside the try and becomes "-4"; the cast above
                // truncates, so "1234.9" gives 1234 and "1.2E7" gives 12000000.
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-4", e).toString());
            }
            boolean autoStart = false;
            // Boolean.valueOf is true only for "true" in any letter case, so any other text leaves
            // autoStart false.
            if (params.containsKey("autoStart")) {
                autoStart = Boolean
                        .valueOf(params.get("autoStart").toString());
            }
            HostCallbacks.AdService adService = HybridServiceLocator.getAdService();
            if (adService != null) {
                // The fixed source tag "hybrid_download_install_apk" and an empty marker are
                // passed with the page's values.
                return adService.downloadAndInstallApk(context, "hybrid_download_install_apk", url, name, fileSize, autoStart, new ServiceMarker.Marker() {
                }) ? "1" : "0";
            }
            // Without an ad service the page gets an empty string, which differs from both "1" and
            // "0".
            return "";
        }
    };

    private HybridAction unifiedDownloaderAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "unifiedDownloader";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Passes the entire params map to the ad service's unified downloader; the page always
        // gets an empty string here.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            HostCallbacks.AdService adService = HybridServiceLocator.getAdService();
            if (adService != null) {
                adService.unifiedDownload(context, params, new ServiceMarker.Marker() {
                });
            }
            return "";
        }
    };

    private HybridAction downloadStatusAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "downloadStatus";
        }

        @Override
        public boolean isPublic() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Reports a package as installed at once when it is already on the device, otherwise
        // leaves status reporting to the ad service.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            HostCallbacks.AdService adService = HybridServiceLocator.getAdService();
            if (adService != null) {
                final String pkgName = (String) params.get("pkgName");
                // The installed check runs only when an ad service exists; without one nothing is
                // done at all.
                if (!TextUtils.isEmpty(pkgName) && AppInstallHelper.isAppInstalled(context, pkgName)) {
                    try {
                        // The reply echoes all the page's params with "action" set to "installed".
                        JSONObject jsonData = new JSONObject(params);
                        jsonData.put("action", "installed");
                        PrefsStore store = new PrefsStore(context);
                        // Removes the entry keyed by the package name from the default preferences
                        // store once the app is installed.
                        store.remove(pkgName);
                        ResponseBuilder.sendResponse(from, callbackId, callback, jsonData.toString());
                    } catch (Exception e) {
                    }
                } else {
                    // For packages not yet installed, the ad service receives the params and
                    // handles any reply to the page.
                    adService.downloadStatus(context, params, new ServiceMarker.Marker() {
                    });
                }
                return "";
            }
            return "";
        }
    };

    private HybridAction queryDownloadStatusAction = new HybridAction() {
        // Cached after the first successful lookup and reused by later calls on this action
        // object.
        private DownloadManager downloadManager;

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "queryDownloadStatus";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Answers with the download status for "downloadUrl", or -1 when the download manager
        // cannot be reached or the URL is empty.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            int status = -1;
            try {
                // The manager is looked up only once, and only when the context is a
                // BaseHybridActivity whose controller exposes a binder provider.
                if (downloadManager == null && context instanceof BaseHybridActivity) {
                    HybridPageModule module = (HybridPageModule) ((BaseHybridActivity) context).getController();
                    if (module != null && module.getBinderProvider() != null) {
                        // Wraps the binder with index 3 from the page module as a DownloadManager
                        // interface.
                        downloadManager = DownloadManager.DownloadManagerFactory.asInterface(module.getBinderProvider().getBinder(3));
                    }
                }
                if (downloadManager != null) {
                    String downloadUrl = (String) params.get("downloadUrl");
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        status = downloadManager.getDownloadStatus(downloadUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject ret = ResponseBuilder.buildResponse("0");
            try {
                // For example, with no manager available the page receives status -1 together with
                // code "0".
                ret.put("status", status);
                return ResponseBuilder.sendResponse(from, callbackId, callback, ret.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    private HybridAction openQrScanAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "openQrScan";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Starts the host's QR scanner with an optional URL prefix and custom schema, answering
        // "0" once the scanner is asked to start.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String extraUrlPrefix = (String) params.get("extra_url_prefix");
                String customSchema = (String) params.get("customSchema");
                // A null common service makes this call throw, and the catch below turns that into
                // "-5".
                HybridServiceLocator.getCommonService().startQrScan(context, feature, extraUrlPrefix, customSchema);
                JSONObject response = ResponseBuilder.buildResponse("0");
                return ResponseBuilder.sendResponse(from, callbackId, callback, response.toString());
            } catch (Exception e) {
                e.printStackTrace();
                JSONObject response = ResponseBuilder.buildResponse("-5");
                try {
                    // The exception message is sent as errorMsg; it can be null, in which case
                    // JSONObject.put removes the key.
                    response.put("errorMsg", e.getMessage());
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                return ResponseBuilder.sendResponse(from, callbackId, callback, response.toString());
            }
        }
    };

    private HybridAction createShortcutAction = new HybridAction() {
        // Custom intent action carried by the shortcut's launch intent.
        String shareShortcutAction = "com.lenovo.anyshare.action.SHARE_SHORTCUT";

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "createShortcut";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Adds a home screen shortcut that opens HybridLocalActivity on the page's URL, using
        // ShortcutManager pinning on API 26 and later and the launcher broadcast on older
        // versions.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String url = (String) params.get("url");
                String biz = (String) params.get("business");
                String shortcutTitle = (String) params.get("shortcut_name");
                // The id is built from the business name, for example "morning" gives
                // "hybrid_morning_shortcut"; a missing business gives "hybrid_null_shortcut"
                // through string concatenation.
                String shortCutId = "hybrid_" + biz + "_shortcut";
                if (TextUtils.isEmpty(shortcutTitle)) {
                    shortcutTitle = ObjectStore.getContext().getString(R.string.app_name);
                }
                int mainIcon = R.drawable.ic_launcher;
                // Only the business "morning" (in any case) gets its own icon; every other
                // business uses the launcher icon.
                if ("morning".equalsIgnoreCase(biz)) {
                    mainIcon = R.drawable.morning;
                }
                // The shortcut intent names HybridLocalActivity explicitly and carries the page
                // URL under INTENT_TAG_URL.
                Intent shortcutIntent = new Intent(shareShortcutAction, null);
                shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shortcutIntent.setPackage(context.getPackageName());
                shortcutIntent.setClass(context, HybridLocalActivity.class);
                shortcutIntent.putExtra("INTENT_TAG_URL", url);
                // NEW_TASK with CLEAR_TASK makes a launch from the shortcut replace any existing
                // task for that activity.
                shortcutIntent
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // ShortcutManager and requestPinShortcut exist only from API 26, the Android O
                // level.
                if (Build.VERSION.SDK_INT >= 26) {
                    ShortcutManager shortcutManager = (ShortcutManager) InterLevelAction.this.activity.getSystemService(Context.SHORTCUT_SERVICE);
                    List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
                    // An already pinned shortcut with the same id is answered with "4" and no
                    // second request is made.
                    for (ShortcutInfo info : shortcutInfoList) {
                        if (TextUtils.equals(info.getId(), shortCutId)) {
                            return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("4").toString());
                        }
                    }
                    // Launchers that cannot pin shortcuts are answered with "-2".
                    if (shortcutManager.isRequestPinShortcutSupported()) {
                        ShortcutInfo pinShortCutInfo = new ShortcutInfo.Builder(InterLevelAction.this.activity, shortCutId)
                                .setIcon(Icon.createWithResource(context, mainIcon))
                                .setShortLabel(shortcutTitle)
                                .setIntent(shortcutIntent)
                                .build();
                        // The PendingIntent sends a broadcast to ShortcutReceiver when the
                        // launcher confirms the pin; FLAG_UPDATE_CURRENT updates the extras of an
                        // existing matching PendingIntent.
                        Intent pinnedShortCutCallbackIntent = new Intent(InterLevelAction.this.activity, ShortcutReceiver.class);
                        PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(InterLevelAction.this.activity, 0,
                                pinnedShortCutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        shortcutManager.requestPinShortcut(pinShortCutInfo, shortcutCallbackIntent.getIntentSender());
                        // "0" means the pin request was sent; the user may still decline it in the
                        // launcher dialog.
                        return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("0").toString());
                    } else {
                        return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-2").toString());
                    }
                } else {
                    // Before API 26 the shortcut is requested through the legacy launcher install
                    // broadcast, which gives no confirmation back.
                    Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                    //shortcut不能重复安装
                    shortcut.putExtra("duplicate", false);
                    //快捷方式的名称
                    shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutTitle);
                    //快捷方式的图标
                    Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, mainIcon);
                    shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                    shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    // The broadcast is sent without waiting, so "0" here also only means the
                    // request went out.
                    context.sendBroadcast(shortcut);
                    return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("0").toString());
                }
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    /**
     * Receives the broadcast the launcher sends after a pinned shortcut is accepted; it only logs
     * the event.
     */
    public static class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("InterLevelAction", "onReceive: ");
        }
    };

    private final HybridAction followAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "follow";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        // Asks the online service to follow the account described by "accountJson" and returns an
        // empty string whatever happens.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                HostCallbacks.OnlineService onlineService = HybridServiceLocator.getOnlineService();
                Gson gson = new Gson();
                // accountJson is serialized again with Gson, so it may arrive as a nested object;
                // the follow callback passed here is empty, so the page gets no result on success.
                onlineService.followAccountAction(context, gson.toJson(params.get("accountJson")), feature, new HostCallbacks.OnlineService.FollowCallback() {
                });
            } catch (Exception e) {
                // Only failures reach the page, for example when no online service is registered
                // or the params are missing.
                ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
            return "";
        }
    };

    private final HybridAction entryVideoDetailPageAction = new HybridAction() {

        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "entryVideoDetailPage";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Opens the video detail page for "enterItemJson" at a start position and answers "0",
        // even when no online service exists.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String pveCur = (String) params.get("pveCur");
                // "position" must arrive as a Double, as JSON numbers do; a missing or differently
                // typed value throws and gives "-5", and the long cast truncates, so 12.7 becomes
                // 12.
                double position = (Double) params.get("position");
                HostCallbacks.OnlineService onlineService = HybridServiceLocator.getOnlineService();
                if (onlineService != null){
                    Gson gson = new Gson();
                    onlineService.startVideoDetailPage(context, feature, gson.toJson(params.get("enterItemJson")), pveCur, (long) position);
                }
                JSONObject response = ResponseBuilder.buildResponse("0");
                return ResponseBuilder.sendResponse(from, callbackId, callback, response.toString());
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    private final HybridAction entryAuthorPageAction = new HybridAction() {
        @Override
        public int getLevel() {
            return InterLevelAction.this.getLevel();
        }

        @Override
        public String getActionName() {
            return "entryAuthorPage";
        }

        @Override
        public boolean isPublic() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        // Opens the subscription page for "subscriptionId" with the page's referrer, passing null
        // as the last argument, and answers "0" even without an online service.
        @Override
        public String handleAction(Context context, String feature, int from, String callbackId, Map params, ResultCallback callback) {
            try {
                String referrer = (String) params.get("referrer");
                String subscriptionId = (String) params.get("subscriptionId");
                HostCallbacks.OnlineService onlineService = HybridServiceLocator.getOnlineService();
                if (onlineService != null) {
                    onlineService.startSubscriptionPage(context, feature, referrer, subscriptionId, null);
                }
                JSONObject response = ResponseBuilder.buildResponse("0");
                return ResponseBuilder.sendResponse(from, callbackId, callback, response.toString());
            } catch (Exception e) {
                return ResponseBuilder.sendResponse(from, callbackId, callback, ResponseBuilder.buildResponse("-5", e).toString());
            }
        }
    };

    /**
     * The context is passed to the parent group, which the actions read as the activity field;
     * sticked is forwarded unchanged.
     */
    public InterLevelAction(Context activity, boolean sticked) {
        super(activity, sticked);
    }

    /**
     * Level shared by every action that forwards to the group.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * One method both registers and unregisters, chosen by reg, so any action added here is
     * removed by the same call with false. The parent's actions come first, then this group's own
     * actions, with CommonActions and finally this group offered to the external registries.
     */
    @Override
    public void registerActions(boolean reg) {
        super.registerActions(reg);
        registerAction(entryContactAction, reg);
        registerAction(getContactsAction, reg);
        registerAction(executeSystemEventAction, reg);
        registerAction(executeAppEventAction, reg);
        registerAction(startCashierAction, reg);
        registerAction(createGameShortcutAction, reg);
        registerAction(enterVideoDetailAction, reg);
        registerAction(preloadVideoAction, reg);
        registerAction(getToolbarInfoAction, reg);
        // A new CommonActions instance is created on each call and offered to every external
        // registry, not registered as a local action.
        registerExternalAction(new CommonActions(activity), reg);
        registerAction(uploadFileAction, reg);
        registerAction(isApkAvailableAction, reg);
        registerAction(readSPValueAction, reg);
        registerAction(setSPValueAction, reg);
        registerAction(entryLiveDetailAction, reg);
        registerAction(queryOngoingNotificationAction, reg);
        registerAction(openOngoingNotificationAction, reg);
        registerAction(getAppStatusAction, reg);
        registerAction(findFileByNameAction, reg);
        registerAction(downloadAndInstallApkAction, reg);
        registerAction(queryDownloadStatusAction, reg);
        registerAction(unifiedDownloaderAction, reg);
        registerAction(downloadStatusAction, reg);
        registerAction(openQrScanAction, reg);
        registerAction(createShortcutAction, reg);
        registerAction(followAction, reg);
        registerAction(entryVideoDetailPageAction, reg);
        registerAction(entryAuthorPageAction, reg);
        // Done last, so the registries receive this group after all its own actions are in place.
        registerExternalAction(this, reg);
    }

    /**
     * 从注册表中注册的Action
     *
     * @param providerAction 注册的Action
     */
    private void registerExternalAction(HybridActionGroup providerAction, boolean reg) {
        // Every provider from the service locator gets the same group and flag; null entries in
        // the list are skipped.
        for (HostCallbacks.ExternalActionRegistry provider : HybridServiceLocator.getServiceProviders()) {
            if (provider == null) {
                continue;
            }
            provider.registerExternalAction(providerAction, reg);
        }
    }

    /**
     * Adds nothing to the parent's release; actions are not unregistered here.
     */
    @Override
    public void release() {
        super.release();
    }
}
