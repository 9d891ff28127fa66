/*
 * Hosts the screen where a viewer raises a question in a live stream. The static start method
 * routes to this activity through Router with five identifiers as extras, plus a request code and
 * a result callback. onCreate reads the same extras back and hands them to a
 * QuestionRaisingFragment, which fills the base layout's fragment container. The extra keys used
 * in start and onCreate must match, or the fragment receives nulls and a zero room id.
 */
package com.talnero.livesdk.live.question.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.live.question.ui.fragment.QuestionRaisingFragment;

public class QuestionRaisingActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base_activity);
        String streamId = getIntent().getStringExtra("bundle_stream_id");
        String sessionId = getIntent().getStringExtra("bundle_session_id");
        // A missing room id extra falls back to 0 rather than failing.
        long roomId = getIntent().getLongExtra("bundle_room_id", 0L);
        String anchorUserId = getIntent().getStringExtra("bundle_anchor_user_id");
        String audienceUserId = getIntent().getStringExtra("bundle_audience_user_id");
        // commitAllowingStateLoss lets the fragment be placed even after the activity's state has
        // been saved, at the cost of that transaction not being in the saved state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container,
                        QuestionRaisingFragment.newInstance(streamId, sessionId, roomId, anchorUserId, audienceUserId))
                .commitAllowingStateLoss();
    }

    @Override
    public String getPageName() {
        return null;
    }

    public static void start(Context context,
                             String streamId,
                             String sessionId,
                             long roomId,
                             String anchorUserId,
                             String audienceUserId,
                             int requestCode,
                             NavigationCallback callback) {
        // The request code and callback let the caller react to this screen's result;
        // QuestionListDialog passes 1 and reloads its list only when the result is RESULT_OK.
        Router.getInstance()
                .build("/live/activity/question_raising")
                .putStringExtra("bundle_stream_id", streamId)
                .putStringExtra("bundle_session_id", sessionId)
                .putLongExtra("bundle_room_id", roomId)
                .putStringExtra("bundle_anchor_user_id", anchorUserId)
                .putStringExtra("bundle_audience_user_id", audienceUserId)
                .setRequestCode(requestCode)
                .setCallback(callback)
                .launch(context);
    }
}
