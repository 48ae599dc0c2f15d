/*
 * Pager of zoomable images whose list and first URL arrive as intent extras from Companion.start.
 * onCreate finds the start page, wires the page indicator and installs a shared element callback
 * that remaps the transition to the page shown now. Back and a tap on a photo both go through
 * supportFinishAfterTransition, which writes the result extras before the return transition runs.
 * Each page view carries its URL as both tag and transition name, which is how the callback finds
 * it.
 */
package com.jallero.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.jallero.construction.assistant.R;
import com.jallero.util.ImageViewKt;
import com.jallero.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Full-screen images with swipe and pinch zoom. The tapped thumbnail is the shared element: each
 * page's transition name is its URL. On leaving, the result hands the caller's onActivityReenter
 * "startingPosition", "currentPosition" and "transitionName" (the current URL), so the return
 * transition lands on the thumbnail of the image shown last.
 */
public final class ImageViewerActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    /**
     * Keys for the extras written by Companion.start; the result keys are plain literals in
     * supportFinishAfterTransition.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_CURRENT = "currentImage";

    /**
     * Never null after onCreate, because a missing extra becomes an empty list.
     */
    private ArrayList<String> images;
    private int startingPosition;
    private HackyViewPager viewPager;
    private TextView indicatorTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer_activity);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        // indexOf gives -1 for a URL that is not in the list or for a null extra, and max turns
        // that into page 0. With [a, b, c] and current b, the start page is 1. A repeated URL
        // resolves to its first position.
        startingPosition = Math.max(0, images.indexOf(getIntent().getStringExtra(EXTRA_CURRENT)));
        viewPager = findViewById(R.id.viewPager);
        indicatorTv = findViewById(R.id.indicatorTv);
        viewPager.setAdapter(new ImagePagerAdapter());
        // false skips the scroll animation, so the pager opens straight on the tapped image.
        viewPager.setCurrentItem(startingPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        updateIndicator();
        // On the way back the shared element is the page shown now, not the one first opened.
        ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // With no images there is no page to map, so the default mapping is left as is.
                if (images.isEmpty()) {
                    return;
                }
                String url = images.get(viewPager.getCurrentItem());
                // The pager keeps only pages near the current one and finds this page by the URL
                // tag set in instantiateItem. If no view matches, both collections end up empty
                // and no shared element animates.
                View current = viewPager.findViewWithTag(url);
                names.clear();
                sharedElements.clear();
                if (current != null) {
                    names.add(url);
                    sharedElements.put(url, current);
                }
            }
        });
    }

    private void updateIndicator() {
        // Position is 0-based, so the second of three pages reads 2/3. One image or none hides the
        // indicator.
        indicatorTv.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
        indicatorTv.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void supportFinishAfterTransition() {
        Intent data = new Intent();
        int currentPosition = viewPager.getCurrentItem();
        data.putExtra("startingPosition", startingPosition);
        data.putExtra("currentPosition", currentPosition);
        // With an empty list the current item is 0 and the size is 0, so no transition name is
        // put.
        if (currentPosition < images.size()) {
            data.putExtra("transitionName", images.get(currentPosition));
        }
        setResult(RESULT_OK, data);
        // The result is set first because the caller reads it in onActivityReenter during the
        // return transition.
        super.supportFinishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        // Routed through the transition finish so that back also returns the positions.
        supportFinishAfterTransition();
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = images.get(position);
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The tag lets the shared element callback find this page by URL. The transition name
            // must equal the name given in Companion.start for the enter transition to match.
            photoView.setTag(url);
            ViewCompat.setTransitionName(photoView, url);
            ImageViewKt.loadImage(photoView, url, 0, 0);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    supportFinishAfterTransition();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view created for this position; the pager builds it again through
            // instantiateItem when the page comes back into range.
            container.removeView((View) object);
        }
    }

    /** Companion.start for Kotlin callers, which can't reach the Companion field. */
    public static void start(Activity activity, View sharedElement, ArrayList<String> images, String current) {
        Companion.start(activity, sharedElement, images, current);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens {@code images} at {@code current}, growing out of {@code sharedElement} (whose
         * transition name the caller set to the URL).
         */
        public final void start(Activity activity, View sharedElement, ArrayList<String> images, String current) {
            Intent intent = new Intent(activity, ImageViewerActivity.class);
            intent.putStringArrayListExtra(EXTRA_IMAGES, images);
            intent.putExtra(EXTRA_CURRENT, current);
            // current is used as the shared element name, matching the transition name that the
            // opened page receives.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, current);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        }
    }
}
