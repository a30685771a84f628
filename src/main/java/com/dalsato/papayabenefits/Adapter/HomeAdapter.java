/*
 * Shows a mixed list in a RecyclerView: each entry except the last is an Item drawn as a numbered
 * card, and the last entry, when there are at least two, is a BottomMenu with share and rate
 * texts. getItemViewType picks the row kind from position alone, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the list entry to the type that position implies.
 * Taps on an item card or a rate text call back into HomeActivity, so the context passed in must
 * be one.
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
import com.dalsato.papayabenefits.Modals.BottomMenu;
import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.Utils;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BOTTOM_MENU_VIEW_TYPE = 1;
    /**
     * Used as the app context for sharing and cast to HomeActivity by the click handlers.
     */
    private final Context mContext;
    /**
     * Must hold an Item at every position but the last and a BottomMenu at the last;
     * onBindViewHolder casts by position, so any other order throws ClassCastException.
     */
    private final List<Object> mRecyclerViewItems;

    public HomeAdapter(Context context, List<Object> recyclerViewItems) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        int viewType;

        // Position 0 is checked first, so a one-entry list shows a menu item rather than a bottom
        // menu; with five entries, positions 0 to 3 are items and 4 is the bottom menu.
        if (position == 0)
            viewType = MENU_ITEM_VIEW_TYPE;
        else {

            if (position == mRecyclerViewItems.size() - 1)
                viewType = BOTTOM_MENU_VIEW_TYPE;
            else
                viewType = MENU_ITEM_VIEW_TYPE;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case MENU_ITEM_VIEW_TYPE:

                View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_home_item, viewGroup, false);

                viewHolder = new MenuItemViewHolder(itemLayoutView);
                break;

            // Covers BOTTOM_MENU_VIEW_TYPE and any other value.
            default:

                View bottomMenuLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_bottom_menu, viewGroup, false);

                viewHolder = new BottomMenuViewHolder(bottomMenuLayoutView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position with the same rule as getItemViewType, so it
        // matches the holder created for this row.
        int viewType = getItemViewType(position);

        switch (viewType) {

            case MENU_ITEM_VIEW_TYPE:

                MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
                // Final so the click listener below keeps the entry bound at this moment; each
                // rebind sets a new listener with the new item.
                final Item item = (Item) mRecyclerViewItems.get(position);

                //Set Short Title
                itemHolder.txtCaption.setText(Utils.fromHtml(item.Caption));
                // The Id, not the position, is shown as the row number.
                itemHolder.txtNumber.setText(String.valueOf(item.Id));
                itemHolder.itemCard.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                       ((HomeActivity)mContext).LoadItemDetail(item.Id);
                    }
                });


                break;

            default:
                BottomMenuViewHolder bottomMenuViewHolder = (BottomMenuViewHolder) holder;
                // Only reached for the last position of a list with two or more entries.
                final BottomMenu objBottomMenuItem = (BottomMenu) mRecyclerViewItems.get(position);

                //Set BottomMenuItem content
                bottomMenuViewHolder.txtShareCaption.setText(objBottomMenuItem.ShareApp);
                bottomMenuViewHolder.txtShareText.setText(objBottomMenuItem.ShareAppText);

                bottomMenuViewHolder.txtRateCaption.setText(objBottomMenuItem.RateApp);
                bottomMenuViewHolder.txtRateText.setText(objBottomMenuItem.RateAppText);

            break;
        }
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView txtCaption, txtDescription, txtNumber;
        private ImageView imgIcon;
        private CardView itemCard;

        MenuItemViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imgItem);
            txtCaption = view.findViewById(R.id.txtCaption);
            txtNumber = view.findViewById(R.id.txtNumber);

            itemCard = view.findViewById(R.id.card_view);
            txtCaption.setTypeface(Utils.typeFaceBold);
            txtNumber.setTypeface(Utils.typeFaceBold);
        }
    }


    //Bottom menu
    public class BottomMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView txtShareCaption, txtRateCaption, txtShareText, txtRateText;

        BottomMenuViewHolder(View view) {
            super(view);

            txtShareCaption = view.findViewById(R.id.txtShareCaption);
            txtShareText = view.findViewById(R.id.txtShareText);
            txtRateCaption = view.findViewById(R.id.txtRateCaption);
            txtRateText = view.findViewById(R.id.txtRateText);

            txtShareCaption.setTypeface(Utils.typeFaceBold);
            txtRateCaption.setTypeface(Utils.typeFaceBold);

            txtShareText.setTypeface(Utils.typeFaceNormal);
            txtRateText.setTypeface(Utils.typeFaceNormal);

            // Listeners are set once per holder here rather than on bind, since share and rate
            // don't depend on which row is shown; caption and text trigger the same action.
            txtShareCaption.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    //Call share application
                    Utils.ShareApp(mContext);
                }
            });

            txtShareText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    //Call share application
                    Utils.ShareApp(mContext);
                }
            });

            txtRateCaption.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    //Call rate application
                    ((HomeActivity) mContext).RateUs();

                }
            });

            txtRateText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    //Call rate application
                    ((HomeActivity) mContext).RateUs();

                }
            });
        }
    }
}
