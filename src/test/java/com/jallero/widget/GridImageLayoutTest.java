/*
 * Tests GridImageLayout directly on a plain Application, with a fresh grid for each test. Images
 * go in through addImage and setImages, and the results are read from the child views and the
 * image list. The cases cover the five-image cap and null input, the trailing add tile and its
 * callback, and the delete button in editable cells. They also cover a disabled grid showing bare
 * images, and the setImages flag that either replaces or appends, together with the image click
 * callback.
 */
package com.jallero.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** The image grid's rules: at most 5 images, an "add" tile below that, removal while editable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GridImageLayoutTest {

    private GridImageLayout grid;

    @Before
    public void createGrid() {
        grid = new GridImageLayout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addsAtMostFiveImagesAndIgnoresNull() {
        // Seven adds against a cap of five drop the last two, so index 4 still holds
        // "/images/4.jpg".
        for (int i = 0; i < 7; i++) {
            grid.addImage("/images/" + i + ".jpg");
        }
        // A null path is ignored, so the count stays at five.
        grid.addImage(null);
        assertEquals(5, grid.getImages().size());
        assertEquals("/images/4.jpg", grid.getImages().get(4));
        // Full: five image cells and no add tile.
        assertEquals(5, grid.getChildCount());
    }

    @Test
    public void showsAddTileBelowTheLimitAndFiresIt() {
        final int[] clicks = {0};
        grid.setOnAddImageClick(() -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        grid.addImage("/images/a.jpg");
        // One image cell plus the add tile gives two children, with the tile last.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void deleteButtonRemovesTheImage() {
        // true replaces the list; the grid is enabled, so each cell also gets a delete button.
        grid.setImages(Arrays.asList("/images/a.jpg", "/images/b.jpg"), true);
        ViewGroup firstCell = (ViewGroup) grid.getChildAt(0);
        // Cell = image + delete button.
        firstCell.getChildAt(1).performClick();
        // Clicking the first cell's delete button leaves only b.jpg, and its view can still be
        // found by path.
        assertEquals(Arrays.asList("/images/b.jpg"), grid.getImages());
        assertNotNull(grid.findImageView("/images/b.jpg"));
    }

    @Test
    public void disabledGridOnlyShowsImages() {
        // The grid is disabled before it is filled, so its cells are built without delete buttons
        // and no add tile appears.
        grid.setEnabled(false);
        grid.setImages(Arrays.asList("/images/a.jpg"), true);
        assertEquals(1, grid.getChildCount());
        // One child per cell, the image alone.
        assertEquals(1, ((ViewGroup) grid.getChildAt(0)).getChildCount());
    }

    @Test
    public void defaultSetImagesReplacesAndImageClickGivesViewAndUrl() {
        grid.setImages(Arrays.asList("/images/a.jpg", "/images/b.jpg"), true);
        // setImages$default is the Kotlin helper for default arguments. Mask 2 marks the second
        // parameter as defaulted, and the result shows that the default replaces the list.
        GridImageLayout.setImages$default(grid, Arrays.asList("/images/c.jpg"), false, 2, null);
        assertEquals(Arrays.asList("/images/c.jpg"), grid.getImages());
        // false appends, so c stays and d follows it.
        grid.setImages(Arrays.asList("/images/d.jpg"), false);
        assertEquals(Arrays.asList("/images/c.jpg", "/images/d.jpg"), grid.getImages());

        final String[] clicked = {null};
        // The callback gets the clicked view and its path, and the inner check ties the two
        // together.
        grid.setOnImageClick((view, url) -> {
            clicked[0] = url;
            assertTrue(view == grid.findImageView(url));
            return Unit.INSTANCE;
        });
        View image = grid.findImageView("/images/d.jpg");
        image.performClick();
        assertEquals("/images/d.jpg", clicked[0]);
        // No null ever entered the list, either from addImage(null) or from the setImages calls.
        assertFalse(grid.getImages().contains(null));
    }
}
