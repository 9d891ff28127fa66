/*
 * Lays out a horizontal row of two equal halves: index 0 holds this side's view, and index 1 holds
 * either the built-in "Connecting..." label or another view. Every child gets the same layout
 * params, with width 0 and weight 1 out of a weight sum of 2, so each takes half the row.
 */
package com.talnero.full_live.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.star.live.R;

public class Pk2AnchorView extends LinearLayout {

    TextView mConnecting ;

    LayoutParams mCommonParams;
    public Pk2AnchorView(Context context) {
        this(context,null,0);
    }

    public Pk2AnchorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Pk2AnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWeightSum(2);
        mConnecting = new TextView(context);
        // A width of 0 with weight 1 makes the weight alone decide the width; this one params
        // object is shared by every child added here.
        mCommonParams = new LayoutParams(0,LayoutParams.MATCH_PARENT);
        mCommonParams.weight = 1;
        mConnecting.setText("Connecting...");
        mConnecting.setTextColor(Color.WHITE);
        mConnecting.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.common_text_size_12sp));
        mConnecting.setLayoutParams(mCommonParams);
        mConnecting.setGravity(Gravity.CENTER);
        mConnecting.setBackgroundResource(R.drawable.pk_connecting_bg);
    }

    public void setSelfView(View view){
        int index = indexOfChild(view);
        // A view that is already a child is left alone. A view under another parent is detached
        // first, because addView throws if the view still has a parent.
        if(index == -1) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            view.setLayoutParams(mCommonParams);
            // Index 0 keeps this side's view first, even when the second view was added earlier.
            addView(view, 0);
        }
    }

    public void showConnectingView(){
        setSecondView(mConnecting);
    }

    public void setOtherView(View view){
        setSecondView(view);
    }

    void setSecondView(View view){
        int index = indexOfChild(view);
        if(index == -1){
            // The old second view at index 1 is removed only when more than one child exists, so
            // the new view takes its place after the self view.
            if(getChildCount() > 1){
                removeViewAt(1);
            }
            view.setLayoutParams(mCommonParams);
            addView(view);
        }

    }
}
