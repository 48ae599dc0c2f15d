package com.jallero.repository;

import io.reactivex.Flowable;

/**
 * Emits the local path of the audio at a URL, downloading it into the audio folder once.
 */
public interface AudioRepository {
    Flowable<String> loadAudio(String url);
}
