/*
 * Base for the app's one-line lists. Subclasses supply a row's text and what a tap does, and this
 * class inflates item_row, binds the text and routes every click back through the row's position.
 */
package com.velnolio.exams.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnolio.exams.emt.R;

/**
 * A list of one-line rows; a tap on a row opens it.
 */
abstract class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> implements View.OnClickListener {
    final Activity activity;

    RowAdapter(Activity activity) {
        this.activity = activity;
    }

    abstract String getText(int position);

    abstract void open(int position);

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_row must be a TextView, because onBindViewHolder casts it.
        View row = activity.getLayoutInflater().inflate(R.layout.item_row, parent, false);
        // One listener, the adapter itself, serves all rows; it learns which row was tapped from
        // the tag set in onBindViewHolder.
        row.setOnClickListener(this);
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ((TextView) holder.itemView).setText(getText(position));
        // Rewritten on every bind because recycled rows change position; onClick unboxes this
        // Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        open((Integer) v.getTag());
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
