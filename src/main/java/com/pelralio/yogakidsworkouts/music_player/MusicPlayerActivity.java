/*
 * Screen for choosing a background music track and an ambient effect, downloading extra tracks
 * from a remote host, and controlling their playback through a bound local service. onCreate fills
 * the static song lists, restores the controls from SharedPreference, builds one tile per track,
 * and fetches missing notification background images on a worker thread. onStart binds the service
 * and the connection hands it this activity as its callback target. onResume starts the service
 * when the preference says it isn't running, and onStop clears the callback and unbinds. Saved
 * indexes and on/off flags in SharedPreference are the state that tiles, checkboxes and the play
 * button read and write.
 */
package com.pelralio.yogakidsworkouts.music_player;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.purchaseitems.ui.PurchaseActivity;
import com.pelralio.yogakidsworkouts.util.DialogClassUtil;
import com.pelralio.yogakidsworkouts.util.ScreenWH;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class MusicPlayerActivity extends AppCompatActivity implements View.OnClickListener, ServiceCallbacks {
    /**
     * Notification background images, shared statically. loadFromLocale resets it to the bundled
     * drawable id (flag false) followed by stored file paths (flag true), and startDownload
     * appends each newly saved image. Its order is therefore the bundled image first, then stored
     * files, then fresh downloads.
     */
    public static ArrayList<NotiBack> bgImageList = new ArrayList<>();
    /**
     * Both song lists are static and rebuilt by loadMusic on every onCreate. Indexes saved in
     * SharedPreference select entries by position, and loadItems decides free versus paid
     * downloads by position. Reordering entries changes which track a saved index plays and which
     * tiles cost coins.
     */
    static ArrayList<Songs> musicSongs = new ArrayList<>();
    static ArrayList<Songs> effectSongs = new ArrayList<>();
    ImageView backButton, pauseButton, bgPlayButton;
    TextView titleText;
    TextView effectNameText, musicNameText;
    CheckBox effectCheckBox, musicCheckBox;
    SeekBar effectVolumeBar, musicVolumeBar;
    LinearLayout musicContainer, effectContainer;
    SharedPreference sharedPreference;
    Typeface typeface;
    /**
     * Image count read from the first line of bg/0.txt. It is written on the worker thread in
     * checkTotalServerImages and read only there.
     */
    int maxServerImages;
    FrameLayout topAdContainer;
    ImageView disableLayer;
    /**
     * These names serve twice: as app-private directory names for getDir and as path segments of
     * the download URL. A file fetched from the host's main/X is stored as X in the private main
     * directory. loadMusic repeats the literals main and effects instead of using these fields.
     */
    final private String dir_music = "main";
    final private String dir_effect = "effects";
    final private String txt_file = "0.txt";
    final private String dir_noti_back = "bg";
    NotificationManager notificationManager;
    /**
     * Base download address from a string resource. Paths are built by plain concatenation (mUrl +
     * "bg/..." and mUrl + dir + '/' + name), so it needs a trailing slash for these to form
     * separate path segments.
     */
    private String mUrl;
    /**
     * True only between onServiceConnected and onStop or a disconnect. Tile clicks, the effect
     * checkbox, the volume bars and the play button test it before touching
     * musicPlayerNotification, which is null until the first connection.
     */
    private boolean bound = false;
    private MusicPlayerNotification musicPlayerNotification;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the service returning its LocalBinder from onBind, which works
            // because the service runs in this app's process; getService then yields the service
            // object itself.
            MusicPlayerNotification.LocalBinder binder = (MusicPlayerNotification.LocalBinder) service;
            musicPlayerNotification = binder.getService();
            bound = true;
            // Registers this Activity so the service can call updatePlayerViews when playback state
            // changes.
            musicPlayerNotification.setCallbacks(MusicPlayerActivity.this);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called only when the service's process dies, not on unbindService, which is why
            // onStop clears bound itself.
            bound = false;

        }
    };
    /**
     * Set from the boolean extra NOTI in onCreate. When true, leaving with back also starts
     * MainActivity instead of simply closing this screen.
     */
    private boolean isFromNotification = false;
    private MyAdView myAdView;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    final int permissionRequestCode = 1111;
    /**
     * Starts false and is updated only after a denial, from shouldShowRequestPermissionRationale.
     * While true, the next play tap on Android 13+ shows the explanation dialog instead of the
     * system prompt.
     */
    boolean showRationale = false;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. showDialogPermission uses it below Android 8
     * to open the app details settings screen.
     */
    ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                    }
                }
            });
    private DialogClassUtil dialogClassUtil;
    private SharedPrefUtil sharedPrefUtil;
    /**
     * Cached coin balance. It is reloaded from SharedPrefUtil on each onResume and shown in the
     * purchase dialog. It is reduced and saved only after a downloaded file has been written.
     */
    private int totalCoin;
    /**
     * The purchase dialog currently or last shown. Download taps dismiss it before opening a new
     * one, so repeated taps do not stack two purchase dialogs.
     */
    private AlertDialog alertDialog;
    private boolean isRewarded;
    private FirebaseAnalytics analytics;

    /**
     * Plays the pop_in_low animation, forcing its duration to 200 ms whatever the resource
     * declares.
     */
    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Syncs notification backgrounds with the host on a new thread, because network reads are not
     * allowed on the main thread. It reads a count N from bg/0.txt and requests each of 1.png to
     * N.png that is not yet in the private bg directory. For example, N = 3 with 2.png already
     * stored requests 1.png and 3.png. Volley delivers the image responses on the main thread, so
     * bgImageList is appended there. Without a network nothing is fetched.
     */
    private void checkTotalServerImages() {
        if (Utils.isNetworkAvailable(MusicPlayerActivity.this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(mUrl + "bg/" + txt_file);
                        Log.d("Download_Testing", "url: " + mUrl + "bg/" + txt_file);

                        BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                        // A missing or non-numeric first line makes parseInt throw; the catch
                        // below logs it, and no image is requested.
                        maxServerImages = Integer.parseInt(in.readLine());
                        Log.d("Download_Testing", "max: " + maxServerImages);
                        for (int i = 1; i <= maxServerImages; i++) {
                            String fileName = i + ".png";
                            String path = checkifImageExists(fileName);
                            if (path == null) {//not exist
                                startDownload(fileName);
                            }
                        }
                        in.close();
                    } catch (Exception e) {
                        Log.d("Download_Testing", "error: " + e.toString());
                    }
                }
            }).start();
        }
    }

    /**
     * On Android 8+ registers channel1 with low importance. It runs on each onCreate, and
     * registering an existing id again leaves its importance unchanged. On older versions
     * notificationManager stays null.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel("channel1",
                    "Kids Workout",
                    NotificationManager.IMPORTANCE_LOW);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Purchase dialog for songsList[position]: it shows the balance, the track's art and its
     * price. Buy starts downloadFIle with the tile's spinner and icon, shop opens
     * PurchaseActivity, and the cross just closes the dialog. With a balance below the price, for
     * example 20 coins against 25, buy is grayed and disabled and shop gets the green background
     * instead. No coins are taken here.
     */
    private void createDailyCoinDialogView(int position, String dirMusic, ProgressBar progressBar, ImageView imageView, ArrayList<Songs> songsList) {
        Songs songs = songsList.get(position);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_claim_music, null);
        Button btPremium = dialogView.findViewById(R.id.buy);
        Button btCollect = dialogView.findViewById(R.id.close);
        // The view with id close serves as the buy button, and the view with id buy serves as the
        // shop button.
        btCollect.setText(getResources().getString(R.string.buy));
        btPremium.setText(R.string.shop);
        btPremium.setBackgroundResource(R.drawable.gray_button);
        btCollect.setBackgroundResource(R.drawable.grreen_button);

        TextView txtCoin = dialogView.findViewById(R.id.txt_coin);
        txtCoin.setText(String.valueOf(totalCoin));
        TextView itemPrice = dialogView.findViewById(R.id.itemPrice);
        ImageView giftBox = dialogView.findViewById(R.id.giftBox);
        ImageView ivCross = dialogView.findViewById(R.id.cross);
        ivCross.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook));
        giftBox.setImageResource(songs.getAlbum_art());
        itemPrice.setText(String.valueOf(songs.getPrice()));
        if (totalCoin < songs.getPrice()) {
            btCollect.setBackgroundResource(R.drawable.gray_button);
            btCollect.setEnabled(false);
            btPremium.setBackgroundResource(R.drawable.grreen_button);
        }
        // Create and set the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setView(dialogView);
        // Not cancelable, so back or an outside tap does not close it; only its three buttons do.
        builder.setCancelable(false);
        alertDialog = builder.show();
        Utils.hideNavigationDialog(alertDialog);
        ivCross.setOnClickListener(view -> {
            SoundManager.playSound(1, 1);
            alertDialog.dismiss();
        });
        // Set click event for "Collect" button
        btCollect.setOnClickListener(view -> {
            SoundManager.playSound(1, 1);
            // Covers the screen to block more taps while the paid download runs. The download
            // hides it again when it ends, whether or not it succeeded.
            disableLayer.setVisibility(View.VISIBLE);
            downloadFIle(songs, dirMusic, progressBar, imageView);

            // Dismissing does not cancel the download; its callbacks keep updating the tile views
            // passed in.
            alertDialog.dismiss();
        });
        btPremium.setOnClickListener(view -> {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "MUSIC_POSE");
            startActivity(intent);
            alertDialog.dismiss();
        });
    }

    /**
     * Asks whether music should keep playing after leaving this screen. The dialog is 8/9 of the
     * screen width wide and 2/3 of that tall. On a 1080 px wide screen, w = 1080 - 120 = 960 and h
     * = 960 - 320 = 640. Each answer saves the background play flag that onStop checks, updates
     * the toggle icon and logs the choice.
     */
    private void dialogBackgroundPlay() {
        int width = ScreenWH.getWidth(this);
        int w = width - width / 9;
        int h = w - w / 3;

        final Dialog dialog = new Dialog(MusicPlayerActivity.this, R.style.AlertDialogCustom);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_backgroundplay);
        Utils.hideNavigationDialog(dialog);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = w;
        params.height = h;
        params.gravity = Gravity.CENTER;

        ConstraintLayout container = dialog.findViewById(R.id.bg_dialog);
        container.setLayoutParams(params);

        TextView txt_msg = dialog.findViewById(R.id.msg);
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);

        txt_msg.setTypeface(typeface);
        yes.setTypeface(typeface);
        no.setTypeface(typeface);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                animateClick(view);
                SoundManager.playSound(1, 1);
                sharedPreference.saveBackgroundPlay(MusicPlayerActivity.this, true);
                bgPlayButton.setImageResource(R.drawable.music_on);
                dialog.dismiss();
                logEventBackgroundPlay("on");
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSound(1, 1);
                sharedPreference.saveBackgroundPlay(MusicPlayerActivity.this, false);
                bgPlayButton.setImageResource(R.drawable.music_off);
                dialog.dismiss();
                logEventBackgroundPlay("off");
            }
        });
        dialog.show();
        // Clears FLAG_NOT_FOCUSABLE after show so the dialog window can take focus and key input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Downloads song into the private dir directory. The URL is mUrl + dir + '/' + name, so dir
     * main with Heavenly.mp3 ends in main/Heavenly.mp3. The spinner replaces the download icon
     * while the request runs. On success the file is saved, the Songs entry gets its path and the
     * price is charged, which is 0 for the free entries. On a network error or a failed save, the
     * icon returns, the spinner hides and the blocking layer is removed.
     */
    private void downloadFIle(Songs song, String dir, View progress, View download) {
        progress.setVisibility(View.VISIBLE);
        download.setVisibility(View.INVISIBLE);
        String url = mUrl + dir + '/' + song.getName();
        Log.d("DOWNLOAD_TEST", "url: " + url);
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        if (response != null) {
                            try {
                                // On success both views stay hidden, leaving only the art. This
                                // matches loadItems, which shows no download icon for stored
                                // files.
                                download.setVisibility(View.INVISIBLE);
                                progress.setVisibility(View.INVISIBLE);
                                String result = saveFile(song.getName(), dir, response);
                                // A failed save goes to the catch below: no path is set and no
                                // coins are charged.
                                if (result == null) throw new IOException("not saved: " + song.getName());
                                // Updates the shared Songs object in place, so picking the tile
                                // plays the new file without reloading the lists.
                                song.setSong(result);
                                // Charges against the cached balance, for example 40 - 25 = 15,
                                // and persists the result at once so the reload in a later
                                // onResume keeps the deduction.
                                totalCoin -= song.getPrice();
                                sharedPrefUtil.saveCoin(totalCoin);
                                disableLayer.setVisibility(View.GONE);
                                Log.d("DOWNLOAD_TEST", "file downloaded: " + result);
                            } catch (Exception e) {
                                // Resets the tile so download can be tapped again.
                                download.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.INVISIBLE);
                                disableLayer.setVisibility(View.GONE);
                                Log.d("DOWNLOAD_TEST", "UNABLE TO DOWNLOAD FILE1");
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                download.setVisibility(View.VISIBLE);
                progress.setVisibility(View.INVISIBLE);
                disableLayer.setVisibility(View.GONE);
                Log.d("DOWNLOAD_TEST", "UNABLE TO DOWNLOAD FILE " + error);

            }
        }, null);
        HurlStack hurlStack = new HurlStack();
        // Each download builds its own request queue with an HurlStack.
        RequestQueue mRequestQueue = Volley.newRequestQueue(getApplicationContext(), hurlStack);
        mRequestQueue.add(request);
    }

    /**
     * Returns the absolute path of a previously downloaded track in the app-private dir directory,
     * which getDir creates if needed, or an empty string otherwise. loadMusic uses it to give each
     * downloadable entry its stored path at startup.
     */
    private String getSoundFilePath(String file, String dir) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir, Context.MODE_PRIVATE);
        File myPath = new File(directory, file);
        if (myPath.exists()) {
            return myPath.getAbsolutePath();
        } else {
            return "";
        }
    }

    /**
     * Finds the views, restores both checkboxes and both volume bars from SharedPreference, and
     * attaches the listeners. It needs sharedPreference set first, and it must run before
     * loadItems, which fills the containers found here.
     */
    private void initIds() {

        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        disableLayer = findViewById(R.id.disableLay);
        disableLayer.setVisibility(View.GONE);
        backButton = findViewById(R.id.back);
        pauseButton = findViewById(R.id.pause);
        bgPlayButton = findViewById(R.id.bg_play);

        titleText = findViewById(R.id.title);
        effectNameText = findViewById(R.id.effect_name);
        musicNameText = findViewById(R.id.music_name);
        effectCheckBox = findViewById(R.id.ch_effect);
        musicCheckBox = findViewById(R.id.ch_music);

        effectVolumeBar = findViewById(R.id.vol_effect);
        musicVolumeBar = findViewById(R.id.vol_music);
        musicContainer = findViewById(R.id.music_container);
        effectContainer = findViewById(R.id.effect_container);
        musicCheckBox.setChecked(sharedPreference.getStatsMusic(this));
        effectCheckBox.setChecked(sharedPreference.getStatsEffects(this));

        titleText.setTypeface(typeface);
        effectNameText.setTypeface(typeface);
        musicNameText.setTypeface(typeface);
        musicVolumeBar.setProgress(sharedPreference.getVolMusic(this));
        effectVolumeBar.setProgress(sharedPreference.getVolEffect(this));

        backButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        bgPlayButton.setOnClickListener(this);
        // Each progress step saves the new effect volume and, when bound, calls setVolEffect on
        // the service. onStopTrackingTouch calls setVolEffect once more, after the last value has
        // been saved.
        effectVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (bound)
                    musicPlayerNotification.setVolEffect();
                sharedPreference.saveVolEffect(MusicPlayerActivity.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (musicPlayerNotification != null)
                    musicPlayerNotification.setVolEffect();
            }
        });

        // Same pattern as the effect bar, for the music volume.
        musicVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (bound)
                    musicPlayerNotification.setVolMusic();
                sharedPreference.saveVolMusic(MusicPlayerActivity.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (musicPlayerNotification != null)
                    musicPlayerNotification.setVolMusic();
            }
        });
        // Re-enabling effects restarts the saved effect only when music is also on and the
        // service is bound. Effects are not started alone from this checkbox.
        effectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSound(1, 1);
                // isChecked already reflects the new state when the click listener runs.
                if (effectCheckBox.isChecked()) {
                    effectCheckBox.setChecked(true);
                    sharedPreference.saveStatsEffect(MusicPlayerActivity.this, true);
                    if (bound && sharedPreference.getStatsMusic(MusicPlayerActivity.this)) {
                        musicPlayerNotification.stopMusicEffect();
                        musicPlayerNotification.setUpMediaPlayerEffect(effectSongs.get(sharedPreference.getIndexEffect(MusicPlayerActivity.this)));
                        musicPlayerNotification.playMusicEffect();
                    }
                } else {
                    // Unchecking saves the off flag and, when bound, pauses the effect player
                    // while the selected effect index stays saved.
                    effectCheckBox.setChecked(false);
                    sharedPreference.saveStatsEffect(MusicPlayerActivity.this, false);
                    if (bound)
                        musicPlayerNotification.pauseMusicEffect();

                }
            }
        });
        // At startup the big button shows pause when either music or effects is flagged on.
        // updatePlayerViews, run from onResume, later sets it from the music flag alone.
        if (sharedPreference.getStatsMusic(this) || sharedPreference.getStatsEffects(this)) {
            pauseButton.setImageResource(R.drawable.pause_large);
        } else {
            pauseButton.setImageResource(R.drawable.play_large);
        }
    }

    /**
     * True only when there is an active network that reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Decides whether a tile's download icon is hidden: true when the file is already in the
     * private dir directory.
     */
    private boolean isSoundExist(String file, String dir) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir, Context.MODE_PRIVATE);
        File myPath = new File(directory, file);
        if (myPath.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds bgImageList from scratch: the bundled drawable's resource id as a string first,
     * then every stored image. onCreate runs it before checkTotalServerImages, so fresh downloads
     * are appended after this reset instead of being wiped by it.
     */
    private void loadFromLocale() {
        bgImageList.clear();
        bgImageList.add(new NotiBack(String.valueOf(R.drawable.noti_bg), false));
        loadPictures();
    }

    /**
     * Builds one square tile per music and effect entry. Each side is a fifth of the screen width,
     * with a margin of a twentieth of that, so a 1080 px screen gives 216 px tiles with 10 px
     * margins. Each tile stacks the art, a download icon and a hidden spinner, and the saved index
     * gets a blue border. The containers are emptied first so a second call doesn't duplicate
     * tiles.
     */
    private void loadItems() {
        setMusicName();
        int width = ScreenWH.getWidth(this);
        int div = 5;
        int w = width / div;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = w;
        params.width = w;
        int margin = w / 20;
        params.setMargins(margin, margin, margin, margin);

        musicContainer.removeAllViews();
        for (int i = 0; i < musicSongs.size(); i++) {
            FrameLayout container = new FrameLayout(this);
            ImageView imageView = new ImageView(this);
            ImageView download = new ImageView(this);
            ProgressBar progress = new ProgressBar(this);
            // Music positions 0 to 2 show the free download icon and download straight away;
            // positions from 3 open the coin purchase dialog. Position 0 never shows an icon.
            if (i <= 2) {
                download.setImageResource(R.drawable.sound_download_premium);
            } else {
                download.setImageResource(R.drawable.sound_coin3);
            }
            if (sharedPreference.getIndexMusic(MusicPlayerActivity.this) == i) {
                container.setBackgroundResource(R.drawable.bg_blue_border);
            }

            progress.setVisibility(View.INVISIBLE);
            imageView.setImageResource(musicSongs.get(i).getAlbum_art());
            // The icon also hides for entry 0, which plays a raw resource and has nothing to
            // download.
            if (isSoundExist(musicSongs.get(i).getName(), dir_music) || i == 0) {
                download.setVisibility(View.GONE);
            }
            // Effectively final copy of i for the listeners.
            int position = i;
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSound(1, 1);
                    if (position <= 2) {
                        downloadFIle(musicSongs.get(position), dir_music, progress, download);
                    } else {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        createDailyCoinDialogView(position, dir_music, progress, download, musicSongs);
                    }

                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSound(1, 1);
                    // Selecting works only while bound. It saves the index, stops the current
                    // track and loads the new one. It refreshes the notification if the service
                    // has a status set, and plays only if music is flagged on. Then every border
                    // is cleared and this tile alone is highlighted.
                    if (bound) {
                        sharedPreference.saveIndexMusic(MusicPlayerActivity.this, position);
                        musicPlayerNotification.stopMusic();
                        musicPlayerNotification.setUpMediaPlayer(musicSongs.get(position));
                        if (musicPlayerNotification.status != null) {
                            musicPlayerNotification.showNotification();
                        }
                        if (sharedPreference.getStatsMusic(MusicPlayerActivity.this)) {
                            musicPlayerNotification.playMusic();
                        }
                        for (int i = 0; i < musicContainer.getChildCount(); i++) {
                            musicContainer.getChildAt(i).setBackgroundResource(0);
                        }
                        container.setBackgroundResource(R.drawable.bg_blue_border);
                    }
                }
            });
            container.setLayoutParams(params);
            container.setPadding(5, 5, 5, 5);

            container.addView(imageView);
            container.addView(download);
            container.addView(progress);
            musicContainer.addView(container);
        }

        effectContainer.removeAllViews();
        for (int i = 0; i < effectSongs.size(); i++) {
            FrameLayout container = new FrameLayout(this);
            ImageView imageView = new ImageView(this);
            ImageView download = new ImageView(this);
            ProgressBar progress = new ProgressBar(this);
            // Effects have a smaller free range: positions 0 and 1 download free, and from 2 the
            // purchase dialog opens, matching the prices set in loadMusic.
            if (i < 2) {
                download.setImageResource(R.drawable.sound_download_premium);
            } else {
                download.setImageResource(R.drawable.sound_coin3);
            }
            if (sharedPreference.getIndexEffect(MusicPlayerActivity.this) == i) {
                container.setBackgroundResource(R.drawable.bg_blue_border);
            }

            progress.setVisibility(View.INVISIBLE);
            imageView.setImageResource(effectSongs.get(i).getAlbum_art());
            if (isSoundExist(effectSongs.get(i).getName(), dir_effect) || i == 0) {
                download.setVisibility(View.GONE);
            }
            int position = i;
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSound(1, 1);
                    if (position <= 1) {
                        downloadFIle(effectSongs.get(position), dir_effect, progress, download);
                    } else {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        createDailyCoinDialogView(position, dir_effect, progress, download, effectSongs);
                    }

                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSound(1, 1);
                    // Like the music tiles, an effect tile does nothing until the service is bound.
                    if (!bound) return;
                    sharedPreference.saveIndexEffect(MusicPlayerActivity.this, position);
                    musicPlayerNotification.stopMusicEffect();
                    musicPlayerNotification.setUpMediaPlayerEffect(effectSongs.get(position));
                    if (musicPlayerNotification.status != null) {
                        musicPlayerNotification.showNotification();
                    }
                    // An effect only starts playing when both the effect and music flags are on.
                    if (sharedPreference.getStatsEffects(MusicPlayerActivity.this) && sharedPreference.getStatsMusic(MusicPlayerActivity.this)) {
                        musicPlayerNotification.playMusicEffect();
                    }
                    for (int i = 0; i < effectContainer.getChildCount(); i++) {
                        effectContainer.getChildAt(i).setBackgroundResource(0);
                    }
                    container.setBackgroundResource(R.drawable.bg_blue_border);
                }
            });
            container.setLayoutParams(params);
            container.setPadding(5, 5, 5, 5);

            container.addView(imageView);
            container.addView(download);
            container.addView(progress);
            effectContainer.addView(container);
        }
    }

    /**
     * Rebuilds both static lists in a fixed order. Entry 0 of each plays a raw resource whose id
     * is stored as a string. The others carry their stored path from getSoundFilePath, and their
     * names double as server and local file names. Music costs 0 for positions 0 to 2 and 25 from
     * position 3; effects cost 0 for positions 0 and 1 and 25 from position 2. The fourth
     * constructor argument is false only for the bundled entries, and the fifth is true for music
     * and false for effects.
     */
    private void loadMusic() {
        musicSongs.clear();
        musicSongs.add(new Songs("Quiet Thought", String.valueOf(R.raw.yoga_bg), R.drawable.music_quiet_thought, false, true, 0));
        musicSongs.add(new Songs("Bamboo_Flute.mp3", getSoundFilePath("Bamboo_Flute.mp3", "main"), R.drawable.music_bamboo_flute, true, true, 0));
        musicSongs.add(new Songs("Chilling_Sunday.mp3", getSoundFilePath("Chilling_Sunday.mp3", "main"), R.drawable.music_chilling_sunday, true, true, 0));
        musicSongs.add(new Songs("New_Awakening.mp3", getSoundFilePath("New_Awakening.mp3", "main"), R.drawable.music_new_awakening, true, true, 25));
        musicSongs.add(new Songs("Happy_Melody.mp3", getSoundFilePath("Happy_Melody.mp3", "main"), R.drawable.music_happy_melody, true, true, 25));
        musicSongs.add(new Songs("Heavenly.mp3", getSoundFilePath("Heavenly.mp3", "main"), R.drawable.music_heavenly, true, true, 25));
        musicSongs.add(new Songs("Magical_Planet.mp3", getSoundFilePath("Magical_Planet.mp3", "main"), R.drawable.music_magical_planet, true, true, 25));
        musicSongs.add(new Songs("Trust_Universe.mp3", getSoundFilePath("Trust_Universe.mp3", "main"), R.drawable.music_trust_the_universe, true, true, 25));
        musicSongs.add(new Songs("Mind_Stream.mp3", getSoundFilePath("Mind_Stream.mp3", "main"), R.drawable.music_mind_stream, true, true, 25));
        musicSongs.add(new Songs("Enchanted.mp3", getSoundFilePath("Enchanted.mp3", "main"), R.drawable.music_enchanted_forest, true, true, 25));
        musicSongs.add(new Songs("Searching_Light.mp3", getSoundFilePath("Searching_Light.mp3", "main"), R.drawable.music_searching_light, true, true, 25));
        musicSongs.add(new Songs("Soft_Piano.mp3", getSoundFilePath("Soft_Piano.mp3", "main"), R.drawable.music_soft_piano, true, true, 25));
        musicSongs.add(new Songs("Soul_Search.mp3", getSoundFilePath("Soul_Search.mp3", "main"), R.drawable.music_healing_harmony, true, true, 25));
        musicSongs.add(new Songs("Thin_Places.mp3", getSoundFilePath("Thin_Places.mp3", "main"), R.drawable.music_thin_places, true, true, 25));
        musicSongs.add(new Songs("Tratak.mp3", getSoundFilePath("Tratak.mp3", "main"), R.drawable.music_tratak, true, true, 25));

        effectSongs.clear();
        effectSongs.add(new Songs("Wind Chimes", String.valueOf(R.raw.wind_chimes), R.drawable.effect_wind_chimes, false, false, 0));
        effectSongs.add(new Songs("Birds.ogg", getSoundFilePath("Birds.ogg", "effects"), R.drawable.effect_bird, true, false, 0));
        effectSongs.add(new Songs("Creek.mp3", getSoundFilePath("Creek.mp3", "effects"), R.drawable.effect_creek, true, false, 25));
        effectSongs.add(new Songs("distant_bells.mp3", getSoundFilePath("distant_bells.mp3", "effects"), R.drawable.effect_distant_bells, true, false, 25));
        effectSongs.add(new Songs("Frogs.ogg", getSoundFilePath("Frogs.ogg", "effects"), R.drawable.effect_frog, true, false, 25));
        effectSongs.add(new Songs("Mystic_Bells.ogg", getSoundFilePath("Mystic_Bells.ogg", "effects"), R.drawable.effect_mystic, true, false, 25));
        effectSongs.add(new Songs("Night.ogg", getSoundFilePath("Night.ogg", "effects"), R.drawable.effect_night, true, false, 25));
        effectSongs.add(new Songs("Ocean.mp3", getSoundFilePath("Ocean.mp3", "effects"), R.drawable.effect_ocean, true, false, 25));
        effectSongs.add(new Songs("Rain_Quiet.mp3", getSoundFilePath("Rain_Quiet.mp3", "effects"), R.drawable.effect_rain, true, false, 25));
        effectSongs.add(new Songs("wind.mp3", getSoundFilePath("wind.mp3", "effects"), R.drawable.effect_wind, true, false, 25));
        effectSongs.add(new Songs("River.mp3", getSoundFilePath("River.mp3", "effects"), R.drawable.effect_river, true, false, 25));
        effectSongs.add(new Songs("Thunders.mp3", getSoundFilePath("Thunders.mp3", "effects"), R.drawable.effect_thunder, true, false, 25));
        effectSongs.add(new Songs("wind_calm.mp3", getSoundFilePath("wind_calm.mp3", "effects"), R.drawable.effect_wind_calm, true, false, 25));

    }

    /**
     * Appends every file in the private bg directory as a file entry. Nothing is added when the
     * directory is empty or cannot be listed.
     */
    private void loadPictures() {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir_noti_back, Context.MODE_PRIVATE);
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                // Adds the stored images in reverse listing order
                for (int i = files.length - 1; i >= 0; i--) {
                    bgImageList.add(new NotiBack(files[i].getAbsolutePath(), true));
                }
            }
        }
    }

    /**
     * Sends the My_music_player event to Firebase Analytics, with the parameter music_player set
     * to "background_play on" or "background_play off".
     */
    private void logEventBackgroundPlay(String event) {
        Bundle bundle = new Bundle();
        bundle.putString("music_player", "background_play " + event);
        analytics.logEvent("My_music_player", bundle);
    }

    private void logEventStart() {
        Bundle bundle = new Bundle();
        bundle.putString("music_player", "player_start");
        analytics.logEvent("My_music_player", bundle);
    }

    /**
     * Toggles playback from the music flag. When the flag is off, it starts the service if the
     * preference says it isn't running and marks music on. It then restarts the selected music
     * track and, if effects are flagged on, the selected effect. When the flag is on, it only
     * sends the stop action. It dereferences musicPlayerNotification, so every caller checks bound
     * first.
     */
    private void pause_playMusic() {
        if (!sharedPreference.getStatsMusic(this)) {
            if (!sharedPreference.getStatsServiceRunning(this))
                startService();
            sharedPreference.saveStatsMusic(this, true);
            musicPlayerNotification.stopMusic();
            musicPlayerNotification.setUpMediaPlayer(musicSongs.get(sharedPreference.getIndexMusic(this)));
            musicPlayerNotification.playMusic();
            if (sharedPreference.getStatsEffects(this)) {
                musicPlayerNotification.stopMusicEffect();
                musicPlayerNotification.setUpMediaPlayerEffect(effectSongs.get(sharedPreference.getIndexEffect(this)));
                musicPlayerNotification.playMusicEffect();
            }
        } else {
            stopService();
        }
    }

    /**
     * Android 13+ path for the play button, where posting notifications needs the runtime
     * permission. If granted, it toggles playback when bound. If not, a flagged rationale shows
     * the explanation dialog; otherwise the system prompt appears, and its answer arrives in
     * onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void requestNotificationPermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            if (bound) {
                pause_playMusic();
            }
        } else {
            if (showRationale) {
                // show a normal dialog
                showDialogPermission(MusicPlayerActivity.this);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, permissionRequestCode);
            }
        }
    }

    /**
     * Writes the downloaded image as PNG under the given name in the private bg directory and
     * returns its path, or null on IOException. PNG is lossless, so the quality value 100 has no
     * effect.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmapImage, String name) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir_noti_back, Context.MODE_PRIVATE);
        File file = new File(directory, name);
        try {
            OutputStream fos = new FileOutputStream(file);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites an existing file with the same name. On IOException it deletes the partly written
     * file and returns null, which the caller treats as a failed download.
     */
    private String saveFile(String name, String dir_name, byte[] b) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir_name, Context.MODE_PRIVATE);
        File file = new File(directory, name);
        try {
            OutputStream fos = new FileOutputStream(file);
            fos.write(b);
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A buy choice above 0 hides the top ad container; otherwise MyAdView loads an ad into it.
     * onResume repeats the hiding, so a purchase made on another screen takes effect on return.
     */
    private void setAd() {
        topAdContainer = findViewById(R.id.adViewTop);
        int buy = sharedPreference.getBuyChoice(this);
        if (buy > 0) {
            topAdContainer.setVisibility(View.INVISIBLE);
        } else {
            myAdView.SetAD(topAdContainer);
        }
    }

    /**
     * Shows the selected track names without extension or underscores: Magical_Planet.mp3 becomes
     * Magical Planet, and Wind Chimes stays as it is. Only the first matching extension type is
     * removed. A saved index outside the lists throws here.
     */
    private void setMusicName() {
        String m = musicSongs.get(sharedPreference.getIndexMusic(this)).getName();
        String e = effectSongs.get(sharedPreference.getIndexEffect(this)).getName();
        if (m.contains(".mp3")) {
            m = m.replace(".mp3", "");
        } else if (m.contains(".ogg")) {
            m = m.replace(".ogg", "");
        }
        m = m.replace("_", " ");

        if (e.contains(".mp3")) {
            e = e.replace(".mp3", "");
        } else if (e.contains(".ogg")) {
            e = e.replace(".ogg", "");
        }
        e = e.replace("_", " ");
        musicNameText.setText(m);
        effectNameText.setText(e);

    }

    /**
     * Explains why notifications are needed, reusing the first-time dialog layout with only its
     * permissions part shown. Close dismisses the dialog after 100 ms. Retry needs a long press; a
     * short tap only shows a hint. On Android 8+ the long press opens the app's notification
     * settings, but only when notifications are off. Below 8 it opens the app details screen
     * through settingsLauncher, which is why c must be this activity.
     */
    private void showDialogPermission(Activity c) {
        Typeface typeface = Typeface.createFromAsset(c.getAssets(), "fonts/baloo_regular.ttf");
        final Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.first_time_dialog);
        Utils.hideNavigationDialog(dialog);

        LinearLayout lay_welcome = dialog.findViewById(R.id.welcomeLay);
        LinearLayout lay_permi = dialog.findViewById(R.id.lay_permissions);
        lay_welcome.setVisibility(View.GONE);
        lay_permi.setVisibility(View.VISIBLE);
        Button dialogButtonYes = dialog.findViewById(R.id.dialogbtn_yes);
        dialogButtonYes.setVisibility(View.GONE);
        TextView txt_msg = dialog.findViewById(R.id.msg);
        txt_msg.setTypeface(typeface);
        Button closeDialog = dialog.findViewById(R.id.dialogbtn_close);
        closeDialog.setTypeface(typeface);
        Button retry = dialog.findViewById(R.id.dialogbtn_retry);
        retry.setTypeface(typeface);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            txt_msg.setText(c.getString(R.string.msg_notification_O));
        } else {
            txt_msg.setText(c.getString(R.string.msg_notification));
        }
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100);
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(c, c.getString(R.string.long_press), Toast.LENGTH_SHORT).show();
            }
        });
        retry.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    boolean enabled = notificationManager.areNotificationsEnabled();
                    if (!enabled) {
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", c.getPackageName(), null);
                    intent.setData(uri);
                    ((MusicPlayerActivity) c).settingsLauncher.launch(intent);

                }
                return true;
            }
        });

        dialog.show();
    }

    private void startDownload(String file) {
        String url = mUrl + "bg/" + file;
        ImageRequest ir = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                String path = saveBitmapToInternalStorage(response, file);
                Log.d("Download_Testing", "path: " + path);
                if (path != null) {
                    bgImageList.add(new NotiBack(path, true));
                }

            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                Log.d("Download_Testing", "onErrorResponse: " + error.toString());

            }
        });
        Volley.newRequestQueue(this).add(ir);
    }

    /**
     * Path of a stored background image, or null when it doesn't exist, which tells
     * checkTotalServerImages to download it.
     */
    public String checkifImageExists(String imagename) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(dir_noti_back, Context.MODE_PRIVATE);
        File imageFile = new File(directory, imagename);
        Log.d("ImagesActivity", " string " + imageFile);
        String pathToReturn = null;
        boolean fileExists = imageFile.exists();
        if (fileExists) {
            pathToReturn = imageFile.getAbsolutePath();
        }
        return pathToReturn;
    }

    /**
     * Resyncs the screen with the saved state; it is called from onResume and by the service
     * through the registered callback. The big button follows the music flag, every tile border is
     * cleared, and the saved music and effect indexes are highlighted. It needs the tiles from
     * loadItems and indexes within their counts, because getChildAt returns null out of range.
     */
    @Override
    public void updatePlayerViews() {
        if (sharedPreference.getStatsMusic(this))
            pauseButton.setImageResource(R.drawable.pause_large);
        else
            pauseButton.setImageResource(R.drawable.play_large);

        for (int i = 0; i < musicContainer.getChildCount(); i++) {
            musicContainer.getChildAt(i).setBackgroundResource(0);
        }

        for (int i = 0; i < effectContainer.getChildCount(); i++) {
            effectContainer.getChildAt(i).setBackgroundResource(0);
        }
        musicContainer.getChildAt(sharedPreference.getIndexMusic(MusicPlayerActivity.this)).setBackgroundResource(R.drawable.bg_blue_border);
        effectContainer.getChildAt(sharedPreference.getIndexEffect(MusicPlayerActivity.this)).setBackgroundResource(R.drawable.bg_blue_border);
        setMusicName();
    }

    /**
     * Marks the music setting on when music is playing, then closes this screen. When opened from
     * the notification, it also starts MainActivity, so back leads into the app.
     */
    @Override
    public void onBackPressed() {
        if (sharedPreference.getStatsMusic(this)) {
            sharedPreference.saveSettingMusic(this, true);
        }
        finish();
        if (isFromNotification) {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(new Intent(this, MainActivity.class));
        }


    }

    /**
     * Routes the three header buttons. On Android 13+ play/pause goes through the notification
     * permission check. Below that it toggles only once the service is bound, so a tap before the
     * connection does nothing.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);
        SoundManager.playSound(1, 1);
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.pause) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermissions();
            } else {
                if (bound) {
                    pause_playMusic();
                }
            }

        } else if (id == R.id.bg_play) {
            dialogBackgroundPlay();
        }
    }

    /**
     * Order matters here. loadMusic fills the lists before loadItems reads them, and
     * sharedPreference exists before initIds restores the controls. initIds finds the containers
     * before loadItems fills them. loadFromLocale resets bgImageList before checkTotalServerImages
     * appends to it. The service is not bound yet; onStart does that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadMusic();
        setContentView(R.layout.activity_music_player);
        isRewarded = false;
        mUrl = getString(R.string.music_host);

        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        analytics = FirebaseAnalytics.getInstance(this);
        isRewarded = false;
        initIds();
        createChannel();
        loadItems();
        logEventStart();
        if (sharedPreference.getBackgroundPlay(this)) {
            bgPlayButton.setImageResource(R.drawable.music_on);
        } else {
            bgPlayButton.setImageResource(R.drawable.music_off);
        }
        loadFromLocale();
        checkTotalServerImages();
        myAdView = new MyAdView(this);
        setAd();
        dialogClassUtil = new DialogClassUtil(this);
        sharedPrefUtil = new SharedPrefUtil(this);
        Intent intent = getIntent();
        // Set when opened from the notification, which changes what back does.
        if (intent.getBooleanExtra("NOTI", false)) {
            isFromNotification = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial of the one permission asked for with this code.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (bound) {
                    pause_playMusic();
                }

            } else {
                // On denial showRationale is refreshed: true when the system would still prompt
                // with an explanation, false after a permanent denial. The explanation dialog is
                // shown either way.
                String permission = Manifest.permission.POST_NOTIFICATIONS;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationale = shouldShowRequestPermissionRationale(permission);
                    Log.e("REQUEST", "showRationale if");
                }
                if (!showRationale) {
                    Log.e("REQUEST", "showRationale not");

                }
                showDialogPermission(MusicPlayerActivity.this);

            }
        }

    }

    /**
     * Runs on every return to the screen. It reloads the coin balance so coins gained elsewhere
     * count, and starts the service with the start action if the preference says it isn't running.
     * It then redraws the selection and names, and hides the ad after a purchase.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        totalCoin = sharedPrefUtil.getCoin();
        if (!sharedPreference.getStatsServiceRunning(this))
            startService();

        MusicPlayerActivity.this.updatePlayerViews();
        int buy = sharedPreference.getBuyChoice(this);
        if (buy > 0) {
            topAdContainer.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Binding is asynchronous, so bound stays false through onResume until onServiceConnected
     * arrives. BIND_AUTO_CREATE creates the service if it isn't running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, MusicPlayerNotification.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Start and stop are both delivered through startService; only the action string differs, and
     * the service receives it in onStartCommand.
     */
    public void startService() {
        Intent startIntent = new Intent(MusicPlayerActivity.this, MusicPlayerNotification.class);
        startIntent.setAction("music_player.action.startforeground");
        startService(startIntent);
    }

    public void stopService() {
        Intent stopIntent = new Intent(MusicPlayerActivity.this, MusicPlayerNotification.class);
        stopIntent.setAction("music_player.stopforeground");
        startService(stopIntent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With background play off, leaving the screen stops the music.
        if (!sharedPreference.getBackgroundPlay(this)) stopService();
        // Lets go of the service bound in onStart; the next onStart binds it again. A started
        // service keeps playing.
        if (bound && musicPlayerNotification.callbacks == this) musicPlayerNotification.setCallbacks(null);
        // bound is cleared here because onServiceDisconnected is not called for an explicit
        // unbind.
        bound = false;
        unbindService(serviceConnection);
    }

}
