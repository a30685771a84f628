package com.dalsato.papayabenefits.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsato.papayabenefits.Acitivity.ExitActivity;
import com.dalsato.papayabenefits.Modals.MoreApp;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows a list of MoreApp entries; the context passed in must be an ExitActivity, since a tap
 * casts it to one.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {
    public List<MoreApp> mData;
    private Context mActivity;

    // Provide a suitable constructor (depends on the kind of dataset)
    public DashboardAdapter(Context activity, List<MoreApp> myDataset) {
        // The list is kept by reference, so changes made to it outside the adapter must be
        // followed by a notify call.
        mData = myDataset;
        mActivity = activity;
    }

    // Add a new item to the list
    public void add(int position, MoreApp item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    // Remove an item from the list
    public void remove(MoreApp item) {
        // If the item is not in the list, indexOf returns -1 and remove(-1) throws.
        int position = mData.indexOf(item);
        mData.remove(position);
        notifyItemRemoved(position);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dashboard, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        try {
            if (mData != null) {

                // Runs only when mData is non-null; getItemCount returns 0 in that case, so no
                // rows are bound anyway.
                holder.caption.setText(mData.get(position).AppTitle);

                // The listener reads the holder's current adapter position at tap time, so an
                // insert or remove without a rebind still opens the entry the row shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {



                    @Override
                    public void onClick(View view) {
                        // Utils.OtherAppID goes through Utils.MoreAppPlayStoreLink; every other id
                        // opens a store details URL built from AppLink as the package id.
                        if(mData.get(holder.getAdapterPosition()).AppID == Utils.OtherAppID){
                            Utils.MoreAppPlayStoreLink(mActivity);
                        }
                        else{
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mData.get(holder.getAdapterPosition()).AppLink)));
                        }

                        ((ExitActivity) mActivity).overridePendingTransition(R.anim.activity_in,
                                R.anim.activity_out);

                    }
                });

                // AppIcon is looked up as a drawable name in this package; getIdentifier returns 0
                // when no such drawable exists.
                int appIconId = mActivity.getResources().getIdentifier(mData.get(position).AppIcon, "drawable", mActivity.getPackageName());

                Picasso.with(mActivity).load(appIconId)
                        .placeholder(R.drawable.rad_loading)
                        .resizeDimen(R.dimen.img_category_width, R.dimen.img_category_height)
                        .into(holder.icon);
            }
        } catch (Exception ex) {
            // Any exception while binding is printed, and the icon falls back to the placeholder
            // so a recycled row does not keep the previous entry's icon.
            System.out.println("Error" + ex);
            Picasso.with(mActivity).cancelRequest(holder.icon);
            holder.icon.setImageResource(R.drawable.rad_loading);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView caption;
        public TextView id;

        public ViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.icon);
            caption = v.findViewById(R.id.txtCaption);
            caption.setTypeface(Utils.typeFaceBold);
        }
    }
}
