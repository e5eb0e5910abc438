/*
 * Binds favourite entries into one item layout that holds four sections (text, image grid, video
 * and an other row) and shows only the section that matches the entry's type. onBindItem first
 * hides every section through resetHideView and then switches on type. Type 1 is text, 2 is images
 * through initImgAdapter, and 3 is a video cover through loadCover. Any other type goes to the
 * other row, which initOtherView fills for 4 music, 5 voice and 6 PDF. Taps go to the
 * OnClickItemViewInterface set with setHandler, carrying either the built image list or the
 * entry's stored path.
 */
package com.obtarel.qhimserver.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.base_library.util.DateUtils;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.adapter.FabuGridAdapter;
import com.obtarel.qhimserver.circlefriends.bean.FabuGridBean;
import com.obtarel.qhimserver.databinding.ItemMyAllFavoritesAdapterBinding;
import com.obtarel.qhimserver.my.bean.MyFavoritesAllBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyAllFavoritesListAdapter extends AbsAdapter<MyFavoritesAllBean, ItemMyAllFavoritesAdapterBinding> {
    /**
     * Reassigned on each image-row bind. Every row's grid keeps its own FabuGridAdapter, and this
     * field holds only the latest one.
     */
    private FabuGridAdapter adapter;

    private UserInfoBean userInfoBean;

    /**
     * Optional tap callback. Each use checks it for null, so an adapter without a handler ignores
     * taps.
     */
    private OnClickItemViewInterface onClickItemViewInterface;
    @Override
    protected int getLayoutId() {
        return R.layout.item_my_all_favorites_adapter;
    }

    @Override
    protected void onBindItem(ItemMyAllFavoritesAdapterBinding binding, MyFavoritesAllBean item, RecyclerView.ViewHolder holder, int position) {

        // Rows are recycled, so a view may still show the section of its previous item. Hiding all
        // four first leaves only the section chosen below visible.
        resetHideView(binding);
        switch (item.getType()){
            case 1:
                binding.rlTxtView.setVisibility(View.VISIBLE);
                // The empty-string prefix turns any value into text, so a null field shows as the
                // word null.
                binding.tvContentTxt.setText(""+item.getpTextData());
                binding.tvTxtUserName.setText(""+item.getUserName());
                binding.tvTxtTime.setText(""+item.getTime());
                break;
            case 2:
                binding.rlImgView.setVisibility(View.VISIBLE);
                initImgAdapter(binding,item);
                binding.tvImgUserName.setText(""+item.getUserName());
                binding.tvImgTime.setText(""+item.getTime());
                break;
            case 3://videoPath
                binding.rlVideoView.setVisibility(View.VISIBLE);
                //设置背景封面
                if(item.getVideoPath() != null && !item.getVideoPath().equals("")){
                    // A null or empty video path skips both the cover load and the click binding.
                    loadCover(binding.ivVideoLog,item.getVideoPath(),mContext);
                    binding.ivVideoLog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                binding.tvVideoUserName.setText(""+item.getUserName());
                binding.tvVideoTime.setText(""+item.getTime());
                break;
            // Any type other than 1, 2 or 3 lands here. initOtherView sets the name, icon and
            // click only for 4, 5 and 6.
            default:
                binding.rlOtherView.setVisibility(View.VISIBLE);
                initOtherView(binding,item);
                binding.tvOtherUserName.setText(""+item.getUserName());
                binding.tvOtherTime.setText(""+item.getTime());
                break;
        }
    }

    /**
     * Fills the other row's name, icon and click for types 4, 5 and 6. Each type has its own
     * drawable, loaded by Picasso, and its own callback method.
     */
    private void initOtherView(ItemMyAllFavoritesAdapterBinding binding, MyFavoritesAllBean item) {
        switch (item.getType()){
            case 4:
                //显示  音乐布局   //musicPath
                binding.tvOtherName.setText(""+item.getMusicName());
                Picasso.get().load(R.drawable.icon_my_p_yinyue).into(binding.ivOtherLog);
                // The listener sits on the whole row, and the captured item supplies the path when
                // the tap happens.
                binding.rlOtherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickItemViewInterface !=null){
                            onClickItemViewInterface.onClickMusicView(item.getMusicPath());
                        }
                    }
                });
                break;
            case 5:
                //显示  语音布局   //voicePath
                binding.tvOtherName.setText(""+item.getVoiceName());
                Picasso.get().load(R.drawable.icon_my_p_yuyin).into(binding.ivOtherLog);
                binding.rlOtherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickItemViewInterface !=null){
                            onClickItemViewInterface.onClickVoiceView(item.getVoicePath());
                        }
                    }
                });
                break;
            case 6:
                //显示  Pdf 布局   //pdfPath
                binding.tvOtherName.setText(""+item.getPdfName());
                Picasso.get().load(R.drawable.icon_my_p_pdf).into(binding.ivOtherLog);
                binding.rlOtherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickItemViewInterface !=null){
                            onClickItemViewInterface.onClickPdfView(item.getPdfPath());
                        }
                    }
                });
                break;
        }
    }

    public void setHandler( OnClickItemViewInterface onClickItemViewInterface){
        this.onClickItemViewInterface = onClickItemViewInterface;
    }

    private void resetHideView(ItemMyAllFavoritesAdapterBinding binding) {
        binding.rlTxtView.setVisibility(View.GONE);
        binding.rlImgView.setVisibility(View.GONE);
        binding.rlVideoView.setVisibility(View.GONE);
        binding.rlOtherView.setVisibility(View.GONE);
    }

    /**
     * Builds a new FabuGridAdapter for this row's grid and fills it from the item: from its paths
     * if there are any, otherwise from its resource ids. Both branches mark each cell with showDel
     * true and showCount false.
     */
    private void initImgAdapter(ItemMyAllFavoritesAdapterBinding binding, MyFavoritesAllBean item) {
        // The click handler below captures this list, so the caller receives the same cell objects
        // the grid was given.
        List<FabuGridBean> mList = new ArrayList<>();
        adapter = new FabuGridAdapter(mContext);
        binding.gvImgView.setAdapter(adapter);
        adapter.setHandler(new FabuGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FabuGridBean item, int position) {
                LogUtil.e("点击选择图片item"+item.getNum());
                if(onClickItemViewInterface !=null){
                    // The position is the tapped cell's index inside the grid, not this row's
                    // adapter position.
                    onClickItemViewInterface.onClickImgView(mList,position);
                }
            }
        });

        List<String> imgPaths = item.getImgPaths();
        List<Integer> imglists = item.getImglists();
        // Paths take priority over resource ids. For example, two paths and three ids give two
        // path cells, while null paths with null ids give an empty grid.
        if( imgPaths ==null || imgPaths.size()<=0){
            FabuGridBean mBean;
            //显示 默认展示图片
            if(imglists != null && imglists.size()>0){
                for(int res : imglists){
                    mBean = new FabuGridBean();
                    mBean.setInitPath(res);
                    mBean.setShowCount(false);
                    mBean.setShowDel(true);
                    mList.add(mBean);
                }
            }
        }else {
            FabuGridBean mBean;
            for(String path : imgPaths){
                mBean = new FabuGridBean();
                mBean.setPath(path);
                mBean.setShowDel(true);
                mBean.setShowCount(false);
                mList.add(mBean);
            }
        }

        adapter.setGrideData(mList);
    }

    /**
     * Loads a video cover with Glide. frame(4000000) picks the frame at 4,000,000 microseconds,
     * which is 4 seconds in, and crops it to fill the view, with a placeholder while loading and
     * an error image on failure.
     */
    private void loadCover(ImageView imageView, String url, Context context) {
        RequestOptions requestOptions = new RequestOptions()
                .frame(4000000)
                .centerCrop()
                .error(R.mipmap.loading_error)
                .placeholder(R.drawable.img_sp);

        // Setting the scale type on the view as well means the placeholder and error drawables,
        // which the request's transformation does not touch, are also center-cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }



    /**
     * Tap callbacks for each entry kind. The image grid passes the built cell list and the tapped
     * index, while voice, music and PDF pass the entry's stored path.
     */
    public interface OnClickItemViewInterface{
        void onClickImgView(List<FabuGridBean> mList, int position);
        void onClickVoiceView(String voicePath);
        void onClickMusicView(String musicPath);
        void onClickPdfView(String pdfPath);
    }

}
