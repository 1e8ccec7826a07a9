/*
 * Shows the user's saved workout lists in a RecyclerView and lets the user start a new list, open
 * the favourites or go back. onCreate stores the sound setting in the static
 * MyConstant.SOUND_SETTING and fills the list from DataBaseHelper.getList. It also wires the add
 * button to a dialog that checks a name before passing it to Selection_listActivity as the
 * LIST_NAME extra. Each button handler plays the pop animation and, when sound is on, a click
 * sound before it acts.
 */
package com.pelralio.yogakidsworkouts.favourite.front_list;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.favourite.selection_list.Selection_listActivity;
import com.pelralio.yogakidsworkouts.favourite.show_list.Userlist_showActivity;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class User_listActivity extends AppCompatActivity {
    TextView titleView, listNameView;
    DataBaseHelper dataBaseHelper;
    SharedPreference sharedPreference;
    List<Userlists> userlists;
    RecyclerView recyclerView;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_list);
        Utils.hideStatusBar(this);
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("name_sound", "key_sound");
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The setting is kept in a static that the adapter also writes, and playsound reads it on
        // every click.
        MyConstant.SOUND_SETTING = sharedPreference.getSettingSound(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        dataBaseHelper = new DataBaseHelper(this);
        userlists = new ArrayList<>();
        recyclerView = findViewById(R.id.ul_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run after userlists is created and the layout manager is set, because it appends to
        // that list and attaches the adapter.
        show_lists();

        listNameView = findViewById(R.id.list_name);
        listNameView.setTypeface(typeface);
        titleView = findViewById(R.id.textView);
        titleView.setTypeface(typeface);
        logEvent();
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                playsound();
                final Dialog dialog = new Dialog(User_listActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.userlist_dialog);
                final EditText listNameEdit = dialog.findViewById(R.id.et_list_name);
                final TextView msgView = dialog.findViewById(R.id.msg);
                Button okButton = dialog.findViewById(R.id.ok);
                TextView titleText = dialog.findViewById(R.id.textView);
                listNameEdit.setTypeface(typeface);
                titleText.setTypeface(typeface);
                okButton.setTypeface(typeface);
                ImageView closeView = dialog.findViewById(R.id.close);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        // Both the add button from the outer listener and the OK button are
                        // animated.
                        animateClick(view);
                        animateClick(view1);
                        playsound();
                        // The checks run in order: empty, then duplicate, then length. For
                        // example, a 30-character name that already exists shows "Name Already In
                        // Use" rather than the length message.
                        String name = listNameEdit.getText().toString().trim();
                        if (name.equals("")) {
                            msgView.setText("Name Required");
                            msgView.setTypeface(typeface);
                            msgView.setVisibility(View.VISIBLE);
                        } else if (isExist(name)) {
                            msgView.setTypeface(typeface);
                            msgView.setText("Name Already In Use");
                            msgView.setVisibility(View.VISIBLE);
                        } else if (name.length() > 25) {
                            msgView.setTypeface(typeface);
                            msgView.setText("Name Within 25 Character");
                            msgView.setVisibility(View.VISIBLE);
                        } else {
                            // This screen finishes before the selection screen starts, so it is
                            // not left beneath it on the back stack.
                            dialog.dismiss();
                            finish();
                            Intent intent = new Intent(User_listActivity.this, Selection_listActivity.class);
                            intent.putExtra("LIST_NAME", name);
                            Toast.makeText(User_listActivity.this, "Loading Items....", Toast.LENGTH_SHORT).show();
                            User_listActivity.this.startActivity(intent);
                        }
                    }
                });
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        animateClick(view);
                        playsound();
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * Logs a My_yoga_type analytics event with yoga set to My_list each time the screen is
     * created.
     */
    private void logEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("yoga", "My_list");
        firebaseAnalytics.logEvent("My_yoga_type", bundle);
    }

    /**
     * Walks every row of getAllData and compares column 2 with the trimmed name. The check is
     * case-sensitive, so "Stretch" and "stretch" count as different names. The cursor is closed on
     * both exit paths.
     */
    private boolean isExist(String name) {
        Cursor res = dataBaseHelper.getAllData();
        while (res.moveToNext()) {
            String listName = res.getString(2);
            if (name.equals(listName)) {
                res.close();
                return true;
            }
        }
        res.close();
        return false;
    }

    /**
     * Column 0 of each getList row becomes one entry with the shared list icon. A new adapter is
     * built and attached for every row, so after the loop it holds all rows; with no rows, no
     * adapter is attached.
     */
    private void show_lists() {
        Cursor res = dataBaseHelper.getList();
        while (res.moveToNext()) {
            String listName = res.getString(0);
            userlists.add(new Userlists(R.drawable.img_list, listName));
            UserlistAdapter adapter = new UserlistAdapter(this, userlists);
            recyclerView.setAdapter(adapter);
        }
        res.close();

    }

    /**
     * Returns to MainActivity by starting it and then finishing this screen.
     */
    public void back(View view) {
        animateClick(view);
        playsound();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the favourites view only when getAllFavouriteData has at least one row. The cursor is
     * read only for its count and is closed in both branches.
     */
    public void favorite(View view) {
        animateClick(view);
        playsound();
        Cursor res = dataBaseHelper.getAllFavouriteData();
        if (res.getCount() <= 0) {
            Toast.makeText(this, "Favorite list is Empty", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, Userlist_showActivity.class);
            // "Favourite" goes in the same LIST_NAME extra that user lists use.
            intent.putExtra("LIST_NAME", "Favourite");
            startActivity(intent);
        }
        res.close();
    }

    /**
     * Goes through onBackPressed, so it sets showNewApp and finishes the screen.
     */
    public void home(View view) {
        animateClick(view);
        playsound();
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on each resume, not only in onCreate.
        Utils.hideNavigation(this);
    }

    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
    }

    private void animateClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        v.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        MyConstant.showNewApp = true;
        finish();
    }
}
