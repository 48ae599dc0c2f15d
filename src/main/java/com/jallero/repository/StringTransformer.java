package com.jallero.repository;

import io.reactivex.Flowable;

/**
 * A single method turns one String into an Flowable of String.
 */
public interface StringTransformer {
    Flowable<String> transform(String input);
}
