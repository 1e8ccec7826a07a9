/*
 * Bound service that owns two looping MediaPlayers, one for music and one for an effect. A screen
 * binds through LocalBinder, registers its callbacks, sets a track up and then plays it. Most
 * changes end in changed(), which asks the screen to redraw. Playing music moves the service to
 * the foreground, and two preference flags record playback state; the stop action or destruction
 * releases both players and clears those flags.
 */
package com.pelralio.yogakidsworkouts.music_player;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import java.io.File;

/** Plays the chosen music track and effect for MusicPlayerActivity, in the foreground while music plays. */
public class MusicPlayerNotification extends Service {
    /**
     * The current foreground notification; null after stop.
     */
    public Notification status;
    /**
     * Either player may be null: before setup, after release, or when creation failed.
     */
    MediaPlayer music, effect;
    private String title = "";
    ServiceCallbacks callbacks;
    private final SharedPreference pref = new SharedPreference("pref_name", "pref_key");

    public class LocalBinder extends Binder {
        public MusicPlayerNotification getService() {
            return MusicPlayerNotification.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the stop action acts; START_NOT_STICKY keeps the system from restarting the service
        // after a kill.
        if (intent != null && "music_player.stopforeground".equals(intent.getAction())) {
            stop();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    private void stop() {
        stopMusic();
        stopMusicEffect();
        stopForeground(true);
        status = null;
        pref.saveStatsMusic(this, false);
        pref.saveStatsServiceRunning(this, false);
        changed();
    }

    private void changed() {
        if (callbacks != null) callbacks.updatePlayerViews();
    }

    private MediaPlayer create(Songs song) {
        // Downloaded songs are file paths; others carry a raw resource id as text, and parseInt
        // throws on anything non-numeric. create returns null when the source cannot be prepared.
        MediaPlayer player = song.isDownloaded() ? MediaPlayer.create(this, Uri.fromFile(new File(song.getSong())))
                : MediaPlayer.create(this, Integer.parseInt(song.getSong()));
        if (player != null) player.setLooping(true);
        return player;
    }

    public void setCallbacks(ServiceCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setVolMusic() {
        // Stored levels are divided by 10, so 7 plays at 0.7.
        float v = pref.getVolMusic(this) / 10f;
        if (music != null) music.setVolume(v, v);
    }

    public void setVolEffect() {
        float v = pref.getVolEffect(this) / 10f;
        if (effect != null) effect.setVolume(v, v);
    }

    public void stopMusic() {
        if (music != null) music.release();
        music = null;
        changed();
    }

    public void setUpMediaPlayer(Songs song) {
        music = create(song);
        // Builds the notification text from the file name, so calm_river.mp3 becomes calm river.
        title = song.getName().replaceAll("\\.(mp3|ogg)$", "").replace('_', ' ');
        setVolMusic();
        changed();
    }

    public void playMusic() {
        if (music == null) {
            // With no player to start, the music flag is cleared and no notification is posted.
            pref.saveStatsMusic(this, false);
        } else {
            music.start();
            showNotification();
            pref.saveStatsServiceRunning(this, true);
        }
        changed();
    }

    public void stopMusicEffect() {
        if (effect != null) effect.release();
        effect = null;
        changed();
    }

    public void setUpMediaPlayerEffect(Songs song) {
        effect = create(song);
        setVolEffect();
        changed();
    }

    public void playMusicEffect() {
        if (effect != null) effect.start();
        changed();
    }

    public void pauseMusicEffect() {
        // Pauses only a playing effect, which keeps pause out of states MediaPlayer does not
        // allow.
        if (effect != null && effect.isPlaying()) effect.pause();
        changed();
    }

    /** The picture is the newest of MusicPlayerActivity.bgImageList (a downloaded one once there are any). */
    public void showNotification() {
        Intent intent = new Intent(this, MusicPlayerActivity.class).putExtra("NOTI", true);
        // The list must not be empty, or get throws.
        NotiBack back = MusicPlayerActivity.bgImageList.get(MusicPlayerActivity.bgImageList.size() - 1);
        status = new NotificationCompat.Builder(this, "channel1")
                .setSmallIcon(R.drawable.yoga_noti)
                .setLargeIcon(back.isFile ? BitmapFactory.decodeFile(back.image)
                        : BitmapFactory.decodeResource(getResources(), Integer.parseInt(back.image)))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(title)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .build();
        // Posts or replaces notification 1 and keeps the service in the foreground.
        startForeground(1, status);
    }
}
