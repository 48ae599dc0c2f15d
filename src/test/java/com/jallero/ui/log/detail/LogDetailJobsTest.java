/*
 * Opens one log's detail from the log list against the stub server and checks its text rows and
 * photo. The detail rows are scanned for content text and for the first photo grid found. Two
 * known texts must be among them, the grid must hold one image, and clicking that image must start
 * the image viewer. The tall screen qualifier gives the list room to lay out the rows as children.
 */
package com.jallero.ui.log.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.ui.log.LogActivity;
import com.jallero.util.IntentUtils;
import com.jallero.widget.GridImageLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** One work log in detail, opened from the log list, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class LogDetailJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void itemsAndPhotoShowAndThePhotoOpensTheViewer() throws Exception {
        TestScreens.logIn("13800000001");
        LogActivity logs = TestScreens.open(IntentUtils.createIntent(RuntimeEnvironment.getApplication(), LogActivity.class, new Pair[0]));
        ((RecyclerView) logs.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        LogDetailActivity detail = TestScreens.open(TestScreens.next(logs));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        List<String> contents = new ArrayList<>();
        GridImageLayout photos = null;
        // Only laid out children are scanned, so a row off screen would be missed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.contentTv) != null) {
                contents.add(((TextView) row.findViewById(R.id.contentTv)).getText().toString());
            }
            // Keeps the first grid found, while rows without one give null and leave photos
            // unchanged.
            photos = photos != null ? photos : row.findViewById(R.id.girdImageLayout);
        }
        assertTrue(contents.toString(), contents.contains("3号楼2层顶板模板完成60%，1层柱钢筋绑扎完成。"));
        assertTrue(contents.toString(), contents.contains("无安全事故，东门临边防护已加固。"));
        assertEquals(1, photos.getImages().size());
        photos.findImageView(photos.getImages().get(0)).performClick();
        Intent viewer = TestScreens.next(detail);
        // The viewer is matched by the intent's target class name.
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
    }
}
