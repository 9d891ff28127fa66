/*
 * Panel view that inflates more_panel and forwards taps on its close, quality, bulletin and share
 * buttons to a MorePanelListener. After forwarding, the close, quality and bulletin handlers hide
 * the panel, while share leaves it open. The handlers call the listener without a null check, so
 * setOnListener must be called before any button can be tapped.
 */
package com.talnero.full_live.ui.widget.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.star.live.R;

public class MorePanel extends FrameLayout {
    private static final String TAG = "MorePanel";

    private Context mContext;
    private View mCloseBtn;
    private View mQualityBtn;
    private View mBulletinBtn;
    private View mShareBtn;
    private MorePanelListener mListener;

    public MorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.more_panel, this);

        initView();
    }

    private void initView() {
        mCloseBtn = findViewById(R.id.close_camera_btn);
        mQualityBtn = findViewById(R.id.select_quality_btn);
        mBulletinBtn = findViewById(R.id.bulletin_btn);
        mShareBtn = findViewById(R.id.share_btn);

        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon inside the close button is passed along so the listener can change its
                // image.
                mListener.onClickClose(v, (ImageView) findViewById(R.id.close_camera_icon));
                // 点击后，关闭更多面板
                setVisibility(GONE);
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
                // 点击后，关闭更多面板
                setVisibility(GONE);
            }
        });

        mShareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, share leaves the panel visible after the callback.
                mListener.onShareClick(v,(ImageView)findViewById(R.id.share_icon));
            }
        });
    }

    // 监听接口
    public void setOnListener(MorePanelListener listener) {
        this.mListener = listener;
    }

    // 状态更新
    public void updateState(boolean isInLink) {
            // Hides the close button; nothing in this class shows it again.
            mCloseBtn.setVisibility(GONE);
    }

}
