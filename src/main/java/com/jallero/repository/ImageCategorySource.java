package com.jallero.repository;

import com.jallero.new_.model.ImageCategory;

import java.util.List;

import io.reactivex.Flowable;

/**
 * getImageCategories returns the whole list of image categories in one Flowable.
 */
public interface ImageCategorySource {
  Flowable<List<ImageCategory>> getImageCategories();
}
