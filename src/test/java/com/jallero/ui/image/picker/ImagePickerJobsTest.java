/*
 * The image picker over the device's photos, as the log screen opens it. givePhotoAccess grants
 * storage reads and installs Robolectric's FakeMediaProvider at the MediaStore authority, so rows
 * inserted by photos can be queried back. picker opens the screen with nothing preselected, and
 * row returns a laid-out view holder. The tests cover the folder filter, the cap of five picks,
 * and the paths handed back on done.
 */
package com.jallero.ui.image.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The image picker over the device's photos as the log screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void givePhotoAccess() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    private void photos(String folder, int count) {
        for (int i = 0; i < count; i++) {
            ContentValues row = new ContentValues();
            // The folder comes from the relative path: Pictures/Site/ is listed as Site.
            row.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            // Names restart at 0.jpg for each call, so two folders may hold the same names.
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, i + ".jpg");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    private ImagePickerActivity picker() throws Exception {
        // An empty list means no photo starts out chosen.
        return TestScreens.open(ImagePickerActivity.Companion.createIntent(app, new ArrayList<String>()));
    }

    private static RecyclerView.ViewHolder row(Activity screen, int list, int position) {
        // Returns null for a position that has not been laid out.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void choosingAFolderShowsOnlyItsPhotos() throws Exception {
        photos("Pictures/Site/", 1);
        photos("DCIM/Camera/", 2);
        ImagePickerActivity picker = picker();
        // The unfiltered list shows all three photos from both folders.
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        picker.findViewById(R.id.showCategoryLayout).performClick();
        TestScreens.settle(300);
        // Rows 1 and 2 of the folder list are checked by name, so the order between the two
        // folders is not assumed; row 0 is skipped.
        for (int i = 1; i < 3; i++) {
            View folder = row(picker, R.id.categoryRecyclerView, i).itemView;
            if (((TextView) folder.findViewById(R.id.categoryNameTv)).getText().toString().equals("Site")) {
                folder.performClick();
            }
        }
        TestScreens.settle(300);
        assertEquals("Site", ((TextView) picker.findViewById(R.id.showCategoryLayout).findViewById(R.id.categoryNameTv)).getText().toString());
        // Only Site's single photo remains.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Choosing a folder closes the folder panel.
        assertFalse(picker.findViewById(R.id.categoryLayout).isShown());
    }

    @Test
    public void aSixthPickIsRefused() throws Exception {
        photos("DCIM/Camera/", 6);
        ImagePickerActivity picker = picker();
        // Six taps, one per photo.
        for (int i = 0; i < 6; i++) {
            row(picker, R.id.recyclerView, i).itemView.findViewById(R.id.checkbox).performClick();
        }
        // The sixth box stays unchecked and the counter stops at five of five.
        assertFalse(((CheckBox) row(picker, R.id.recyclerView, 5).itemView.findViewById(R.id.checkbox)).isChecked());
        assertEquals("完成(5/5)", ((TextView) picker.findViewById(R.id.menuTv)).getText().toString());
    }

    @Test
    public void doneReturnsTheChosenPaths() throws Exception {
        photos("DCIM/Camera/", 3);
        ImagePickerActivity picker = picker();
        row(picker, R.id.recyclerView, 0).itemView.findViewById(R.id.checkbox).performClick();
        row(picker, R.id.recyclerView, 2).itemView.findViewById(R.id.checkbox).performClick();
        // Read before done so the expected paths follow the order shown on screen.
        List<String> shown = ImagePickerActivity.getImageAdapter(picker).getItems();
        ((View) picker.findViewById(R.id.menuTv).getParent()).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the first and third shown paths, in the order they were picked.
        assertEquals(Arrays.asList(shown.get(0), shown.get(2)), shadowOf(picker).getResultIntent().getStringArrayListExtra("resultImages"));
    }
}
