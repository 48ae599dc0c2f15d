/*
 * Process-wide singleton audio player that wraps one MediaPlayer at a time and reports start,
 * pause, progress, reset and errors to registered listeners. setDataSource replaces the player for
 * a new path and does nothing if the same path is already loaded. play toggles: on an unprepared
 * player it prepares asynchronously and lets onPrepared start playback, and on a prepared one it
 * starts from the saved position. While playing, a Timer reports the position every 40 ms. pause
 * keeps the position, while stop resets it to zero and marks the player unprepared, so the next
 * play prepares again. release tears all of this down, including the listener list.
 */
package com.jallero.image_case.media.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, PlayerApi {

    private MediaPlayer mediaPlayer;
    /**
     * The copy-on-write list lets listeners be added or removed while a notify loop runs,
     * including loops on the timer thread.
     */
    private List<PlayerApi.PlayerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * True from onPrepared until the next stop, setDataSource or release; play uses it to choose
     * between prepareAsync and a direct start.
     */
    private boolean prepared = false;
    /**
     * Milliseconds to resume from: set by pause, reset to 0 by stop, and applied by the seekTo
     * that follows each start.
     */
    private long lastPosition = 0L;
    private String dataSource = null;
    /**
     * A new Timer is created on every start and cancelled on pause, stop and a change of source.
     */
    private Timer progressTimer;

    private AudioPlayer() {
    }

    @Override
    public void addListener(PlayerApi.PlayerListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void setDataSource(String dataSource) {
        if (mediaPlayer != null) {
            // The same path on a live player returns early, keeping the prepared state and saved
            // position.
            if (this.dataSource != null && this.dataSource.equals(dataSource)) {
                return;
            }
        }
        try {
            if (mediaPlayer != null) {
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer.purge();
                }
                mediaPlayer.release();
            }
            prepared = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.dataSource = dataSource;
        } catch (IOException e) {
            timber.log.Timber.e(e);
            notifyError(e);
        }
    }

    /**
     * Rebuilds a player from the stored path without touching listeners; play uses it when
     * prepareAsync throws.
     */
    private void createPlayer() {
        if (dataSource != null) {
            try {
                prepared = false;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this.dataSource);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } catch (IOException e) {
                timber.log.Timber.e(e);
                notifyError(e);
            }
        }
    }

    public void pause() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            notifyPaused();
            // The position is captured after pausing; for example, pausing at 12340 ms makes the
            // next play seek to 12340.
            lastPosition = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public void play() {
        // Without a player (no source set yet, or after release) play does nothing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                pause();
            } else {
                if (!prepared) {
                    try {
                        mediaPlayer.setOnPreparedListener(this); //设置异步播放的监听器
                        mediaPlayer.prepareAsync(); //播放之前需要准备
                    } catch (IllegalStateException e) {
                        timber.log.Timber.e(e);
                        createPlayer();
                        this.mediaPlayer.setOnPreparedListener(this); //设置异步播放的监听器
                        mediaPlayer.prepareAsync(); //播放之前需要准备
                    }
                } else {
                    mediaPlayer.start(); //播放直接开始
                    mediaPlayer.seekTo((int) lastPosition);
                    notifyStarted();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            stop();
                        }
                    });
                    // A 0 ms delay and a 40 ms period give about 25 onProgress calls per second,
                    // on the Timer's own thread rather than the main thread.
                    progressTimer = new Timer();
                    progressTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                int currentPosition = mediaPlayer.getCurrentPosition();
                                notifyProgress(currentPosition);
                            }
                        }
                    }, 0, 40);
                }
            }
        }
    }

    @Override
    public boolean removeListener(PlayerApi.PlayerListener listener) {
        return this.listeners.remove(listener);
    }

    @Override
    public void stop() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setOnCompletionListener(null);
            prepared = false;
            notifyStopped();
            mediaPlayer.getCurrentPosition();
            // Resetting the position makes the next play start from the beginning after it
            // prepares again.
            lastPosition = 0;
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && this.mediaPlayer.isPlaying();
    }

    /**
     * 当音频准备好被调用，然后就是直接开始播放
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A callback from a player instance that is no longer current is stale, so that instance
        // is released and the callback ignored.
        if (this.mediaPlayer != mediaPlayer) {
            mediaPlayer.release();
            return;
        }
        // On each preparation, listeners receive onPaused first and then onStarted.
        notifyPaused();
        prepared = true;
        this.mediaPlayer.start();
        // Seeks to the saved position, which is 0 after a stop.
        this.mediaPlayer.seekTo((int) lastPosition);
        notifyStarted();
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (AudioPlayer.this.mediaPlayer != null && AudioPlayer.this.mediaPlayer.isPlaying()) {
                    int currentPosition = AudioPlayer.this.mediaPlayer.getCurrentPosition();
                    notifyProgress(currentPosition);
                }
            }
        }, 0, 40);
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        // stop runs first so the timer is cancelled and listeners get onReset before the list is
        // cleared below.
        stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        dataSource = null;
        // After release the instance can be used again through setDataSource, but listeners must
        // be added again.
        listeners.clear();
    }

    private void notifyError(Throwable e) {
        if (!listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onError(e);
            }
        }
    }

    private void notifyProgress(long progress) {
        if (!listeners.isEmpty()) {
            for (PlayerApi.PlayerListener listener : listeners) {
                listener.onProgress(progress);
            }
        }
    }

    private void notifyStopped() {
        if (!listeners.isEmpty()) {
            final int size = listeners.size();
            // onReset goes to listeners in reverse order of registration, unlike the other events.
            for (int i = size - 1; i >= 0; i--) {
                listeners.get(i).onReset();
            }
        }
    }

    private void notifyStarted() {
        if (!listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onStarted();
            }
        }
    }

    private void notifyPaused() {
        if (!listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPaused();
            }
        }
    }

    private void notifyResumed() {
        if (!listeners.isEmpty()) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onStarted();
            }
        }
    }

    /**
     * The holder class creates the instance when it is first loaded, which happens on the first
     * getInstance call, and the JVM makes that class initialization thread-safe.
     */
    public static AudioPlayer getInstance() {
        return SingletonHolder.getInstance();
    }

    private static class SingletonHolder {
        private static AudioPlayer instance = new AudioPlayer();

        public static AudioPlayer getInstance() {
            return instance;
        }
    }
}
