// Stand-in for AnyThink's full-screen ad video player (com.anythink.basead.ui.PlayerView): a
// VideoView with mute and close buttons that adds itself to the ad's root. It reports start,
// position (every PROGRESS_MS), the 25/50/75 % marks once each, completion, errors, taps, mute
// changes and close.
package com.anythink.basead.ui;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.basead.entity.OfferError;
import com.anythink.basead.entity.OfferErrorCode;

import sdk.core.common.offer.OfferModels.AdSetting;

public class PlayerView extends FrameLayout {
    public interface PlayerListener {
        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayCompletion();

        void onVideoClose();

        void onVideoClick();

        void onVideoMute();

        void onVideoNoMute();

        void onVideoProgress(int progress);

        void onVideoPositionChanged(int position);

        void onVideoError(OfferError adError);
    }

    public static final int PROGRESS_MS = 500;

    private final PlayerListener listener;
    private final VideoView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean muted;
    private int nextMark = 25;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            int position = videoView.getCurrentPosition();
            listener.onVideoPositionChanged(position);
            int length = getVideoLength();
            while (nextMark <= 75 && length > 0 && position * 100L >= (long) length * nextMark) {
                listener.onVideoProgress(nextMark);
                nextMark += 25;
            }
            if (videoView.isPlaying()) {
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public PlayerView(ViewGroup root, final PlayerListener listener) {
        super(root.getContext());
        this.listener = listener;
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            applyVolume();
            start();
            listener.onVideoPlayStart();
        });
        videoView.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progress);
            listener.onVideoPlayEnd();
            listener.onVideoPlayCompletion();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progress);
            listener.onVideoError(OfferErrorCode.get(String.valueOf(what),
                    "Video play error " + extra));
            return true;
        });
        setOnClickListener(v -> listener.onVideoClick());

        TextView mute = new TextView(getContext());
        mute.setText("Mute");
        mute.setTextColor(Color.WHITE);
        mute.setPadding(24, 24, 24, 24);
        mute.setOnClickListener(v -> {
            muted = !muted;
            applyVolume();
            mute.setText(muted ? "Sound" : "Mute");
            if (muted) {
                listener.onVideoMute();
            } else {
                listener.onVideoNoMute();
            }
        });
        addView(mute, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        TextView close = new TextView(getContext());
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setContentDescription("Close video");
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> listener.onVideoClose());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The slot's settings for this video; the stand-in player reads none of them. */
    public void setSetting(AdSetting setting) {
    }

    public void load(String url) {
        videoView.setVideoURI(Uri.parse(url));
    }

    public void start() {
        videoView.start();
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void pause() {
        videoView.pause();
        handler.removeCallbacks(progress);
    }

    public void stop() {
        videoView.stopPlayback();
        handler.removeCallbacks(progress);
        listener.onVideoPlayEnd();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getVideoLength() {
        return Math.max(0, videoView.getDuration());
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
