/*
 * Hands the launching intent to a new DeepLinkDispatcher and finishes right away; no layout is
 * set, so the activity exists only to route the intent.
 */
package com.lenovo.anyshare.scheme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.anyshare.DeepLinkDispatcher;

public class SchemeFilterActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkDispatcher dispatcher = new DeepLinkDispatcher();
        dispatcher.dispatch(this, getIntent());
        finish();
    }
}
