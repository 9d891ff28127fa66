package im.chat;

public class BannerItem extends BaseItem {

    private String mImageUrl;
    private String mWebUrl;

    /**
     * The type is always BANNER. Parcelling uses BaseItem's writeToParcel, which writes only the
     * id.
     */
    public BannerItem(String id, String imageUrl, String webUrl) {
        setId(id);
        setSessionType(SessionType.BANNER);
        setImageUrl(imageUrl);
        setWebUrl(webUrl);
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
}
