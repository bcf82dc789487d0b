/*
 * Shows each string of R.array.quotes as a LayoutQuotes card built in code. The array is loaded
 * once in the constructor, and both the count and the binding read from it. Each card's action
 * button is labelled with the _copy string. A tap passes the quote at the holder's current adapter
 * position to QuotesResult.
 */
package com.pellelor.aestheticwidgets.Adapter.quotes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.R;

public class AdapterQuotes extends RecyclerView.Adapter<AdapterQuotes.Holder> {
    public final QuotesResult listener;
    public String[] quotes=null;
    public AdapterQuotes(Context context, QuotesResult listener) {
        this.listener = listener;
        quotes=context.getResources().getStringArray(R.array.quotes);
    }

    @NonNull
    @Override
    public AdapterQuotes.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No XML is inflated here, because LayoutQuotes builds its own child views.
        return new Holder(new LayoutQuotes(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterQuotes.Holder holder, int position) {
        String quote=quotes[position];
        holder.quoteLayout.setQuotes(quote);
    }

    @Override
    public int getItemCount() {
        return quotes.length;
    }


    public class Holder extends RecyclerView.ViewHolder {
        public final LayoutQuotes quoteLayout;
        public Holder(@NonNull LayoutQuotes itemView) {
            super(itemView);
            this.quoteLayout=itemView;
            // A large line limit lets long quotes wrap in full, even though the title view
            // ellipsizes at the end.
            itemView.titleView.setMaxLines(1000);
            itemView.actionView.setText(R.string._copy);
            // The callback is set once per holder and reads the position when the tap happens, so
            // a recycled holder reports its current row. During removal or layout changes the
            // position can be NO_POSITION, and the tap is then ignored.
            itemView.setActionClick(new LayoutQuotes.ActionClick() {
                @Override
                public void onActionClick() {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onQuoteClick(quotes[getAdapterPosition()]);
                }
            });
        }


    }

    public interface QuotesResult {
        public void onQuoteClick(String quote);
    }
}
