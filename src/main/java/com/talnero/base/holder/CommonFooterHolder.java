/*
 * Switches a footer between a loading view and a message according to a status code. Status 0
 * shows loading, 1 shows the error text, 2 shows the completion text, and any other value shows
 * the error text with the code appended.
 */
package com.talnero.base.holder;

import android.view.View;
import android.widget.TextView;

import com.star.live.R;

public class CommonFooterHolder extends BaseFooterHolder {
    private String completeText;
    private String errorText;

    private TextView footerText;
    private View loadingView;

    @Override
    public void updateFooterState(int status) {
        switch (status) {
            case 0:
                loadingView.setVisibility(View.VISIBLE);
                footerText.setVisibility(View.INVISIBLE);
                break;
            case 1:
                footerText.setText(errorText);
                footerText.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                break;
            default:
                // Example: status 5 shows errorText followed by "(5)". The default label sits
                // before case 2, but the switch still matches 2 to its own case.
                footerText.setText(errorText + "(" + status + ")");
                getView(R.id.footer_text).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                footerText.setText(completeText);
                loadingView.setVisibility(View.INVISIBLE);
                footerText.setVisibility(View.VISIBLE);
                break;
        }
    }


}
