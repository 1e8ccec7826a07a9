/*
 * Lets the user tick poses from the full pose catalogue and save them as a named list. onCreate
 * loads the catalogue from three parallel resource arrays and wraps each pose in a Selectionlists
 * row keyed by its catalogue index. It hands those rows to SelectionlistAdapter, which collects
 * the ticked rows in checkedlists. The done button writes one database row per ticked pose under
 * the name from the LIST_NAME extra, then returns to User_listActivity. Leaving by the back key or
 * the back button asks for confirmation first and drops the selection. loadImages must run before
 * getSelected, which reads poses.
 */
package com.pelralio.yogakidsworkouts.favourite.selection_list;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.favourite.front_list.User_listActivity;
import com.pelralio.yogakidsworkouts.model.All_Poses;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class Selection_listActivity extends AppCompatActivity {

    /**
     * Catalogue built by loadImages; a pose's index here is the pos that its Selectionlists row
     * carries.
     */
    ArrayList<All_Poses> poses;
    String[] names,infos;
    TypedArray pictures;
    /**
     * Name the ticked poses are saved under; stays null when the intent carries no extras.
     */
    String listName;
    /**
     * Filled by getSelected and shared with the adapter set on the recycler view, so checked flags
     * written by the adapter land on these same objects.
     */
    List<Selectionlists>selectionLists;
    int count = 0;
    RecyclerView recyclerView;
    SelectionlistAdapter adapter;
    TextView textView ;
    Button doneButton;
    /**
     * Plays a short pop animation on the tapped view, shortened to 200 ms.
     */
    private void animateClick(View view) {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        a.setDuration(200);
        view.startAnimation(a);
    }
    DataBaseHelper dbHelper;
    /**
     * Running result of the done button: true only while every insert so far has succeeded.
     */
    boolean inserted;

    SharedPreference preference;

    /**
     * Replaces selectionLists with one row per pose in catalogue order, so row i holds pose i's
     * image, name and pos = i; e.g. the third pose becomes a row with pos 2. Needs poses to be
     * loaded already.
     */
    private List<Selectionlists>getSelected(){
        selectionLists = new ArrayList<>();

        for (int i=0 ; i<poses.size();i++){
           selectionLists.add(new Selectionlists(poses.get(i).getImg_id(),poses.get(i).getName(),i));

        }

        return selectionLists;
    }

    /**
     * Builds poses from three resource arrays read in step: picture i, name i and info i make the
     * pose with index i. The picture array's length bounds the loop, so the name and info arrays
     * need at least that many entries. A picture entry that is not a resource gives id -1.
     */
    private void loadImages() {

        poses = new ArrayList<>();
        names = getResources().getStringArray(R.array.all_name);
        infos=getResources().getStringArray(R.array.all_info);


        pictures = getResources().obtainTypedArray(R.array.all_picture);
        for (int i = 0; i < pictures.length(); i++) {
            poses.add(new All_Poses(i, pictures.getResourceId(i, -1), names[i],infos[i]));

        }
        // Releases the TypedArray; the resource ids have already been read into poses.
        pictures.recycle();
    }
    /**
     * Plays the button sound only when the app-wide sound setting is on.
     */
    private void playsound() {
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
    }

    /**
     * Back-button handler: animates, then goes through the same confirm dialog as the system back
     * key.
     */
    public void back(View view) {
        animateClick(view);
        onBackPressed();
    }
    /**
     * Asks before leaving: yes opens User_listActivity and finishes, dropping the ticks; no only
     * plays a sound and keeps the user here.
     */
    @Override
    public void onBackPressed() {
        playsound();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Discard");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                playsound();
                Intent intent = new Intent(Selection_listActivity.this, User_listActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                playsound();
            }
        });
        builder.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selection_list);
        Utils.hideStatusBar(this);

        // The preference object is created once and reused; below it loads the sound setting into
        // the app-wide MyConstant.SOUND_SETTING.
        if (preference == null) {
            preference = new SharedPreference("name_sound", "key_sound");

        }
        // Must come before getSelected below, which reads poses.
        loadImages();
        MyConstant.SOUND_SETTING = preference.getSettingSound(Selection_listActivity.this);
        Bundle b = getIntent().getExtras();


        if(b!=null)
            {

              listName=b.getString("LIST_NAME");
            }
        dbHelper=new DataBaseHelper(this);


        Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/baloo_regular.ttf");


        recyclerView=findViewById(R.id.sl_recyclerView);
        // Builds the rows through getSelected. The adapter is replaced further down by one over
        // the same row list, and that later one is the adapter the done button reads.
        adapter=new SelectionlistAdapter(Selection_listActivity.this, getSelected());
        textView=findViewById(R.id.textView);
        textView.setTypeface(typeface);
        doneButton=findViewById(R.id.done);
        doneButton.setTypeface(typeface);
        // The listener reads the adapter field only when clicked, so it sees the adapter attached
        // to the recycler view.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playsound();
                // With nothing ticked, nothing is written and a toast says so.
                if(adapter.checkedlists.size()>0)
                {
                    inserted=true;
                    // checkedlists is in tick order; e.g. ticking poses 7 then 3 writes (7, name,
                    // listName) and then (3, name, listName). insertData sits left of &&, so later
                    // poses are still written after one insert fails.
                    for(Selectionlists selectionlist:adapter.checkedlists)
                    {
                        int pos=selectionlist.getPos();
                        String name=selectionlist.getImage_name();
                        // Each ticked pose becomes one row under listName. inserted stays true only
                        // if every insert succeeds, and that decides the message below.
                        inserted=dbHelper.insertData( pos, name, listName) && inserted;

                    }

                      // On full success the activity finishes and reopens User_listActivity. After
                      // any failure it stays open, and the rows that did insert stay written.
                      if (inserted)
                      {

                              finish();
                              Intent intent = new Intent(Selection_listActivity.this, User_listActivity.class);
                              startActivity(intent);
                              Toast.makeText(Selection_listActivity.this, "List Created", Toast.LENGTH_SHORT).show();
                          }else {

                          Toast.makeText(Selection_listActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();
                      }
                }else {
                    Toast.makeText(Selection_listActivity.this, "Nothing Selected", Toast.LENGTH_SHORT).show();
                }

            }


        });

        // The recycler view's own size does not depend on its contents, so item changes need no
        // relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SelectionlistAdapter(Selection_listActivity.this,selectionLists);
        recyclerView.setAdapter(adapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the navigation bar again each time the activity comes back to the front.
        Utils.hideNavigation(this);
    }
}
