/*
 * Contract for an audio recorder driven by start and stop toward a path set with setOutputPath.
 * Its single listener receives start, progress (time and an int db), finish with the output file,
 * errors and stops.
 */
package com.jallero.image_case.media.recorder;

import java.io.File;

public interface RecorderApi {


    public interface RecorderListener {

        void onStarted();

        void onProgress(long time, int db);

        void onFinished(long time, File file);

        void onError(Throwable throwable);

        void onStopped();
    }

    void setListener(RecorderListener l);

    void setOutputPath(String path);

    void start();

    void stop();

    boolean isRecording();

}
