/*
 * Loads each stored weight entry, orders the entries by date and plots them as a joined line plus
 * tappable points, with two spinners narrowing the plot to a date range. onCreate fills dateList
 * from the database and sorts it. sort_Data then builds weightList in the same order by looking up
 * each date's weight, so index i in the spinners, dateList and weightList names the same day. The
 * spinner listeners turn selections into startIndex and endIndex, and resetGraph redraws both
 * series from the entries between them. Back, home and reset buttons share one click handler.
 */
package com.pelralio.yogakidsworkouts.weight_tracker.weight_list;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelralio.yogakidsworkouts.Ads.MyAdView;
import com.pelralio.yogakidsworkouts.Ads.MyAdmob;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.main.MainActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;
import com.pelralio.yogakidsworkouts.util.Utils;
import com.pelralio.yogakidsworkouts.weight_tracker.GraphActivity;
import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.jjoe64.graphview.series.Series;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class WeightTrackerActivity extends AppCompatActivity implements View.OnClickListener, OnDataPointTapListener {
    ImageView backButton,homeButton,resetButton;
    TextView titleText;
    Spinner startSpinner,endSpinner;
    TextView messageText;
    FrameLayout adContainer;
    SharedPreference preference;
    Typeface font;
    /**
     * Both series get the same points: the line joins them, and the point series receives taps.
     */
    LineGraphSeries<DataPoint> lineSeries;
    LineGraphSeries<DataPoint> emptyLineSeries;
    PointsGraphSeries<DataPoint> pointSeries;
    PointsGraphSeries<DataPoint> emptyPointSeries;
    /**
     * Entries in ascending date order, parallel to dateList and rebuilt by sort_Data.
     */
    ArrayList<Weight_Trckers> weightList;
    ArrayList<Date> dateList;
    DataBaseHelper dbHelper;
    /**
     * Used only for the x-axis labels, which come out zero-padded, for example 2024-03-05.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    MyAdView adView;
    
    /**
     * Inclusive bounds into weightList of the range shown; getFilter_List skips any index past the
     * end.
     */
    int startIndex;
    int endIndex;

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Turns each entry of weightList into a point whose x is the parsed date and whose y is the
     * weight. The parse accepts the unpadded strings getStringDate writes, because
     * SimpleDateFormat reads numeric fields of any width when separators divide them.
     */
    private DataPoint[] getDataPoint() {
        DataPoint[] dataPoints = new DataPoint[weightList.size()];
        for (int i = 0;i<weightList.size();i++) {
            String data = weightList.get(i).getDate();
            float weight = weightList.get(i).getWeight();
            Date parseDate = null;
            try {
                parseDate = new SimpleDateFormat("yyyy-MM-dd").parse(data);
                dataPoints[i] = new DataPoint(parseDate,weight);
                Log.d("Date_checker",parseDate+" : "+weight);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return dataPoints;
    }
    
    /**
     * Copies the entries from startIndex through endIndex inclusive, skipping indices past the
     * end. With 4 entries and a range of 2 to 5 it returns entries 2 and 3, and an empty
     * weightList gives an empty list.
     */
    private ArrayList<Weight_Trckers> getFilter_List(){
        ArrayList<Weight_Trckers> list = new ArrayList<>();
        if(weightList.size()!=0) {
            for (int t = startIndex; t <= endIndex; t++) {
                if (t < weightList.size())
                    list.add(weightList.get(t));
            }
        }
        return list;
    }
    
    /**
     * Converts only the selected range into points. Each getFilter_List call builds a fresh list
     * from the current startIndex and endIndex.
     */
    private DataPoint[] getFilteredDataPoint() {
        DataPoint[] dataPoints = new DataPoint[getFilter_List().size()];
        for (int i = 0;i<getFilter_List().size();i++) {
            String data = getFilter_List().get(i).getDate();
            float weight = getFilter_List().get(i).getWeight();
            Date parseDate = null;
            try {
                parseDate = new SimpleDateFormat("yyyy-MM-dd").parse(data);
                dataPoints[i] = new DataPoint(parseDate,weight);
                Log.d("Date_checker",parseDate+" : "+weight);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return dataPoints;
    }

    /**
     * Spinner labels for every date in the unpadded form from getStringDate, aligned index for
     * index with dateList.
     */
    private ArrayList getList(){
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0;i<dateList.size();i++){
            list.add(getStringDate(dateList.get(i)));
        }
        return list;
    }
    /**
     * Appends the date in column 0 of every stored row to dateList without clearing it first, so
     * callers start from an empty list. Rows whose date won't parse are dropped. The message view
     * shows only when the table has no rows.
     */
    private void getListDate(){
        Cursor cursor = dbHelper.getAll_WC();
        if (cursor.getCount() != 0){
            messageText.setVisibility(View.GONE);
            while (cursor.moveToNext()){
                String data = cursor.getString(0);
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(data);
                    dateList.add(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            messageText.setVisibility(View.VISIBLE);
        }
        cursor.close();
    }
    /**
     * Lists the dates from index i to the end, which are the choices for the end spinner. For 5
     * dates and i = 2 it returns dates 2, 3 and 4; for i equal to the size it returns nothing.
     */
    private ArrayList<String> getUpdateDate(int i){
        ArrayList<String> list = new ArrayList<>();
        if (i != dateList.size() - 1) {
            for (int j = i;j<dateList.size();j++){
                list.add(getStringDate(dateList.get(j)));
            }
        }
        else {
            list.add(getStringDate(dateList.get(dateList.size()-1)));
        }
        return list;
    }
    /**
     * Reads column 0 of the rows that match the date and keeps the last value read, giving 0 when
     * no row matches.
     */
    private float getWeight(String date){
        float weight = 0;
        Cursor cursor = dbHelper.getWeight(date);
        while (cursor.moveToNext()){
            weight = cursor.getFloat(0);
        }
        cursor.close();
        return weight;
    }

    /**
     * Attaches both series and labels the x axis by turning each millisecond value back into a
     * date. It then allows pinch zoom on both axes and fills the spinners last. The series must
     * already exist, which onCreate ensures.
     */
    private void initGraph() {
        GraphView graphView = findViewById(R.id.graphView);
        graphView.addSeries(lineSeries);
        pointSeries.setShape(PointsGraphSeries.Shape.POINT);
        graphView.addSeries(pointSeries);
        graphView.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter() {
            @Override
            public String formatLabel(double value, boolean isValueX) {
                if(isValueX) {
                    return dateFormat.format(new Date((long) value));
                } else {
                    return super.formatLabel(value, isValueX);
                }
            }

        });
        graphView.getGridLabelRenderer().setNumHorizontalLabels(3);

        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);

        lineSeries.setThickness(12);
        pointSeries.setSize(30);
        pointSeries.setOnDataPointTapListener(this);

        setUpData();
    }

    /**
     * Binds the views and applies the font, which onCreate loads before calling this.
     */
    private void initIds() {
        backButton = findViewById(R.id.back);
        homeButton = findViewById(R.id.home);
        titleText = findViewById(R.id.textView);
        titleText.setTypeface(font);
        startSpinner = findViewById(R.id.spinner1);
        endSpinner = findViewById(R.id.spinner2);
        messageText = findViewById(R.id.msg);
        messageText.setTypeface(font);
        resetButton = findViewById(R.id.reset);
        startSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the end spinner with only the dates after the chosen start, selects its
                // last item and points endIndex at the last entry. With 5 dates and start 1, the
                // end list holds dates 2 to 4, and endIndex = 1 + 3 = 4.
                startIndex = position;
                ArrayAdapter endAdapter = new ArrayAdapter(WeightTrackerActivity.this, android.R.layout.simple_dropdown_item_1line,
                        getUpdateDate(startIndex+1));
                endSpinner.setAdapter(endAdapter);
                startSpinner.setSelection(startIndex);
                endSpinner.setSelection(getUpdateDate(startIndex+1).size()-1);
                endIndex = startIndex + getUpdateDate(startIndex+1).size();
                if (endIndex<startIndex){
                    Toast.makeText(WeightTrackerActivity.this, "End date should not be less than Start Date", Toast.LENGTH_SHORT).show();
                }
                else {
                    resetGraph();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // With start 1, end position 0 means index 2, and with 5 dates the last end position, 2,
        // gives index 4.
        endSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the end spinner only lists the dates after the selected start date
                endIndex = startIndex + 1 + position;
                if (endIndex<startIndex){
                    Toast.makeText(WeightTrackerActivity.this, "End date should not be less than Start Date", Toast.LENGTH_SHORT).show();
                }
                else {
                    resetGraph();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // All three buttons go through onClick, which dispatches on the view id.
        homeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    private void playsound() {
        if (MyConstant.SOUND_SETTING==MyConstant.SOUND_ON){
            SoundManager.playSound(1, 1);
        }
    }

    /**
     * Redraws both series from the current range without changing it. Before onCreate creates the
     * series, it only shows an error toast.
     */
    private void resetGraph() {
        if(lineSeries!=null && pointSeries!=null){
            lineSeries.resetData(getFilteredDataPoint());
            pointSeries.resetData(getFilteredDataPoint());
        }
        else {
            Toast.makeText(this, "something went wrong!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A buy choice above 0 hides the banner container as INVISIBLE, so the layout keeps its space;
     * otherwise the banner loads into it. adView must be created first.
     */
    private void setAd() {
        adContainer = findViewById(R.id.adViewTop);
        if (preference.getBuyChoice(this) > 0) {
            adContainer.setVisibility(View.INVISIBLE);
        } else {
            adView.SetAD(adContainer);
        }
    }

    private void setUpData(){
        ArrayAdapter startAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line,getList());
        ArrayAdapter endAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line,getList());
        startSpinner.setAdapter(startAdapter);
        endSpinner.setAdapter(endAdapter);
    }

    /**
     * Clears both lists and repeats the load, sort and build steps from onCreate, then plots every
     * entry rather than the selected range.
     */
    private void updateGraph(){
        if(!dateList.isEmpty()){
            dateList.removeAll(dateList);
        }
        if(!weightList.isEmpty()){
            weightList.removeAll(weightList);
        }
        getListDate();
        // Sorting has to come before sort_Data, which builds weightList in dateList order.
        Collections.sort(dateList);

        sort_Data();
        lineSeries.resetData(getDataPoint());
        pointSeries.resetData(getDataPoint());
    }

    /**
     * Builds weightList in dateList order, keying each weight lookup by the unpadded date string;
     * for example, 5 March 2024 becomes 2024-3-5.
     */
    private void sort_Data() {
        for(int i =0;i<dateList.size();i++){
            weightList.add(new Weight_Trckers(getStringDate(dateList.get(i)).trim(),getWeight(getStringDate(dateList.get(i)))));
            Log.d("TESTING",getStringDate(dateList.get(i)));
        }
    }

    /**
     * Formats without zero padding. The resulting string is both a spinner label and the key for
     * the database lookup in getWeight.
     */
    public String getStringDate(Date date){
        String formattedDate = new SimpleDateFormat("yyyy-M-d").format(date);
        Log.d("TAG", "getStringDate: " + formattedDate);
        return formattedDate;


    }

    /**
     * Sets the shared showNewApp flag, closes this screen and starts GraphActivity.
     */
    @Override
    public void onBackPressed() {
        MyConstant.showNewApp = true ;
        finish();
        startActivity(new Intent(WeightTrackerActivity.this, GraphActivity.class));
    }

    @Override
    public void onClick(View v) {
        animateClick(v);
        if (MyConstant.SOUND_SETTING==MyConstant.SOUND_ON){
            SoundManager.playSound(1, 1);
        }
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.home:
                startActivity(new Intent(WeightTrackerActivity.this,MainActivity.class));
                break;
            // Reset redraws the current range; it doesn't restore the full date span.
            case R.id.reset:
                resetGraph();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_weight_tracker);
        Utils.hideStatusBar(this);
        MyAdmob.showInterstitial(this);

        if (preference == null) {
            preference = new SharedPreference("pref_name", "pref_key");
        }

        font = Typeface.createFromAsset(getAssets(), "fonts/baloo_regular.ttf");
        dbHelper = new DataBaseHelper(this);
        weightList = new ArrayList<>();
        dateList = new ArrayList<>();

        // Views must exist before getListDate, which toggles the message view.
        initIds();

        getListDate();
        Collections.sort(dateList);
        sort_Data();
        // Both indices start at 0; the spinner callbacks replace them once the spinners report a
        // selection.
        endIndex = 0;
        startIndex =  0;

        // The series start with every entry, and the range filter applies only after a spinner
        // selection.
        lineSeries = new LineGraphSeries<>(getDataPoint());
        pointSeries = new PointsGraphSeries<>(getDataPoint());
        emptyLineSeries  = new LineGraphSeries<>(new DataPoint[]{});
        emptyPointSeries = new PointsGraphSeries<>(new DataPoint[]{});

        initGraph();
        // adView has to exist before setAd uses it.
        adView = new MyAdView(this);
        setAd();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideNavigation(WeightTrackerActivity.this);
    }

    /**
     * Converts the tapped x value back to a calendar time and logs the weight; nothing on screen
     * changes.
     */
    @Override
    public void onTap(Series series, DataPointInterface dataPoint) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis((long) dataPoint.getX());
        Log.d("TESTING_VAL", "onTap: "+dataPoint.getY());

    }
}
