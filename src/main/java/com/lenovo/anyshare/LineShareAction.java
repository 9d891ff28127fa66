package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.star.live.R;

public class LineShareAction extends BaseShareHandler {

    public LineShareAction(Context context, ShareParams params) {
        super(context, params);
    }

    @Override
    public String getShareChannel() {
        return "online";
    }
    
    @Override
    public int getShareLabelRes() {
        return R.string.live_share_line;
    }
    
    @Override
    public int getShareIconRes() {
        return R.drawable.live_share_line;
    }
    
    @Override
    public String getPackageName() {
        return "jp.naver.line.android";
    }
    
    @Override
    public void shareText() {
        // The text is encoded, so a '?' or '#' in the URL stays part of the shared text.
        Uri uri = Uri.parse("line://msg/text/" + Uri.encode(getShareContent(true)));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @Override
    public void shareLink() {
        // The link is encoded the same way as the text, so query and fragment characters stay part
        // of the message.
        Uri uri = Uri.parse("line://msg/text/" + Uri.encode(shareParams.url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
    
    @Override
    public void onShareFinished() {
        
    }
}
