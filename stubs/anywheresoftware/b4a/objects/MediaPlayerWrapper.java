// Stand-in for the B4A runtime's MediaPlayer wrapper: an android MediaPlayer playing an asset or a file.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer player;
    private boolean stopped;

    public void Initialize() {
        player = new MediaPlayer();
    }

    /** Raises eventName_complete when playback ends. */
    public void Initialize2(final BA ba, String eventName) {
        Initialize();
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                ba.raiseEvent(MediaPlayerWrapper.this, event);
            }
        });
    }

    public boolean IsInitialized() {
        return player != null;
    }

    /** An asset ('\' in the name is a folder separator) or a file, prepared for Play. */
    public void Load(String dir, String fileName) throws IOException {
        player.reset();
        if (File.getDirAssets().equals(dir)) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName.replace('\\', '/'))) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(File.Combine(dir, fileName));
        }
        player.prepare();
        stopped = false;
    }

    public void Play() throws IOException {
        if (stopped) {
            player.prepare();
            stopped = false;
        }
        player.start();
    }

    public void Pause() {
        player.pause();
    }

    public void Stop() {
        player.stop();
        stopped = true;
    }

    public boolean IsPlaying() {
        return player.isPlaying();
    }

    public void setLooping(boolean value) {
        player.setLooping(value);
    }

    public void SetVolume(float left, float right) {
        player.setVolume(left, right);
    }
}
