/*
 * Plots stored weight records as a line-and-points graph over time and lets the user add records,
 * edit them and narrow the view to a date range. onCreate reads every stored date with
 * getListDate, sorts the Date list, and sort_Data then builds weights by looking up each date's
 * weight, so index i in dates and in weights refers to the same day. startIndex and endIndex come
 * from the two spinners and mark an inclusive slice of weights, which resetGraph draws and
 * UpdateData summarises. A dialog write to the database is followed by updateGraph, which reloads
 * both lists and redraws every point, and then setUpData, which refills the spinners. Tapping a
 * point turns its X value back into a calendar day and opens the edit dialog for that day.
 */
package com.pelralio.yogakidsworkouts;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.jjoe64.graphview.series.Series;
import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.pelralio.yogakidsworkouts.weight_tracker.weight_list.WeightTrackerActivity;
import com.pelralio.yogakidsworkouts.weight_tracker.weight_list.Weight_Trckers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class GraphActivity extends AppCompatActivity implements View.OnClickListener, OnDataPointTapListener {

    /**
     * Source of every record; column 0 of the getAll_WC rows is read as the date text.
     */
    DataBaseHelper dbHelper;
    /**
     * Both series hold the same points: the line shows the trend and the points series receives
     * taps.
     */
    LineGraphSeries<DataPoint> lineSeries;
    PointsGraphSeries<DataPoint> pointsSeries;
    /**
     * Used only to render X-axis labels; parsing elsewhere uses local formatters with the same
     * pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SharedPreference preference;
    /**
     * Inclusive bounds into weights for the filtered view; onCreate sets both to 0 and the spinner
     * listeners change them.
     */
    int startIndex, endIndex;
    /**
     * Kept sorted ascending after each load and parallel to weights.
     */
    ArrayList<Date> dates;
    ArrayList<Weight_Trckers> weights;
    ImageView backImage, listImage, resetImage, checkerImage;
    TextView titleText, weightTitle1, weight1Text, weightTitle2, weight2Text, messageText,
            checkerTitle, checkerText;
    Typeface typeface;
    Spinner startSpinner, endSpinner;
    Button addButton, updateButton;
    FrameLayout adContainer;
    /**
     * Fills the summary for the selected range: the weights at startIndex and endIndex, and their
     * absolute difference rounded to two decimals. Both indices must lie inside weights.
     */
    private void UpdateData() {

        if (weights.size() !=0){

            weight1Text.setText(String.valueOf(weights.get(startIndex).getWeight()));
            weight2Text.setText(String.valueOf(weights.get(endIndex).getWeight()));

            // Rounds through *100, Math.round and /100: weights 40.125 and 40.0 differ by 0.125,
            // which becomes 12.5, rounds to 13 and shows as 0.13.
            double value = (double) Math.round(
                    Math.abs(weights.get(startIndex).getWeight() - weights.get(endIndex).getWeight()) * 100.0);

            checkerText.setText(String.valueOf(value / 100));

            // A net drop shows the arrow turned 180 degrees; no change hides it; a rise shows it
            // upright.
            if (weights.get(weights.size() - 1).getWeight() - weights.get(0).getWeight() < 0) {
                checkerImage.setVisibility(View.VISIBLE);
                checkerImage.setRotation(180);
            } else if (weights.get(weights.size() - 1).getWeight() - weights.get(0).getWeight() == 0) {
                checkerImage.setVisibility(View.INVISIBLE);
            } else {
                checkerImage.setVisibility(View.VISIBLE);
                checkerImage.setRotation(0);
            }
        }
    }

    /**
     * Opens a non-cancelable dialog that creates a record for a day not yet stored; the picker's
     * maximum is the current time, so future days cannot be chosen.
     */
    private void addItem() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.weight_tracker_dialog);

        final DatePicker datePicker = dialog.findViewById(R.id.datePicker1);
        final EditText editText = dialog.findViewById(R.id.et_list_name);
        final TextView messageView = dialog.findViewById(R.id.msg);
        final Button okButton = dialog.findViewById(R.id.ok);
        okButton.setText("Add");
        final TextView titleView = dialog.findViewById(R.id.textView);
        editText.setTypeface(typeface);
        titleView.setTypeface(typeface);
        messageView.setTypeface(typeface);
        okButton.setTypeface(typeface);
        ImageView closeView = dialog.findViewById(R.id.close);
        datePicker.setMaxDate(new Date().getTime());
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    SoundManager.playSound(1, 1);
                    // Empty text shows "Empty field"; non-numeric text makes Float.parseFloat
                    // throw, which the catch below logs, and the dialog stays open.
                    if (!editText.getText().toString().equals("")) {

                        // A second record for the same day is refused, because getWeight returns
                        // only the last row that matches a date.
                        if (!isExist(getDateFromDatePicker(datePicker))){

                            if (dbHelper.insertData_WeightChecker(getDateFromDatePicker(datePicker), Float.parseFloat(editText.getText().toString()))) {

                                // updateGraph must rebuild dates and weights before setUpData
                                // reads them for the spinners and summary; if the insert returns
                                // false, the dialog stays open with no message.
                                updateGraph();
                                dialog.dismiss();
                                setUpData();

                            }

                        }else{

                            messageView.setText("Data Already Exists");
                            messageView.setVisibility(View.VISIBLE);

                        }

                    } else {

                        messageView.setText("Empty field");
                        messageView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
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
     * Builds year-month-day without zero padding, adding 1 because DatePicker months start at 0;
     * this is the same form getStringDate produces, so isExist and getWeight compare like with
     * like.
     */
    public String getDateFromDatePicker( DatePicker datePicker ){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth() + 1;
        int year = datePicker.getYear();

        return year+"-"+month+"-"+day;
    }

    /**
     * Plays the pop-in animation, with its duration forced to 200 ms, on the clicked view.
     */
    private void animateClick(View view){

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);

    }

    /**
     * date is built as year-month-day.
     */
    private void editDialog(int year, int month, int day, double weight) {

        // Expects a month counted from 1, as onTap supplies; the picker receives month - 1 and is
        // disabled, so only the weight of an existing day can be changed.
        SoundManager.playSound(1, 1);

        String date = String.valueOf(year)+ "-" + String.valueOf(month)+ "-" + String.valueOf(day);

        final Dialog dialog = new Dialog((this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.weight_tracker_dialog);

        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker1);
        datePicker.updateDate(year, month - 1, day);

        final EditText editText = (EditText) dialog.findViewById(R.id.et_list_name);
        final TextView messageView = (TextView) dialog.findViewById(R.id.msg);
        final Button okButton = (Button) dialog.findViewById(R.id.ok);
        okButton.setText("Update");
        final TextView titleView = (TextView) dialog.findViewById(R.id.textView);
        editText.setTypeface(typeface);
        // Prefilled by looking the day up with the unpadded date text; getWeight gives 0 when no
        // row matches.
        editText.setText(String.valueOf(getWeight(date)));
        titleView.setTypeface(typeface);
        messageView.setTypeface(typeface);
        okButton.setTypeface(typeface);

        ImageView closeView = (ImageView) dialog.findViewById(R.id.close);
        datePicker.setEnabled(false);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SoundManager.playSound(1, 1);
                if (!editText.getText().toString().equals("")) {

                    // Rebuilt from the disabled picker, so it equals the date built above.
                    String val_Date = datePicker.getYear() +"-"+ (datePicker.getMonth()+1) +"-"+ datePicker.getDayOfMonth();

                    if (isExist(val_Date)){

                        // Float.valueOf throws on non-numeric text such as a lone dot; the dialog
                        // stays open, as in addItem.
                        try {
                            // On success the graph reloads, the dialog closes and setUpData
                            // refills the spinners; a false result leaves the dialog open and
                            // shows a toast.
                            if (dbHelper.update_wc(val_Date.trim(), val_Date.trim(),
                                    Float.valueOf(editText.getText().toString())))
                            {

                                updateGraph();

                                Toast.makeText(GraphActivity.this, "success !!", Toast.LENGTH_SHORT).show();

                                dialog.dismiss();
                                setUpData();

                            } else {
                                Toast.makeText(GraphActivity.this, "Failed !!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }else{

                        messageView.setText("Data Doesn't Exists");
                        messageView.setVisibility(View.VISIBLE);

                    }

                } else {
                    messageView.setText("Empty field");
                    messageView.setVisibility(View.VISIBLE);
                }

            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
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
     * Turns every entry of weights, in list order, into a DataPoint whose X is the parsed date, so
     * the points rise by date as the sorted list does.
     */
    private DataPoint[] getDataPoint() {

        DataPoint[] data = new DataPoint[weights.size()];

        for (int i = 0; i < weights.size(); i++) {

            String date_String = weights.get(i).getDate();
            float weight = weights.get(i).getWeight();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {

                Date date = simpleDateFormat.parse(date_String);
                data[i] = new DataPoint(date, weight);
                Log.d("Date_checker", date + " : " + weight);

            } catch (ParseException e) {
                e.printStackTrace();
            }


        }

        return data;
    }

    /**
     * Returns weights[startIndex..endIndex] inclusive, skipping indices past the end: with 5
     * entries, start 1 and end 4 gives entries 1 to 4, and an end of 7 would still stop at entry
     * 4. Empty weights give an empty list.
     */
    private ArrayList<Weight_Trckers> getFilter_List() {

        ArrayList<Weight_Trckers> array = new ArrayList<>();
        if (weights.size() != 0) {
            for (int i = startIndex; i <= endIndex; i++) {

                if (i < weights.size()){
                    array.add(weights.get(i));
                }

            }
        }

        return array;
    }

    /**
     * The same conversion as getDataPoint, applied to the filtered slice; getFilter_List is
     * rebuilt on every call in the loop, so weights and both indices must not change while it
     * runs.
     */
    private DataPoint[] getFilteredDataPoint() {

        DataPoint[] data = new DataPoint[getFilter_List().size()];

        for (int i = 0; i < getFilter_List().size(); i++) {

            String date_String = getFilter_List().get(i).getDate();
            float weight = getFilter_List().get(i).getWeight();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {

                Date date = simpleDateFormat.parse(date_String);
                data[i] = new DataPoint(date, weight);
                Log.d("Date_checker", date + " : " + weight);

            } catch (ParseException e) {
                e.printStackTrace();
            }


        }

        return data;
    }

    /**
     * Spinner labels: every sorted date in the unpadded year-month-day form.
     */
    private ArrayList getList() {

        ArrayList array = new ArrayList();
        for (int i = 0; i < dates.size(); i++) {
            array.add(getStringDate(dates.get(i)));
        }

        return array;
    }

    /**
     * Appends each stored row's date to dates and switches between the list views and the
     * empty-state message. It never clears dates, so callers must empty it first, as updateGraph
     * does. Rows whose text fails to parse are left out.
     */
    private void getListDate() {

        Cursor res = dbHelper.getAll_WC();
        if (res.getCount() != 0) {

            listImage.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);

            while (res.moveToNext()) {

                String MyDate = res.getString(0).trim();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = simpleDateFormat.parse(MyDate);
                    dates.add(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        } else {

            listImage.setVisibility(View.INVISIBLE);
            messageText.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.GONE);

        }
        res.close();

    }

    /**
     * The legacy Date getters count years from 1900 and months from 0, hence the offsets; day and
     * month are not zero-padded, which matches the text the dialogs build.
     */
    private String getStringDate(Date date) {

        int dt = date.getDate();
        int month = date.getMonth() + 1;
        int year = date.getYear() + 1900;

        return year +"-"+ month +"-"+ dt;
    }

    /**
     * Returns the labels from index to the end and serves as the end-spinner choices for start i,
     * with index = i + 1: with 5 dates and start 1, index 2 gives dates 2, 3 and 4. When index is
     * the last position, only that last date is returned.
     */
    private ArrayList<String> getUpdateDate(int index) {

        ArrayList<String> array = new ArrayList<>();
        if (index != dates.size() - 1) {
            for (int i = index; i < dates.size(); i++) {
                array.add(getStringDate(dates.get(i)));
            }
        } else {

            array.add(getStringDate(dates.get(dates.size() - 1)));
        }

        return array;
    }

    /**
     * Looks up a weight by date text; with several matching rows the last one read wins, and with
     * none the result is 0.
     */
    private float getWeight(String date) {
        float weightValue = 0;

        Cursor res = dbHelper.getWeight(date);
        while (res.moveToNext()) {
            weightValue = res.getFloat(0);
        }
        res.close();

        return weightValue;
    }

    /**
     * Attaches both series, formats X labels as yyyy-MM-dd, and enables zooming and scrolling on
     * both axes. It must run after onCreate has built the series, and it ends with setUpData so
     * the spinners and summary start from the full history.
     */
    private void initGraph() {

        GraphView graph = findViewById(R.id.graphView);
        graph.addSeries(lineSeries);
        pointsSeries.setShape(PointsGraphSeries.Shape.POINT);
        graph.addSeries(pointsSeries);

        // set date label formatter
        graph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter() {
            @Override
            public String formatLabel(double value, boolean isValueX) {
                // X values are the epoch milliseconds of the parsed dates, so casting back to Date
                // recovers the day.
                if (isValueX) {
                    // transform number to time
                    return dateFormat.format(new Date((long) value));

                } else {
                    return super.formatLabel(value, isValueX);
                }

            }
        });

        graph.getGridLabelRenderer().setNumHorizontalLabels(3);

        // enable scaling and scrolling
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);

        lineSeries.setThickness(12);
        pointsSeries.setSize(30f);
        // Taps on the points series go to onTap, which opens the edit dialog.
        pointsSeries.setOnDataPointTapListener(this);
        setUpData();

    }

    /**
     * Binds the views and applies the shared typeface, so typeface must be loaded before this
     * runs, then wires the click and spinner listeners.
     */
    private void initids() {

        backImage = findViewById(R.id.back);
        listImage = findViewById(R.id.list);
        resetImage = findViewById(R.id.reset);
        checkerImage = findViewById(R.id.checker);

        titleText = findViewById(R.id.textView);
        titleText.setTypeface(typeface);
        weightTitle1 = findViewById(R.id.weight_title1);
        weightTitle1.setTypeface(typeface);
        weight1Text = findViewById(R.id.tv_weight1);
        weight1Text.setTypeface(typeface);
        weightTitle2 = findViewById(R.id.weight_title2);
        weightTitle2.setTypeface(typeface);
        weight2Text = findViewById(R.id.tv_weight2);
        weight2Text.setTypeface(typeface);
        messageText = findViewById(R.id.msg);
        messageText.setTypeface(typeface);
        checkerTitle = findViewById(R.id.checker_title);
        checkerTitle.setTypeface(typeface);
        checkerText = findViewById(R.id.tv_checker);
        checkerText.setTypeface(typeface);

        startSpinner = findViewById(R.id.spinner1);
        endSpinner = findViewById(R.id.spinner2);
        addButton = findViewById(R.id.add);
        addButton.setTypeface(typeface);
        updateButton = findViewById(R.id.update);
        updateButton.setTypeface(typeface);

        backImage.setOnClickListener(this);
        listImage.setOnClickListener(this);
        resetImage.setOnClickListener(this);
        addButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        startSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // i is a position in the full date list, so it indexes dates and weights directly.
                startIndex = i;

                // The end spinner is offered only the dates after the start, so its choice j maps
                // to overall index i + 1 + j.
                ArrayAdapter adapter = new ArrayAdapter(GraphActivity.this,
                        android.R.layout.simple_dropdown_item_1line,
                        getUpdateDate(i + 1));

                endSpinner.setAdapter(adapter);
                startSpinner.setSelection(startIndex);
                // Selects the last choice, the latest date: start 1 of 5 dates gives 3 choices,
                // and endIndex below becomes 1 + 3 = 4, the last index.
                endSpinner.setSelection(getUpdateDate(i + 1).size()-1);

                // endIndex follows the default end choice, the latest date after the start, so an
                // earlier end choice is not compared with the new start.
                endIndex = startIndex + getUpdateDate(i + 1).size();
                if (endIndex < startIndex) {

                    Toast.makeText(GraphActivity.this, "End date should not be less than Start Date",
                            Toast.LENGTH_SHORT).show();

                } else {

                    resetGraph();
                    UpdateData();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        endSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Maps choice j back into the full list: with start 1, choice 0 is index 2.
                endIndex = startIndex + i + 1;

                if (endIndex < startIndex) {

                    Toast.makeText(GraphActivity.this, "End date should not be less than Start Date",
                            Toast.LENGTH_SHORT).show();

                } else {

                    // The graph is redrawn for the new slice first, then the summary text is
                    // updated.
                    resetGraph();
                    UpdateData();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Scans every stored row and compares its trimmed date text for exact equality, so it only
     * matches rows stored in the unpadded form the dialogs build.
     */
    private boolean isExist(String date){
        Cursor res = dbHelper.getAll_WC();
        boolean isExisted = false;

        for (int i = 0; i < res.getCount(); i++) {
            res.moveToNext();
            String MyDate = res.getString(0).trim();
            if (MyDate.equals(date.trim())){
                isExisted = true;
                break;
            }
        }
        res.close();

        return isExisted;
    }

    /**
     * Redraws both series with only the startIndex..endIndex slice; the reset button calls this
     * too, so it shows the current range rather than the full history.
     */
    private void resetGraph() {
        if (lineSeries != null && pointsSeries != null) {
            lineSeries.resetData(getFilteredDataPoint());
            pointsSeries.resetData(getFilteredDataPoint());
        } else {

            Toast.makeText(this, "something went wrong!!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Full reload after a database write: empty both lists, read them again, sort dates, rebuild
     * weights in that order, then show every point. The clearing matters because getListDate and
     * sort_Data only append, and without it each day would appear twice.
     */
    private void updateGraph() {

        if (!dates.isEmpty()) {
            dates.removeAll(dates);
        }
        if (!weights.isEmpty()) {
            weights.removeAll(weights);
        }

        getListDate();
        Collections.sort(dates);
        sort_Data();
        lineSeries.resetData(getDataPoint());
        pointsSeries.resetData(getDataPoint());
    }

    /**
     * Sets MyConstant.showNewApp, closes this screen and starts MainActivity; super is not called,
     * so the default back handling does not run.
     */
    @Override
    public void onBackPressed() {
        MyConstant.showNewApp = true;
        finish();
        startActivity(new Intent(GraphActivity.this, MainActivity.class));
    }

    /**
     * A stored buy choice above 0 hides the ad container; otherwise adView loads an ad into it, so
     * adView must exist before this runs.
     */
    private void setAd(){
        adContainer = findViewById(R.id.adViewTop);
        if (preference.getBuyChoice(this)>0){
            adContainer.setVisibility(View.INVISIBLE);
        }else {
            adView.SetAD(adContainer);
        }
    }

    MyAdView adView;

    /**
     * Order matters: dbHelper and typeface come before initids, dates and weights are filled and
     * sorted before the series are built from them, and the series exist before initGraph adds
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_graph);

        if (preference == null) {
            preference = new SharedPreference("pref_name", "pref_key");
        }
        MyAdmob.showInterstitial(this);

        dbHelper = new DataBaseHelper(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");

        initids();

        weights = new ArrayList<>();
        dates = new ArrayList<>();
        getListDate();
        Collections.sort(dates);
        sort_Data();

        endIndex = 0;
        startIndex = 0;

        lineSeries = new LineGraphSeries<>(getDataPoint());
        pointsSeries = new PointsGraphSeries<>(getDataPoint());

        LineGraphSeries<DataPoint> dotsSeries = new LineGraphSeries<>(new DataPoint[] {
        });

        PointsGraphSeries<DataPoint> x = new PointsGraphSeries<>(new DataPoint[] {
        });

        initGraph();

        adView = new MyAdView(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        setAd();

    }

    /**
     * Gives both spinners the full date list and shows the first weight, the last weight and the
     * rounded absolute change over the whole history, with the arrow set as in UpdateData. When
     * there are no weights, the summary is left as it is.
     */
    private void setUpData() {
        ArrayAdapter adapter = new ArrayAdapter(GraphActivity.this, android.R.layout.simple_dropdown_item_1line,

                getList());

        ArrayAdapter adapter2 = new ArrayAdapter(GraphActivity.this, android.R.layout.simple_dropdown_item_1line,

                getList());

        startSpinner.setAdapter(adapter);
        endSpinner.setAdapter(adapter2);


        if (weights.size() !=0){

            weight1Text.setText(String.valueOf(weights.get(0).getWeight()));
            weight2Text.setText(String.valueOf(weights.get(weights.size() - 1).getWeight()));

            double value = (double) Math.round(
                    Math.abs(weights.get(weights.size() - 1).getWeight() - weights.get(0).getWeight()) * 100.0);

            double ans = (value / 100);

            Log.d("TESTING_VALUE",String.valueOf(ans));
            checkerText.setText(String.valueOf(ans));

            if (weights.get(weights.size() - 1).getWeight() - weights.get(0).getWeight() < 0) {
                checkerImage.setVisibility(View.VISIBLE);
                checkerImage.setRotation(180);
            } else if (weights.get(weights.size() - 1).getWeight() - weights.get(0).getWeight() == 0) {
                checkerImage.setVisibility(View.INVISIBLE);
            } else {
                checkerImage.setVisibility(View.VISIBLE);
                checkerImage.setRotation(0);
            }

        }

    }

    /**
     * Hides the navigation bar again and checks the buy choice again, so a purchase made elsewhere
     * hides the ads; adContainer is already set, because onCreate runs first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(this);
        if (preference.getBuyChoice(this)>0){
            adContainer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Every button animates and, when sound is on, plays a sound; list and update both replace
     * this screen with WeightTrackerActivity.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);

        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
            SoundManager.playSound(1, 1);
        }

        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.list:
            case R.id.update:
                finish();
                startActivity(new Intent(GraphActivity.this, WeightTrackerActivity.class));
                break;
            case R.id.reset:
                resetGraph();
                break;
            case R.id.add:
                addItem();
                break;
        }

    }

    /**
     * Appends one Weight_Trckers for each entry of dates, in order, looking each weight up by the
     * unpadded date text; dates must already be sorted and weights empty.
     */
    private void sort_Data(){
        for (int i = 0; i < dates.size(); i++) {

            weights.add(new Weight_Trckers(getStringDate(dates.get(i)).trim(), getWeight(getStringDate(dates.get(i)))));
            Log.d("TESTING",getStringDate(dates.get(i)));

        }
    }

    /**
     * Rebuilds the year, the month counted from 1 and the day from the point's X milliseconds in
     * the default time zone, the zone the dates were parsed in, then opens editDialog for that
     * day.
     */
    @Override
    public void onTap(Series series, DataPointInterface dataPoint) {

        Calendar cl = Calendar.getInstance(Locale.ENGLISH);
        cl.setTimeInMillis((long) dataPoint.getX());
        int year = cl.get(Calendar.YEAR);
        int month = cl.get(Calendar.MONTH) + 1;
        int day = cl.get(Calendar.DAY_OF_MONTH);

        editDialog(year, month, day, dataPoint.getY());
        Log.d("TESTING_VAL", "onTap: "+dataPoint.getY());
    }
}
