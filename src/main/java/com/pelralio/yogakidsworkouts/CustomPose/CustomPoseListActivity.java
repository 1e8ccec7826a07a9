/*
 * Shows the user's custom poses and lets them add new ones from a picked image. The floating
 * button opens a cropping image picker. A successful pick stores the URI in imageUri and opens a
 * dialog that previews it and asks for a name. Accepting stores the name in poseName, decodes the
 * image through customPoseUtil, writes it as a file in app-private storage and inserts a CPose
 * holding that path. The repository's LiveData observer rebuilds the adapter on every change, so
 * inserts and deletes appear without other refresh code. If customPoseUtil.requestWritePermission
 * returns false the save is skipped; a later permission result with request code 1001 retries it
 * with the stored imageUri and poseName.
 */
package com.pelralio.yogakidsworkouts.CustomPose;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.CustomPose.Adapter.CustomPoseAdapter;
import com.pelralio.yogakidsworkouts.CustomPose.listener.CommonPoseItemListener;
import com.pelralio.yogakidsworkouts.CustomPose.listener.DialogActionListener;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.roomdb.CPose;
import com.pelralio.yogakidsworkouts.database.roomdb.CPoseRepo;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Acts as the click listener for the close and home buttons that init wires up.
 */
public class CustomPoseListActivity extends AppCompatActivity implements View.OnClickListener {
    private MyAdView myAdView;
    CustomPoseUtil customPoseUtil;
    RecyclerView recyclerView;
    ImageView closeButton,homeButton;
    MyMediaPlayer mediaPlayer;
    /**
     * Kept in a field so the save can run later, after the name dialog or after a permission
     * result.
     */
    Uri imageUri;
    FrameLayout adContainer;
    CPoseRepo poseRepo;
    SharedPrefUtil sharedPrefUtil;
    SharedPreference sharedPreference;

    /**
     * Must run after setContentView, since it looks up views from the inflated layout; onCreate
     * keeps that order.
     */
    private void init(){
        closeButton=findViewById(R.id.close);
        homeButton=findViewById(R.id.home);
        closeButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }
    /**
     * Filled in by the dialog's accept callback before the save starts, then passed to
     * saveToDatabase as the pose name.
     */
    String poseName;

    /**
     * Registering in a field initializer meets the androidx rule that launchers be registered
     * before the activity starts. A cancelled pick returns a non-OK code and does nothing.
     */
    ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        imageUri = result.getData().getData();

