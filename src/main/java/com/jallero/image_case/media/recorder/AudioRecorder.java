package com.jallero.image_case.media.recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide singleton recording AMR from the microphone with MediaRecorder, the counterpart of
 * AudioPlayer. The listener hears, in order: onStarted once setOutputPath has prepared the
 * recorder (the screens then call start()), onStopped once recording has begun, onProgress every
 * 100 ms from a timer thread, and onFinished with the length in milliseconds and the file after
 * stop(). Failures go to onError.
 */
public class AudioRecorder implements RecorderApi {

    private MediaRecorder mediaRecorder;
    private RecorderApi.RecorderListener listener;
    private String outputPath;
    private boolean recording = false;
    private long startTime = 0L;
    private Timer progressTimer;

    private AudioRecorder() {
    }

    @Override
    public void setListener(RecorderApi.RecorderListener listener) {
        this.listener = listener;
    }

    /**
     * Prepares a new recorder writing to path; a recorder prepared earlier and never started is
     * dropped.
     */
    @Override
    public void setOutputPath(String path) {
        if (recording) {
            return;
        }
        releaseRecorder();
        this.outputPath = path;
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            timber.log.Timber.e(e);
            recorder.release();
            notifyError(e);
            return;
        }
        this.mediaRecorder = recorder;
        if (listener != null) {
            listener.onStarted();
        }
    }

    /**
     * Does nothing without a prepared recorder or while recording.
     */
    @Override
    public void start() {
        if (mediaRecorder == null || recording) {
            return;
        }
        try {
            mediaRecorder.start();
        } catch (RuntimeException e) {
            timber.log.Timber.e(e);
            releaseRecorder();
            notifyError(e);
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onStopped();
        }
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                notifyProgress();
            }
        }, 100L, 100L);
    }

    /**
     * Ends the recording and reports its length and file. Does nothing when not recording.
     */
    @Override
    public void stop() {
        if (!recording) {
            return;
        }
        cancelTimer();
        recording = false;
        long time = System.currentTimeMillis() - startTime;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws when stopped before any audio was written.
            timber.log.Timber.e(e);
            releaseRecorder();
            notifyError(e);
            return;
        }
        releaseRecorder();
        if (listener != null) {
            listener.onFinished(time, new File(outputPath));
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    private void notifyProgress() {
        MediaRecorder recorder = this.mediaRecorder;
        RecorderApi.RecorderListener l = this.listener;
        if (!recording || recorder == null || l == null) {
            return;
        }
        int db = 0;
        try {
            // Amplitude runs from 0 to 32767; 20 * log10 of it gives the level in decibels.
            int amplitude = recorder.getMaxAmplitude();
            if (amplitude > 1) {
                db = (int) (20 * Math.log10(amplitude));
            }
        } catch (RuntimeException e) {
            timber.log.Timber.e(e);
        }
        l.onProgress(System.currentTimeMillis() - startTime, db);
    }

    private void notifyError(Throwable throwable) {
        if (listener != null) {
            listener.onError(throwable);
        }
    }

    private void cancelTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public static AudioRecorder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AudioRecorder INSTANCE = new AudioRecorder();
    }
}
