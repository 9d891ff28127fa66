/*
 * Row of dot images marking the current pager page. setPageCount rebuilds one square ImageView per
 * page and selects the first. setCurrentIndex then gives every dot the normal drawable and the
 * chosen dot the selected drawable.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.star.live.R;

public class LiveViewPagerIndicator extends LinearLayout {

    protected int count = 1;
    protected ImageView[] indicators;
    private int normalResId = R.drawable.live_view_pager_indicator_normal;
    private int selectedResId = R.drawable.live_view_pager_indicator_selected;
    /**
     * Read from resources during construction; each dot uses this as both its width and height.
     */
    protected int indicatorWidth = (int) getResources().getDimension(R.dimen.common_view_pager_indicator_width);
    protected int indicatorSpacing = (int) getResources().getDimension(R.dimen.common_view_pager_indicator_spacing);

    public LiveViewPagerIndicator(Context context) {
        this(context, null);
    }

    public LiveViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    public void setCurrentIndex(int index){
        // Does nothing before setPageCount has built the dots, or for an index outside the array.
        if(indicators == null || index < 0 || index >= indicators.length){
            return;
        }

        for(int i=0;i<count;i++){
            ImageView indicator = indicators[i];
            // A missing dot stops the reset, and the selected drawable is then not applied either.
            if(indicator == null)
                return;
            indicator.setImageResource(normalResId);
        }
        // An index outside [0, count) changes nothing; otherwise every dot is reset to normal first.
        indicators[index].setImageResource(selectedResId);
    }

    public void setPageCount(int pageCount){
        // Old dots are removed first, so calling this again replaces the dots rather than adding
        // to them.
        removeAllViews();

        count = pageCount;
        // A count of 0 leaves an empty array and no selection; a negative count makes this
        // allocation throw NegativeArraySizeException.
        indicators = new ImageView[pageCount];
        for(int i=0;i<pageCount;++i){
            indicators[i] = new ImageView(getContext());
            LayoutParams params = new LayoutParams(indicatorWidth,indicatorWidth);
            // Margins on both sides put neighbouring dots two spacings apart. Example: 3 pages
            // give three dots, with the first one selected.
            params.setMargins(indicatorSpacing,0,indicatorSpacing,0);
            indicators[i].setLayoutParams(params);

            addView(indicators[i]);
        }

        if(pageCount > 0){
            setCurrentIndex(0);
        }
    }

}
