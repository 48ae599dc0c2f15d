/*
 * Full-screen preview for picking up to five images. A pager moves through every path in the
 * "images" extra, a checkbox adds or removes the current page's image, and a five-column strip
 * lists the picks, starting from the "previewImages" extra. The strip's adapter is the shared
 * state: the checkbox writes to it, updateCheckboxAndTitle reads it to set the checkbox and the
 * highlighted pick, and an adapter observer refreshes the confirm menu after each change. Tapping
 * the confirm menu or pressing back returns the picks under "resultImages" with RESULT_OK, and
 * callers build the start Intent through Companion.createIntent.
 */
package com.jallero.ui.image.picker.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallero.construction.assistant.R;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.base.ItemListAdapter;
import com.jallero.widget.HackyViewPager;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.TitleBar;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ImagePickerPreviewActivity extends BaseActivity implements ImagePickerPreviewFragment.Callback {

    /**
     * Confirm menu inflated in setupTitleMenu; it is null before then, which refreshConfirmMenu
     * tolerates.
     */
    private View menuView;

    /**
     * Views keyed by id, filled lazily by findView.
     */
    private HashMap viewCache;

    /**
     * Holds the current picks, and its items are the selection handed back to the caller.
     */
    private final SelectedImageAdapter selectedAdapter = new SelectedImageAdapter();

    /**
     * Every kind of change to the picks reruns refreshConfirmMenu, including the
     * notifyDataSetChanged from setSelectedPosition, so the menu label and strip visibility follow
     * the count.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            ImagePickerPreviewActivity.this.refreshConfirmMenu();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            ImagePickerPreviewActivity.this.refreshConfirmMenu();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            ImagePickerPreviewActivity.this.refreshConfirmMenu();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            ImagePickerPreviewActivity.this.refreshConfirmMenu();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            ImagePickerPreviewActivity.this.refreshConfirmMenu();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            ImagePickerPreviewActivity.this.refreshConfirmMenu();
        }
    };

    public static final Companion Companion = new Companion(null);

    /**
     * The pager holds every candidate path. Each page change brings the checkbox, strip highlight
     * and title in line with the new page.
     */
    private void setupPager(ArrayList<String> images) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(supportFragmentManager, images);
        HackyViewPager viewPager = (HackyViewPager) findView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setAdapter(imagePagerAdapter);
        ((HackyViewPager) findView(R.id.viewPager)).addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        Timber.d(String.valueOf(position));
                        updateCheckboxAndTitle();
                    }
                });
    }

    /**
     * Fills the strip with the initial picks and wires a tap on a pick to move the pager to that
     * image.
     */
    private void setupSelectedList(final ArrayList<String> images, ArrayList<String> previewImages) {
        // Scrolls the pager to the clicked selected image.
        final class ScrollToImage extends Lambda implements Function1 {
            ScrollToImage() {
                super(1);
            }

            @Override
            public Object invoke(Object item) {
                scrollTo((String) item);
                return Unit.INSTANCE;
            }

            public final void scrollTo(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // A pick that is not among the pager's paths is ignored. Otherwise the pager jumps
                // without animation to the first index holding that path.
                if (images.contains(it)) {
                    ((HackyViewPager) ImagePickerPreviewActivity.this.findView(R.id.viewPager)).setCurrentItem(
                            images.indexOf(it), false);
                }
            }
        }
        selectedAdapter.setOnItemClickListener(new ScrollToImage());
        final RecyclerView recyclerView = (RecyclerView) findView(R.id.selectedRecyclerView);
        recyclerView.setAdapter(selectedAdapter);
        // Five columns match the five-pick cap, so a full selection fits in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                recyclerView.getResources().getDimensionPixelOffset(R.dimen.spacing_4dp)));
        // The observer is registered only after this initial fill, so it does not fire here.
        // onCreate calls refreshConfirmMenu itself later.
        ItemListAdapter.setItems$default(selectedAdapter, previewImages, false, 2, null);
        selectedAdapter.registerAdapterDataObserver(adapterObserver);
    }

    private void setupTitleMenu() {
        // Inflated against the title bar so it gets matching layout params, but not attached;
        // addClickableEndView adds it.
        menuView = LayoutInflater.from(this)
                .inflate(R.layout.image_picker_title_menu, (TitleBar) findView(R.id.titleBar),
                        false);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        View view = menuView;
        if (view == null) {
            Intrinsics.throwNpe();
        }
        // Confirms the selection when the title menu is clicked.
        final class ConfirmAction extends Lambda implements Function0 {
            ConfirmAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                confirm();
                return Unit.INSTANCE;
            }

            public final void confirm() {
                ImagePickerPreviewActivity.this.confirmSelection();
            }
        }
        titleBar.addClickableEndView(view, new ConfirmAction());
    }

    /**
     * Applies a checkbox change to the pick for the image on the current pager page.
     */
    private void updateSelection(ArrayList<String> images, boolean isChecked) {
        HackyViewPager viewPager = (HackyViewPager) findView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        String path = (String) images.get(viewPager.getCurrentItem());
        if (isChecked) {
            // Checking an image that is already picked changes nothing; this is the path taken
            // when updateCheckboxAndTitle ticks the box for a picked image.
            if (!selectedAdapter.getItems().contains(path)) {
                // At the cap of five, the box is set back to unchecked and a toast is shown, so
                // with five picks, checking a sixth image leaves the picks at five. Resetting the
                // box fires this listener again with false, which runs the removal branch for a
                // path that is not picked.
                if (selectedAdapter.getItemCount() >= 5) {
                    AppCompatCheckBox checkbox = (AppCompatCheckBox) findView(R.id.checkbox);
                    Intrinsics.checkExpressionValueIsNotNull(checkbox, "checkbox");
                    checkbox.setChecked(!isChecked);
                    ToastKt.showToast$default(this, "最多只能选择5张照片", 0, 2, null);
                    return;
                }
                selectedAdapter.addItem(path);
                updateCheckboxAndTitle();
            }
        } else {
            // After the removal, the refresh unchecks the box again, and the checkbox does not
            // notify because its state is already unchecked.
            selectedAdapter.removeItem(path);
            updateCheckboxAndTitle();
        }
    }

    /**
     * Brings the checkbox, strip highlight and title in line with the current page. Its setChecked
     * calls reach updateSelection through the checkbox listener only when they change the box's
     * state. A ticked box for a picked path adds nothing there, and an unticked box runs removal
     * for a path that is not picked.
     */
    private void updateCheckboxAndTitle() {
        HackyViewPager viewPager = (HackyViewPager) findView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        int currentItem = viewPager.getCurrentItem();
        // Reads the candidate list again from the launch Intent, the same extra the pager was
        // built from, so page indexes line up.
        List images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = CollectionsKt.emptyList();
        }
        String path = (String) images.get(currentItem);
        if (selectedAdapter.getItems().contains(path)) {
            int index = selectedAdapter.getItems().indexOf(path);
            // Highlights the matching pick in the strip, and -1 in the other branch clears the
            // highlight.
            selectedAdapter.setSelectedPosition(index);
            AppCompatCheckBox checkbox = (AppCompatCheckBox) findView(R.id.checkbox);
            Intrinsics.checkExpressionValueIsNotNull(checkbox, "checkbox");
            checkbox.setChecked(true);
        } else {
            selectedAdapter.setSelectedPosition(-1);
            AppCompatCheckBox checkbox2 = (AppCompatCheckBox) findView(R.id.checkbox);
            Intrinsics.checkExpressionValueIsNotNull(checkbox2, "checkbox");
            checkbox2.setChecked(false);
        }
        ((TitleBar) findView(R.id.titleBar)).setTitle((currentItem + 1) + "/" + images.size());
    }

    /**
     * Back also comes here, so leaving always returns the current picks with RESULT_OK, even when
     * none are picked.
     */
    private void confirmSelection() {
        Intent intent = new Intent();
        // Puts the pick list as a Serializable extra under the key the caller reads.
        intent.putExtra("resultImages", (Serializable) selectedAdapter.getItems());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on every change to the picks. The menu and its label are enabled only when at least one
     * image is picked, and the strip is gone when nothing is picked.
     */
    public final void refreshConfirmMenu() {
        List<String> items = selectedAdapter.getItems();
        boolean z = true;
        if (this.menuView != null) {
            menuView.setEnabled(!((Collection) items).isEmpty());
        }
        View menu = menuView;
        TextView menuTv = null;
        if (menu != null) {
            menuTv = (TextView) menu.findViewById(R.id.menuTv);
        }
        if (menuTv != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("完成");
            // With picks, the label gains a count against the cap, so three picks add "(3/5)".
            // With none, only the fixed label shows.
            sb.append(selectedAdapter.getItems().isEmpty() ? "" : "(" + items.size() + "/5)");
            menuTv.setText(sb.toString());
        }
        if (menuTv != null) {
            menuTv.setEnabled(!((Collection) items).isEmpty());
        }
        RecyclerView selectedRecyclerView = (RecyclerView) findView(R.id.selectedRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(selectedRecyclerView, "selectedRecyclerView");
        if (selectedAdapter.getItemCount() <= 0) {
            z = false;
        }
        ViewKt.setVisibleOrGone(selectedRecyclerView, z);
    }

    /**
     * Photo taps hide or show the title bar and bottom layout together, using the title bar's
     * current visibility as the toggle state.
     */
    @Override
    public void onPhotoTap() {
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        if (titleBar.isShown()) {
            TitleBar titleBar2 = (TitleBar) findView(R.id.titleBar);
            Intrinsics.checkExpressionValueIsNotNull(titleBar2, "titleBar");
            ViewKt.setGone(titleBar2);
            LinearLayout bottomLayout = (LinearLayout) findView(R.id.bottomLayout);
            Intrinsics.checkExpressionValueIsNotNull(bottomLayout, "bottomLayout");
            ViewKt.setGone(bottomLayout);
            return;
        }
        TitleBar titleBar3 = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar3, "titleBar");
        ViewKt.setVisible(titleBar3);
        LinearLayout bottomLayout2 = (LinearLayout) findView(R.id.bottomLayout);
        Intrinsics.checkExpressionValueIsNotNull(bottomLayout2, "bottomLayout");
        ViewKt.setVisible(bottomLayout2);
    }

    /**
     * super is not called, because confirmSelection sets the result and finishes the activity
     * itself.
     */
    @Override
    public void onBackPressed() {
        confirmSelection();
    }

    /**
     * Order matters here. The menu is inflated before the closing refreshConfirmMenu, the pager
     * and strip exist before the checkbox listener can use them, and the listener is attached
     * before updateCheckboxAndTitle sets the box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_picker_preview_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        setupTitleBar(titleBar);
        setupTitleMenu();
        // The "images" extra is required, and the check below throws if it is missing. A missing
        // "previewImages" extra becomes an empty list.
        ArrayList images = getIntent().getStringArrayListExtra("images");
        ArrayList previewImages = getIntent().getStringArrayListExtra("previewImages");
        if (previewImages == null) {
            previewImages = new ArrayList();
        }
        String initialImage = getIntent().getStringExtra("currentImage");
        Intrinsics.checkExpressionValueIsNotNull(images, "images");
        setupPager(images);
        setupSelectedList(images, previewImages);
        ((AppCompatCheckBox) findView(R.id.checkbox)).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ImagePickerPreviewActivity.this.updateSelection(images, isChecked);
                    }
                });
        // Starts on the requested image when it is one of the candidates; otherwise the pager
        // stays on its first page.
        if (initialImage != null && images.contains(initialImage)) {
            ((HackyViewPager) findView(R.id.viewPager)).setCurrentItem(images.indexOf(initialImage),
                    false);
        }
        // Called directly because the pager may already be on the right page, in which case no
        // page-selected event fires.
        updateCheckboxAndTitle();
        refreshConfirmMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the observer so later adapter changes no longer call refreshConfirmMenu on this
        // destroyed activity.
        selectedAdapter.unregisterAdapterDataObserver(adapterObserver);
    }

    /**
     * Looks each view up by id once and serves later calls from viewCache. A null lookup is stored
     * as null, so that id is looked up again next time.
     */
    @Override
    public View findView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * When bit 8 is set in the mask, currentImg is replaced by null before building the
         * Intent.
         */
        public static Intent createIntent$default(Companion companion, Context context, ArrayList images,
                ArrayList previewImages, String currentImg, int mask, Object handler) {
            if ((mask & 8) != 0) {
                currentImg = (String) null;
            }

            return companion.createIntent(context, images, previewImages, currentImg);
        }

        /**
         * Packs the three extras under the keys onCreate reads. images and previewImages must be
         * non-null, while currentImg may be null.
         */
        public final Intent createIntent(Context context, ArrayList<String> images,
                ArrayList<String> previewImages, String currentImg) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(images, "images");
            Intrinsics.checkParameterIsNotNull(previewImages, "previewImages");
            return IntentUtils.createIntent(context, ImagePickerPreviewActivity.class,
                    new Pair[]{TuplesKt.to("images", images),
                            TuplesKt.to("previewImages", previewImages),
                            TuplesKt.to("currentImage", currentImg)});
        }
    }
}
