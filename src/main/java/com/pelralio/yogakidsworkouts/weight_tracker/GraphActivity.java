/*
 * Keeps a dated weight log and shows it as a list with a summary of the first weight, the latest
 * weight and the change between them. On start it reads every row from DataBaseHelper, parses the
 * dates into dateList, sorts them oldest first, and builds weightList by looking up each date's
 * weight again as a "yyyy-M-d" string. The list adapter is given that same weightList object, so
 * later reloads clear and refill it in place rather than replacing it. The add and edit dialogs
 * write to the database, then call getListDate, sort_Data and notifyDataSetChanged in that order,
 * and the adapter's observer redraws the summary. A tapped data point's timestamp is turned back
 * into a day and opens the edit dialog for that row.
 */
package com.pelralio.yogakidsworkouts.weight_tracker;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.pelralio.yogakidsworkouts.weight_tracker.weight_list.WeightTrackerActivity;
import com.pelralio.yogakidsworkouts.weight_tracker.weight_list.WeightTracker_Adapter;
import com.pelralio.yogakidsworkouts.weight_tracker.weight_list.Weight_Trckers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class GraphActivity extends AppCompatActivity implements View.OnClickListener, OnDataPointTapListener {
    SharedPreference sharedPreference;
    ArrayList<Date> dateList;
    FloatingActionButton addButton;
    FrameLayout adContainer;
    Typeface typeface;
    ImageView backButton, listButton, checkerImage;
    TextView titleText, weightTitle1, weightText1, weightTitle2, weightText2, checkerTitle, checkerText;
    RecyclerView recyclerView;
    ArrayList<Weight_Trckers> weightList;
    DataBaseHelper dbHelper;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    WeightTracker_Adapter adapter;

    /**
     * Inclusive index bounds into weightList used by getFilter_List; onCreate sets both to 0.
     */
    int filterStart, filterEnd;

    MyAdView adView;

    /**
     * Opens the add dialog; the dialog is not cancelable, so it closes only through the close icon
     * or a successful insert.
     */
    private void addItem() {

        final Dialog dialog;
        dialog = new Dialog(GraphActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.weight_tracker_dialog);
        final DatePicker datePicker = dialog.findViewById(R.id.datePicker1);
        final EditText input = dialog.findViewById(R.id.et_list_name);
        final TextView messageText = dialog.findViewById(R.id.msg);
        Button ok = dialog.findViewById(R.id.ok);
        ok.setText("Add");
        TextView heading = dialog.findViewById(R.id.textView);
        input.setTypeface(typeface);
        heading.setTypeface(typeface);
        messageText.setTypeface(typeface);
        ok.setTypeface(typeface);

        ImageView close = dialog.findViewById(R.id.close);
        // Limits the picker to today or earlier, so no entry can be dated in the future.
        datePicker.setMaxDate(new Date().getTime());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SoundManager.playSound(1, 1);
                    if (!input.getText().toString().equals("")) {

                        // The date string is built twice from the same picker; both calls give the
                        // same unpadded text, so the duplicate check and the insert use one key.
                        if (!isExist(getDateFromDatePicker(datePicker))) {
                            // parseFloat throws on input such as "." or "-"; the outer catch only
                            // logs it, so the dialog stays open with no message shown.
                            boolean inserted = dbHelper.insertData_WeightChecker(getDateFromDatePicker(datePicker), Float.parseFloat(input.getText().toString()));

                            // A false result leaves the dialog open with no message, so the user
                            // can try again.
                            if (inserted) {
                                dialog.dismiss();
                                // Reloads dates, rebuilds weightList, then tells the adapter the
                                // shared list changed; its observer refreshes the summary.
                                getListDate();
                                sort_Data();
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            messageText.setText("Data Already Exists");
                            messageText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        messageText.setText("Empty field");
                        messageText.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSound(1, 1);
                dialog.dismiss();
                // The dialog can bring back the system navigation bar, so it is hidden again on
                // close.
                Utils.hideNavigation(GraphActivity.this);
            }
        });
        dialog.show();
    }

    private void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        anim.setDuration(200);
        view.startAnimation(anim);
    }

    /**
     * DatePicker months are zero-based, hence the +1. The parts are not zero-padded: day 7 of
     * April gives month 3 from the picker, so the string ends in "-4-7". That matches
     * getStringDate's "yyyy-M-d" pattern, which later lookups rely on.
     */
    public String getDateFromDatePicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth() + 1;
        int year = datePicker.getYear();
        return year + "-" + month + "-" + day;
    }

    /**
     * Shared handler for the back, list and add buttons registered in initids; the click sound
     * plays only when the sound setting is on.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);
        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.add:
                addItem();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.list:
                // The graph screen is finished before the list screen starts, so pressing back
                // from the list does not return here.
                finish();
                intent = new Intent(this, WeightTrackerActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * The month argument is 1-based, as produced by onTap; the picker needs it 0-based, hence
     * month - 1. tappedDate uses the same unpadded form as getStringDate, so getWeight finds the
     * stored row and the field is pre-filled with it; with no match it shows 0.0.
     */
    private void editDialog(int year, int month, int day, double yValue) {

        SoundManager.playSound(1, 1);
        String tappedDate = year + "-" + month + "-" + day;
        final Dialog dialog;
        dialog = new Dialog(GraphActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.weight_tracker_dialog);
        final DatePicker datePicker = dialog.findViewById(R.id.datePicker1);
        datePicker.updateDate(year, month - 1, day);
        final EditText input = dialog.findViewById(R.id.et_list_name);
        final TextView messageText = dialog.findViewById(R.id.msg);
        Button ok = dialog.findViewById(R.id.ok);
        ok.setText("Update");
        TextView heading = dialog.findViewById(R.id.textView);
        input.setTypeface(typeface);
        input.setText(String.valueOf(getWeight(tappedDate)));
        heading.setTypeface(typeface);
        messageText.setTypeface(typeface);
        ok.setTypeface(typeface);

        ImageView close = dialog.findViewById(R.id.close);
        // The date is locked so an edit changes only the weight of the tapped day, never its key.
        datePicker.setEnabled(false);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSound(1, 1);
                if (!input.getText().toString().equals("")) {
                    // Rebuilt from the locked picker, so it equals tappedDate.
                    String date = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    // Guards against the row having been removed elsewhere since the point was
                    // tapped.
                    if (isExist(date)) {


                        // Non-numeric input such as a lone dot makes valueOf throw; the dialog
                        // stays open, as in addItem.
                        try {
                            boolean updated = dbHelper.update_wc(date.trim(), date.trim(), Float.valueOf(input.getText().toString()));
                            if (updated) {
                                Toast.makeText(GraphActivity.this, "success !!", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                getListDate();
                                sort_Data();
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(GraphActivity.this, "Failed !!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }


                    } else {
                        messageText.setText("Data Doesn't Exists");
                        messageText.setVisibility(View.VISIBLE);
                    }


                } else {
                    messageText.setText("Empty field");
                    messageText.setVisibility(View.VISIBLE);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSound(1, 1);
                dialog.dismiss();
                Utils.hideNavigation(GraphActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * Copies the items from index filterStart to filterEnd inclusive and skips indexes past the
     * end. With both bounds at 0 it returns just the first, oldest entry, or an empty list when
     * weightList is empty.
     */
    private ArrayList<Weight_Trckers> getFilter_List() {
        ArrayList<Weight_Trckers> filter = new ArrayList<>();

        if (weightList.size() != 0) {
            for (int i = filterStart; i <= filterEnd; i++) {
                if (i < weightList.size()) {
                    filter.add(weightList.get(i));
                }
            }
        }
        return filter;
    }

    /**
     * Rows whose date fails to parse are skipped, so dateList can be shorter than the table. The
     * list button is shown only when the table has rows. The dates come back sorted, oldest first.
     */
    private void getListDate() {

        // Cleared first because this runs again after every add and edit; without the clear, dates
        // would pile up.
        dateList.clear();
        // Reads column 0 of each row as a date. The yyyy-MM-dd parser accepts the unpadded strings
        // the dialogs store, for example "-4-7" parses as April 7.
        Cursor data = dbHelper.getAll_WC();
        if (data.getCount() != 0) {
            listButton.setVisibility(View.VISIBLE);

            for (int i = 0; i < data.getCount(); i++) {

                // moveToNext is called once per counted row, so the cursor steps from before the
                // first row through to the last.
                data.moveToNext();
                String date = data.getString(0).trim();
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date d1 = null;
                try {
                    d1 = format.parse(date);
                    dateList.add(d1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } else {
            listButton.setVisibility(View.INVISIBLE);
        }
        data.close();
        Collections.sort(dateList);
    }

    /**
     * Returns the weight of the last row that matches the date string exactly, or 0 when none
     * matches. Each call runs its own query, so building a list of n dates makes n queries.
     */
    private float getWeight(String date) {
        Cursor data = dbHelper.getWeight(date);
        float weight = 0;
        while (data.moveToNext()) {

            weight = data.getFloat(0);

        }
        data.close();
        return weight;
    }

    /**
     * typeface must be created before this runs, because each view gets it here.
     */
    private void initids() {
        backButton = findViewById(R.id.back);
        listButton = findViewById(R.id.list);
        checkerImage = findViewById(R.id.checker);
        titleText = findViewById(R.id.textView);
        titleText.setTypeface(typeface);
        weightTitle1 = findViewById(R.id.weight_title1);
        weightTitle1.setTypeface(typeface);
        weightText1 = findViewById(R.id.tv_weight1);
        weightText1.setTypeface(typeface);
        weightTitle2 = findViewById(R.id.weight_title2);
        weightTitle2.setTypeface(typeface);
        weightText2 = findViewById(R.id.tv_weight2);
        weightText2.setTypeface(typeface);
        checkerTitle = findViewById(R.id.checker_title);
        checkerTitle.setTypeface(typeface);
        checkerText = findViewById(R.id.tv_checker);
        checkerText.setTypeface(typeface);
        addButton = findViewById(R.id.add);
        backButton.setOnClickListener(this);
        listButton.setOnClickListener(this);

        addButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Scans every row and compares trimmed date strings exactly, stopping at the first match. The
     * comparison is textual, so the caller must pass the same unpadded form that the rows were
     * stored in.
     */
    private boolean isExist(String date) {
        boolean exists = false;
        Cursor data = dbHelper.getAll_WC();
        for (int i = 0; i < data.getCount(); i++) {
            data.moveToNext();
            if (data.getString(0).trim().equals(date.trim())) {
                exists = true;
                break;
            }
        }
        data.close();
        return exists;
    }

    /**
     * A buy choice above 0 hides the ad slot; otherwise the banner is loaded into it. adView must
     * already exist, which onCreate ensures.
     */
    private void setAd() {
        adContainer = findViewById(R.id.adViewTop);
        if (sharedPreference.getBuyChoice(this) > 0) {
            adContainer.setVisibility(View.INVISIBLE);
        } else {
            adView.SetAD(adContainer);
        }

    }

    /**
     * weightList runs oldest to newest, so index 0 is the starting weight and the last index is
     * the current one. With an empty list nothing is changed and the views keep their earlier
     * text.
     */
    private void setUpData() {
        if (weightList.size() != 0) {

            weightText1.setText(String.valueOf(weightList.get(0).getWeight()));
            weightText2.setText(String.valueOf(weightList.get(weightList.size() - 1).getWeight()));
            // The change is rounded to two decimals, for example 52.5 then 50.25 gives |-2.25| ×
            // 100 = 225, which rounds to 225 and becomes 2.25. The rounding also trims float noise
            // from the subtraction.
            double value = Math.round(Math.abs(weightList.get(weightList.size() - 1).getWeight() - weightList.get(0).getWeight()) * 100.0) / 100.0;
            Log.d("TESTING_VALUE", String.valueOf(value));
            checkerText.setText(String.valueOf(value));

            checkerImage.setVisibility(View.VISIBLE);
            // Reset first, so an arrow turned for a loss does not stay turned after the data
            // changes to a gain.
            checkerImage.setRotation(0f);
            // A loss turns the arrow by 180 degrees; no change hides it; a gain leaves it upright.
            if ((weightList.get(weightList.size() - 1).getWeight() - weightList.get(0).getWeight()) < 0) {
                checkerImage.setRotation(180f);
            } else if ((weightList.get(weightList.size() - 1).getWeight() - weightList.get(0).getWeight()) == 0) {
                checkerImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Appends to weightList without clearing it, so it expects an empty list; onCreate calls it
     * once, right after getListDate.
     */
    private void show_lists() {
        for (int i = 0; i < dateList.size(); i++) {
            weightList.add(new Weight_Trckers(getStringDate(dateList.get(i)).trim(), getWeight(getStringDate(dateList.get(i)))));
        }
        // The adapter keeps this same list object, which is why sort_Data refills it instead of
        // assigning a new list.
        adapter = new WeightTracker_Adapter(this, weightList);
        recyclerView.setAdapter(adapter);
        // An edit or a delete in the list changes weightList, so the summary is worked out again.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setUpData();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                setUpData();
            }
        });
    }

    /**
     * Despite the name, nothing is sorted here: the order comes from dateList, which getListDate
     * has already sorted. The list is cleared and refilled in place, so the adapter sees the new
     * contents once notified.
     */
    private void sort_Data() {

        weightList.clear();
        for (int i = 0; i < dateList.size(); i++) {
            weightList.add(new Weight_Trckers(getStringDate(dateList.get(i)).trim(), getWeight(getStringDate(dateList.get(i)))));
            Log.d("TESTING", getStringDate(dateList.get(i)));
        }
    }

    /**
     * The pattern has no padding, so Date values turn back into exactly the strings the dialogs
     * store, and getWeight and isExist can match them.
     */
    public String getStringDate(Date date) {
        String DATE_FORMAT = "yyyy-M-d";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String formattedDate = sdf.format(date);
        Log.d("TAG", "getStringDate: " + formattedDate);
        return formattedDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_graph);
        Utils.hideStatusBar(this);
        // Created only once; onResume and setAd depend on it being set.
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }

        MyAdmob.showInterstitial(this);
        dbHelper = new DataBaseHelper(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        // Must come before getListDate, which sets listButton's visibility.
        initids();
        weightList = new ArrayList<>();
        // Both lists must exist before getListDate and show_lists fill them.
        dateList = new ArrayList<Date>();
        getListDate();
        // Sorted here so weightList runs from oldest to newest and setUpData compares the
        // earliest and latest weights.
        Collections.sort(dateList);
        show_lists();
        filterStart = 0;
        filterEnd = 0;

        setUpData();
        // Created before setAd, which passes the container to it.
        adView = new MyAdView(this);
        setAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        // Runs after onCreate has set adContainer; it hides the slot again if a purchase was made
        // while the screen was away.
        if (sharedPreference.getBuyChoice(this) > 0) {
            adContainer.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The point's x value is read as epoch milliseconds and split into day, month and year in the
     * device time zone. The month is converted to 1-based, as editDialog expects.
     */
    @Override
    public void onTap(Series series, DataPointInterface dataPointInterface) {
        double dateTime = dataPointInterface.getX();

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis((long) dateTime);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        editDialog(year, month, day, dataPointInterface.getY());
        Log.d("TESTING_VAL", "onTap: " + dataPointInterface.getY());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
