/*
 * Binds the poses of one saved list, each with an image, a name and a delete icon. Tapping the
 * delete icon asks for confirmation, deletes the database row by list name and pose index, and
 * drops the item from the shared list. Tapping the row opens List_item_ViewerActivity with the
 * pose's image, name and benefits. The context must be Userlist_showActivity, because the delete
 * path casts it to read the list name. Each handler uses the position captured at bind time, and
 * notifyDataSetChanged after a removal rebinds every row so those positions stay current.
 */
package com.pelralio.yogakidsworkouts.favourite.show_list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.constants.MyConstant;
import com.pelralio.yogakidsworkouts.database.DataBaseHelper;
import com.pelralio.yogakidsworkouts.poses.List_item_ViewerActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import java.util.List;

public class UserlistshowAdapter extends RecyclerView.Adapter<UserlistshowAdapter.UserlistshowViewHolder>  {

    private Context mCtx;
    /**
     * The same list the activity built; deletions remove items from it directly.
     */
    private List<Userlist_shows>userlist_showsList;

    SharedPreference preference;

    public UserlistshowAdapter(Context mCtx,List<Userlist_shows>userlist_showsList)
    {
        this.mCtx=mCtx;
        this.userlist_showsList=userlist_showsList;
    }

    /**
     * Pop animation shortened to 200 ms, used on tapped icons and rows.
     */
    private void animateClick(View view) {
        Animation a = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        a.setDuration(200);
        view.startAnimation(a);
    }

    @NonNull
    @Override
    public UserlistshowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Inflated without a parent, so the params are set here to fill the width and wrap the
        // height.
        View view= LayoutInflater.from(mCtx).inflate(R.layout.selected_item,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new UserlistshowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserlistshowViewHolder holder, final int position) {

         Userlist_shows item = userlist_showsList.get(position);
       // Any failure while reading the sound setting or loading the image and name is printed, and
       // the row still gets its click handlers.
       try {

            if (preference == null) {
                preference = new SharedPreference("name_sound", "key_sound");

            }
            MyConstant.SOUND_SETTING = preference.getSettingSound(mCtx);
         holder.image.setImageDrawable(mCtx.getResources().getDrawable(item.getLi_imageid()));
           holder.name.setText(item.getLi_imagename());
        }catch (Exception e){
             e.printStackTrace();
        }

       holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This try covers only building and showing the dialog; the yes handler runs
                // later, outside it.
                try {
                    animateClick(v);
                    if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                        SoundManager.playSound(1, 1);
                    }
                    // Not cancelable, so the dialog closes only through yes or no.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                    builder.setMessage("Sure to remove item?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                                SoundManager.playSound(1, 1);
                            }

                            // The list name comes from the showing activity, not from this adapter.
                            String user_list=((Userlist_showActivity) mCtx).listName;
                            // The pose index is passed as a string; e.g. removing a row whose
                            // index is 7 from list "Morning" calls delete_item2("Morning", "7").
                            String item_name=String.valueOf(userlist_showsList.get(position).getIndex());


                            DataBaseHelper dbHelper=new DataBaseHelper(mCtx);
                            int delete_status=dbHelper.delete_item2(user_list,item_name);
                            // A non-zero result counts as success. Only then does the item leave
                            // the list and the view, so a failed delete keeps the row on screen.
                            if(delete_status!=0) {
                                userlist_showsList.remove(position);
                                // Rebinds every row, which refreshes the positions captured by the
                                // other rows' handlers.
                                notifyDataSetChanged();
                                Toast.makeText(mCtx, "Item Removed", Toast.LENGTH_SHORT).show();

                            }else {
                                Toast.makeText(mCtx, "Something Went Wrong", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                    builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                                SoundManager.playSound(1, 1);
                            }
                        }
                    });
                    builder.setCancelable(false).show();
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }


            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                    SoundManager.playSound(1, 1);
                }

               // Values are read from the list at click time, using the position captured at bind
               // time.
               int image_id =userlist_showsList.get(position).getLi_imageid();
               String image_name =userlist_showsList.get(position).getLi_imagename();
               String  benefits =userlist_showsList.get(position).getLi_benefits();

                // The extras carry the pose's image id, name and benefits, plus ACTIVITY_VALUE
                // "POSE".
                Intent intent = new Intent(mCtx, List_item_ViewerActivity.class);

                intent.putExtra("ACTIVITY_VALUE","POSE");
                intent.putExtra("IMAGE_ID", image_id);
                intent.putExtra("IMAGE_NAME", image_name);
                intent.putExtra("IMAGE_BENEFITS", benefits);
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per saved pose still in the list.
        return userlist_showsList.size();
    }


    /**
     * Holds the row's image, name, delete icon and clickable layout; the click handlers are
     * attached at bind time, not here.
     */
    class UserlistshowViewHolder extends RecyclerView.ViewHolder {

        ImageView image, delete;
        TextView name;
        LinearLayout layout;


        public UserlistshowViewHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets for each new holder.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/baloo_regular.ttf");
            image = itemView.findViewById(R.id.si_image);
            name = itemView.findViewById(R.id.si_name);
            name.setTypeface(typeface);
            delete = itemView.findViewById(R.id.si_delete);
            layout = itemView.findViewById(R.id.si_linearlayout);


        }
    }
}
