/*
 * Banner list item that adds an image URL and a web URL to BaseItem's id, parcelling them after
 * the id, with its type fixed to BANNER.
 */
package im.chat;

import android.os.Parcel;

public class BannerItem extends BaseItem {

    private String mImageUrl;
    private String mWebUrl;

    /**
     * The read order must match writeToParcel: id, image url, then web url. The type is BANNER.
     */
    protected BannerItem(Parcel in) {
        super(in);
        // The type is not in the parcel, so it is set here rather than read.
        mSessionType = SessionType.BANNER;
        mImageUrl = in.readString();
        mWebUrl = in.readString();
    }

    /**
     * The type is always BANNER.
     */
    public BannerItem(String id, String imageUrl, String webUrl) {
        setId(id);
        setSessionType(SessionType.BANNER);
        setImageUrl(imageUrl);
        setWebUrl(webUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mImageUrl);
        dest.writeString(mWebUrl);
    }

    public void setImageUrl(String string) {
        mImageUrl = string;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setWebUrl(String string) {
        mWebUrl = string;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    /**
     * Android finds this CREATOR by reflection to rebuild a parcelled BannerItem, so the Parcel
     * constructor runs and restores both URLs.
     */
    public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel in) {
            return createItem(in);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return newItemArray(size);
        }

        public BannerItem createItem(Parcel in) {
            return new BannerItem(in);
        }

        public BannerItem[] newItemArray(int size) {
            return new BannerItem[size];
        }
    };
}
