package com.talnero.livesdk.live.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the login prompt that LoginContract opens before a guarded action. The intent's extras
 * are the prompt's arguments; the prompt closes this page when it is done.
 */
public class LiveLoginAdapterActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, LiveLoginAdapterFragment.newInstance(args))
                    .commit();
        }
    }
}
