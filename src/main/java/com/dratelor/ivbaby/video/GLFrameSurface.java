/*
 * A GLSurfaceView that connects to a device by serial number, polls native video every 30 ms on a
 * Timer thread and hands each decoded frame to its FrameRenderer. It also turns touches into pan,
 * pinch zoom, a double-tap zoom toggle, a delayed single click and a long press. connect starts
 * the Timer and a MediaPollTask; each run first polls GetConnectResult until it returns 0, then
 * pulls frames with GetMediaData, reporting status codes to MediaDataListener and bit rates
 * through flowRateHandler. reset stops polling, disconnects and restores scale and pan.
 * setRenderer must receive a FrameRenderer before connect or any touch, because those paths call
 * renderer directly.
 */
package com.dratelor.ivbaby.video;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dratelor.ivbaby.jni.IvBabyVideoJni;
import com.dratelor.ivbaby.util.WrapMotionEvent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 设备视频播放界面
 */
public class GLFrameSurface extends GLSurfaceView {

	// 1001 超时，1002 需要重试，1003 收到视频数据，其他值为底层返回的状态
	public interface MediaDataListener {
		/**
		 * Called on the Timer thread, not on the UI thread.
		 */
		public void onMediaStatus(int status);
	}

	// 连接回调状态
	public interface ConnectResultListener {
		/**
		 * Called on the Timer thread, with the raw GetConnectResult value, on every poll until
		 * that value is 0.
		 */
		void onConnectResult(int result);
	}

	public interface FlowRateListener {
		/**
		 * Called on the thread of flowRateHandler's looper.
		 */
		void onFlowRate(float singleEth, float totalEth);
	}

	public interface SurfacePreparedListener {
		/**
		 * Fires once per setSurfacePreparedListener call, on the Timer thread, right after a
		 * successful frame's setFrameSize.
		 */
		public void onSurfacePrepared();
	}

	private MediaPollTask pollTask;
	private Timer timer;
	private FrameRenderer renderer;
	private MediaDataListener mediaDataListener;
	private ConnectResultListener connectResultListener;
	private SurfacePreparedListener surfacePreparedListener;
	/**
	 * Public so that FlowRateHandler can read it.
	 */
	public FlowRateListener flowRateListener;

	/**
	 * Stays false until GetConnectResult returns 0. It decides whether a poll asks for the connect
	 * result or for frame data, and failed polls are counted only while it is true.
	 */
	private boolean connected;

	/**
	 * volatile because reset writes it from the caller's thread while MediaPollTask reads it on
	 * the Timer thread.
	 */
	private volatile boolean running = true;

	private int pollCount = 0;// 连续没拿到视频数据的循环次数
	private int retryCount = 0;// 上次通知重试时的循环次数
	/**
	 * Handle returned by Connect; passed as dwIndex to GetMediaData and Disconnect.
	 */
	private int mediaHandle;
	private byte[] mediaBuffer;

	public GLFrameSurface(Context context) {
		super(context);
		// 3 MiB (3,145,728 bytes) initial receive buffer. It is reused for every frame and
		// replaced by a larger one when the native side reports bufType 1.
		mediaBuffer = new byte[1024 * 1024 * 3];
		initView(context);
	}

