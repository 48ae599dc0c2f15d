/*
 * Opens VideoPlayerActivity with the intent its companion builds for a file URL on the stub
 * server. It checks that the player view's player holds that exact URL as its current media item
 * and that the loading view is hidden.
 */
package com.jallero.ui.video;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jallero.StubServerRule;
import com.jallero.TestScreens;
import com.jallero.construction.assistant.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video player as the craft screen opens it, playing a file from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void playerIsPreparedWithTheGivenUrl() throws Exception {
        // Built from the server rule's base URL, so the address always points at the running
        // server.
        String url = server.get().getBaseUrl() + "/files/1";
        VideoPlayerActivity video = TestScreens.open(VideoPlayerActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), url));
        Player player = ((PlayerView) video.findViewById(R.id.playerView)).getPlayer();
        // playbackProperties is the ExoPlayer MediaItem field that holds the URI the item was
        // created with.
        assertEquals(Uri.parse(url), player.getCurrentMediaItem().playbackProperties.uri);
        assertEquals(View.GONE, video.findViewById(R.id.loadingView).getVisibility());
    }
}
