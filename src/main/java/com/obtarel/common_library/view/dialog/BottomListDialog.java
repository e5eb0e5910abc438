/*
 * Shows a list of strings as rows of a RecyclerView inside a dialog, with a cancel view that
 * closes it. The constructors store the strings. main looks up the views, builds the adapter and
 * hands it the list. A row tap is passed to the optional listener with the string and its index,
 * and it does not close the dialog.
 */
package com.obtarel.common_library.view.dialog;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.BaseDralogFragment;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.base_library.interfaces.OnItemClickListener;
import com.obtarel.common_library.R;
import com.obtarel.common_library.databinding.ItemDialogBottomListBinding;

import java.util.Arrays;
import java.util.List;

public class BottomListDialog extends BaseDralogFragment {

    private TextView tvCancel;
    private RecyclerView mRecyclerView;
    private List<String> str;
    private AbsAdapter<String, ItemDialogBottomListBinding> adapter;

    /**
     * Arrays.asList wraps the varargs array as a fixed-size list backed by that array.
     */
    public BottomListDialog(String... str) {
        this.str = Arrays.asList(str);
    }

    /**
     * Keeps the caller's list reference, and the row-click handler later reads from this same list
     * by position.
     */
    public BottomListDialog(List<String> str) {
        this.str = str;
    }

    /**
     * May stay null, in which case row taps are ignored; it can be set before or after the dialog
     * is shown.
     */
    private OnDialogItemClickListener onDialogItemClickListener;

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    protected void main(Bundle bundle) {
        // Must run first, because the following lines dereference the two view fields it assigns.
        initView();
        tvCancel.setOnClickListener(v -> dismiss());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(getAdapter());
        adapter.setList(str);
    }

    private void initView() {
        tvCancel = mRootView.findViewById(R.id.dialog_bottom_list_cancel);
        mRecyclerView = mRootView.findViewById(R.id.dialog_bottom_list_recycler);
    }

    private RecyclerView.Adapter getAdapter() {
        adapter = new AbsAdapter<String, ItemDialogBottomListBinding>() {
            @Override
            protected int getLayoutId() {
                return R.layout.item_dialog_bottom_list;
            }

            @Override
            protected void onBindItem(ItemDialogBottomListBinding binding, String item, RecyclerView.ViewHolder holder, int pos) {
                binding.itemDialogText.setText(item);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClickItem(String str, int position) {
                // The string is reread from this dialog's own list by position, not taken from the
                // adapter's argument.
                if (onDialogItemClickListener != null)
                    onDialogItemClickListener.onClick(BottomListDialog.this.str.get(position), position);
            }
        });
        return adapter;
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses the base class TAG as the fragment tag.
        show(manager, TAG);
    }

    @Override
    public int setWidth() {
        // The dialog window is as wide as its content rather than full width.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public interface OnDialogItemClickListener {
        void onClick(String str, int pos);
    }
}
