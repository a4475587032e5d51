package w4;

/** A row was clicked: its holder, its data (null for headers and footers) and its index. */
public interface OnItemClickListener<VH, T> {
    void onItemClick(VH holder, T data, int position);
}
