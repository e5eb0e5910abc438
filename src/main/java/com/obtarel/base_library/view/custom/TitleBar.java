/*
 * Builds a vertical title bar by inflating view_title_bar into itself and keeping four of its
 * views. Setters change the centre title, the bar colour and the right image or text, and getters
 * return the left image and the right views.
 */
package com.obtarel.base_library.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtarel.base_library.R;

/**
 * 标题栏：status bar spacer, then a left image, centre title and a right image or text. The right
 * views stay hidden until they are given an icon or a text.
 */
public class TitleBar extends LinearLayout {

    private ImageView imgTitleLeft;
    private TextView tvTitleCenter;
    private ImageView imgTitleRight;
    private TextView tvTitleRight;

    public TitleBar(Context context) {
        // Passes null attributes on, so both constructors run the same inflation.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's children directly to this LinearLayout, which is why
        // the lookups below can search this view.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        // Each lookup finds its view only if view_title_bar holds that id; otherwise the field
        // stays null and any setter using it throws.
        imgTitleLeft = findViewById(R.id.img_title_left);
        tvTitleCenter = findViewById(R.id.tv_title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        tvTitleRight = findViewById(R.id.tv_title_right);
    }

    public void setTitleCenter(String title) {
        tvTitleCenter.setText(title);
    }

    public void setTitleCenterColor(int color) {
        tvTitleCenter.setTextColor(color);
    }

    /**
     * Colours this whole LinearLayout, behind every inflated row.
     */
    public void setTitleToolbarbgColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * The image becomes visible only once a resource is set, and nothing in this class hides it
     * again.
     */
    public void setTitleRightIcon(int icon) {
        imgTitleRight.setImageResource(icon);
        imgTitleRight.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTxt(String text) {
        tvTitleRight.setText(text);
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTxtColor(int color) {
        tvTitleRight.setTextColor(color);
    }

    public ImageView getImgTitleLeft() {
        return imgTitleLeft;
    }

    public ImageView getImgTitleRight() {
        return imgTitleRight;
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }
}
