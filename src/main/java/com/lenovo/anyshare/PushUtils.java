package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

public class PushUtils {
    /**
     * True only for keys starting with "push_" or "notification_". Null or empty keys give false.
     */
    public static boolean isPushKey(String key) {
        if(TextUtils.isEmpty(key)){
            return false;
        }

        return   key.startsWith("push_")
                || key.startsWith("notification_") ;
    }

    /**
     * Does nothing for a null context, an empty key, or when PushSwitch is off.
     */
    public static void reportClick(Context context, String pushKey){
        if(context == null || TextUtils.isEmpty(pushKey)){
            return;
        }
        if(!PushSwitch.isEnabled()){
            return;
        }

        PushClickStats.record(pushKey);
        PushReporter.report(context);

    }
}
