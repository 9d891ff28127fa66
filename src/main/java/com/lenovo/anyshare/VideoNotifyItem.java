/*
 * Holds one video notification and converts it between three forms: a VN table row read from a
 * cursor, a server JSON object, and ContentValues for writing back. The cursor constructor and
 * toContentValues use the same eleven columns, so an item that is written reads back with the same
 * fields. The JSON form has no status or show count, so a parsed item starts with status 0 and a
 * show count of 0.
 */
package com.lenovo.anyshare;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoNotifyItem extends NotifyItemBase {
    public String itemId;
    public String itemType;
    public long validTime;
    public String extra = "";
    /**
     * The executor sets this to 1 once the item is shown and saves it.
     */
    public int status = 0;
    public int showCount;

    public VideoNotifyItem() {
    }

    /**
     * Expects the cursor to be positioned on a VN row that has every one of the eleven columns.
     */
    public VideoNotifyItem(Cursor cursor) {
        this.notifyId = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.notifyIdColumn));
        this.itemId = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.itemIdColumn));
        this.title = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.titleColumn));
        // The description field is stored in the content column.
        this.description = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.contentColumn));
        this.ticker = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.tickerColumn));
        this.thumbUrl = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.thumbUrlColumn));
        this.itemType = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.typeColumn));
        this.validTime = cursor.getLong(cursor.getColumnIndex(VideoNotifyTable.validTimeColumn));
        this.extra = cursor.getString(cursor.getColumnIndex(VideoNotifyTable.extraColumn));
        this.status = cursor.getInt(cursor.getColumnIndex(VideoNotifyTable.statusColumn));
        this.showCount = cursor.getInt(cursor.getColumnIndex(VideoNotifyTable.showsColumn));
    }

    /**
     * optString and optLong do not throw on missing keys: absent strings become empty and an
     * absent valid_time becomes 0, so nothing in this body raises the declared JSONException.
     */
    public VideoNotifyItem(JSONObject jsonObject) throws JSONException {
        this.itemId = jsonObject.optString("item_id");
        this.notifyId = jsonObject.optString("notify_id");
        this.thumbUrl = jsonObject.optString("thumb_url");
        this.title = jsonObject.optString("title");
        this.description = jsonObject.optString("description");
        this.ticker = jsonObject.optString("ticker");
        this.itemType = jsonObject.optString("item_type");
        this.validTime = jsonObject.optLong("valid_time");
        // extra takes the abtest field.
        this.extra = jsonObject.optString("abtest");
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(VideoNotifyTable.notifyIdColumn, this.notifyId);
        values.put(VideoNotifyTable.itemIdColumn, this.itemId);
        values.put(VideoNotifyTable.titleColumn, this.title);
        values.put(VideoNotifyTable.contentColumn, this.description);
        values.put(VideoNotifyTable.tickerColumn, this.ticker);
        values.put(VideoNotifyTable.thumbUrlColumn, this.thumbUrl);
        values.put(VideoNotifyTable.typeColumn, this.itemType);
        values.put(VideoNotifyTable.validTimeColumn, this.validTime);
        values.put(VideoNotifyTable.extraColumn, this.extra);
        values.put(VideoNotifyTable.statusColumn, this.status);
        values.put(VideoNotifyTable.showsColumn, this.showCount);
        return values;
    }

    @Override
    public String toString() {
        return "VideoNotifyItem{" +
                "notifyId='" + notifyId +
                "'itemId='" + itemId + '\'' +
                ", type='" + itemType + '\'' +
                ", validTime=" + validTime +
                ", extra='" + extra + '\'' +
                ", status=" + status +
                ", showCount=" + showCount +
                '}';
    }
}
