/*
 * Shows a screen where the user picks images, grouped by category, and returns the chosen paths.
 * onCreate takes the starting selection from the "images" extra and asks for storage read
 * permission. Once permission is granted, it asks the view model to load categories. The
 * categories observer fills the category list and shows the first category's images in the grid.
 * Tapping a category swaps the grid contents and hides the overlay. Tapping an image or the
 * preview label opens the preview screen with request code 1, and its result replaces the
 * selection. The title menu returns the selection under "resultImages" with RESULT_OK. All parts
 * share one selection list, the one owned by imageAdapter.
 */
package com.jallero.ui.image.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.repository.Result;
import com.jallero.new_.model.ImageCategory;
import com.jallero.util.ContextKt;
import com.jallero.util.IntentUtils;
import com.jallero.util.PermissionRequester;
import com.jallero.util.ViewKt;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemListAdapter;
import com.jallero.ui.image.picker.preview.ImagePickerPreviewActivity;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.TitleBar;
import com.jallero.construction.assistant.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImagePickerActivity extends BaseActivity {
    /**
     * Kotlin property reference for the lazily created viewModel; getViewModel reads its single
     * entry but only uses the Lazy.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImagePickerActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/image/picker/ImagePickerViewModel;"))};
    /**
     * Static launcher that builds the start Intent for this screen; it is set once in the static
     * initializer.
     */
    public static final Launcher Companion;
    /**
     * The menu view inflated by setupTitleBar, which stays null until then; updateSelectionState
     * checks it for null before touching it.
     */
    private View titleMenuView;
    /**
     * Maps view ids to views for findView. It is created on first use, not in the constructor.
     */
    private HashMap viewCache;

    /**
     * Resolves CategoryViewModel through ViewModelInitializer on the first getViewModel call, then
     * returns the same instance.
     */
    private final Lazy viewModelLazy;

    /**
     * The category list adapter, which gets its data from the categories observer in onCreate.
     */
    private final CategoryAdapter categoryAdapter;
    /**
     * The image grid adapter. Its getSelectedImages list is the single selection state that the
     * preview, the labels and the confirm result all read.
     */
    private final ImagePickerAdapter imageAdapter;

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the start Intent, storing the list under the key "images", which onCreate reads
         * back as the initial selection. Both arguments must be non-null.
         */
        public final Intent createIntent(Context context, List<String> images) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(images, "images");
            // IntentUtils turns each Pair into an extra on the Intent, using the pair's first
            // value as the key.
            return IntentUtils.createIntent(context, ImagePickerActivity.class, new Pair[]{TuplesKt.to("images", images)});
        }
    }

    static {
        // The null DefaultConstructorMarker only selects the public constructor, which delegates
        // to the private one.
        Launcher companion = new Launcher(null);
        Companion = companion;
    }

    public ImagePickerActivity() {
        org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
        Function0 parameters = (Function0) null;
        // Both the qualifier and the parameters are null, so Koin resolves the default
        // CategoryViewModel binding for this activity.
        this.viewModelLazy = LazyKt.lazy((Function0) new ViewModelInitializer(this, qualifier, parameters));
        this.categoryAdapter = new CategoryAdapter();
        this.imageAdapter = new ImagePickerAdapter();
    }

    private final CategoryViewModel getViewModel() {
        Lazy viewModelLazy = this.viewModelLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (CategoryViewModel) viewModelLazy.getValue();
    }

    /**
     * Static bridge so the nested listener classes in onCreate can reach the view model.
     */
    public static final CategoryViewModel viewModelOf(ImagePickerActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Sets up the image grid. Any selection change refreshes the counters.
     * Tapping an image opens the preview with all grid items, the current selection and the tapped
     * path.
     */
    private final void setupImageGrid() {
        ImagePickerAdapter imageAdapter = this.imageAdapter;
        final class SelectionChangedListener extends Lambda implements Function0 {
            SelectionChangedListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                onSelectionChanged();
                return Unit.INSTANCE;
            }

            public final void onSelectionChanged() {
                ImagePickerActivity.refreshSelection(ImagePickerActivity.this);
            }
        }
        imageAdapter.setOnSelectionChanged((Function0) new SelectionChangedListener());
        final class ItemClickListener extends Lambda implements Function1 {
            ItemClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            public final void invoke(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                ImagePickerPreviewActivity.Companion companion = ImagePickerPreviewActivity.Companion;
                ImagePickerActivity activity;
                ImagePickerActivity activity1 = activity = ImagePickerActivity.this;
                // The preview receives every path of the current category, the live selection list
                // and the tapped path. Its answer arrives in onActivityResult under request code
                // 1.
                Intent intent = companion.createIntent((Context) activity, ImagePickerActivity.getImageAdapter(activity1).getItems(), ImagePickerActivity.getImageAdapter(ImagePickerActivity.this).getSelectedImages(), it);
                ImagePickerActivity.this.startActivityForResult(intent, 1);
            }
        }
        imageAdapter.setOnItemClick((Function1) new ItemClickListener());
        RecyclerView view = (RecyclerView) findView(R.id.recyclerView);
        // The grid has four columns, with a 2dp spacing decoration between cells.
        view.setLayoutManager((RecyclerView.LayoutManager) new GridLayoutManager(view.getContext(), 4));
        view.setAdapter((RecyclerView.Adapter) this.imageAdapter);
        view.addItemDecoration((RecyclerView.ItemDecoration) new SpacingItemDecoration(view.getResources().getDimensionPixelOffset(R.dimen.spacing_2dp)));
    }

    /**
     * Static bridge used by the categories observer to submit the loaded list.
     */
    public static final CategoryAdapter getCategoryAdapter(ImagePickerActivity activity) {
        return activity.categoryAdapter;
    }

    /**
     * Wires the category overlay list. A tap on a category hides the overlay, loads that
     * category's images into the grid and updates the title label.
     */
    private final void setupCategoryList() {
        final class CategoryClickListener extends Lambda implements Function1 {
            CategoryClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ImageCategory) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ImageCategory it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FrameLayout layout = (FrameLayout) ImagePickerActivity.this.findView(R.id.categoryLayout);
                Intrinsics.checkExpressionValueIsNotNull(layout, "categoryLayout");
                ViewKt.setGone((View) layout);
                // Only the grid items change here; the selected paths are kept in the adapter's
                // separate list.
                ItemListAdapter.setItems$default(ImagePickerActivity.getImageAdapter(ImagePickerActivity.this), (List) it.getImages(), false, 2, null);
                // For example, the name "DCIM/Camera" is shown as "Camera", and a name with no "/"
                // is shown whole.
                TextView view = (TextView) ImagePickerActivity.this.findView(R.id.categoryNameTv);
                Intrinsics.checkExpressionValueIsNotNull(view, "categoryNameTv");
                // only the last path segment of the category name is shown
                view.setText((CharSequence) CollectionsKt.last(StringsKt.split((CharSequence) it.getName(), new String[]{"/"}, false, 0)));
            }
        }
        this.categoryAdapter.setOnItemClickListener((Function1) new CategoryClickListener());
        RecyclerView view = (RecyclerView) findView(R.id.categoryRecyclerView);
        view.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(view.getContext()));
        view.setAdapter((RecyclerView.Adapter) this.categoryAdapter);
        // Uses a vertical list with inset dividers drawn between the BaseViewHolder rows.
        view.addItemDecoration((RecyclerView.ItemDecoration) ContextKt.makeInsetDivider$default(this, BaseViewHolder.class, 0, 0, 6, null));
    }

    /**
     * Static bridge used by the listeners to reach the shared image adapter and its selection.
     */
    public static final ImagePickerAdapter getImageAdapter(ImagePickerActivity activity) {
        return activity.imageAdapter;
    }

    /**
     * Static bridge so the selection callback can refresh the labels.
     */
    public static final void refreshSelection(ImagePickerActivity activity) {
        activity.updateSelectionState();
    }

    /**
     * Refreshes the preview label and the title menu from the selection size. For example, with 3
     * paths the preview label gets "(3)" and the menu label gets "(3/5)". With none, both show
     * their plain text and both controls are disabled, so an empty selection can be neither
     * confirmed nor previewed.
     */
    private final void updateSelectionState() {
        boolean empty = this.imageAdapter.getSelectedImages().isEmpty();
        TextView previewText = (TextView) findView(R.id.previewTv);
        Intrinsics.checkExpressionValueIsNotNull(previewText, "previewTv");
        previewText.setText((CharSequence) (empty ? "预览" : "预览(" + this.imageAdapter.getSelectedImages().size() + ")"));
        View titleMenuView = this.titleMenuView;
        TextView menuText = titleMenuView != null ? (TextView) titleMenuView.findViewById(R.id.menuTv) : null;
        if (menuText != null) {
            // The "/5" matches the limit of five that ImagePickerAdapter enforces when a box is
            // checked.
            menuText.setText((CharSequence) (empty ? "完成" : "完成(" + this.imageAdapter.getSelectedImages().size() + "/5)"));
        }
        if (menuText != null) {
            menuText.setEnabled(!empty);
        }
        View titleMenuView2 = this.titleMenuView;
        if (titleMenuView2 != null) {
            // The container is disabled together with its label, so ConfirmListener cannot fire
            // while nothing is selected.
            titleMenuView2.setEnabled(!empty);
        }
        TextView previewTextView = (TextView) findView(R.id.previewTv);
        if (previewTextView != null) {
            previewTextView.setEnabled(!empty);
        }
    }

    private final void setupTitleBar() {
        // Inflated with attachToRoot false, using the TitleBar only for layout parameters.
        // addClickableEndView then adds the view and attaches the confirm click.
        this.titleMenuView = LayoutInflater.from((Context) this).inflate(R.layout.image_picker_title_menu, (TitleBar) findView(R.id.titleBar), false);
        TitleBar bar = (TitleBar) findView(R.id.titleBar);
        View view = this.titleMenuView;
        if (view == null) {
            // throwNpe runs if inflation returned null.
            Intrinsics.throwNpe();
        }
        final class ConfirmListener extends Lambda implements Function0 {
            ConfirmListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                onConfirm();
                return Unit.INSTANCE;
            }

            public final void onConfirm() {
                Intent intent = new Intent();
                // The selected list is put as a Serializable extra under "resultImages", the same
                // key that onActivityResult reads back from the preview.
                intent.putExtra("resultImages", (Serializable) ImagePickerActivity.getImageAdapter(ImagePickerActivity.this).getSelectedImages());
                ImagePickerActivity.this.setResult(Activity.RESULT_OK, intent);
                ImagePickerActivity.this.finish();
            }
        }
        bar.addClickableEndView(view, (Function0) new ConfirmListener());
    }

    @Override
    public View findView(int i) {
        // Lookups are cached by id, so repeated calls skip findViewById. A null result is stored
        // but does not count as a hit, so it is looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both preview launches use request code 1. A cancel or a missing Intent leaves the
        // selection unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("resultImages");
            // A missing extra counts as an empty list, so it clears the current selection.
            List<String> list = stringArrayListExtra != null ? stringArrayListExtra : CollectionsKt.emptyList();
            // The lists are compared element by element in order; an identical result skips the
            // rebind and the label refresh.
            if (!Intrinsics.areEqual(this.imageAdapter.getSelectedImages(), list)) {
                // The list is updated in place because the adapter always returns this same
                // instance, which the labels and confirm result read.
                this.imageAdapter.getSelectedImages().clear();
                this.imageAdapter.getSelectedImages().addAll(list);
                // A full rebind resets every visible checkbox from the new list, since bindHolder
                // reads the checked state from it.
                this.imageAdapter.notifyDataSetChanged();
                updateSelectionState();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open category overlay; only when it is hidden does the activity
        // handle back normally.
        FrameLayout layout = (FrameLayout) findView(R.id.categoryLayout);
        Intrinsics.checkExpressionValueIsNotNull(layout, "categoryLayout");
        if (layout.isShown()) {
            FrameLayout categoryLayout = (FrameLayout) findView(R.id.categoryLayout);
            Intrinsics.checkExpressionValueIsNotNull(categoryLayout, "categoryLayout");
            ViewKt.setGone((View) categoryLayout);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_picker_activity);
        TitleBar bar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(bar, "titleBar");
        setupTitleBar(bar);
        // Only external storage read is requested, which is needed to list and load local images.
        String[] permissions = new String[1];
        permissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
        PermissionRequester permissionRequester = new PermissionRequester(this);
        final class PermissionCallback extends Lambda implements Function0 {
            PermissionCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                onPermissionGranted();
                return Unit.INSTANCE;
            }

            public final void onPermissionGranted() {
                // a recreated activity keeps the categories already loaded by the view model
                if (savedInstanceState == null || ImagePickerActivity.viewModelOf(ImagePickerActivity.this).getCategories().getValue() == null) {
                    ImagePickerActivity.viewModelOf(ImagePickerActivity.this).loadCategories();
                }
            }
        }
        // The callback is registered before the request is made, so it is ready when permission is
        // granted.
        permissionRequester.requestWithCallback((Function0) new PermissionCallback());
        permissionRequester.requestPermissions(kotlin.collections.ArraysKt.toList(permissions));
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("images");
        // A missing "images" extra means the screen starts with nothing selected.
        List list = stringArrayListExtra != null ? (List) stringArrayListExtra : CollectionsKt.emptyList();
        // The initial selection is filled before the setup calls, so the first label refresh and
        // first bind already show it.
        this.imageAdapter.getSelectedImages().addAll(list);
        // This must run before updateSelectionState so that titleMenuView exists when the menu
        // label is set.
        setupTitleBar();
        setupCategoryList();
        setupImageGrid();
        updateSelectionState();
        ((LinearLayout) findView(R.id.showCategoryLayout)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FrameLayout layout = (FrameLayout) ImagePickerActivity.this.findView(R.id.categoryLayout);
                Intrinsics.checkExpressionValueIsNotNull(layout, "categoryLayout");
                if (layout.isShown()) {
                    FrameLayout categoryLayout = (FrameLayout) ImagePickerActivity.this.findView(R.id.categoryLayout);
                    Intrinsics.checkExpressionValueIsNotNull(categoryLayout, "categoryLayout");
                    ViewKt.setGone((View) categoryLayout);
                    return;
                }
                FrameLayout categoryLayout2 = (FrameLayout) ImagePickerActivity.this.findView(R.id.categoryLayout);
                Intrinsics.checkExpressionValueIsNotNull(categoryLayout2, "categoryLayout");
                ViewKt.setVisible((View) categoryLayout2);
            }
        });
        ((FrameLayout) findView(R.id.categoryLayout)).setOnClickListener((View.OnClickListener) ViewClickConsumer.INSTANCE);
        ((TextView) findView(R.id.previewTv)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImagePickerActivity activity = ImagePickerActivity.this;
                ImagePickerPreviewActivity.Companion companion = ImagePickerPreviewActivity.Companion;
                ImagePickerActivity activity1;
                ImagePickerActivity activity2 = activity1 = ImagePickerActivity.this;
                // The preview label passes the selection as both the item list and the selection,
                // with no tapped path, so only the chosen images are previewed.
                activity.startActivityForResult(ImagePickerPreviewActivity.Companion.createIntent$default(companion, (Context) activity1, ImagePickerActivity.getImageAdapter(activity2).getSelectedImages(), ImagePickerActivity.getImageAdapter(ImagePickerActivity.this).getSelectedImages(), null, 8, null), 1);
            }
        });
        ((LiveData) getViewModel().getCategories()).observe(this, (Observer) new Observer() {
            @Override
            public final void onChanged(Object obj) {
                if (obj != null) {
                    Result result = (Result) obj;
                    if (result instanceof Result.Success) {
                        CategoryAdapter adapter = ImagePickerActivity.getCategoryAdapter(ImagePickerActivity.this);
                        Result.Success success = (Result.Success) result;
                        adapter.submitList((List) success.getData());
                        // The first category is shown by default. An empty list leaves the grid
                        // and name label untouched.
                        ImageCategory category = (ImageCategory) CollectionsKt.firstOrNull((List) success.getData());
                        if (category != null) {
                            TextView view = (TextView) ImagePickerActivity.this.findView(R.id.categoryNameTv);
                            Intrinsics.checkExpressionValueIsNotNull(view, "categoryNameTv");
                            view.setText((CharSequence) CollectionsKt.last(StringsKt.split((CharSequence) category.getName(), new String[]{"/"}, false, 0)));
                            ItemListAdapter.setItems$default(ImagePickerActivity.getImageAdapter(ImagePickerActivity.this), (List) category.getImages(), false, 2, null);
                        }
                    }
                }
            }
        });
    }
}
