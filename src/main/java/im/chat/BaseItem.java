/*
 * Base list item holding an id and a SessionType; it parcels only the id and is also Serializable.
 * The type is never parcelled, so the Parcel constructor leaves it null and subclasses set it
 * themselves.
 */
package im.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseItem implements Parcelable, Serializable {
    protected String mId;
    protected SessionType mSessionType;

    /**
     * Leaves mSessionType null; only the no-argument constructor sets EMPTY.
     */
    protected BaseItem(Parcel in){
        mId = in.readString();
    }

    public BaseItem() {
        setSessionType(SessionType.EMPTY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
    }

    public static final Creator<BaseItem> CREATOR = new Creator<BaseItem>() {
        @Override
        public BaseItem createFromParcel(Parcel in) {
            return createItem(in);
        }

        @Override
        public BaseItem[] newArray(int size) {
            return newItemArray(size);
        }

        public BaseItem createItem(Parcel in) {
            return new BaseItem(in);
        }

        public BaseItem[] newItemArray(int size) {
            return new BaseItem[size];
        }
    };

    public void setSessionType(SessionType type) {
        mSessionType = type;
    }

    public SessionType getItemType() {
        return mSessionType;
    }

    public void setId(String msgId) {
        mId = msgId;
    }

    public String getId() {
        return mId;
    }
}
