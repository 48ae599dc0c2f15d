/*
 * Loads image categories from the source given at construction and publishes each result on a
 * LiveData the UI observes. loadCategories subscribes to the source's stream as wrapped by
 * ResultUtils. It pushes every emitted Result into the LiveData through SetValueAction and logs
 * stream errors through ErrorLogAction.
 */
package com.jallero.ui.image.picker;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.ImageCategorySource;
import com.jallero.new_.model.ImageCategory;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Exposes the image categories as LiveData of Result and loads them from the ImageCategorySource given
 * at construction.
 */
public final class CategoryViewModel extends BaseViewModel {

    private final MutableLiveData<Result<List<ImageCategory>>> categoriesLiveData =
            new MutableLiveData<>();

    private final ImageCategorySource imageRepository;

    public CategoryViewModel(ImageCategorySource imageRepository) {
        this.imageRepository = imageRepository;
    }

    public final MutableLiveData<Result<List<ImageCategory>>> getCategories() {
        return this.categoriesLiveData;
    }

    public final void loadCategories() {
        // LiveData.setValue must run on the main thread, so the stream has to deliver there. Each
        // call opens a new subscription, so calling it twice leaves two running.
        Disposable disposable = ResultUtils.toLoadingResult(this.imageRepository.getImageCategories()).subscribe(
                new FunctionConsumer(new SetValueAction(categoriesLiveData)),
                new FunctionConsumer(ErrorLogAction.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "imageRepository.loadImag…ies::setValue, Timber::e)");
        // The subscription is kept in the base model's disposables so it is disposed along with
        // them.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(getDisposables(), disposable);
    }
}
