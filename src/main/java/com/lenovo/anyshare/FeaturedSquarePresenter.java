package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.LivePubRspDataItem;
import com.talnero.livesdk.remote.data.LivePublicLocationDto;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the Hot page of the live square: the banners of the square's public location
 * (v1/publicLocation/list) as one card at the top, then the hot lives.
 */
public class FeaturedSquarePresenter extends SquarePresenter {

    public FeaturedSquarePresenter(int position) {
        super(position);
    }

    @Override
    protected List<LiveCardItem> loadItems() throws MobileClientException {
        List<LiveCardItem> items = new ArrayList<>();
        List<PublicLocationKey> banners = new ArrayList<>();
        try {
            List<LivePubRspDataItem> locations = LiveApiFacade.LiveRmiClient.getPubItems(0, null);
            if (locations != null) {
                for (LivePubRspDataItem location : locations) {
                    LivePublicLocationDto banner = location.getBaseData();
                    if (banner != null) {
                        banners.add(new PublicLocationKey(banner.getImg(), banner.getAction()));
                    }
                }
            }
        } catch (MobileClientException e) {
            // The lives are still shown without banners.
            Logger.warn("FeaturedSquarePresenter", "banners", e);
        }
        if (!banners.isEmpty()) {
            items.add(new LiveCardItem(banners, null, 1));
        }
        items.addAll(super.loadItems());
        return items;
    }
}
