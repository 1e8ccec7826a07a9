/*
 * Shows weight entries as cards with a date and a weight, and lets the user edit or delete each
 * one. Each change is written to the database before the in-memory list changes. Delete asks for
 * confirmation, removes the row by date and drops the item. A card or edit click opens a dialog
 * fixed to the entry's date, in which only the weight can change. Each handler uses the adapter
 * position captured at binding, so the list order must match what is on screen.
 */
package com.pelralio.yogakidsworkouts.weight_tracker.weight_list;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeightTracker_Adapter extends RecyclerView.Adapter<WeightTracker_Adapter.WeightTracker_ViewHolder> {
    private Context mCtx;
    /**
     * Shared by reference with whoever created the adapter, since deletes and updates change it in
     * place.
     */
    private ArrayList<Weight_Trckers> list;

    public WeightTracker_Adapter(Context mCtx, ArrayList<Weight_Trckers> list) {
        this.mCtx = mCtx;
        this.list = list;
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx,R.anim.pop_in_low);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * True when the table has no rows.
     */
    private boolean isEmpty(){
        DataBaseHelper dbHelper = new DataBaseHelper(mCtx);
        Cursor cursor = dbHelper.getAll_WC();
        return cursor.getCount() == 0;
    }

    /**
     * Walks the stored rows and compares each trimmed date in column 0 with the trimmed argument,
     * stopping at the first match. The match is an exact string match, so 2024-3-5 and 2024-03-05
     * count as different.
     */
    private boolean isExist(String date){
        boolean isExist = false;
        DataBaseHelper dbHelper = new DataBaseHelper(mCtx);
        Cursor cursor = dbHelper.getAll_WC();
        for (int i = 0;i<cursor.getCount();i++){
            cursor.moveToNext();
            String check_date = cursor.getString(0).trim();
            Log.d("TESTING","isExist:"+check_date);
            if (check_date.equals(date.trim())){
                isExist = true;
                break;
            }
            else isExist = false;
        }
        cursor.close();
        dbHelper.close();
        return isExist;
    }

    /**
     * Opens a modal dialog filled with the entry's date and weight. The date picker is disabled,
     * so the date written back is the one loaded here.
     */
    private void updateDialog(final int position){
        final DataBaseHelper dbHelper = new DataBaseHelper(mCtx);
        final String date = list.get(position).getDate();
        float weight = list.get(position).getWeight();
        int day = 0;
        int month = 0;
        int year = 0;
        try {
            // Calendar months count from 0, matching what DatePicker.updateDate expects, so month
            // passes through unchanged. For example, 2024-3-5 gives day 5, month 2 and year 2024.
            Date check_date = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(check_date);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Typeface font = Typeface.createFromAsset(mCtx.getAssets(), "fonts/baloo_regular.ttf");
        final Dialog dialog = new Dialog(mCtx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the close icon or a finished update attempt closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.weight_tracker_dialog);
        final DatePicker datePicker = dialog.findViewById(R.id.datePicker1);
        datePicker.updateDate(year,month,day);
        final EditText weightEdit = dialog.findViewById(R.id.et_list_name);
        final TextView messageText = dialog.findViewById(R.id.msg);
        final Button button = dialog.findViewById(R.id.ok);
        button.setText("Update");
        final TextView titleText = dialog.findViewById(R.id.textView);
        weightEdit.setText(String.valueOf(weight));
        weightEdit.setTypeface(font);
        titleText.setTypeface(font);
        messageText.setTypeface(font);
        button.setTypeface(font);
        final ImageView closeButton = dialog.findViewById(R.id.close);
        datePicker.setEnabled(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSound(1, 1);
                Log.d("TESTING","check_date:"+date);
                int day = datePicker.getDayOfMonth();
                // DatePicker months count from 0, so 1 is added. With month index 2 and day 5 in
                // 2024, updated_date is 2024-3-5, unpadded like the keys the activity builds.
                int month = datePicker.getMonth() +1;
                int year = datePicker.getYear();

                String updated_date =  year+"-"+month+"-"+day;
                // Empty input and unknown dates show a message and keep the dialog open.
                if (!weightEdit.getText().toString().equals("")){
                    if (!isExist(updated_date.trim())){
                        messageText.setText("Data Doesn't Exists");
                        messageText.setVisibility(View.VISIBLE);
                    }else {
                        // The old and new date keys are the same value, so only the weight
                        // changes. Non-numeric input such as a lone dot is no update attempt: the
                        // dialog stays open.
                        try {
                            boolean isUpdate = dbHelper.update_wc(updated_date.trim(),updated_date.trim(),Float.valueOf(weightEdit.getText().toString()));
                            if (isUpdate){
                                // Keeps the shown weight in step with the stored one; only this
                                // row is rebound.
                                list.set(position,new Weight_Trckers(updated_date,Float.parseFloat(weightEdit.getText().toString())));
                                notifyItemChanged(position);
                                Toast.makeText(mCtx, "success !!", Toast.LENGTH_SHORT).show();
                            }
                            else
                                Toast.makeText(mCtx, "Failed !!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                }
                else {
                    messageText.setText("Empty field");
                    messageText.setVisibility(View.VISIBLE);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSound(1, 1);
                dialog.dismiss();
            }
        });
        dialog.show();


    }
    @Override
    public void onBindViewHolder(@NonNull WeightTracker_ViewHolder holder, int position) {
        Weight_Trckers weightTrckers = list.get(position);
        holder.dateText.setText(weightTrckers.getDate());
        holder.weightText.setText(weightTrckers.getWeight() +" "+"kg");
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSound(1, 1);
                animateClick(v);
                AlertDialog.Builder builder ;
                builder = new AlertDialog.Builder(mCtx);
                builder.setMessage("Are You Sure To Delete");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoundManager.playSound(1, 1);

                        // position was captured when this row was bound. notifyDataSetChanged
                        // below rebinds the rows, so their listeners pick up the shifted
                        // positions.
                        String date = list.get(position).getDate();
                            DataBaseHelper dbHelper = new DataBaseHelper(mCtx);
                            // A nonzero count of deleted rows means the date was found, and only
                            // then is the item dropped from the list.
                            int deleted = dbHelper.delete_item_wc(date);
                            if (!(deleted == 0)){
                                list.remove(position);
                                notifyDataSetChanged();
                                Toast.makeText(mCtx, "Item Deleted", Toast.LENGTH_SHORT).show();
                            }
                            else Toast.makeText(mCtx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("no", null).setCancelable(false).show();
            }
        });
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                SoundManager.playSound(1, 1);
                updateDialog(position);
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                SoundManager.playSound(1, 1);
                updateDialog(position);
            }
        });

    }

    @NonNull
    @Override
    public WeightTracker_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML root's layout params are lost and full-width
        // params are set here.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.weight_tracker_item,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new WeightTracker_ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the backing list without notifying, so the caller must call a notify method for the
     * change to show.
     */
    public void setItems(ArrayList<Weight_Trckers> items){ list = items; }

    public class WeightTracker_ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Each holder loads its own copy of the font from assets.
         */
        Typeface font = Typeface.createFromAsset(mCtx.getAssets(), "fonts/baloo_regular.ttf");
        ImageView deleteButton,editButton;
        TextView dateText;
        TextView weightText;
        CardView cardView;

        public WeightTracker_ViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.delete);
            editButton = itemView.findViewById(R.id.edit);
            cardView = itemView.findViewById(R.id.list_item);
            dateText = itemView.findViewById(R.id.date);
            dateText.setTypeface(font);
            weightText = itemView.findViewById(R.id.weight);
            weightText.setTypeface(font);

        }
    }


}
