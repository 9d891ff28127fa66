/*
 * Builds a category tree from JSON, where each node reads its id, name and level and recursively
 * turns every element of its "subs" array into a child CategoryItem. The selection flag is not
 * parsed and starts false.
 */
package com.talnero.full_live.remote.anchor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItem implements Serializable {
    private int mId;
    private String mName;

    private String mLevel;
    private List<CategoryItem> mSubs;
    private boolean isSelected;

    public CategoryItem() {
    }

    public int getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public List<CategoryItem> getmSubs() {
        return mSubs;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public CategoryItem(JSONObject jsonObj) {
        mId = jsonObj.optInt("id");
        mName = jsonObj.optString("name");
        mLevel = jsonObj.optString("level");
        try {
            // mSubs stays null when "subs" is missing, empty or not an array (the JSONException
            // from getJSONArray is caught), so callers of getmSubs must handle null.
            if (jsonObj.has("subs")) {
                JSONArray array = jsonObj.getJSONArray("subs");
                if (array != null && array.length() > 0) {
                    mSubs = new ArrayList<CategoryItem>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObj = (JSONObject) array.get(i);
                        CategoryItem categoryItem = new CategoryItem(itemObj);
                        mSubs.add(categoryItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
