/*
 * Fetches one AnchorStatis summary with LiveAPI.getAnchorStatis(0, 0) once the view is created,
 * and shows its duration, viewer count and follower count as formatted text.
 */
package com.talnero.live.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveFormatUtils;
import com.star.live.R;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorStatis;
import com.talnero.full_live.utils.TCUtils;

public class LiveDataFragment extends BaseFragment {

    private TextView durationView;
    private TextView viewerView;
    private TextView followerView;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_live_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // initViews must run first, because showStatis writes into the views it looks up.
        loadStatis();
    }

    private void initViews(View view){
        durationView = (TextView)view.findViewById(R.id.tv_live_duration);
        viewerView = (TextView)view.findViewById(R.id.tv_live_viewer);
        followerView = (TextView)view.findViewById(R.id.tv_live_follower);
    }

    private void loadStatis(){
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            private AnchorStatis statis = null;

            @Override
            public void execute() throws Exception {
                statis = LiveAPI.getAnchorStatis(0, 0);
            }

            @Override
            public void callback(Exception e) {
                // A failed or empty request leaves the three views with their layout text; the
                // exception is not reported.
                if(statis != null){
                    showStatis(statis);
                }
            }
        });
    }

    private void showStatis(AnchorStatis statis){
        // Duration goes through TCUtils.formattedTime, while both counts use
        // LiveFormatUtils.formatCount.
        durationView.setText(TCUtils.formattedTime(statis.getmDuration()));
        viewerView.setText(LiveFormatUtils.formatCount(statis.getmViwerCount()));
        followerView.setText(LiveFormatUtils.formatCount(statis.getmFollowCount()));
    }
}
