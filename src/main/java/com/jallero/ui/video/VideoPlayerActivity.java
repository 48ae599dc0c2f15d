/*
 * Plays one media URL full screen with ExoPlayer, taking it from the "url" extra that
 * Companion.newIntent sets. onCreate hides the system bars, builds a player with adaptive track
 * selection, binds it to the PlayerView, prepares a progressive source and starts playback.
 * onDestroy stops and releases the player. The title bar shows and hides with the player
 * controller, and the loading view is hidden on the first player state change. Immersive mode is
 * set again whenever the window regains focus.
 */
package com.jallero.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jallero.construction.assistant.R;
import com.jallero.util.IntentUtils;
import com.jallero.util.ViewKt;
import com.jallero.widget.LoadingView;
import com.jallero.widget.TitleBar;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class VideoPlayerActivity extends Activity {
    /**
     * Holds the intent factory, so callers use VideoPlayerActivity.Companion.newIntent.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Maps view id to view and is created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Stays null when the intent has no url extra, so every use checks for null.
     */
    private SimpleExoPlayer player;
    /**
     * Hides the loading view on every state change, whatever its arguments are, and nothing here
     * shows it again.
     */
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LoadingView loadingView = (LoadingView) VideoPlayerActivity.this._$_findCachedViewById(R.id.loadingView);
            Intrinsics.checkExpressionValueIsNotNull(loadingView, "loadingView");
            ViewKt.setGone(loadingView);
        }
    };

    /**
     * Calls findViewById only when the cache has no view for the id. A null result is cached too,
     * but get then returns null, so a missing view is looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Called before setContentView in onCreate and again from onWindowFocusChanged.
     */
    private final void hideSystemUi() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Sticky immersive fullscreen: hides the status and navigation bars.
        decorView.setSystemUiVisibility(5894);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideSystemUi();
        setContentView(R.layout.video_player_activity);
        // Without the extra only the layout is shown: no player, back icon or listeners are set
        // up, and onDestroy finds no player to release.
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra != null) {
            // Kotlin Function0 adapter for the title bar, whose invoke runs onBackPressed and
            // returns Unit.
            final class BackAction extends Lambda implements Function0 {
                BackAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    goBack();
                    return Unit.INSTANCE;
                }

                public final void goBack() {
                    VideoPlayerActivity.this.onBackPressed();
                }
            }
            ((TitleBar) _$_findCachedViewById(R.id.titleBar)).addStartIcon(R.drawable.ic_back_white, new BackAction());
            // Track selection adapts using the bandwidth meter that is passed to the same builder.
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            Context context = this;
            this.player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
            SimpleExoPlayer newPlayer = this.player;
            if (newPlayer != null) {
                newPlayer.addListener(this.playerListener);
            }
            // The user agent is built from the package name, and the progressive source reads the
            // URL as one media file rather than as an adaptive stream manifest.
            DefaultDataSourceFactory dataSource = new DefaultDataSourceFactory(context, Util.getUserAgent(context, getPackageName()));
            Uri parse = Uri.parse(stringExtra);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSource).createMediaSource(parse);
            PlayerView playerView = (PlayerView) _$_findCachedViewById(R.id.playerView);
            Intrinsics.checkExpressionValueIsNotNull(playerView, "playerView");
            // After the view is bound, the controller listener copies each visibility value
            // unchanged onto the title bar, so both appear and disappear together.
            playerView.setPlayer(this.player);
            ((PlayerView) _$_findCachedViewById(R.id.playerView)).setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                @Override
                public final void onVisibilityChange(int visibility) {
                    TitleBar titleBar = (TitleBar) VideoPlayerActivity.this._$_findCachedViewById(R.id.titleBar);
                    Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
                    titleBar.setVisibility(visibility);
                }
            });
            SimpleExoPlayer preparingPlayer = this.player;
            if (preparingPlayer != null) {
                // prepare starts loading, and setPlayWhenReady(true) then makes playback begin as
                // soon as enough is buffered.
                preparingPlayer.prepare(mediaSource);
            }
            SimpleExoPlayer startingPlayer = this.player;
            if (startingPlayer != null) {
                startingPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and then released, but the field is not cleared afterwards, so the
        // released player must not be reused.
        SimpleExoPlayer stoppingPlayer = this.player;
        if (stoppingPlayer != null) {
            stoppingPlayer.stop();
        }
        SimpleExoPlayer releasingPlayer = this.player;
        if (releasingPlayer != null) {
            releasingPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        // Nothing here pauses the player itself; only onDestroy stops it.
        super.onPause();
        ((PlayerView) _$_findCachedViewById(R.id.playerView)).onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((PlayerView) _$_findCachedViewById(R.id.playerView)).onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The bars are hidden again only when focus is gained, for example after a dialog closes.
        if (z) {
            hideSystemUi();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit intent that carries the URL under the "url" key read in onCreate;
         * both arguments must be non-null.
         */
        public final Intent newIntent(Context context, String str) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(str, "url");
            return IntentUtils.createIntent(context, VideoPlayerActivity.class, new Pair[]{TuplesKt.to("url", str)});
        }
    }
}
