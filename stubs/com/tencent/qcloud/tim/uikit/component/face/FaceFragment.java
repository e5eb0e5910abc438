package com.tencent.qcloud.tim.uikit.component.face;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Stand-in for the chat kit's FaceFragment: the face panel, with delete and send buttons.
 */
public class FaceFragment extends Fragment {

    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createFaceView(inflater, new OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                if (listener != null) {
                    listener.onEmojiDelete();
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            }

            // Custom face clicks are dropped here, and this panel shows no custom faces to click.
            // The chat kit's fragment passes custom face clicks on to its listener.
            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {
            }

            @Override
            public void onSend() {
                if (listener != null) {
                    listener.onSend();
                }
            }
        });
    }

    /**
     * The panel: a grid of the faces above a row with delete and send.
     */
    public static View createFaceView(LayoutInflater inflater, final OnEmojiClickListener listener) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final List<Emoji> emojis = FaceManager.getEmojiList();
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(8);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                view.setPadding(0, 12, 0, 12);
                view.setText(emojis.get(position).getDesc());
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> listener.onEmojiClick(emojis.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setGravity(Gravity.END);
        Button delete = new Button(inflater.getContext());
        delete.setText("删除");
        delete.setOnClickListener(v -> listener.onEmojiDelete());
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> listener.onSend());
        buttons.addView(delete);
        buttons.addView(send);
        root.addView(buttons);
        return root;
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);

        /**
         * The panel's send button.
         */
        void onSend();
    }
}
