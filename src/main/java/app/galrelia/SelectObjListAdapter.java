/*
 * Shows a list of strings, one per row in the binding's txtDate text view, and reports a row tap
 * as code 106 with the row's position. The adapter never changes the list. What a selection does
 * is left to the listener.
 */
package app.galrelia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import java.util.List;

import app.binding.DateLabelBaseBinding;
import app.util.OnItemActionListener;

public class SelectObjListAdapter extends RecyclerView.Adapter {
    final OnItemActionListener listener;
    private final List<String> items;

    public SelectObjListAdapter(Context context, List<String> itemList, OnItemActionListener onItemActionListener) {
        this.items = itemList;
        this.listener = onItemActionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectObjViewHolder selectObjViewHolder = (SelectObjViewHolder) holder;
        // Only the text is set, so each bind fully refreshes a reused row.
        selectObjViewHolder.binding.txtDate.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectObjViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selectobj_section, parent, false));
    }

    private class SelectObjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final DateLabelBaseBinding binding;

        public SelectObjViewHolder(View view) {
            super(view);
            DateLabelBaseBinding dateLabelBaseBinding = DataBindingUtil.bind(view);
            this.binding = dateLabelBaseBinding;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects the row's place in the list as
            // the adapter currently knows it.
            listener.onItemAction(getAdapterPosition(), 106);
        }
    }
}
