/*
 * Binds collection entries from MyCollectionListBean into the same four-section item layout,
 * showing only the section the entry's type selects. Every bind reads the current user from
 * AppConfig and shows that user as each row's author: the nickname, or the id when the nickname is
 * empty. The create time is cut to its first ten characters. Type 1 goes to the image grid or the
 * video cover depending on the URL's file extension, type 4 is text, and other types use the other
 * row. Taps reach the OnClickItemViewListener set with setOnClickItemView as the bean plus a
 * position.
 */
package com.obtarel.qhimserver.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.adapter.FabuGridAdapter;
import com.obtarel.qhimserver.circlefriends.bean.FabuGridBean;
import com.obtarel.qhimserver.databinding.ItemMyAllFavoritesAdapterBinding;
import com.obtarel.qhimserver.my.bean.MyCollectionListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyAllFavoritesListAdapter2 extends AbsAdapter<MyCollectionListBean, ItemMyAllFavoritesAdapterBinding> {
    private FabuGridAdapter adapter;

    private UserInfoBean userInfoBean;

    private OnClickItemViewInterface onClickItemViewInterface;
    /**
     * Receives every tap in this adapter. Each call site checks it for null first.
     */
    private OnClickItemViewListener onClickItemView;
    @Override
    protected int getLayoutId() {
        return R.layout.item_my_all_favorites_adapter;
    }

    @Override
    protected void onBindItem(ItemMyAllFavoritesAdapterBinding binding, MyCollectionListBean item, RecyclerView.ViewHolder holder, int position) {
        // The user is read again for every row, so a nickname change shows on the next bind.
        // getNickname must not return null, because equals is called on its result.
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        String userName = "";
        if(userInfoBean.getNickname().equals("")){
            userName = ""+userInfoBean.getId();
        }else {
            userName = userInfoBean.getNickname();
        }
        resetHideView(binding);
        // The substring below needs a create time of at least ten characters. From a 19-character
        // value it keeps characters 0 to 9, and a null or shorter value throws.
        String s_time = item.getCreate_time();
        //只保留 日期，去掉时分
        String date = s_time.substring(0,10);
        switch (item.getType()){
            case 1:
                // fileFocus is the text after the last slash, and format is the text after its
                // last dot. For a URL ending in /a/b.jpg, fileFocus is b.jpg and format is jpg. A
                // name with no dot gives the whole name as the format, because lastIndexOf returns
                // -1 and adding 1 gives 0.
                String fileFocus = item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1);
                String format = fileFocus.substring(fileFocus.lastIndexOf(".") + 1);

                // Matching is case-sensitive except for mp4, which also accepts MP4. Any other
                // extension, such as JPG or gif, leaves every section hidden for a type 1 row.
                if(format.equals("jpeg") || format.equals("jpg") || format.equals("png")){
                    binding.rlImgView.setVisibility(View.VISIBLE);
                    initImgAdapter(binding,item,position);
                    binding.tvImgUserName.setText(userName);
                    binding.tvImgTime.setText(""+date);

                }else if(format.equals("mp4") || format.equals("MP4")){
                    binding.rlVideoView.setVisibility(View.VISIBLE);
                    //设置背景封面
                    if(item.getUrl() != null && !item.getUrl().equals("")){
                        loadCover(binding.ivVideoLog,item.getUrl(),mContext);
                        // Only the cover image takes taps in the video section, and a tap reports
                        // the bean and the row position.
                        binding.ivVideoLog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(onClickItemView!=null){
                                    onClickItemView.onItemClick(item,position);
                                }
                            }
                        });
                    }
                    binding.tvVideoUserName.setText(userName);
                    binding.tvVideoTime.setText(""+date);
                }

                break;
            case 4:
                binding.rlTxtView.setVisibility(View.VISIBLE);
                binding.tvContentTxt.setText(""+item.getTitle());
                binding.tvTxtUserName.setText(userName);
                binding.tvTxtTime.setText(""+date);
                // Only the text body takes the tap, not the rest of the section.
                binding.tvContentTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickItemView!=null){
                            onClickItemView.onItemClick(item,position);
                        }
                    }
                });
                break;
            // Types 2, 3 and 5 get a name, icon and click from initOtherView. Any other type shows
            // this section with only the user name and date.
            default:
                binding.rlOtherView.setVisibility(View.VISIBLE);
                initOtherView(binding,item,position);
                binding.tvOtherUserName.setText(userName);
                binding.tvOtherTime.setText(""+date);
                break;
        }
    }

    /**
     * Fills the other row by type: 2 is PDF, 3 is voice and 5 is music. Each shows the bean's name
     * and a fixed drawable loaded by Picasso, and forwards a row tap with the bean and the row
     * position.
     */
    private void initOtherView(ItemMyAllFavoritesAdapterBinding binding, MyCollectionListBean item,int position) {
        switch (item.getType()){
            case 2:
                //显示  Pdf 布局
                binding.tvOtherName.setText(""+item.getName());
                Picasso.get().load(R.drawable.icon_my_p_pdf).into(binding.ivOtherLog);
                binding.rlOtherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickItemView!=null){
                            onClickItemView.onItemClick(item,position);
                        }
                    }
                });
                break;
            case 3:
                //显示  语音布局
                binding.tvOtherName.setText(""+item.getName());
                Picasso.get().load(R.drawable.icon_my_p_yuyin).into(binding.ivOtherLog);
                binding.rlOtherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickItemView!=null){
                            onClickItemView.onItemClick(item,position);
                        }
                    }
                });
                break;
            case 5:
                //显示  音乐布局
                binding.tvOtherName.setText(""+item.getName());
                Picasso.get().load(R.drawable.icon_my_p_yinyue).into(binding.ivOtherLog);
                binding.rlOtherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickItemView!=null){
                            onClickItemView.onItemClick(item,position);
                        }
                    }
                });
                break;
        }
    }

    public void setHandler( OnClickItemViewInterface onClickItemViewInterface){
        this.onClickItemViewInterface = onClickItemViewInterface;
    }

    public void setOnClickItemView(OnClickItemViewListener onClickItemView){
        this.onClickItemView = onClickItemView;
    }

    private void resetHideView(ItemMyAllFavoritesAdapterBinding binding) {
        binding.rlTxtView.setVisibility(View.GONE);
        binding.rlImgView.setVisibility(View.GONE);
        binding.rlVideoView.setVisibility(View.GONE);
        binding.rlOtherView.setVisibility(View.GONE);
    }

    /**
     * Replaces the row's grid adapter and adds one cell per entry of getImagerList, with that
     * entry's URL as the path, showDel true and showCount false. The list is iterated directly, so
     * it must not be null.
     */
    private void initImgAdapter(ItemMyAllFavoritesAdapterBinding binding, MyCollectionListBean item, int position) {
        adapter = new FabuGridAdapter(mContext);
        binding.gvImgView.setAdapter(adapter);
        adapter.setHandler(new FabuGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FabuGridBean bean, int position_child) {
                if(onClickItemView!=null){
                    onClickItemView.onImageItemClick(item,position_child);
                }
            }
        });
        List<FabuGridBean> mList = new ArrayList<>();
        FabuGridBean mBean;
        for(MyCollectionListBean.ImagerListBean imager : item.getImagerList()){
            mBean = new FabuGridBean();
            mBean.setPath(imager.getUrl());
            mBean.setShowDel(true);
            mBean.setShowCount(false);
            mList.add(mBean);
        }
        adapter.setGrideData(mList);
    }


     /**
      * Same cover loading as in MyAllFavoritesListAdapter: the frame 4 seconds in.
      */
     private void loadCover(ImageView imageView, String url, Context context) {
        RequestOptions requestOptions = new RequestOptions()
                .frame(4000000)
                .centerCrop()
                .error(R.mipmap.loading_error)
                .placeholder(R.drawable.img_sp);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
    /**
     * onItemClick carries the row's bean and adapter position. onImageItemClick carries the bean
     * and the tapped grid cell's index.
     */
    public interface OnClickItemViewListener{
        void onItemClick(MyCollectionListBean bean,int position);
        void onImageItemClick(MyCollectionListBean bean, int position_child);
    }


    public interface OnClickItemViewInterface{
        void onClickImgView(List<FabuGridBean> mList, int position);
        void onClickVoiceView(String voicePath);
        void onClickMusicView(String musicPath);
        void onClickPdfView(String pdfPath);

    }

}
