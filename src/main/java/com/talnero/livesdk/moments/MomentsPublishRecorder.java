/*
 * Holds a draft post's text, an ordered list of image paths and an optional address, and reports
 * whether the draft has enough content to post.
 */
package com.talnero.livesdk.moments;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MomentsPublishRecorder implements Serializable {

    private String text = "";

    private final List<String> imageList = new ArrayList<>();

    private String address = null;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Null or empty paths are ignored, and no limit on the number of images is enforced here.
     */
    public void addImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        imageList.add(path);
    }

    /**
     * Out-of-range positions and empty paths are ignored, and the other images keep their order.
     */
    public void replaceImage(int pos, String path) {
        if (pos < 0 || pos >= imageList.size()) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        imageList.remove(pos);
        imageList.add(pos, path);
    }

    public void deleteImage(int pos) {
        if (pos < 0 || pos >= imageList.size()) {
            return;
        }
        imageList.remove(pos);
    }

    /**
     * This returns the live list, so changes made by the caller alter this recorder.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The draft counts as having content if the text is non-empty or at least one image is held;
     * the address does not count.
     */
    public boolean checkContent() {
        return !TextUtils.isEmpty(text) || !imageList.isEmpty();
    }
}
