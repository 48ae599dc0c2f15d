package com.jallero.image_case.media.player;

/**
 * 音频播放器。
 */
public interface PlayerApi {


    /**
     * add {@link PlayerListener} to listeners.
     */
    void addListener(PlayerListener l);

    /**
     * set audio data source for player.
     */
    void setDataSource(String path);

    /**
     * play, or pause while playing
     */
    void play();

    /**
     * remove listener
     */
    boolean removeListener(PlayerListener l);

    /**
     * In AudioPlayer this also rewinds the resume position to zero.
     */
    void stop();

    /**
     * is playing;
     */
    boolean isPlaying();

    /**
     * {@link PlayerListener} for {@link PlayerApi}
     */
    interface PlayerListener {


        /**
         * AudioPlayer calls this both on stop() and when playback completes.
         */
        void onReset();

        void onStarted();

        /**
         * progress position
         */
        void onProgress(long millisecond);

        /**
         * play error
         */
        void onError(Throwable e);

        void onPaused();

        void onStopped();

    }

    /**
     * 释放资源
     */
    void release();

}
