/*
 * Number pad dialog showing digit keys in a three-column grid fed by ShuziAdapter, plus one
 * separate button. Item clicks in the grid go through notifyNumber to the listener, and the btn_0
 * button reports its own fixed value. The listener is called without a null check, so it must be
 * non-null.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.weathers.R;
import com.calvemex.weathers.ui.adapter.ShuziAdapter;

public class NumberPadDialog extends Dialog implements View.OnClickListener {
    public RecyclerView recycler;
    public final Context context;
    public final NumberListener listener;

    public ShuziAdapter adapter;


    public NumberPadDialog(@NonNull Context context, NumberListener listener) {
        super(context);
        this.context = context;

        this.listener = listener;
    }

    private void notifyNumber(int value) {
        // Throws NullPointerException if the dialog was built with a null listener.
        listener.onNumberPicked(value);
    }


    public void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recycler.setLayoutManager(manager);

        adapter = new ShuziAdapter(context);
        recycler.setAdapter(adapter);

        // Each adapter click passes its int value straight to the listener.
        adapter.setOnItemClickListener(this::notifyNumber);
    }

    public final void initViews() {
        recycler = findViewById(R.id.RecyclerView);
        findViewById(R.id.btn_0).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_0) {
            // This button always reports 9.
            listener.onNumberPicked(9);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_dialog887_123);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // initViews must run first because it finds the RecyclerView that initRecycler configures.
        initViews();
        initRecycler();
    }

    public interface NumberListener {
        void onNumberPicked(int key);
    }
}
