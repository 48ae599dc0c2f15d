package com.jallero.repository;

import com.jallero.new_.model.ImageCategory;

import java.util.List;

import do_.do_.int__2;

/**
 * getTags returns the whole list of image categories in one int__2.
 */
public interface TagListSource {
  int__2<List<ImageCategory>> getTags();
}
