/*
 * Shows one image, whose path comes from the fragment arguments, in a zoomable PhotoView and
 * reports taps on the photo to the host activity. newInstance stores the path under "imagePath".
 * onAttach takes the activity as Callback when it implements it. onViewCreated reads the path
 * back, loads it with Glide and attaches the tap listener.
 */
package com.jallero.ui.image.picker.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.jallero.construction.assistant.R
import com.jallero.ui.base.BaseFragment
import com.github.chrisbanes.photoview.PhotoView

class ImagePickerPreviewFragment : BaseFragment() {
    /**
     * Stays null when the host activity does not implement Callback, so taps are then dropped by
     * the safe call below.
     */
    private var callback: Callback? = null

    companion object {
        fun newInstance(imagePath: String): ImagePickerPreviewFragment {
            val fragment = ImagePickerPreviewFragment()
            // The key must match the one read in onViewCreated; fragment arguments are restored
            // when the system recreates the fragment, unlike constructor parameters.
            fragment.arguments = bundleOf(
                "imagePath" to imagePath
            )
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is Callback) {
            callback = activity as Callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.image_picker_preview_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imagePath = arguments?.getString("imagePath")
        val photoView = view.findViewById<PhotoView>(R.id.photoView)
        // centerInside shrinks the image to fit without cropping, RESOURCE caches the transformed
        // result on disk, and RGB_565 asks for 2 bytes per pixel instead of 4, giving up alpha to
        // save memory.
        Glide.with(this)
            .load(imagePath)
            .apply(
                RequestOptions.centerInsideTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .format(DecodeFormat.PREFER_RGB_565)
            )
            .into(photoView)
        photoView.setOnPhotoTapListener(object :OnPhotoTapListener{
            override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                callback?.onPhotoTap()
            }
        })
    }

    interface Callback {
        fun onPhotoTap()
    }
}
