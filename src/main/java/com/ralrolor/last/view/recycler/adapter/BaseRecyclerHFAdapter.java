/*
 * Builds a RecyclerView adapter that shows a list of pre-built header holders before the data rows
 * and pre-built footer holders after them. Positions split into header, data and footer ranges
 * from the header list size and the data count. Headers get odd negative view types and footers
 * even negative ones, so onCreateViewHolder can turn a type back into a list index and return the
 * stored holder. Data rows go to subclass hooks with a zero-based data index. Header and footer
 * clicks reach their listeners through view tags that one shared click listener reads.
 */
package com.ralrolor.last.view.recycler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrolor.last.R;

import java.util.List;

import w4.OnItemClickListener;

public abstract class BaseRecyclerHFAdapter<VH extends RecyclerView.ViewHolder, DATA> extends BaseRecyclerAdapter<RecyclerView.ViewHolder, DATA> {
    /**
     * Holders shown above the data, in order; null counts as no headers. onCreateViewHolder
     * returns these same instances instead of creating new ones.
     */
    public List<RecyclerView.ViewHolder> headers;
    public List<RecyclerView.ViewHolder> footers;
    /**
     * Receives header clicks with the holder, null data and the adapter position, which equals the
     * header index.
     */
    public OnItemClickListener<RecyclerView.ViewHolder, Object> headerListener;
    /**
     * Receives footer clicks with the holder, null data and the footer index, counted from zero
     * after the last data row.
     */
    public OnItemClickListener<RecyclerView.ViewHolder, Object> footerListener;
    /**
     * Shared by every header and footer view. onBindViewHolder stores the holder, the position and
     * the header-or-footer flag as tags on the view, so this one instance can route the click.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Boolean isHeader = (Boolean) v.getTag(R.id.view_tag_holder_hf);
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(R.id.view_tag_holder);
            // Views bound while no listener was set have their tags cleared, so their clicks are
            // ignored here.
            if (isHeader != null && holder != null) {
                Object position = v.getTag(R.id.view_tag_position);
                if (isHeader && headerListener != null) {
                    headerListener.onItemClick(holder, null, (Integer) position);
                } else if (!isHeader && footerListener != null) {
                    footerListener.onItemClick(holder, null, (Integer) position);
                }
            }
        }
    };


    public BaseRecyclerHFAdapter(Context context) {
        super(context);
    }

    public final int headerViewType(@IntRange(from = 0L, to = Integer.MAX_VALUE) int index) {
        final int pos = toHeaderIndex(index);
        // Maps header index i to -2i-1, which gives odd negatives: 0 becomes -1 and 1 becomes -3.
        return -2 * pos - 1;
    }

    public final int footerViewType(@IntRange(from = 0L, to = Integer.MAX_VALUE) int index) {
        final int pos = toFooterIndex(index);
        // Maps footer index i to -2(i+1), which gives even negatives: with 2 headers and 5 rows,
        // position 7 is footer 0 with type -2, and position 8 has type -4.
        return -2 * (pos + 1);
    }

    public final int headerIndexOf(@IntRange(from = Integer.MIN_VALUE, to = -1L) int viewType) {
        // Inverse of headerViewType: -3 gives (3-1)/2 = 1.
        return (-viewType - 1) / 2;
    }

    public final int footerIndexOf(@IntRange(from = Integer.MIN_VALUE, to = -1L) int viewType) {
        // Inverse of footerViewType: -4 gives 4/2-1 = 1.
        return (-viewType) / 2 - 1;
    }

    public final int toFooterIndex(int pos) {
        // Subtracts the data rows and the headers from an adapter position; a negative result is a
        // position before the footers.
        return pos - getDataCount() - (hasHeader() ? headers.size() : 0);
    }

    public final int toHeaderIndex(int pos) {
        // Headers start at position 0, so the adapter position and the header index are the same.
        return pos;
    }

    public int getHeaderCount() {
        return headers == null ? 0 : headers.size();
    }

    public int getDataCount() {
        return dataList.size();
    }

    public boolean hasFooter() {
        return footers != null && footers.size() > 0;
    }

    public boolean hasHeader() {
        return headers != null && headers.size() > 0;
    }

    public final boolean isFooterPosition(int pos) {
        if (!hasFooter()) return false;
        int footerIndex = toFooterIndex(pos);
        // Positions past the last footer also return false.
        return footerIndex >= 0 && footerIndex < footers.size();
    }

    public final boolean isHeaderPosition(int pos) {
        return hasHeader() && pos >= 0 && pos < headers.size();
    }

    @Override
    public final int getItemCount() {
        return getDataCount()
                + (hasHeader() ? headers.size() : 0)
                + (hasFooter() ? footers.size() : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Header and footer checks come first. The remaining positions are data rows, shifted back
        // by the header count, and their types must stay at zero or above so they never collide
        // with the negative header and footer types.
        if (isHeaderPosition(position)) {
            return headerViewType(position);
        } else if (isFooterPosition(position)) {
            return footerViewType(position);
        } else if (hasHeader()) {
            return getDataViewType(position - getHeaderCount());
        } else {
            return getDataViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is already set when the adapter attaches gets this lookup.
        // It replaces any existing lookup, so headers and footers fill a whole row and every data
        // row takes one span.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderPosition(position) || isFooterPosition(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A negative index means a header, an index at or past the data count means a footer, and
        // anything else is a data index.
        final int index = position - getHeaderCount();

        if (index < 0) {
            if (headerListener != null) {
                holder.itemView.setTag(R.id.view_tag_holder, holder);
                holder.itemView.setTag(R.id.view_tag_position, position);
                holder.itemView.setTag(R.id.view_tag_holder_hf, true);
                holder.itemView.setOnClickListener(clickListener);

            } else {
                // Removes tags and click handling left over from an earlier bind made while a
                // listener was set.
                holder.itemView.setTag(R.id.view_tag_holder, null);
                holder.itemView.setTag(R.id.view_tag_position, null);
                holder.itemView.setTag(R.id.view_tag_holder_hf, null);
                holder.itemView.setOnClickListener(null);

            }
            return;
        }

        if (index >= getDataCount()) {
            if (footerListener != null) {
                holder.itemView.setTag(R.id.view_tag_holder, holder);
                // The footer position tag is the footer index, not the adapter position.
                holder.itemView.setTag(R.id.view_tag_position, index - getDataCount());
                holder.itemView.setTag(R.id.view_tag_holder_hf, false);
                holder.itemView.setOnClickListener(clickListener);

            } else {
                holder.itemView.setTag(R.id.view_tag_holder, null);
                holder.itemView.setTag(R.id.view_tag_position, null);
                holder.itemView.setTag(R.id.view_tag_holder_hf, null);
                holder.itemView.setOnClickListener(null);
            }
            return;
        }

        // Unchecked cast: non-negative types are built by createDataViewHolder, so data positions
        // hold VH instances. Both the subclass hook and the base receive the data index.
        bindDataViewHolder((VH) holder, index);
        super.onBindViewHolder(holder, index);
    }

    public abstract void bindDataViewHolder(VH holder, int position);


    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Negative types come only from headerViewType and footerViewType. In Java a negative odd
        // number has remainder -1, which selects a header.
        if (viewType < 0) {
            // negative view types belong to headers (odd) and footers (even)
            if (viewType % 2 == -1) {
                final int index = headerIndexOf(viewType);
                return headers.get(index);
            } else {
                final int index = footerIndexOf(viewType);
                return footers.get(index);
            }
        }
        // A layout id of 0 skips inflation and hands createDataViewHolder a null view.
        int layoutId = getLayoutRes(viewGroup, viewType);
        final View itemView;
        if (layoutId != 0) {
            itemView = layoutInflater.inflate(layoutId, viewGroup, false);
        } else {
            itemView = null;
        }

        return createDataViewHolder(viewGroup, itemView, viewType);
    }

    /**
     * 布局id
     */
    @LayoutRes
    public abstract int getLayoutRes(@NonNull ViewGroup viewGroup, int viewType);

    /**
     * viewType 不能小于 0
     */
    public abstract VH createDataViewHolder(ViewGroup viewGroup, View itemView, @IntRange(from = 0L, to = Integer.MAX_VALUE) int viewType);

    /**
     * find the dataViewType
     *
     * @return <strong>value less than zero is not allowed</strong>
     */
    @IntRange(from = 0L, to = Integer.MAX_VALUE)
    public int getDataViewType(int pos) {
        // By default every data row gets type 0.
        return 0;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so full span is set on each view as it attaches,
        // using its current adapter position.
        int position = holder.getAdapterPosition();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            params.setFullSpan(isHeaderPosition(position) || isFooterPosition(position));
        }
    }
}
