// Stand-in for NiceVideoPlayer's controller (com.xiao.nicevideoplayer.TxVideoPlayerController),
// written from its callers (SimplePlayer); not the original library source.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** An overlay showing the title and a button that enters or leaves full screen. */
public class TxVideoPlayerController extends FrameLayout {

    private final TextView title;
    private final TextView fullScreenButton;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = dp(8);

        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setBackgroundColor(0x66000000);
        title.setSingleLine(true);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));

        fullScreenButton = new TextView(context);
        fullScreenButton.setTextColor(0xFFFFFFFF);
        fullScreenButton.setBackgroundColor(0x66000000);
        fullScreenButton.setPadding(pad, pad, pad, pad);
        fullScreenButton.setText("全屏");
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isFullScreen()) player.exitFullScreen();
                else player.enterFullScreen();
            }
        });
        addView(fullScreenButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    void attach(NiceVideoPlayer player) {
        this.player = player;
    }

    void onFullScreenChanged(boolean fullScreen) {
        fullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
