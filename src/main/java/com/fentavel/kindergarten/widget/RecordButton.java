/*
 * Turns press-and-hold into a voice recording. A down touch creates a MediaRecorder that writes
 * AMR-NB into a new cache file, then notes the start time and swaps the label. An up or cancel
 * stops and releases the recorder, restores the label and, only if the stop succeeded, reports the
 * path and the whole seconds held. The recorder field doubles as the "recording in progress" flag:
 * a start that failed leaves it null, so the later release does nothing.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record a voice note (AMR, in the cache dir); on release the listener gets the file
 * and its length in seconds. A recording that fails to start or stop is dropped.
 */
public class RecordButton extends AppCompatButton {
    /**
     * This label is shown whenever no recording is running; startRecording swaps in the pressed
     * label only after the recorder has actually started.
     */
    private static final String IDLE_TEXT = "按住 说话";

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(IDLE_TEXT);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super call keeps the pressed look. Returning true for every event keeps the later UP
        // or CANCEL coming to this view, which stopRecording needs.
        super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
            default:
                break;
        }
        return true;
    }

    private void startRecording() {
        // The millisecond timestamp gives each recording its own file name, so an earlier note is
        // not overwritten.
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // These setters must run in this order before prepare and start, or MediaRecorder
            // throws IllegalStateException; that exception is a RuntimeException, so the catch
            // below covers it.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
    }

    private void stopRecording() {
        // An UP after a failed start, or one with no matching DOWN, finds recorder null and is
        // ignored.
        if (recorder == null) return;
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured, for example on a release right after
            // the press; the file is then not reported.
            recorded = false;
        }
        recorder.release();
        recorder = null;
        setText(IDLE_TEXT);
        if (recorded && listener != null) {
            // Integer division truncates: a 1.9 s hold reports 1, and a hold under one second
            // reports 0.
            listener.onFinishedRecord(file.getPath(), (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
        }
    }
}
