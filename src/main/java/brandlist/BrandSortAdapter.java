/*
 * Adapter for a brand list already sorted by pinyin; each row shows the brand's name, and a letter
 * header appears above the first row of each initial.
 */
package brandlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvemex.weathers.R;

import java.util.List;

import pinyin.PinyinSortKey;

/**
 * The pinyin-sorted brand list; a row that starts a new letter shows that letter above the name.
 */
public class BrandSortAdapter extends BaseAdapter {
    private final Context context;
    private final List<PinyinSortKey> brands;

    public BrandSortAdapter(Context context, List<PinyinSortKey> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, which is why the header's visibility is set both ways below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.remote_item_111listview, parent, false);
        TextView letter = view.findViewById(R.id.tv_letter);
        String first = brands.get(position).pinyin.substring(0, 1);
        // The header shows on row 0 and wherever the previous pinyin doesn't start with this one's
        // first letter: for "baoma", "beiqi", "changan" it shows b, hides it, then shows c. pinyin
        // must not be empty.
        boolean starts = position == 0 || !brands.get(position - 1).pinyin.startsWith(first);
        letter.setVisibility(starts ? View.VISIBLE : View.GONE);
        letter.setText(first);
        ((TextView) view.findViewById(R.id.tv_name)).setText(brands.get(position).name);
        return view;
    }
}