	public GLFrameSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		mediaBuffer = new byte[1024 * 1024 * 3];
		initView(context);
	}

	/**
	 * 放大缩小器
	 */
	private Object scaleDetector;
	/**
	 * 缩放模式是touch模式的一种
	 */
	int touchMode = 0;
	// 保留上次触屏位置，用于移动计算
	private PointF lastTouch = new PointF();
	// 双指按下时的中点
	private PointF dragStart = new PointF();
	// 按下时的位置，用于判断点击和长按
	private PointF tapStart = new PointF();
	// 记录最小的放大倍数
	private float minScale = 1.0f;
	// 最大的放大倍数
	private float maxScale = 4.0f;
	// 当前放大倍数
	private float currentScale = 1.0f;
	// 用于计算缩放的标尺
	private float pinchDistance = 1.0f;

	private float pinchStart = 0.0f;

	// 平移偏移
	private PointF panOffset = new PointF(0.0f, 0.0f);
	/**
	 * Time of the previous short tap; set to 0 after a double tap, so a third tap starts a new
	 * pair.
	 */
	private long lastTapTime = 0;
	/**
	 * Start time of the press; moved forward each time a long press fires, so the next one fires 2
	 * s later.
	 */
	private long lastLongClickTime;
	private long lastEventTime = 0;
	View.OnClickListener clickListener;
	/**
	 * Created during construction, so it posts to the looper of the thread that builds the view.
	 */
	Handler clickHandler = new ClickHandler(this);

	/**
	 * 初始化相关数据，构造参数里面调用
	 * 
	 * @param context
	 */
	private void initView(Context context) {

		// 创建OpenGL ES运行环境
		setEGLContextClientVersion(2);

		// 判断是否为2.2及以上版本
		if (Build.VERSION.SDK_INT >= 8) {
			// 2.2及以上的缩放器
			scaleDetector = new ScaleGestureDetector(context,
					new ScaleListener());

		}
	}

	/**
	 * 计算两指事件，找出屏幕中间点
	 * 
	 * @param point
	 * @param touch
	 */
	private void midPoint(PointF point, WrapMotionEvent touch) {
		// Averages the first two pointers. Example: touches at (100, 200) and (300, 400) give
		// (200, 300).
		float x = touch.getX(0) + touch.getX(1);
		float y = touch.getY(0) + touch.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * 计算两指之间的距离
	 * 
	 * @param touch
	 * @return
	 */
	private float spacing(WrapMotionEvent touch) {
		float x = touch.getX(0) - touch.getX(1);
		float y = touch.getY(0) - touch.getY(1);
		// Euclidean distance between the first two pointers. Example: (0, 0) and (30, 40) give 50.
		return (float) Math.sqrt(x * x + y * y);
	}

	private class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {

		/**
		 * 放大缩小手势
		 * 
		 * @param detector
		 * @return
		 */
		@Override
		public boolean onScale(ScaleGestureDetector detector) {

			// 获取放大缩小的步进，速度
			float factor = detector.getScaleFactor();
			// Limits each event to a 5% step: a raw factor of 1.2 becomes 1.05, so a scale of 1.0
			// moves only to 1.05.
			factor = (float) Math.min(Math.max(0.95f, factor), 1.05);
			currentScale = currentScale * factor;
			// 设置最大最小放大范围
			if (currentScale > maxScale) {
				// Keeps the scale within minScale 1 and maxScale 4.
				currentScale = maxScale;
			} else if (currentScale < minScale) {
				currentScale = minScale;
			}

			// 设置最终放大倍数
			renderer.setScale(currentScale);
			invalidate();
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// 更改拖拉模式，以适应缩放
			touchMode = 2;
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			super.onScaleEnd(detector);
		}

	}

	/**
	 * 判断是否为长按：位置几乎未动且按住超过2秒
	 * 
	 * @param initPoint
	 * @param touch
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	private boolean isLongPress(PointF initPoint, WrapMotionEvent touch, long startTime,
			long endTime) {
		// Example: moving 8 px while held for 2100 ms returns true; moving 11 px on either axis
		// returns false.
		int diffX = (int) Math.abs(touch.getX() - initPoint.x);
		int diffY = (int) Math.abs(touch.getY() - initPoint.y);
		return diffX <= 10 && diffY <= 10
				&& endTime - startTime >= 2000;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

	public float getCurrentScale() {
		return currentScale;
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Every event goes to the scale detector first, so pinch tracking runs alongside the
		// switch below.
		if (scaleDetector != null) {
			((ScaleGestureDetector) scaleDetector).onTouchEvent(motionEvent);
		}
		PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
		WrapMotionEvent touch = WrapMotionEvent.wrap(motionEvent);
		int action = touch.getAction();
		// touchMode is 1 while one finger drags and 2 during a pinch; only mode 1 pans.
		switch (action & MotionEvent.ACTION_MASK) {
		// 双指按下
		case MotionEvent.ACTION_POINTER_DOWN:
			pinchDistance = spacing(touch);
			// A second finger counts as a pinch only when the fingers are more than 10 px apart.
			if (pinchDistance > 10f) {
				midPoint(dragStart, touch);
				touchMode = 2;
			}
			break;
		// 单指按下
		case MotionEvent.ACTION_DOWN:
			lastTouch.set(motionEvent.getX(), motionEvent.getY());
			tapStart.set(lastTouch);
			touchMode = 1;
			lastLongClickTime = System.currentTimeMillis();
			break;
		// 双指离开
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			pinchStart = 0.0f;
			break;
		// 单指离开
		case MotionEvent.ACTION_UP:
			// Clears the drag delta so that applyViewport stops adding it after the finger lifts.
			renderer.setPan(0, 0);

			touchMode = 0;

			int diffX = (int) Math.abs(touch.getX() - tapStart.x);
			int diffY = (int) Math.abs(touch.getY() - tapStart.y);
			// A lift less than 10 px from the press point on both axes counts as a tap.
			if (diffX < 10 && diffY < 10) {
				// 双击切换放大，单击延时触发点击
				long tapTime = System.currentTimeMillis();
				// A second tap within 600 ms is a double tap: it cancels the pending click and
				// toggles the scale between 1 and 2. Example: taps at 0 ms and 450 ms form a
				// double tap; taps at 0 ms and 700 ms are two single taps.
				if (tapTime - lastTapTime <= 600) {

					clickHandler.removeMessages(0);

					renderer.setPan(0, 0);
					panOffset.set(0.0f, 0.0f);
					if (1.0f == currentScale) {
						currentScale = 2.0f;
					} else {
						currentScale = 1.0f;
						renderer.setPan(0, 0);
					}
					lastTapTime = 0;
					renderer.setScale(currentScale);
				} else {
					lastTapTime = tapTime;
					// The click is delivered after 600 ms unless a second tap removes it first.
					clickHandler.sendEmptyMessageDelayed(0, 600);
				}
			}
			break;
		// 单指move
		case MotionEvent.ACTION_MOVE:
			// With no timer, a long press is detected only on move events; while the finger is
			// held still it fires again every 2 s.
			boolean isLongPress = isLongPress(tapStart, touch, lastLongClickTime,
					System.currentTimeMillis());
			if (isLongPress) {
				if (null != longClickListener) {
					lastLongClickTime = System.currentTimeMillis();
					longClickListener.onLongClick(GLFrameSurface.this);
				}
			}
			if (touchMode == 1) {
				// Delta since the previous move event. y is negated because GL viewport y grows
				// upward while touch y grows downward.
				int panX = (int) (point.x - lastTouch.x); // 移动的x
				int panY = (int) (point.y - lastTouch.y); // 移动的y
				renderer.setPan(panX, -panY);

				lastTouch.set(point.x, point.y);
			}
			break;
		}

		// Every event is consumed, so View's own click and long-click handling never runs.
		return true;
	}

	private float initialScale = 1.0f;

	private OnLongClickListener longClickListener;

	private boolean firstFrame = true;

	public void setConnectResultListener(ConnectResultListener listener) {
		connectResultListener = listener;
	}

	public void setFlowRateListener(FlowRateListener listener) {
		flowRateListener = listener;
	}

	public void setGetMediaDataListener(MediaDataListener listener) {
		mediaDataListener = listener;
	}

	/**
	 * 保存点击监听，单击手势时触发
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		clickListener = l;
	}

	/**
	 * 保存长按监听，在onTouchEvent中按住超过2秒时触发
	 */
	@Override
	public void setOnLongClickListener(View.OnLongClickListener l) {
		longClickListener = l;
	}

	@Override
	public void setRenderer(GLSurfaceView.Renderer newRenderer) {
		// The renderer must be set before setRenderMode, which GLSurfaceView accepts only after a
		// renderer exists. Renderers that are not FrameRenderer leave the renderer field
		// unchanged.
		super.setRenderer(newRenderer);
		if (newRenderer instanceof FrameRenderer) {
			renderer = (FrameRenderer) newRenderer;
		}

		// 播放模式，手动
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	public void setSurfacePreparedListener(SurfacePreparedListener l) {
		// The pending flag makes the listener fire once, on the next successfully fed frame.
		surfacePreparedPending = true;
		surfacePreparedListener = l;
	}

	private boolean surfacePreparedPending = false;

	// 刷新流量的Handler
	Handler flowRateHandler = new FlowRateHandler(this);

	/**
	 * 连接设备并开始定时拉取视频帧
	 */
	public void connect(String serialNum) {
		firstFrame = true;
		connected = false;
		timer = new Timer();
		running = true;

		// The handle is used by every later GetMediaData call and by Disconnect.
		mediaHandle = IvBabyVideoJni.Connect(serialNum);

		pollTask = new MediaPollTask();
		pollTask.setStopRequested(false);

		// The first run starts at once and later runs follow with a 30 ms delay, so the 300-poll
		// timeout spans at least about 9 seconds.
		timer.schedule(pollTask, 0, 30);

	}

	/**
	 * 停止播放，清除计数器并重置视图
	 */
	public void reset() {
		// Cleared first so that a run already in progress returns early. reset is also called from
		// MediaPollTask.run itself, where it cancels its own Timer.
		running = false;
		connected = false;
		stopPolling();
		pollCount = 0;
		retryCount = 0;
		resetView();
	}

	/**
	 * 停止拉取任务并断开连接
	 */
	private void stopPolling() {
		if (timer != null) {
			// setStopRequested is synchronized with run, so it waits for a running poll to finish.
			pollTask.setStopRequested(true);
			try {
				// 60 ms is about two 30 ms periods, giving the task time to run once more with the
				// stop flag set; that run calls Disconnect, so the handle can be passed to
				// Disconnect twice.
				Thread.sleep(60);
			} catch (InterruptedException e) {
			}

			disconnect();

		}
	}

	/**
	 * 取消定时任务并断开视频连接
	 */
	private void disconnect() {
		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}
		if (timer != null) {
			// purge drops cancelled tasks from the queue, then cancel ends the Timer thread after
			// any task that is running.
			timer.purge();
			timer.cancel();
			timer = null;
		}
		IvBabyVideoJni.Disconnect(mediaHandle);
	}

	class MediaPollTask extends TimerTask {

		/**
		 * Guarded by this task's monitor: both the setter and run are synchronized.
		 */
		private boolean stopRequested = false;

		public synchronized void setStopRequested(boolean flag) {
			stopRequested = flag;
		}

		@Override
		public synchronized void run() {
			if (stopRequested) {
				try {
					IvBabyVideoJni.Disconnect(mediaHandle);
				} catch (UnsatisfiedLinkError ule) {
					Log.e("GLFrameSuface", ule.getMessage());
				}
				return;
			}
			if (!running) {
				return;
			}
			// 连续300次没有拿到视频数据则超时并重置
			if (pollCount >= 300) {
				// A timeout stops this Timer, disconnects and resets the view before reporting
				// 1001.
				reset();
				pollCount = 0;
				if (mediaDataListener != null) {
					mediaDataListener.onMediaStatus(1001);
				}
				return;
			}

			// Success resets both counters and reports 1003 for every frame, about 33 times a
			// second.
			if (getMediaDataBitmap()) {
				pollCount = 0;
				retryCount = 0;
				if (mediaDataListener != null) {
					mediaDataListener.onMediaStatus(1003);
				}
			} else {
				// Failed polls before the connection succeeds are not counted, so the 300-poll
				// timeout starts only after connecting.
				if (!connected)
					return;
				// 每失败20次通知一次重试
				if ((pollCount - retryCount) >= 20 && mediaDataListener != null) {
					mediaDataListener.onMediaStatus(1002);
					// Example: 1002 is reported at pollCount 20, 40, 60 and so on, until a frame
					// arrives.
					retryCount = pollCount;
				}
				if (pollCount > 300) {
					if (mediaDataListener != null) {
						mediaDataListener.onMediaStatus(1001);
					}
				}
				pollCount++;
			}
		}

	}

	/**
	 * 检查连接结果并取一帧视频数据
	 * 
	 * @return
	 */
	private synchronized boolean getMediaDataBitmap() {
		if (!running)
			return false;
		if (connected)
			return getMediaData();
		else {
			// While not connected, every poll asks for the connect result and reports it,
			// including repeated nonzero values.
			int connectResult = IvBabyVideoJni.GetConnectResult();

			if (connectResultListener != null) {
				connectResultListener.onConnectResult(connectResult);
			}
			if (connectResult != 0) {
				return false;
			} else {
				// Once connected, frames are pulled in the same run.
				connected = true;
			}
			System.out.println("播放视频 连接成功时间 = " + System.currentTimeMillis());

			return getMediaData();
		}
	}

	/**
	 * 取一帧视频数据并送给渲染器
	 * 
	 * @return
	 */
	private boolean getMediaData() {

		// Fields are read into locals once, so the whole frame is handled with one buffer and one
		// renderer.
		byte[] buffer = mediaBuffer;
		int dwIndex = mediaHandle;
		FrameRenderer frameRenderer = renderer;

		if (buffer == null)
			return false;

		// The result array holds, as shown here: [0] a status where "0" means a frame, [1] the
		// data length, [2]-[4] the plane sizes, [5]-[6] width and height, [7]-[8] the Y and UV
		// strides, [9] bufType, and [10]-[11] bit rates.
		Object[] result = IvBabyVideoJni.GetMediaData(dwIndex, buffer);
		int yuvSize = Integer.valueOf(result[1].toString());// 数据长度
		int bufType = Integer.valueOf(result[9].toString());
		// 1:缓冲区不够，按数据长度重新分配后再取一次
		if (1 == bufType) {
			// Keeps yuvSize + 1024 from overflowing; for example, yuvSize 5,000,000 gives a buffer
			// of 5,001,024 bytes.
			if (yuvSize < 0 || yuvSize > Integer.MAX_VALUE - 1024) {
				return false;
			}
			try {
				// The larger array replaces mediaBuffer for all later polls and is never shrunk.
				buffer = mediaBuffer = new byte[yuvSize + 1024];
			} catch (OutOfMemoryError e) {
				return false;
			}
			result = IvBabyVideoJni.GetMediaData(dwIndex, buffer);
		}
		try {
			int ySize = Integer.valueOf(result[2].toString());
			int uSize = Integer.valueOf(result[3].toString());
			int vSize = Integer.valueOf(result[4].toString());

			int nWidth = Integer.valueOf(result[5].toString());
			int nHeight = Integer.valueOf(result[6].toString());

			int yStride = Integer.valueOf(result[7].toString());
			int uvStride = Integer.valueOf(result[8].toString());
			// 获取码流
			float singleEth = Float.valueOf(result[10].toString());
			float totalEth = Float.valueOf(result[11].toString());
			// Values below -0.01 are not sent. The "a;b" string is split back into two floats by
			// FlowRateHandler.
			if (singleEth >= -0.01f && totalEth >= -0.01f) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = singleEth + ";" + totalEth;
				flowRateHandler.sendMessage(msg);
			}
			if (result[0].toString().equals("0")) {
				if (firstFrame) {
					firstFrame = false;
				}

				// setFrameSize must come first, so the plane buffers exist when feedFrame copies
				// into them.
				frameRenderer.setFrameSize(nWidth, nHeight, ySize, uSize, vSize);

				if (surfacePreparedPending && null != surfacePreparedListener) {
					surfacePreparedPending = false;
					surfacePreparedListener.onSurfacePrepared();
				}

				// Normally copies synchronously, so buffer can be reused on the next poll. Only
				// when the plane buffers are missing is the array kept for a delayed retry.
				frameRenderer.feedFrame(buffer, nWidth, nHeight, yStride,
						uvStride, ySize, uSize, vSize);

				return true;
			} else {
				if (mediaDataListener != null) {
					// A nonzero status forwards bufType, not result[0], to the listener.
					mediaDataListener.onMediaStatus(bufType);
				}
				return false;
			}
		} catch (NumberFormatException e) {

		}

		// A parse failure counts as no frame, so the poll is treated as failed.
		return false;

	}

	/**
	 * 重置缩放和平移
	 */
	public void resetView() {
		// Only the scale and the pan delta are reset; the renderer's accumulated pan field keeps
		// its value.
		renderer.setScale(1.0f);
		renderer.setPan(0, 0);
		panOffset.set(0.0f, 0.0f);
	}

}
