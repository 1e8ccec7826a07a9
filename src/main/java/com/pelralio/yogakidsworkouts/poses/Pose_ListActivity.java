/*
 * Lists the poses for one category named by the ACTIVITY_VALUE extra, which is also shown as the
 * title. loadImages builds every pose from three parallel resource arrays and copies a slice
 * chosen by category into filteredPoses; showList turns that slice into Poses for a PoseAdapter.
 * Tapping a row opens List_item_ViewerActivity with POSE2 extras, and back reopens AllActivity
 * with the same category.
 */
package com.pelralio.yogakidsworkouts.poses;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.model.All_Poses;
import com.pelralio.yogakidsworkouts.poses.model.Poses;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class Pose_ListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView titleText;
    List<Poses> poseList;
    SharedPreference sharedPreference;
    String[] names, infos;
    TypedArray pictures;
    ArrayList<All_Poses> allPoses, filteredPoses;
    String category;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pose__list);
        Utils.hideStatusBar(this);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");

        if (sharedPreference == null){
            sharedPreference = new SharedPreference("name_sound", "key_sound");
        }
        MyConstant.SOUND_SETTING = sharedPreference.getSettingSound(Pose_ListActivity.this);

        // The extras must be present; category drives the title, the filtering and back
        // navigation.
        category = getIntent().getExtras().getString("ACTIVITY_VALUE");

        titleText = findViewById(R.id.textView);
        titleText.setTypeface(font);
        titleText.setText(category);
        loadImages();
        showList();
    }

    /**
     * Entry i in all_picture, all_name and all_info describes the same pose, so the name and info
     * arrays must be at least as long as the picture array; the typed array is recycled once its
     * ids are read. Each category copies an inclusive index range: EASY 0 to Easy_Max_Index,
     * MEDIUM 20 to Medium_Max_Index, HARD 37 to Hard_Max_Index, ANIMAL 61 to Animals_Max_Index,
     * DUAL 76 to Dual_Max_Index; ALL copies everything. Any other category leaves the list empty.
     */
    private void loadImages() {
        allPoses = new ArrayList<All_Poses>();
        filteredPoses = new ArrayList<All_Poses>();
        names = getResources().getStringArray(R.array.all_name);
        pictures = this.getResources().obtainTypedArray(R.array.all_picture);
        infos = getResources().getStringArray(R.array.all_info);
        for (int i = 0; i < pictures.length(); i++) {
            allPoses.add(new All_Poses(i, pictures.getResourceId(i, -1), names[i], infos[i]));
        }
        pictures.recycle();
        if (category.equals("EASY")) {
            for (int i = 0; i <= MyConstant.Easy_Max_Index; i++) {
                filteredPoses.add(allPoses.get(i));
            }
        }
        if (category.equals("MEDIUM")) {
            for (int i = 20; i <= MyConstant.Medium_Max_Index; i++) {
                filteredPoses.add(allPoses.get(i));
            }
        }
        if (category.equals("HARD")) {
            for (int i = 37; i <= MyConstant.Hard_Max_Index; i++) {
                filteredPoses.add(allPoses.get(i));
            }
        }
        if (category.equals("ALL")) {
            for (int i = 0; i < allPoses.size(); i++) {
                filteredPoses.add(allPoses.get(i));
            }
        }
        if (category.equals("ANIMAL")) {
            for (int i = 61; i <= MyConstant.Animals_Max_Index; i++) {
                filteredPoses.add(allPoses.get(i));
            }
        }
        if (category.equals("DUAL")) {
            for (int i = 76; i <= MyConstant.Dual_Max_Index; i++) {
                filteredPoses.add(allPoses.get(i));
            }
        }
    }

    /**
     * Keeps only image id, name and benefits per pose; row positions equal indexes into poseList,
     * which the click listener relies on.
     */
    private void showList() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        poseList = new ArrayList<>();
        for (int i = 0; i < filteredPoses.size(); i++) {
            poseList.add(new Poses(filteredPoses.get(i).getImg_id(), filteredPoses.get(i).getName(), filteredPoses.get(i).getBenefits()));
        }
        PoseAdapter poseAdapter = new PoseAdapter(this, poseList,clickListener);
        recyclerView.setAdapter(poseAdapter);
    }

    /**
     * Created in a field initializer, so it exists before onCreate hands it to the adapter. Reads
     * the tapped pose from poseList and sends it under the suffixed POSE2 keys the viewer reads.
     */
    PoseOnClickListener clickListener = new PoseOnClickListener() {
        @Override
        public void onPoseClick(int position) {
            if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                SoundManager.playSound(1, 1.0f);
            }

            int imageId = poseList.get(position).getImage();
            String name = poseList.get(position).getName();
            String benefits = poseList.get(position).getDescription();
            Intent intent = new Intent(Pose_ListActivity.this, List_item_ViewerActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "POSE2");
            intent.putExtra("IMAGE_ID1", imageId);
            intent.putExtra("IMAGE_NAME1", name);
            intent.putExtra("IMAGE_BENEFITS1", benefits);
            startActivity(intent);
        }
    };


    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1.0f);
        }
    }

    /**
     * Has the android:onClick handler signature; plays feedback, then navigates as system back
     * does.
     */
    public void back(View view) {
        animateClick(view);
        playsound();
        back_method();
    }

    /**
     * Opens MainActivity without finishing this screen.
     */
    public void home(View view) {
        animateClick(view);
        playsound();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Starts AllActivity with the same category value and does not finish this screen; an unknown
     * category starts nothing.
     */
    private void back_method() {
        if (category.equals("ALL")) {
            Intent intent = new Intent(Pose_ListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "ALL");
            startActivity(intent);
        }
        if (category.equals("EASY")) {
            Intent intent = new Intent(Pose_ListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "EASY");
            startActivity(intent);
        }
        if (category.equals("MEDIUM")) {
            Intent intent = new Intent(Pose_ListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "MEDIUM");
            startActivity(intent);
        }
        if (category.equals("HARD")) {
            Intent intent = new Intent(Pose_ListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "HARD");
            startActivity(intent);
        }
        if (category.equals("ANIMAL")) {
            Intent intent = new Intent(Pose_ListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "ANIMAL");
            startActivity(intent);
        }
        if (category.equals("DUAL")) {
            Intent intent = new Intent(Pose_ListActivity.this, AllActivity.class);
            intent.putExtra("ACTIVITY_VALUE", "DUAL");
            startActivity(intent);
        }
    }

    /**
     * Does not call super, so system back only runs back_method and never closes this screen by
     * itself.
     */
    @Override
    public void onBackPressed() {
        back_method();
    }

    @Override
    protected void onResume() {
        // The navigation bar is hidden again each time the screen returns to the foreground.
        super.onResume();
        Utils.hideNavigation(this);
    }
}
