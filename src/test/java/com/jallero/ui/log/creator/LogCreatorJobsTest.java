/*
 * Writes a log end to end against the stub server. After login the creator opens and both plan
 * fields are filled. The grid's last child opens a source dialog, and its second entry starts the
 * picker. The picker's result is faked with two JPEG files written to the DCIM folder and passed
 * back under resultImages. Submitting from the title bar must show the success toast, and the
 * first user log read back from the API must then hold two images. Native graphics mode lets
 * Bitmap really encode the files.
 */
package com.jallero.ui.log.creator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.api.ApiService;
import com.jallero.construction.assistant.R;
import com.jallero.widget.GridImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Writing a work log with photos from the picker, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogCreatorJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void logWithTwoPickedPhotosIsKept() throws Exception {
        TestScreens.logIn("13800000001");
        LogCreatorActivity creator = TestScreens.open(LogCreatorActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        ((EditText) creator.findViewById(R.id.todayPlanEt)).setText("2层梁钢筋绑扎完成。");
        ((EditText) creator.findViewById(R.id.tomorrowPlanEt)).setText("2层顶板混凝土浇筑。");
        GridImageLayout grid = creator.findViewById(R.id.girdImageLayout);
        // The last child of the grid is clicked as the add button, which opens the source dialog.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        TestScreens.settle(300);
        RecyclerView sources = DialogListExtKt.getRecyclerView((MaterialDialog) ShadowDialog.getLatestDialog());
        // Position 1 of the dialog list is the entry whose click starts the picker caught on the
        // next line.
        sources.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The started picker intent is needed so that the faked result is delivered as its answer.
        Intent picker = TestScreens.next(creator);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("IMG_0001.jpg"));
        picked.add(photo("IMG_0002.jpg"));
        shadowOf(creator).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("resultImages", picked));
        ArrayList<View> submit = new ArrayList<>();
        // Submit is found by its text inside the title bar rather than by id.
        creator.findViewById(R.id.titleBar).findViewsWithText(submit, "提交", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        // Uploading two photos and the log goes through the server, so a longer pause comes before
        // the toast is read.
        TestScreens.settle(3000);
        assertEquals("日志提交成功", ShadowToast.getTextOfLatestToast());
        ApiService api = TestScreens.get(ApiService.class);
        // Reads logs back through the API and expects the first one to hold both picked photos.
        assertEquals(2, api.listUserLogs(10, 1, null).blockingFirst().getData().get(0).getImages().size());
    }

    private static String photo(String name) throws Exception {
        // Files go in the public DCIM folder, whose parent folders may not exist yet in the test
        // file system, hence mkdirs.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        // A 640 by 480 solid colour image, written as JPEG at quality 90, gives the picker real
        // image files to hand back.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 160, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
