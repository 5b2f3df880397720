/*
 * Plain ListView-style adapter that inflates item_change rows showing each TestTypeModel's title.
 */
package jzfd.iowcs.zmupdulq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jzfd.iowcs.zmupdulq.entity.TestTypeModel;

import yuesq.hkaj.comg.R;

public class TestTypeAdapter extends BaseAdapter {
    /**
     * Owned list that the constructor fills, so later changes to the caller's list do not reach
     * this adapter.
     */
    private final ArrayList<TestTypeModel> items = new ArrayList<>();
    private final Context context;

    public TestTypeAdapter(Context context, List<TestTypeModel> list) {
        this.context = context;
        items.clear();
        // Copies the element references. A null list would throw here.
        items.addAll(list);
    }
    @Override
    public TestTypeModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses the recycled row when one is given, and inflates only when there is none.
        if (view == null) {
            // Passes the parent for layout params while leaving attachToRoot false, because the
            // list view attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_change,parent,false);
        }
        TextView textView = view.findViewById(R.id.tv_item);
        textView.setText(getItem(position).title);

        return view;
    }
}
