package com.talnero.full_live.ui.widget.more;

import android.view.View;
import android.widget.ImageView;

/**
 * Callbacks for the more panels; where an ImageView is passed it is the icon inside the tapped
 * button. MorePanel calls the close, quality, bulletin and share methods, and ScreenMorePanel
 * calls voice, quality, bulletin, privacy and share, so neither panel calls all six.
 */
public interface MorePanelListener {
    void onClickClose(View v, ImageView imageView);
    void onClickQuality(View v);
    void onClickBulletin(View v);
    void onClickPrivacy(View v, ImageView imageView);
    void onClickVoice(View v, ImageView imageView);
    void onShareClick(View v, ImageView imageView);


}
