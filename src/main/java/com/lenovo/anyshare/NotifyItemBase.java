package com.lenovo.anyshare;

public abstract class NotifyItemBase {
    public String notifyId;
    /**
     * Text fields default to "" rather than null. notifyId has no default.
     */
    public String thumbUrl = "";
    public String title = "";
    public String description = "";
    public String ticker = "";
}
