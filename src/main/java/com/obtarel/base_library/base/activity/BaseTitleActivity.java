/*
 * Base activity that locks the screen to portrait, pans the window when the soft keyboard opens,
 * and places a subclass's data-binding layout below a shared title bar. Its ViewModel type comes
 * from the first generic argument. main(Bundle) runs initVariable, then the title setup, then the
 * subclass's main(), so mTitleBar is ready inside main(). The public setters change the title
 * bar's icons, right text, colours and click handlers, and openActivity starts another activity
 * with optional extras.
 */
package com.obtarel.base_library.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.obtarel.base_library.R;
import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.base_library.view.custom.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基类
 */
public abstract class BaseTitleActivity<BVM extends BaseViewModel, VDB extends ViewDataBinding>
        extends AbsActivity {

    public BVM mViewModel;
    public VDB mBinding;
   public TitleBar mTitleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // ADJUST_PAN moves the window up to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.base_title_layout);
        // Inflated with no parent and not attached, then added to frame_content by hand, so the
        // content sits below the title bar.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        FrameLayout flContent = findViewById(R.id.frame_content);
        flContent.addView(mBinding.getRoot());
        initViewModel();
            main(savedInstanceState);

    }

    @Override
    protected void main(Bundle savedInstanceState) {
        initVariable();
        // The title is set up before the subclass's main(), so main() can call setRightImg,
        // setRightText and the other setters, all of which use mTitleBar.
        initTitle();
        super.main(savedInstanceState);

    }

    /**
     * The bundle is passed as intent extras, so the target can read it from getIntent().
     */
    public void openActivity(Class clazz , Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else {
            startActivity(intent);
        }
    }

    private void initViewModel() {
        Type type = (getClass().getGenericSuperclass());
        // Only the direct superclass's type arguments are read, so the concrete activity must
        // extend this class directly with real type arguments, or the cast throws.
        Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        mViewModel = (BVM) ViewModelProviders.of(this).get(clazz);


    }

    private void initTitle() {
        mTitleBar = findViewById(R.id.title_bar);
        // setTitleText() is called twice and must not return null, since isEmpty is called on it.
        mTitleBar.setTitleCenter(setTitleText().isEmpty() ? "" : setTitleText());
        // Default back action; setImgTitleLeftOnClick and setTitleBarBlackOnClick replace this
        // listener.
        mTitleBar.getImgTitleLeft().setOnClickListener(view -> onBackPressed());
        mTitleBar.getImgTitleLeft().setImageResource(R.mipmap.nav_back);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleCenterColor(getResources().getColor(R.color.black));
    }
    /**
     * Replaces the back-press listener; with a null callback the left icon stays clickable but
     * does nothing.
     */
    public void setImgTitleLeftOnClick(TitleLeftImgOnClick titleLeftImgOnClick) {
        mTitleBar.getImgTitleLeft().setOnClickListener(view -> {
            if (titleLeftImgOnClick!=null){
                titleLeftImgOnClick.onClick(view);
            }
        });
    }
    public void setTitleBarBg(int color) {
        mTitleBar.setTitleToolbarbgColor(color);

    }
    /**
     * Sets the right icon and its click handler; with a null callback a tap does nothing. Must be
     * called once initTitle has run, that is from main() or later, or mTitleBar is still null.
     */
    public void setRightImg(int icon ,TitleRightImgOnClick rightImgOnClick){
        mTitleBar.setTitleRightIcon(icon);
        mTitleBar.getImgTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightImgOnClick !=null ){
                    rightImgOnClick.onClick(v);
                }
            }
        });

    }
    /**
     * Same behaviour as setImgTitleLeftOnClick, taking a different callback type.
     */
    public void setTitleBarBlackOnClick(TitleBlackClick titleLeftImgOnClick) {
        mTitleBar.getImgTitleLeft().setOnClickListener(view -> {
            if (titleLeftImgOnClick!=null){
                titleLeftImgOnClick.onClick(view);
            }
        });
    }
    /**
     * Changes only the text and its colour; a click handler set earlier on the right text stays in
     * place.
     */
    public void setRightText(String  text,int co) {
        mTitleBar.setTitleRightTxt(text);
        mTitleBar.setTitleRightTxtColor(co);
    }

    /**
     * Same as the two-argument form, plus a click handler on the right text view that does nothing
     * when the callback is null.
     */
    public void setRightText(String  text,int co,TitleRightImgOnClick rightImgOnClick) {
        mTitleBar.setTitleRightTxt(text);
        mTitleBar.setTitleRightTxtColor(co);
        mTitleBar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightImgOnClick !=null ){
                    rightImgOnClick.onClick(v);
                }
            }
        });
    }
    /**
     * Three single-method callbacks with the same shape, one for each group of setters.
     */
    public interface TitleLeftImgOnClick {
        void onClick(View v);
    }

    public interface TitleBlackClick {
        void onClick(View v);
    }
    public interface TitleRightImgOnClick {
        void onClick(View v);
    }
    protected abstract String setTitleText();

    protected abstract int getLayoutId();

    protected abstract void initVariable();


}
