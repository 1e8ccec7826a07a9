/*
 * Shows the shop's four horizontal rows of mats, accessories, pets and backgrounds, each built
 * from a list stored in SharedPrefUtil, and lets the user buy or use an item. A buy tap reads the
 * coin balance, then either opens a confirm dialog or asks the host activity through
 * FragmentCallback to switch. Confirming charges the price, marks the item purchased, writes the
 * item list and balance back, and broadcasts the new balance. A use tap marks that item as the
 * only used one in its list, saves it under a details key and opens AllActivity. The lists and
 * adapters are rebuilt from storage on every resume.
 */
package com.pelralio.yogakidsworkouts.purchaseitems.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.main.AllActivity;
import com.pelralio.yogakidsworkouts.purchaseitems.adapter.PurchaseAdapter;
import com.pelralio.yogakidsworkouts.purchaseitems.interfaces.FragmentCallback;
import com.pelralio.yogakidsworkouts.purchaseitems.interfaces.OnItemBuyListener;
import com.pelralio.yogakidsworkouts.purchaseitems.interfaces.OnItemClickListener;
import com.pelralio.yogakidsworkouts.purchaseitems.misc.TypeMapper;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.util.DialogClassUtil;
import com.pelralio.yogakidsworkouts.util.MyMediaPlayer;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;

public class ItemFragment extends Fragment {

    /**
     * The accessories row is backed by potList and potAdapter; each view is bound by init and
     * given an adapter in recyclerViewSetUp.
     */
    RecyclerView matsRecyclerView, accessoriesRecyclerView, petsRecyclerView, backgroundsRecyclerView;
    PurchaseAdapter matAdapter, potAdapter, backgroundAdapter, petAdapter;

    ArrayList<PurchaseItem> matList, potList, backgroundList, petList;
    /**
     * Stays null when the host context does not implement FragmentCallback, in which case a buy
     * without enough coins does nothing.
     */
    private FragmentCallback callBack;

    /**
     * Reloaded from storage on each buy tap and charged in the confirm handler, so the saved
     * balance is this value minus the price.
     */
    int coins;

    View rootView;

    AlertDialog purchaseDialog;

    SharedPrefUtil sharedPrefUtil;
    MyMediaPlayer mediaPlayer;
    DialogClassUtil dialogClassUtil;

    /**
     * Set by onBuy and read later by the dialog and its confirm handler, so it always refers to
     * the item of the latest buy tap.
     */
    PurchaseItem  selectedItem;



    //RecyclerViewClickListeners
    OnItemClickListener matClickListener = item -> useItem(item,"yoga_details_mat");
    /**
     * Each row's click saves the item under its own details key, for example a pet under
     * "yoga_details_pet".
     */
    OnItemClickListener petClickListener = item -> useItem(item,"yoga_details_pet");
    OnItemClickListener backgroundClickListener = item -> useItem(item,"yoga_details_bg");
    OnItemClickListener potClickListener = item -> useItem(item,"yoga_details_pot");


    //RecyclerViewBuyListeners
    OnItemBuyListener buyListener = new OnItemBuyListener() {
        @Override
        public void onBuy(PurchaseItem purchaseItem,  View rootView) {
            // Reads the balance again, not the value from onCreateView, so a change made while
            // this screen was open is seen.
            coins=sharedPrefUtil.getCoin();


            // An item already purchased gets no response to a buy tap.
            if (!purchaseItem.getPurchased()) {

                // The price counts as affordable when it equals the balance: 80 coins buys an
                // 80-coin item, while 50 coins for an 80-coin item goes to addFragment.
                if (coins>= purchaseItem.getPrice()) {

                    mediaPlayer.playSound(R.raw.button_click);
                    selectedItem=purchaseItem;
                    // Closes any dialog still showing so that a new tap never stacks a second
                    // confirm dialog on top.
                    if (purchaseDialog!=null)
                    {
                        purchaseDialog.dismiss();
                    }
                    createPurchaseDialogView();


                }else {

                    addFragment();

                }


            }

        }
    };

    private void addFragment()
    {
        if (callBack!=null)
        {
            // Only the value 1 is ever sent; what the host does with it is up to its
            // FragmentCallback.
            callBack.go(1);
        }

    }

