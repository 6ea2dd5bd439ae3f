/*
 * A video player view that stacks a GL surface with a LoadingView overlay. play checks the URL and
 * the network, shows the loading state, resets and connects the surface, and arms a ten-second
 * timeout message on the handler. The surface and renderer report back through listener objects
 * that are each given this view. The context must be an Activity, because initRenderer casts it to
 * get the display metrics.
 */
package com.dratelor.ivbaby.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dratelor.ivbaby.R;
import com.dratelor.ivbaby.util.NetworkUtil;
import com.dratelor.ivbaby.video.FrameRenderer;
import com.dratelor.ivbaby.video.GLFrameSurface;

/** 视频播放控件 */
public class IvPlayView extends FrameLayout {

    GLFrameSurface surfaceView;

    LoadingView loadingView;

    private FrameRenderer renderer;

    /**
     * The status texts are read each time a state is shown, so a setter affects only the next
     * display; the uses here turn a null text into an empty string.
     */
    String loadingText = "正在获取视频内容，请稍候";

    private String defaultText = "暂无视频源";

    private String notOnlineText = "视频不在线";

    String disconnectedText = "流媒体连接已断开，请稍候再试！";

    String outTimeText = "连接流媒体服务器超时，请稍候再试！";

    private String netErrorText = "网络错误，请稍候再试！";

    // 当前播放的视频地址
    String currentVideoUrl;

    /** 超时消息 */
    private final int MSG_TIMEOUT = 3001;

    /** 超时时间 */
    private final int TIMEOUT_MS = 10 * 1000;

    private final int MSG_CONNECTING = 1803;

    private final int MSG_PLAYING = 1805;

    private final int MSG_STOPPED = 1806;

    /** context */
    Context context;

    Handler handler;

    int videoState;

    VideoPlayListener playListener;

    public IvPlayView(Context context) {
        super(context);
        this.handler = new PlayHandler(this);
        this.context = context;
        initLayout();
    }

    public IvPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new PlayHandler(this);
        this.context = context;
        initLayout();
    }

    /**
     * initRenderer runs last because it uses both surfaceView and loadingView, which are found
     * just before it.
     */
    private void initViews(View view) {
        surfaceView = view
                .findViewById(R.id.iv_video_play_view_video_view);
        loadingView = view
                .findViewById(R.id.iv_video_play_view_loading);
        loadingView.setStatusIcon(R.drawable.ic_break_connect);
        initRenderer();
    }

    private void initLayout() {
        // The layout is inflated without a parent, so the attributes of its root are ignored and
        // addView gives it FrameLayout's default match-parent size.
        View view = LayoutInflater.from(context).inflate(
                R.layout.iv_video_play_view, null);
        addView(view);
        initViews(view);
    }

    /** 初始化播放 */
    private void initRenderer() {
        // A context that is not an Activity makes this cast throw a ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        renderer = new FrameRenderer(new PlayCallbackAdapter(this), surfaceView, dm);
        surfaceView.setRenderer(renderer);
        surfaceView.setConnectResultListener(new ConnectResultListener(this));
        surfaceView.setGetMediaDataListener(new MediaDataListener(this));

        loadingView.setParentLayoutBackground(getResources().getColor(
                R.color.video_play_transfer_bg));
        // Before any play call, the default text is shown in the failed state.
        loadingView.showFailed(defaultText == null ? "" : defaultText);
        loadingView
                .setFailedClickListener(new FailedClickListener(this));
    }

    private void attachSurfacePreparedListener() {
        if (renderer == null || surfaceView == null) {
            return;
        } else {
            // Each play call installs a fresh listener, replacing the previous one.
            surfaceView.setSurfacePreparedListener(new SurfacePreparedListener(this));
        }
    }


    public void pausePlay() {
        if (surfaceView != null) {
            surfaceView.reset();
        }
    }


    /** 播放指定地址的视频 */
    public void play(String url) {
        this.currentVideoUrl = url;
        Log.e("1111111", "mCurrentVideoUrl==" + currentVideoUrl);
        // The URL is stored before this guard, so it is kept even when play returns early.
        if (loadingView == null || surfaceView == null || context == null) {
            return;
        }
        // A null or empty URL shows the not-online text and makes no connection.
        if (TextUtils.isEmpty(currentVideoUrl)) {
            loadingView.showFailed(notOnlineText == null ? "" : notOnlineText);
            return;
        }

        if (!NetworkUtil.isNetworkConnected()) {
            loadingView
                    .showFailed(netErrorText == null ? "" : netErrorText);
            return;
        }
        loadingView.showLoading(loadingText == null ? "" : loadingText);
        attachSurfacePreparedListener();
        // The surface is reset before connecting, so any earlier stream is cleared before the new
        // one starts.
        surfaceView.reset();
        surfaceView.connect(currentVideoUrl);
        // Removing the pending timeout first leaves only one timeout, counted from the latest
        // call: calls at 0 s and 4 s give a single timeout at 14 s.
        handler.removeMessages(MSG_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_MS);
    }

    /**
     * 请求截取当前画面，结果在回调中处理
     * 
     * @param videoFit
     */
    public void setVideoFit(boolean videoFit) {
        if (surfaceView != null && renderer != null) {
            // A new callback carrying videoFit is installed before each request; nothing happens
            // while the renderer is null.
            renderer.setScreenshotListener(new ScreenshotCallback(this, videoFit));
            renderer.requestScreenshot();
        }
    }

    public void resumePlay() {
        if (surfaceView != null) {

            // resumePlay calls resetView, whereas pausePlay calls reset, and neither reconnects.
            surfaceView.resetView();
        }
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setDisconnectedText(String disconnectedText) {
        this.disconnectedText = disconnectedText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setNetErrorText(String netErrorText) {
        this.netErrorText = netErrorText;
    }

    public void setNotOnlineText(String notOnlineText) {
        this.notOnlineText = notOnlineText;
    }

    public void setOutTimeText(String outTimeText) {
        this.outTimeText = outTimeText;
    }

    public void setVideoPlayListener(VideoPlayListener playListener) {
        this.playListener = playListener;
    }

    public interface VideoPlayListener {

        void onVideoStart();

        void onFirstFrame(Bitmap bitmap);

        void onVideoStop();

        void onSnapshot(Bitmap bitmap);

        void onVideoError();

        void onVideoEnd();
    }

}
