// Stand-in for PLDroidPlayer's video view (com.pili.pldroid.player.widget.PLVideoView): a plain black view
// that renders nothing; it checks the path and answers prepared or an error through the listeners.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;

import java.io.File;
import java.util.Arrays;

public class PLVideoView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLOnErrorListener errorListener;
    private PLOnPreparedListener preparedListener;
    private View coverView;
    /** Kept as given; nothing is decoded or drawn. */
    private AVOptions options;
    private int aspectRatio;
    private boolean prepared;
    private boolean playing;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        preparedListener = listener;
    }

    /** Shown until playback starts. */
    public void setCoverView(View view) {
        coverView = view;
    }

    /** Opens the path: a stream url or an existing file prepares, anything else is an error. */
    public void setVideoPath(String path) {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        long start = SystemClock.uptimeMillis();
        boolean openable = canOpen(path);
        handler.post(() -> {
            if (openable) {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared((int) (SystemClock.uptimeMillis() - start));
                }
                if (playing) {
                    start();
                }
            } else if (errorListener != null) {
                errorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
            }
        });
    }

    private static boolean canOpen(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new File(scheme == null ? path : uri.getPath()).isFile();
        }
        return Arrays.asList("rtmp", "rtsp", "http", "https").contains(scheme)
                && !TextUtils.isEmpty(uri.getHost());
    }

    /** Plays once prepared (now or when it gets prepared); the cover is hidden then. */
    public void start() {
        playing = true;
        if (prepared && coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
    }
}
