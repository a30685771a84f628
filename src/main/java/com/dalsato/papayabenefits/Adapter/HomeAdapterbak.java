/*
 * Shows a list of Item objects in a RecyclerView, one card per item, inflating the same row layout
 * for every position whatever the view type. Each bind sets the drawable named "icon", a caption
 * prefixed with the item Id, and a click handler that passes the Id to HomeActivity, so the
 * context must be a HomeActivity.
 */
package com.dalsato.papayabenefits.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsato.papayabenefits.Acitivity.HomeActivity;
import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.Utils;

import java.util.List;

public class HomeAdapterbak extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final Context mContext;
    private final List<Item> mRecyclerViewItems;

    public HomeAdapterbak(Context context, List<Item> recyclerViewItems) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored; every holder is a MenuItemViewHolder, which makes the cast in
        // onBindViewHolder hold.
        RecyclerView.ViewHolder viewHolder = null;

        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_home_item, viewGroup, false);

        viewHolder = new MenuItemViewHolder(itemLayoutView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
        // The caption is the Id, a period and a space, then the HTML-converted caption; for Id 3
        // it starts with "3. ".
        final Item item = mRecyclerViewItems.get(position);

        String imageName = "icon";
        //Set icon
        int imageResID = mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
        // The identifier is looked up by name on each bind; getIdentifier returns 0 when no
        // drawable of that name exists.
        itemHolder.imgIcon.setImageResource(imageResID);

        //Set Short Title
        itemHolder.txtCaption.setText(String.valueOf(item.Id) + ". " + Utils.fromHtml(item.Caption));
        // The listener captures this bind's item, so a tap loads that item's Id even after the
        // holder is reused.
        itemHolder.itemCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               ((HomeActivity)mContext).LoadItemDetail(item.Id);
            }
        });
    }


    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView txtCaption, txtDescription;
        private ImageView imgIcon;
        private CardView itemCard;

        MenuItemViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imgItem);
            txtCaption = view.findViewById(R.id.txtCaption);
            itemCard = view.findViewById(R.id.card_view);
        }
    }

}
