/*
 * Shows a vertical list of live rooms. onCreate sets up the RecyclerView and calls loadLiveRooms,
 * which fetches rooms through LiveApiFacade on AsyncTaskRunner and hands the result back through
 * runOnUiThread. A non-empty result hides the loading animation and fills the list; an empty or
 * failed fetch shows only a toast.
 */
package com.talnero.livesdk.live;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveListAdapter;
import com.lenovo.anyshare.LiveApiFacade;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.LiveBaseActivity;

import java.util.List;

public class LiveListActivity extends LiveBaseActivity {

    /**
     * Written on the worker thread and read in the runnable it posts to the UI thread afterwards.
     */
    List<LiveInfoBean> liveRooms;
    LottieAnimationView loadingView;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);

        loadingView = findViewById(R.id.live_loading_view);
        recyclerView = findViewById(R.id.live_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        loadLiveRooms();
    }

    private void loadLiveRooms() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()) {
                    return;
                }
                try {
                    liveRooms = LiveApiFacade.LiveRmiClient.listLives();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(liveRooms != null && liveRooms.size() > 0) {
                            loadingView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            LiveListAdapter adapter = new LiveListAdapter(liveRooms);
                            recyclerView.setAdapter(adapter);
                        } else {
                            // The loading view stays visible and the list stays hidden in this
                            // case.
                            ToastUtils.show(getResources().getString(R.string.live_no_valid_rooms), Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        });
    }
}
