package com.jallero.repository;

import do_.do_.int__2;

/**
 * A single method turns one String into an int__2 of String.
 */
public interface StringTransformer {
    int__2<String> transform(String input);
}
