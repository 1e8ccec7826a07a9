/*
 * Exercises the music player screen together with its foreground playback service under
 * Robolectric. setUp builds the service first, then registers its binder so that the screen's
 * bindService reaches that same instance. It opens the player from the home screen's music button
 * and points the screen's download address at a local HTTP server. The system does not run intents
 * sent with startService on its own here, so deliver() hands them to onStartCommand, and tests
 * call it after every action that starts or changes playback. Download tests poll with await,
 * which sleeps in real time and idles the main looper so that results posted by background threads
 * are applied.
 */
package com.pelralio.yogakidsworkouts.music_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.settings.SettingActivity;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import musichost.MusicHost;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference pref = new SharedPreference("pref_name", "pref_key");
    private ServiceController<MusicPlayerNotification> sc;
    private MusicPlayerNotification svc;
    private MainActivity main;
    private ActivityController<MusicPlayerActivity> screen;
    private HttpServer host;

    @Before
    public void setUp() throws Exception {
        // Every shadow media player reports the same fixed media info for any data source, so the
        // one-byte files written below can be prepared and played like real tracks.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Premium tests depend on this starting balance of 30 coins: a completed premium purchase
        // leaves 5, and a failed one leaves 30.
        new SharedPrefUtil(app).saveCoin(30);
        // The files at index 1 of the music and effect lists play from these one-byte files, as
        // chosenTrackAndEffectPlay checks.
        Files.write(new File(app.getDir("main", 0), "Bamboo_Flute.mp3").toPath(), new byte[1]);
        Files.write(new File(app.getDir("effects", 0), "Birds.ogg").toPath(), new byte[1]);
        sc = Robolectric.buildService(MusicPlayerNotification.class).create();
        svc = sc.get();
        // Binding is answered with this service's own binder, so the screen's connection and
        // deliver() both drive the same svc instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerNotification.class), svc.onBind(null));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.music).performClick();
        // The player is built from the exact intent the home screen fired, so any extras it
        // carries reach the screen.
        screen = Robolectric.buildActivity(MusicPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Idling delivers the pending bind callback, and deliver() then runs any startService the
        // screen sent while it started.
        shadowOf(Looper.getMainLooper()).idle();
        deliver();
        // The host is started with 0 and its real port is read back, so mUrl is set only after
        // setup. The field is private, hence the reflection.
        host = MusicHost.start(0);
        ReflectionHelpers.setField(screen.get(), "mUrl", "http://127.0.0.1:" + host.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port before the next test starts its own host.
        host.stop(0);
    }

    /** Hands the intents the app sent with startService to the service, as the system would. */
    private void deliver() {
        // The loop drains the whole queue in order, because one action can send several start
        // intents.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) svc.onStartCommand(i, 0, 0);
    }

    private void click(int id) {
        screen.get().findViewById(id).performClick();
        deliver();
    }

    /**
     * Returns one child of the row at index in container. In these tests child 1 is a row's
     * download control and child 0 is its play tap.
     */
    private View tile(int container, int index, int child) {
        return ((ViewGroup) ((ViewGroup) screen.get().findViewById(container)).getChildAt(index)).getChildAt(child);
    }

    /** Gives the download threads real time, delivering their results, until done or five seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop allows at most 200 rounds of 25 ms, which is five seconds. On timeout it
        // returns quietly, so callers assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the file even if it never appeared, which leaves the failure to the caller's
     * assertion.
     */
    private File await(String dir, String name) throws InterruptedException {
        File file = new File(app.getDir(dir, 0), name);
        await(file::exists);
        return file;
    }

    @Test
    public void playStartsServiceAndMusic() {
        // The first tap on the pause button starts the service. The intent is checked while still
        // queued, before deliver() runs it.
        screen.get().findViewById(R.id.pause).performClick();
        assertEquals(MusicPlayerNotification.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
        deliver();
        assertTrue(svc.music.isPlaying());
        // With no track chosen, the service plays the bundled yoga_bg resource.
        assertEquals(R.raw.yoga_bg, shadowOf(svc.music).getSourceResId());
        assertTrue(pref.getStatsMusic(app) && pref.getStatsServiceRunning(app));
        Notification n = shadowOf(svc).getLastForegroundNotification();
        assertEquals("channel1", n.getChannelId());
        // Tapping the notification reopens the app with the NOTI extra set to true.
        assertTrue(shadowOf(n.contentIntent).getSavedIntent().getBooleanExtra("NOTI", false));
    }

    @Test
    public void pauseStopsIt() {
        // The pause button toggles playback, so the second tap stops the music, clears both flags
        // and takes the service out of the foreground.
        click(R.id.pause);
        click(R.id.pause);
        assertNull(svc.music);
        assertFalse(pref.getStatsMusic(app) || pref.getStatsServiceRunning(app));
        assertTrue(shadowOf(svc).isStoppedBySelf() && shadowOf(svc).isForegroundStopped());
    }

    @Test
    public void chosenTrackAndEffectPlay() {
        click(R.id.pause);
        // Tapping a downloaded tile while music plays switches the player to that local file.
        tile(R.id.music_container, 1, 0).performClick();
        assertTrue(svc.music.isPlaying());
        assertEquals(DataSource.toDataSource(app, Uri.fromFile(new File(app.getDir("main", 0), "Bamboo_Flute.mp3"))), shadowOf(svc.music).getDataSource());
        // Effects have to be switched on before tapping an effect tile has any effect.
        click(R.id.ch_effect);
        tile(R.id.effect_container, 1, 0).performClick();
        assertTrue(svc.effect.isPlaying());
        assertEquals(DataSource.toDataSource(app, Uri.fromFile(new File(app.getDir("effects", 0), "Birds.ogg"))), shadowOf(svc.effect).getDataSource());
    }

    @Test
    public void volumesApply() {
        click(R.id.pause);
        click(R.id.ch_effect);
        assertEquals(1f, shadowOf(svc.music).getLeftVolume(), 0);
        // An up event at x 0 on each volume control takes both volumes from 1 to 0.
        for (int id : new int[]{R.id.vol_music, R.id.vol_effect})
            screen.get().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1, 0));
        assertEquals(0f, shadowOf(svc.music).getLeftVolume(), 0);
        assertEquals(0f, shadowOf(svc.effect).getRightVolume(), 0);
    }

    @Test
    public void freeTrackDownloadsAndPlays() throws Exception {
        // Row 2 downloads without a purchase dialog. Its file is then playable, and the coin
        // balance stays at 30.
        tile(R.id.music_container, 2, 1).performClick();
        File file = await("main", "Chilling_Sunday.mp3");
        assertEquals(8044, file.length());
        click(R.id.pause);
        tile(R.id.music_container, 2, 0).performClick();
        assertTrue(svc.music.isPlaying());
        assertEquals(DataSource.toDataSource(app, Uri.fromFile(file)), shadowOf(svc.music).getDataSource());
        assertEquals(30, new SharedPrefUtil(app).getCoin());
    }

    @Test
    public void premiumTrackIsBoughtWithCoins() throws Exception {
        tile(R.id.music_container, 3, 1).performClick();
        // The dialog's close button confirms the purchase. Coins are still 30 right after
        // confirming and drop only once the file is saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertEquals(30, new SharedPrefUtil(app).getCoin());
        assertTrue(await("main", "New_Awakening.mp3").exists());
        assertEquals(5, new SharedPrefUtil(app).getCoin());
    }

    @Test
    public void premiumTrackThatCannotBeSavedCostsNothing() throws Exception {
        View download = tile(R.id.music_container, 3, 1);
        // A directory at the target path makes the save fail. The download button comes back, no
        // coins are taken, and nothing is left at that path.
        new File(app.getDir("main", 0), "New_Awakening.mp3").mkdir();
        download.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        await(() -> download.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals(30, new SharedPrefUtil(app).getCoin());
        assertFalse(new File(app.getDir("main", 0), "New_Awakening.mp3").exists());
    }

    @Test
    public void failedPremiumDownloadFreesTheScreen() throws Exception {
        // A path the local server cannot serve makes the download fail. The disableLay overlay
        // must be hidden again afterwards, so the screen takes input.
        ReflectionHelpers.setField(screen.get(), "mUrl", "http://127.0.0.1:" + host.getAddress().getPort() + "/missing/");
        View download = tile(R.id.music_container, 3, 1);
        download.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        await(() -> download.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.get().findViewById(R.id.disableLay).getVisibility());
        assertEquals(30, new SharedPrefUtil(app).getCoin());
    }

    @Test
    public void premiumTrackIsRefusedWithoutEnoughCoins() {
        // The balance drops below the premium price, and pausing and resuming makes the screen
        // reread it, so the confirm button is disabled.
        new SharedPrefUtil(app).saveCoin(10);
        screen.pause().resume();
        tile(R.id.music_container, 3, 1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.close).isEnabled());
    }

    @Test
    public void musicGoesOnAfterScreenCloses() {
        click(R.id.pause);
        // Back finishes the screen. Destroying it sends no stopService, and playback and its flag
        // survive.
        click(R.id.back);
        screen.pause().stop().destroy();
        deliver();
        assertTrue(screen.get().isFinishing());
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(svc.music.isPlaying() && pref.getStatsMusic(app));
    }

    @Test
    public void screenUnbindsWhenStoppedAndBindsAgainOnStart() {
        Object connection = ReflectionHelpers.getField(screen.get(), "serviceConnection");
        // Stopping the screen unbinds it and clears the service's callbacks. Restarting rebinds
        // the same connection, after an idle, and registers the screen again.
        screen.pause().stop();
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(connection));
        assertNull(ReflectionHelpers.getField(svc, "callbacks"));
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(connection));
        assertEquals(screen.get(), ReflectionHelpers.getField(svc, "callbacks"));
    }

    @Test
    public void effectControlsWaitForTheService() {
        // The service never binds, so the effect tile and the two effect switch taps must not
        // change the saved effect index from 0.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MusicPlayerNotification.class));
        MusicPlayerActivity fresh = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) fresh.findViewById(R.id.effect_container)).getChildAt(1)).getChildAt(0).performClick();
        fresh.findViewById(R.id.ch_effect).performClick();
        fresh.findViewById(R.id.ch_effect).performClick();
        assertEquals(0, pref.getIndexEffect(app));
    }

    @Test
    public void interruptedPermissionRequestCountsAsDenial() {
        // A permission result with empty arrays, as when the request is interrupted, is treated as
        // a denial and shows the permissions explanation.
        screen.get().onRequestPermissionsResult(1111, new String[0], new int[0]);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.lay_permissions).getVisibility());
    }

    @Test
    public void musicStopsOnLeavingWithBackgroundPlayOff() {
        click(R.id.pause);
        // The background play dialog's "no" turns background play off, so stopping the screen then
        // stops the music and clears both flags.
        click(R.id.bg_play);
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        screen.pause().stop();
        deliver();
        assertNull(svc.music);
        assertFalse(pref.getStatsMusic(app) || pref.getStatsServiceRunning(app));
    }

    @Test
    public void notificationShowsADownloadedPicture() throws Exception {
        // The image check is private and is called by reflection. The test waits until bgImageList
        // holds four entries, and the bg directory must contain three pictures with distinct
        // top-left pixels.
        ReflectionHelpers.callInstanceMethod(screen.get(), "checkTotalServerImages");
        await(() -> MusicPlayerActivity.bgImageList.size() >= 4);
        Set<Integer> downloaded = new HashSet<>();
        for (File f : app.getDir("bg", 0).listFiles()) downloaded.add(BitmapFactory.decodeFile(f.getPath()).getPixel(0, 0));
        assertEquals(3, downloaded.size());
        click(R.id.pause);
        // The notification's large icon must be one of those downloaded pictures, compared by its
        // top-left pixel.
        Drawable shown = shadowOf(svc).getLastForegroundNotification().getLargeIcon().loadDrawable(app);
        assertTrue(downloaded.contains(((BitmapDrawable) shown).getBitmap().getPixel(0, 0)));
    }

    @Test
    public void settingsSwitchStopsMusic() {
        click(R.id.pause);
        main.findViewById(R.id.settings).performClick();
        // Turning music off in settings sends stopService. Robolectric does not destroy the
        // service by itself, so sc.destroy() runs onDestroy, which releases the player and clears
        // both flags.
        Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get()
                .findViewById(R.id.switch_music).performClick();
        assertEquals(MusicPlayerNotification.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        sc.destroy();
        assertNull(svc.music);
        assertFalse(pref.getStatsMusic(app) || pref.getStatsServiceRunning(app));
    }
}
