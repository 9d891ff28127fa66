/*
 * Sets an image resource on a view so that a failed decode cannot crash the caller. An
 * out-of-memory error is logged and any other throwable is swallowed, and in both cases the view
 * is left with no drawable.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ImageViewUtils {

    public static void setImageResourceSafely(ImageView imageView, int resid){
        try {
            imageView.setImageResource(resid);
        } catch (OutOfMemoryError e) {
            logImageError(imageView.getContext(), imageView, resid);
            Logger.debug("ViewUtils", "Caught OutOfMemoryError while attempting to setImageResource");
            // Clearing the drawable leaves the view blank instead of showing a partly set image.
            imageView.setImageDrawable(null);
        } catch (Throwable ignored) {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Builds a map from the view's class name and the resource id. The name gets the activity's
     * class name appended when the context is an activity, for example ImageView_MainActivity. Any
     * throwable is swallowed so this helper cannot throw out of the caller's catch block.
     */
    private static void logImageError(Context context, View image, int resid) {
        try {
            HashMap<String, String> hashMap = new LinkedHashMap<>();
            String name = image.getClass().getSimpleName();
            if(context instanceof Activity){
                name += "_"+((Activity)context).getClass().getSimpleName();
            }
            hashMap.put("view", name);
            hashMap.put("resId", String.valueOf(resid));
        }catch (Throwable ignore){

        }
    }
}
