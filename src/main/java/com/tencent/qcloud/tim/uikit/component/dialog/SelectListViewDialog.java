/*
 * Bottom dialog that lists strings and reports the tapped one to a listener. The caller builds it
 * with the items, sets the listener and calls show. The base class then inflates getLayoutId and
 * calls main, which finds the views, wires Cancel to dismiss and binds a ListItemViewAdapter to
 * the list. A click in the adapter is turned back into the string at that position in str.
 */
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.BaseDralogFragment;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectListViewDialog extends BaseDralogFragment {
    private TextView tvCancel;
    /**
     * The varargs constructor wraps the array with Arrays.asList, which gives a fixed-size list
     * backed by the array. The list constructor keeps the caller's own list object.
     */
    public List<String> str = new ArrayList<>();
    private ListItemViewAdapter adapter;
    private RecyclerView mRecyclerView;
    private Context context;
    private OnDialogItemClickListener onDialogItemClickListener;

    /**
     * The context field stays null with this constructor, and that null is what getAdapter passes
     * to ListItemViewAdapter.
     */
    public SelectListViewDialog(String... items) {
        this.str = Arrays.asList(items);
    }

    public SelectListViewDialog(List<String> list, Context context) {
        this.context = context;
        this.str = list;
    }

    /**
     * The listener is read at click time, so it may be set before or after show; while it is null,
     * clicks do nothing.
     */
    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // Must run first, because the listeners and the adapter below use the fields it fills from
        // mRootView.
        initView();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The layout manager takes the base class's mContext, while the adapter takes the context
        // field.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(getAdapter());
        // The adapter field is only assigned inside getAdapter, so this call has to come after
        // setAdapter(getAdapter()).
        adapter.setList(str);
    }

    private void initView() {
        tvCancel = (TextView) mRootView.findViewById(R.id.dialog_bottom_list_cancel);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.dialog_bottom_list_recycler);
    }

    private RecyclerView.Adapter getAdapter() {
        adapter = new ListItemViewAdapter(context);
        adapter.setOnItemClickListener(new ListItemViewAdapter.SOnItemClickListener() {
            @Override
            public void onClickItem(String data, int position) {
                if (onDialogItemClickListener != null) {
                    // The string is taken from str by position, not from the data argument the
                    // adapter passes.
                    onDialogItemClickListener.onClick(str.get(position), position);
                }
            }
        });
        return adapter;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public int setWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface OnDialogItemClickListener {
        void onClick(String item, int position);
    }
}
