/*
 * Panel view that inflates screen_more_panel and forwards taps on its voice, quality, bulletin,
 * privacy and share buttons to a MorePanelListener. Quality and bulletin hide the panel after the
 * callback, while voice, privacy and share leave it open. The bulletin and quality icons are kept
 * so their images can be changed from outside, and the share button's visibility can be set. A
 * listener must be set before any tap, since the handlers call it without a null check.
 */
package com.talnero.full_live.ui.widget.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.star.live.R;

public class ScreenMorePanel extends FrameLayout {
    private static final String TAG = "ScreenMorePanel";

    private Context mContext;
    private View mPrivacyBtn;
    private View mVoiceBtn;
    private View mQualityBtn;
    private View mBulletinBtn;
    private View mShareBtn;

    private MorePanelListener mListener;
    private ImageView mBulletInImageView;
    private ImageView mQualityImageView;

    public ScreenMorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.screen_more_panel, this);

        initView();
    }

    private void initView() {
        mVoiceBtn = findViewById(R.id.voice_btn);
        mQualityBtn = findViewById(R.id.select_quality_btn);
        mBulletinBtn = findViewById(R.id.bulletin_btn);
        mPrivacyBtn = findViewById(R.id.privacy_btn);
        mShareBtn = findViewById(R.id.share_btn);

        mVoiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the view with id close_camera_icon as the icon, and the panel stays open
                // after the voice callback.
                mListener.onClickVoice(v, (ImageView) findViewById(R.id.close_camera_icon));

            }
        });

        mQualityBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickQuality(v);
                // 点击后，关闭更多面板
                setVisibility(GONE);
            }
        });

        mBulletinBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickBulletin(v);
                setVisibility(GONE);
            }
        });

        mPrivacyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Privacy passes its own icon and, like voice and share, does not hide the panel.
                mListener.onClickPrivacy(v, (ImageView) findViewById(R.id.privacy_icon));
            }
        });
        mShareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onShareClick(v, (ImageView) findViewById(R.id.share_icon));
            }
        });
        // These icon views are looked up once here so setBulletinSrc and setQualitySrc can change
        // them later.
        mBulletInImageView = (ImageView)findViewById(R.id.bulletin_icon);
        mQualityImageView = (ImageView)findViewById(R.id.select_quality_icon);

    }
    /**
     * Takes a drawable resource id for the bulletin icon; the null check means a layout without
     * that icon ignores the call.
     */
    public void setBulletinSrc(int ResId){

        if(mBulletInImageView!=null){
            mBulletInImageView.setImageResource(ResId);

        }
    }
    public void setQualitySrc(int ResId){

        if(mQualityImageView!=null){
            mQualityImageView.setImageResource(ResId);

        }
    }
    // 监听接口
    public void setOnListener(MorePanelListener listener) {
        this.mListener = listener;
    }


    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the whole share
     * button.
     */
    public void setShareVisibility(int share_visibility) {
        if(mShareBtn!=null){
            mShareBtn.setVisibility(share_visibility);
        }
    }
}
