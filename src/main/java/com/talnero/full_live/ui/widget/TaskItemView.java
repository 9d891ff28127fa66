/*
 * Compound view that inflates task_item_view into itself and fills its progress and name labels
 * through setText.
 */
package com.talnero.full_live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;

public class TaskItemView extends ConstraintLayout {

    TextView mProgressTV;
    TextView mNameTV;

    public TaskItemView(@NonNull Context context) {
        this(context, null, 0);
    }

    public TaskItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context ctx){
        // With this as the root, the inflated views are attached under this ConstraintLayout and
        // the call returns the root, so the lookups search its new children.
        View v = LayoutInflater.from(ctx).inflate(R.layout.task_item_view, this);
        mProgressTV = v.findViewById(R.id.progress);
        mNameTV  = v.findViewById(R.id.name);
    }

    public void setText(String progress, String name){
       // Works only after init has run in the constructor, since the labels are null until then.
       mProgressTV.setText(progress);
       mNameTV.setText(name);
    }
}
