/*
 * Drives the real log creator screen under the app, with the stub server rule running. Tapping the
 * grid's first cell opens a chooser dialog, and picking the camera entry starts an image capture
 * intent. Feeding an OK result back makes the grid show the file named in that intent's output
 * URI.
 */
package com.jallero.image_case;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.ui.log.creator.LogCreatorActivity;
import com.jallero.widget.GridImageLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** Taking a photo with the system camera from the log screen's image grid. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void takePhotoSendsTheCaptureAndAnOkResultAddsTheFile() throws Exception {
        // Granted up front, so the capture path runs without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LogCreatorActivity log = TestScreens.open(LogCreatorActivity.Companion.createIntent(app));
        GridImageLayout grid = log.findViewById(R.id.girdImageLayout);
        grid.getChildAt(0).performClick();
        TestScreens.settle(300);
        ArrayList<View> items = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(items, "拍照", View.FIND_VIEWS_WITH_TEXT);
        ((View) items.get(0).getParent()).performClick();
        Intent capture = TestScreens.next(log);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Delivers the result as if the camera returned RESULT_OK with no data intent. The file
        // location comes only from EXTRA_OUTPUT.
        shadowOf(log).receiveResult(capture, Activity.RESULT_OK, null);
        // The photo is expected under the app's images directory, with the same last path segment
        // as the URI handed to the camera. The grid finds the image by that full path.
        assertNotNull(grid.findImageView(new File(FileHelper.INSTANCE.getImagesDir(app), output.getLastPathSegment()).getPath()));
        assertEquals(2, grid.getChildCount());
    }
}