                        showSavePoseDialog(result);
                    }
                }
            }
    );
    /**
     * Writes the bitmap to a private "gallery" directory, which getDir creates on first use. The
     * file name carries the current time in milliseconds. Returns the absolute path, or null on an
     * IOException.
     */
    public static final String insertImage(@NonNull Context context, @NonNull Bitmap src) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("gallery", Context.MODE_PRIVATE);
        File myPath = new File(directory, "jordan_" + System.currentTimeMillis() + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myPath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            src.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return myPath.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A null path makes saveImageToStorage skip the database insert.
            return null;
        } finally {
            // Closes the stream when writing failed; on success this is a second close, which
            // FileOutputStream ignores.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
    /**
     * Accepting the name dialog stores the name, then saves the picked image; an IOException is
     * only printed, and no pose is inserted.
     */
    DialogActionListener dialogActionListener = new DialogActionListener() {
        @Override
        public void onDialogAccept(String name) {
            mediaPlayer.playSound(R.raw.button_click);
            poseName = name;
            try {
                saveImageToStorage(imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * A positive buy choice hides the banner container; INVISIBLE keeps its layout space.
     * Otherwise MyAdView loads an ad into it.
     */
    private void setAd() {

        adContainer = findViewById(R.id.adViewTop);

        {
            if (sharedPreference.getBuyChoice(this) > 0) {
                adContainer.setVisibility(View.INVISIBLE);
            }
            else {
                myAdView.SetAD(adContainer);
            }
        }
    }

    /**
     * Stops at the first step that fails: permission not yet held, or no file path returned. Only
     * a written file reaches the database.
     */
    private void saveImageToStorage(Uri imageUri) throws IOException {
        if (customPoseUtil.requestWritePermission(this, sharedPrefUtil)) {
            Bitmap bitmap = customPoseUtil.handleSamplingAndRotationBitmap(this, imageUri);
            String path = CustomPoseListActivity.insertImage(this, bitmap);
            if (path != null) {
                saveToDatabase(poseName, path);
            }
        }
    }

    /**
     * Builds a fresh adapter for each list the repository emits rather than updating the old one.
     */
    private void setRecyclerView(List<CPose> cPoses) {
        CustomPoseAdapter adapter = new CustomPoseAdapter(this, cPoses, poseItemListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The observer is tied to this activity's lifecycle, so updates arrive only while it is
     * active.
     */
    private void initObservers() {
        poseRepo._mAllPose.observe(this, new Observer<List<CPose>>() {
            @Override
            public void onChanged(List<CPose> cPoses) {
                setRecyclerView(cPoses);
            }
        });
    }

    /**
     * Passed to every adapter built in setRecyclerView to handle taps and delete requests on rows.
     */
    CommonPoseItemListener poseItemListener = new CommonPoseItemListener() {

        @Override
        public void onPoseClick(CPose cPose) {
            mediaPlayer.playSound(R.raw.button_click);
            // Hands AllActivity the stored file path as IMAGE_ID and the pose name as IMAGE_NAME,
            // with ACTIVITY_VALUE set to "CUSTOM_POSE".
            Intent intent = new Intent(CustomPoseListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "CUSTOM_POSE");
            intent.putExtra("IMAGE_ID", cPose.imagePath);
            intent.putExtra("IMAGE_NAME", cPose.poseName);
            startActivity(intent);

        }

        // The dialog cannot be cancelled, so only yes or no dismisses it. Yes deletes through the
        // repository, and the observer then redraws the list. Both buttons click only when
        // SOUND_SETTING equals SOUND_ON.
        private void setDeleteDialog(CPose cPose) {

            AlertDialog.Builder builder = new AlertDialog.Builder(CustomPoseListActivity.this);
            builder.setMessage("Are You Sure To Delete");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                        SoundManager.playSound(1, 1);
                    }
                    poseRepo.delete(cPose);

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                        SoundManager.playSound(1, 1);
                    }

                }
            });

            builder.setCancelable(false).show();


        }

        @Override
        public void onDelete(CPose cPose) {
            mediaPlayer.playSound(R.raw.button_click);
            setDeleteDialog(cPose);
        }
    };

    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        result.getData();
                    }
                }
            }
    );

    private void saveToDatabase(String poseName, String path) {
        // The CPose constructor takes the file path first and the name second.
        CPose cPose = new CPose(path, poseName);
        poseRepo.insert(cPose);
    }

    private void showSavePoseDialog(ActivityResult result) {
        // Reads the URI from the result again for the preview; it matches the value just stored in
        // imageUri.
        View view = createSaveImageView(result.getData().getData());
        customPoseUtil.showSaveDialog(view, this, dialogActionListener);
    }

    /**
     * crop(0.8f, 1.0f) fixes the crop box to a 4:5 width-to-height ratio.
     */
    ImagePicker.Builder createImagePicker() {
        return ImagePicker.with(this)
                .crop()
                .crop(0.8f, 1.0f);
    }

    View createSaveImageView(Uri imageUri) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the dialog that shows it supplies the layout.
        View dialogLayout = inflater.inflate(R.layout.dialog_save_image, null);
        ImageView imageView = dialogLayout.findViewById(R.id.pose_cam);
        Glide.with(this).load(imageUri).into(imageView);

        return dialogLayout;
    }

    void setupRecyclerView() {
        recyclerView = findViewById(R.id.cp_recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.fab).setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            // The picker builds its intent asynchronously and passes it to this callback; the
            // Kotlin callback expects Unit, so the Java lambda returns null.
            createImagePicker().createIntent(intent -> {
                imagePickerLauncher.launch(intent);
                return null;
            });
        });
    }

    /**
     * Resource ids are not constant in every module, which lint flags for a switch; the annotation
     * silences that check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.close:
                onBackPressed();
                mediaPlayer.playSound(R.raw.button_click);
                break;
            case R.id.home:
                mediaPlayer.playSound(R.raw.button_click);
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                // Finishing keeps this screen from staying on the back stack under MainActivity.
                finish();
                break;
        }
    }

    /**
     * setContentView must come before any view lookup. myAdView must exist before setAd uses it.
     * initObservers runs before getAllCPose, so the observer is in place when the list loads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_pose_list);
        Utils.hideStatusBar(this);
        customPoseUtil = new CustomPoseUtil();
        mediaPlayer = new MyMediaPlayer(this);
        poseRepo = new CPoseRepo();
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("name_sound", "key_sound");
        }
        sharedPrefUtil = new SharedPrefUtil(this);
        setupRecyclerView();
        init();
        initObservers();
        poseRepo.getAllCPose();
        myAdView = new MyAdView(this);
        setAd();
        MyAdmob.showInterstitial(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every observer this activity put on the LiveData when it is destroyed.
        poseRepo._mAllPose.removeObservers(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial with no rationale to show is saved as a permanent "never" choice. Before API 23
        // showRationale stays false, so every denial is saved that way.
        if (requestCode == 1001 && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = false;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRationale = shouldShowRequestPermissionRationale(permission);
                        Log.e("REQUEST", "showRationale if");
                    }
                    if (!showRationale) {
                        Log.e("REQUEST", "showRationale not");
                        Toast.makeText(this, "denied to never", Toast.LENGTH_SHORT).show();
                        sharedPrefUtil.saveStoragePermissionNever(true);
                    }
                } else {
                    Log.e("REQUEST", "else showRationale");
                }
            }
        }

        // The save is retried whatever the result; saveImageToStorage checks the permission again
        // through requestWritePermission.
        if (requestCode == 1001 && grantResults.length > 0) {
            try {
                saveImageToStorage(imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Navigation is hidden again each time the screen returns, because the system bars can
        // reappear while it is in the background.
        Utils.hideNavigation(this);
    }
}
