/*
 * Shows the poses saved in one user list, named by the LIST_NAME extra, with an ad bar unless the
 * app is bought. onCreate loads the pose catalogue from resource arrays. setItem then scans every
 * database row, keeps the rows whose list-name column matches, and maps each row's stored index
 * back to the catalogue for image, name and benefits. The resulting shows list goes to
 * UserlistshowAdapter, which casts its context back to this activity to read listName when
 * deleting. Back returns to User_listActivity rather than to the previous screen.
 */
package com.pelralio.yogakidsworkouts.favourite.show_list;

import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.favourite.front_list.User_listActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.model.All_Poses;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class Userlist_showActivity extends AppCompatActivity {

    TextView textView;
    RecyclerView recyclerView;
DataBaseHelper dbHelper;
/**
 * UserlistshowAdapter reads which list to delete from here, through the activity it was given.
 */
String listName;
/**
 * Rows of the current list; UserlistshowAdapter removes items from this same list when they are
 * deleted.
 */
List<Userlist_shows> shows;

    ArrayList<All_Poses> poses;
    String[] names,infos;
    TypedArray pictures;
    private MyAdView myAdView;
    private void animateClick(View view) {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        a.setDuration(200);
        view.startAnimation(a);
    }
    /**
     * Picture, name and info arrays are read in step, so index i in poses matches the index stored
     * in the database. The name and info arrays need at least as many entries as the picture
     * array.
     */
    private void loadImages() {

        poses = new ArrayList<>();
        names = getResources().getStringArray(R.array.all_name);
        infos=getResources().getStringArray(R.array.all_info);


        pictures = getResources().obtainTypedArray(R.array.all_picture);
        for (int i = 0; i < pictures.length(); i++) {
            poses.add(new All_Poses(i, pictures.getResourceId(i, -1), names[i],infos[i]));

        }
        pictures.recycle();
    }
    SharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.userlist_show);
        Utils.hideStatusBar(this);

        Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/baloo_regular.ttf");
        loadImages();

        if (preference == null) {
            preference = new SharedPreference("name_sound", "key_sound");

        }
        MyConstant.SOUND_SETTING = preference.getSettingSound(Userlist_showActivity.this);
        // The extra is required: with no extras getExtras returns null and the next line throws.
        Bundle bundle=getIntent().getExtras();
        listName=bundle.getString("LIST_NAME");
        textView=findViewById(R.id.textView);
        textView.setTypeface(typeface);
        textView.setText(listName);
        dbHelper=new DataBaseHelper(this);
        recyclerView=findViewById(R.id.ulshow_recyclerView);
            // Must run after loadImages and after dbHelper is created, since it reads both.
            setItem(listName);

myAdView=new MyAdView(this);
        setAd();

    }
    /**
     * Shows a banner in the top container unless MainActivity.isBuy is set; in that case the
     * container is removed from the layout.
     */
    private void setAd() {
        FrameLayout adContainerView = findViewById(R.id.adViewTop);
        if (!MainActivity.isBuy) {
            myAdView.SetAD(adContainerView);
        } else {
            adContainerView.setVisibility(View.GONE);

        }
    }

    /**
     * Reads column 0 as the catalogue index and column 2 as the list name. Each match becomes a
     * row; e.g. rows (3, …, "Morning"), (5, …, "Evening") and (7, …, "Morning") with list_item
     * "Morning" give poses 3 and 7, in that order. A stored index outside poses throws, and a null
     * list name throws on equals.
     */
    private void setItem(String list_item) {

        Cursor cursor=dbHelper.getAllData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        shows = new ArrayList<>();

        while (cursor.moveToNext())
      {
          int id=cursor.getInt(0);
         String name=cursor.getString(1);
         String rowListName=cursor.getString(2);

         if(rowListName.equals(list_item)){
           shows.add(new Userlist_shows(id, poses.get(id).getImg_id(), poses.get(id).getName(),poses.get(id).getBenefits()));
             // A new adapter is set for each match, all over the same shows list, so the last one
             // shows every match. With no match no adapter is set and the list stays empty.
             UserlistshowAdapter adapter=new UserlistshowAdapter(this,shows);
             recyclerView.setAdapter(adapter);
         }

      }
        // Closes the cursor once the scan is done.
        cursor.close();


    }



    /**
     * Plays the sound here before going through onBackPressed, which plays none.
     */
    public void back(View view) {
         animateClick(view);
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
        onBackPressed();
    }
    /**
     * Opens the main screen but leaves this activity on the back stack.
     */
    public void home(View view) {
        animateClick(view);
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
    }

    /**
     * Finishes and opens User_listActivity explicitly instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent=new Intent(this,User_listActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the navigation bar again each time the screen returns to the front.
        Utils.hideNavigation(this);
    }
}
