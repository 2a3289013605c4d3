/*
 * Rows of the user's stores, each showing the store's BodyName and the user's role Name. A row is
 * marked current, with a label and a highlighted background, when both its BodyID and Guid match
 * the Jurisdictions DbManager holds. A tap sends the row's position to the item click listener.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.db.Jurisdictions;

/**
 * The user's stores and units (SwitchStoreActivity): a row shows the store and the user's role there; the current
 * store (DbManager's) is marked. A tap goes to the item click listener.
 */
public class StoreAdapter extends BaseListAdapter<Jurisdictions> {

    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_store, parent, false);
        }
        Jurisdictions store = items.get(position);
        // Read for every row, so the mark follows DbManager's current store whenever the list is
        // redrawn.
        Jurisdictions current = DbManager.getInstance().getJurisdictions();
        // Both ids must match, so a store with the same BodyID but another Guid stays unmarked;
        // equals is called on the row's values, so they must be non-null.
        boolean selected = store.getBodyID().equals(current.getBodyID()) && store.getGuid().equals(current.getGuid());
        ((TextView) convertView.findViewById(R.id.tvStore)).setText(store.getBodyName());
        ((TextView) convertView.findViewById(R.id.tvRole)).setText(store.getName());
        convertView.findViewById(R.id.tvCurrent).setVisibility(selected ? View.VISIBLE : View.GONE);
        // Both states are set every time, so a recycled row never keeps an old highlight.
        convertView.setBackgroundResource(selected ? R.color.profile_selected : R.color.white);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
