/*
 * Binds each Userlists entry to a row that shows its icon and name. Tapping the row opens that
 * list, and the delete icon removes it after confirmation. Tapping finishes the host context,
 * which is cast to Activity, and starts Userlist_showActivity with the name as LIST_NAME. Deletion
 * calls DataBaseHelper.delete_item by name and removes the row from the list only when the helper
 * returns a nonzero count.
 */
package com.pelralio.yogakidsworkouts.favourite.front_list;

import android.app.Activity;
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
import com.pelralio.yogakidsworkouts.favourite.show_list.Userlist_showActivity;
import com.pelralio.yogakidsworkouts.util.SharedPreference;
import com.pelralio.yogakidsworkouts.util.SoundManager;

import java.util.List;

public class UserlistAdapter extends RecyclerView.Adapter<UserlistAdapter.UserViewHolder> {
    private Context mCtx;
    private List<Userlists> userlists;
    SharedPreference sharedPreference;
    /**
     * Holds the name of the most recently tapped row, set just before that name is passed to the
     * next screen.
     */
    String selectedName;

    public UserlistAdapter(Context mCtx, List<Userlists> userlists) {
        this.mCtx = mCtx;
        this.userlists = userlists;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from((mCtx));
        // The row is inflated without a parent, so it is given explicit params here: full width
        // and the height of its content.
        View view = inflater.inflate(R.layout.userlist_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, final int position) {
        final Userlists userlist = this.userlists.get(position);
        // Built on the first bind and reused for later binds.
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("name_sound", "key_sound");
        }
        // Refreshes the static sound flag on every bind; the click handlers below read whatever
        // value the latest bind stored.
        MyConstant.SOUND_SETTING = sharedPreference.getSettingSound(mCtx);
        holder.image.setImageDrawable(mCtx.getResources().getDrawable(userlist.getUserlist_image()));
        holder.name.setText(userlist.getUserlist_name());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                    SoundManager.playSound(1, 1);
                }
                // The name is read before the host finishes, and the cast on the next line needs
                // mCtx to be an Activity.
                selectedName = userlists.get(position).getUserlist_name();
                ((Activity) mCtx).finish();
                Intent intent = new Intent(mCtx, Userlist_showActivity.class);
                intent.putExtra("LIST_NAME", selectedName);
                mCtx.startActivity(intent);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                    SoundManager.playSound(1, 1);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setMessage("Are You Sure To Delete?");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                            SoundManager.playSound(1, 1);
                        }
                        // Uses the position captured at bind time. For example, confirming on row
                        // 1 of three lists deletes the name at index 1 from the database and then
                        // from userlists.
                        String listName = userlists.get(position).getUserlist_name();
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(mCtx);
                        // delete_item returns a count. Zero leaves the list as it is and shows the
                        // error toast.
                        int deleted = dataBaseHelper.delete_item(listName);
                        if (deleted != 0) {
                            userlists.remove(position);
                            // Redraws all rows and rebinds them, so each listener captures a
                            // position that matches the shortened list.
                            UserlistAdapter.this.notifyDataSetChanged();
                            Toast.makeText(mCtx, "List Deleted", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mCtx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (MyConstant.SOUND_SETTING == MyConstant.SOUND_ON) {
                            SoundManager.playSound(1, 1);
                        }
                    }
                });
                // Not cancelable, so the dialog closes only through yes or No.
                builder.setCancelable(false).show();
            }
        });
    }

    private void animateClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        animation.setDuration(200);
        v.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        // Counts the same list object the activity built, so a removal here also shrinks the
        // activity's list.
        return userlists.size();
    }


    /**
     * Holds the row's views and sets the name font, which is loaded from assets each time a holder
     * is created.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image, deleteButton;
        LinearLayout layout;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/baloo_regular.ttf");
            image = itemView.findViewById(R.id.list_image);
            name = itemView.findViewById(R.id.list_name);
            name.setTypeface(typeface);
            layout = itemView.findViewById(R.id.list_layout);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