    /**
     * Builds the confirm dialog from the reward layout: the reward row is hidden, the "get this"
     * text and price are shown, and the item appears as a still image or, for pets, a looping
     * Lottie animation.
     */
    private void createPurchaseDialogView() {

        View view= LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_claim_reward_layout,null);
        Button buy = view.findViewById(R.id.buy);
        Button close = view.findViewById(R.id.close);
        // The button with id close is labeled yes, turned green and confirms the purchase; the one
        // with id buy is labeled no and only closes the dialog.
        close.setText(getResources().getString(R.string.yes));
        buy.setText(getResources().getString(R.string.no));
        buy.setBackgroundResource(R.drawable.gray_button);
        close.setBackgroundResource(R.drawable.grreen_button);
        LinearLayout linearLayout=view.findViewById(R.id.linearLayout3);
        linearLayout.setVisibility(View.GONE);
        TextView getThis=view.findViewById(R.id.get_this);
        getThis.setVisibility(View.VISIBLE);
        TextView itemPrice=view.findViewById(R.id.itemPrice);
        itemPrice.setText(String.valueOf(selectedItem.getPrice()));
        ImageView giftBox=view.findViewById(R.id.giftBox);
        LottieAnimationView lottieAnimationView=view.findViewById(R.id.giftBox1);
        // Pets carry a Lottie animation from getPetImages; every other type loads a drawable that
        // TypeMapper finds by the item's image name.
        if (!selectedItem.getType().equals("pet")) {
            lottieAnimationView.setVisibility(View.GONE);
            giftBox.setVisibility(View.VISIBLE);
            Glide.with(requireActivity())
                    .load(TypeMapper.getDrawableIdFromString(selectedItem.getItemImage(), requireActivity()))
                    .centerInside()
                    .into(giftBox);
        } else {
            giftBox.setVisibility(View.INVISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setAnimation(selectedItem.getPetImages());
            lottieAnimationView.playAnimation();
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
        builder.setView(view);
        // Not cancelable, so the dialog goes away only through one of its two buttons.
        builder.setCancelable(false);
        purchaseDialog=builder.show();

        view.findViewById(R.id.close).setOnClickListener(v -> {
            purchaseDialog.dismiss();
            // With 120 coins and an 80-coin item the balance becomes 40, which is saved and
            // broadcast as the new amount.
            coins-= selectedItem.getPrice();
            selectedItem.setPurchased(true);
            // A new purchase starts unused; it becomes used only through the row's click listener.
            selectedItem.setUsed(false);
            // Writes the purchased flag into the stored list before the adapters refresh.
            updateItemInList(selectedItem);
            sharedPrefUtil.saveCoin(coins);
            sendMessage(coins);
            mediaPlayer.playSound(R.raw.button_click);
            // All four adapters are refreshed, since the charge can change which items each row
            // can afford.
            matAdapter.notifyDataSetChanged();
            petAdapter.notifyDataSetChanged();
            potAdapter.notifyDataSetChanged();
            backgroundAdapter.notifyDataSetChanged();
            matsRecyclerView.hasFixedSize();
            accessoriesRecyclerView.hasFixedSize();
            petsRecyclerView.hasFixedSize();
            backgroundsRecyclerView.hasFixedSize();
        });
        view.findViewById(R.id.buy).setOnClickListener(v -> {
            mediaPlayer.playSound(R.raw.button_click);
            purchaseDialog.dismiss();
        });
    }

    /**
     * Must run before recyclerViewSetUp, which dereferences these four views.
     */
    private void init(){
        matsRecyclerView = rootView.findViewById(R.id.mats_recyclerView);
        accessoriesRecyclerView = rootView.findViewById(R.id.accessories_recyclerView);
        backgroundsRecyclerView = rootView.findViewById(R.id.bg_recyclerView);
        petsRecyclerView = rootView.findViewById(R.id.pets_recyclerView);
    }




    /**
     * Saves the chosen item under listName for the details screen, then leaves the shop for
     * AllActivity.
     */
    private void useItem(PurchaseItem purchaseItem, String listName) {
        mediaPlayer.playSound(R.raw.button_click);
        markItemUsed(purchaseItem);
        sharedPrefUtil.saveYogaModel(purchaseItem,listName);
        openAllActivity();
    }

    /**
     * Each row's key is fixed: mats "mat_list", accessories "pot_list", pets "pet_list",
     * backgrounds "bg_list".
     */
    private void populateLists() {
        this.matList = sharedPrefUtil.getItemArrayList("mat_list");
        this.potList = sharedPrefUtil.getItemArrayList("pot_list");
        this.petList = sharedPrefUtil.getItemArrayList("pet_list");
        this.backgroundList = sharedPrefUtil.getItemArrayList("bg_list");
    }

    /**
     * Reloads all four lists and builds new adapters that share one buy listener but each have
     * their own click listener.
     */
    private void recyclerViewSetUp() {
        populateLists();
        matAdapter = new PurchaseAdapter(getActivity(), matList,buyListener, matClickListener);
        potAdapter = new PurchaseAdapter(getActivity(), potList,buyListener, potClickListener);
        backgroundAdapter = new PurchaseAdapter(getActivity(), backgroundList,buyListener, backgroundClickListener);
        petAdapter = new PurchaseAdapter(getActivity(), petList,buyListener, petClickListener);

        LinearLayoutManager matsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager accessoriesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager petsLayoutManager= new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager backgroundsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        matsRecyclerView.setLayoutManager(matsLayoutManager);
        accessoriesRecyclerView.setLayoutManager(accessoriesLayoutManager);
        petsRecyclerView.setLayoutManager(petsLayoutManager);
        backgroundsRecyclerView.setLayoutManager(backgroundsLayoutManager);

        // Nested scrolling is turned off on every row so the parent layout scrolls as one.
        ViewCompat.setNestedScrollingEnabled(matsRecyclerView,false);
        ViewCompat.setNestedScrollingEnabled(accessoriesRecyclerView,false);
        ViewCompat.setNestedScrollingEnabled(petsRecyclerView,false);
        ViewCompat.setNestedScrollingEnabled(backgroundsRecyclerView,false);

        matsRecyclerView.setHasFixedSize(true);
        // Each row's view cache is sized to its full list, so rows scrolled out of sight are kept
        // and not bound again.
        matsRecyclerView.setItemViewCacheSize(matList.size());
        accessoriesRecyclerView.setHasFixedSize(true);
        accessoriesRecyclerView.setItemViewCacheSize(potList.size());
        petsRecyclerView.setHasFixedSize(true);
        petsRecyclerView.setItemViewCacheSize(petList.size());
        backgroundsRecyclerView.setHasFixedSize(true);
        backgroundsRecyclerView.setItemViewCacheSize(backgroundList.size());
        matsRecyclerView.setAdapter(matAdapter);
        accessoriesRecyclerView.setAdapter(potAdapter);
        petsRecyclerView.setAdapter(petAdapter);
        backgroundsRecyclerView.setAdapter(backgroundAdapter);

    }

    private void sendMessage(int amount) {
        Log.d("sender", "Broadcasting message");
        // Sent only inside this process through LocalBroadcastManager; the new balance is the int
        // extra "message".
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", amount);
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {

            // Succeeds only when the host activity implements FragmentCallback.
            this.callBack=(FragmentCallback) context;

        }catch (ClassCastException e){


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_item, container, false);
        sharedPrefUtil=new SharedPrefUtil(requireActivity());
        mediaPlayer=new MyMediaPlayer(requireActivity());
        dialogClassUtil=new DialogClassUtil(requireActivity());
        // Utilities are created here rather than in onAttach because each needs the activity from
        // requireActivity.
        coins=sharedPrefUtil.getCoin();
        init();
        recyclerViewSetUp();
        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Rebuilds the rows from storage so changes made on other screens, such as a newly used
        // item, show on return; on first display this runs right after onCreateView.
        recyclerViewSetUp();
    }


    void markItemUsed(PurchaseItem item){
        // TypeMapper gives the storage key of the item's list, so the change is written back to
        // the list the item came from.
        String listName = TypeMapper.getListTypeFromItemType(item.getType());
        ArrayList<PurchaseItem> items = sharedPrefUtil.getItemArrayList(listName);
        // Clearing every flag first leaves at most one used item per list once the passed item is
        // set.
        for(PurchaseItem purchaseItem:items)
            purchaseItem.setUsed(false);

        item.setUsed(true);
        // indexOf finds the stored entry equal to item and replaces it with the passed object,
        // which carries used true.
        items.set(items.indexOf(item), item);

        sharedPrefUtil.saveItemArrayList(items, listName);
    }

    void updateItemInList(PurchaseItem item){
        String listName = TypeMapper.getListTypeFromItemType(item.getType());
        ArrayList<PurchaseItem> items = sharedPrefUtil.getItemArrayList(listName);
        // Replaces the stored entry equal to item so its purchased and used flags are saved.
        items.set(items.indexOf(item), item);
        sharedPrefUtil.saveItemArrayList(items, listName);
    }

    void openAllActivity() {
        Intent intentAllActivity = new Intent(getActivity(), AllActivity.class);
        // The "ALL" value is what AllActivity receives as ACTIVITY_VALUE.
        intentAllActivity.putExtra("ACTIVITY_VALUE", "ALL");
        startActivity(intentAllActivity);
    }

}
