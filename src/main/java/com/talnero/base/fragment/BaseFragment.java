package com.talnero.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates getContentViewLayout() and keeps its context in mContext.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    protected abstract int getContentViewLayout();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayout(), container, false);
    }

    /**
     * The host activity's back key, passed on; true when the fragment handled it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
