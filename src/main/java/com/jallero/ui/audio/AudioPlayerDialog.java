/*
 * Wires one dialog to the process-wide player. onViewCreated registers a listener, loads the path
 * stored by Companion.newInstance and starts playback. Each listener event and each tap calls
 * refresh, which posts a redraw of the play icon and the elapsed time to the main thread.
 * positionMs is the state shared between the listener and the redraw. onDismiss unregisters and
 * stops, and onDestroyView drops the view references so redraws still queued do nothing.
 */
package com.jallero.ui.audio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jallero.construction.assistant.R;
import com.jallero.image_case.media.player.AudioPlayer;
import com.jallero.image_case.media.player.PlayerApi;

import java.util.Locale;

/**
 * Plays a downloaded voice note (a local file path) through the shared AudioPlayer: it starts at
 * once, the button pauses and resumes, and closing the dialog stops it.
 */
public final class AudioPlayerDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    private static final String ARG_PATH = "path";

    /**
     * Bound to the main looper, so refresh works no matter which thread raises an event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlayerApi player = AudioPlayer.getInstance();
    private ImageView playIv;
    private TextView timeTv;
    private long positionMs;

    /**
     * Every player event only refreshes the view from the player's state; progress arrives on a
     * timer thread, so the refresh is posted to the main thread.
     */
    private final PlayerApi.PlayerListener listener = new PlayerApi.PlayerListener() {
        @Override
        public void onReset() {
            // A reset puts the clock back to 00:00.
            positionMs = 0;
            refresh();
        }

        @Override
        public void onStarted() {
            refresh();
        }

        @Override
        public void onProgress(long millisecond) {
            positionMs = millisecond;
            refresh();
        }

        @Override
        public void onError(Throwable e) {
            refresh();
        }

        @Override
        public void onPaused() {
            refresh();
        }

        @Override
        public void onStopped() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audio_player_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playIv = view.findViewById(R.id.playIv);
        timeTv = view.findViewById(R.id.timeTv);
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play() toggles: it pauses while playing.
                player.play();
                // Redraws at once so the icon follows the new playing state.
                refresh();
            }
        });
        // Registered before the source is set and playback begins, so the events those calls raise
        // reach this dialog.
        player.addListener(listener);
        // requireArguments throws if the dialog was not built through newInstance.
        player.setDataSource(requireArguments().getString(ARG_PATH));
        player.play();
        refresh();
    }

    private void refresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A posted redraw may run after onDestroyView has cleared the views; it then does
                // nothing.
                if (playIv == null) {
                    return;
                }
                playIv.setImageResource(player.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
                long seconds = positionMs / 1000;
                // Example: positionMs 75500 gives 75 seconds, shown as 01:15. Minutes are not
                // wrapped, so 3725 seconds shows as 62:05.
                timeTv.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is removed before stopping, so events raised by stopping are no longer
        // handled here.
        player.removeListener(listener);
        player.stop();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        playIv = null;
        timeTv = null;
        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The path travels in the arguments bundle, so it survives the fragment being recreated.
         */
        public final AudioPlayerDialog newInstance(String path) {
            AudioPlayerDialog dialog = new AudioPlayerDialog();
            Bundle args = new Bundle();
            args.putString(ARG_PATH, path);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
