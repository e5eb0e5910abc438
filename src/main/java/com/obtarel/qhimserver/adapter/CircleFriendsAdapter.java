/*
 * Feeds a RecyclerView for a moments-style feed. Position 0 is a header row with the cover,
 * avatar, name and publish button, and every later position is a post row built from the matching
 * CircleFriendsDynamicBean. Taps are not handled here but passed to the onClickInterface set
 * through setHandler. For likes, the host gets a callback, and once it calls back, applyDianzan
 * toggles the current user in that post's like list and redraws the names. The field dianzanlist
 * is shared by all rows and is repointed to one bean's like list before each use, so the order of
 * calls matters.
 */
package com.obtarel.qhimserver.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.common.bean.CircleFriendsDynamicBean;
import com.common.bean.CommentItemBean;
import com.common.bean.ContentViewBean;
import com.common.util.glide.GlideUtil;
import com.common.weight.MyGridViews;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.utils.ObjectCallBlack;
import com.obtarel.qhimserver.widget.LikePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener {

    /**
     * Holds the caller's list itself, since setmDataset stores the reference. Index 0 backs the
     * header row, so that bean's post fields are never drawn and only its isShowLikePop flag is
     * read.
     */
    private List<CircleFriendsDynamicBean> mDataset  = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * View type ids returned by getItemViewType: 0 for the header at position 0 and 1 for every
     * post row.
     */
    private int COMMENT_FIRST = 0;//顶图
    private int COMMENT_SECOND = 1; //内容
    public Context context;

    /**
     * Last post-row view inflated by onCreateViewHolder. Each new post holder overwrites it, so
     * getmSecondView returns only the most recent one, or null before any post row was created.
     */
    private View mSecondView;
    private String topBgView; //顶图
    private String userName; //用户名称
    private String userLog;  //用户头像
    /**
     * Read only when a like entry is built at tap time, which is why setUserId, unlike the other
     * setters, does not redraw.
     */
    private int userId; //用户id
    /**
     * Shared pointer to one post's like list. initDianzanDataView and applyDianzan repoint it
     * before setDianzanList and resetDianzanList read it, so those two rely on that step having
     * run first.
     */
    private List<CircleFriendsDynamicBean.TopListBean> dianzanlist = new ArrayList<>();

    private LikePopupWindow likePopupWindow;

    private boolean initDianzanFlag;
    public List<CommentItemBean> commentItemBeanList = new ArrayList<>();

    //适配器
    private GridViewCircleFriendsAdapter gridViewCircleFriendsAdapter;

    public CircleFriendsAdapter(Context mcontext) {
        super();
        context = mcontext;
    }

    /**
     * Redraws every row. No copy is made, so later changes to the passed list show only after
     * another notify.
     */
    public void setmDataset(List<CircleFriendsDynamicBean> mDataset) {
        this.mDataset = mDataset;
        notifyDataSetChanged();
    }

    public View getmSecondView(){
        return mSecondView;
    }

    /**
     * Each header setter calls notifyDataSetChanged, which rebinds all rows, not just position 0.
     */
    public void setTopBgView(String url){
        topBgView = url;
        notifyDataSetChanged();
    }

    public void setUserNameView(String name){
        userName = name;
        notifyDataSetChanged();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserLogView(String url){
        userLog = url;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == COMMENT_FIRST) {
            View   mcameraHeadTopView = View.inflate(viewGroup.getContext(),R.layout.item_circle_friend_first_adapter,null);
            FristViewHolder mcommentHolder = new FristViewHolder(mcameraHeadTopView);
            return mcommentHolder;
        }else if (viewType == COMMENT_SECOND) {
            mSecondView = View.inflate(viewGroup.getContext(), R.layout.item_circle_friend_second_adapter, null);
            SecondViewHolder mcommentHolderSecond = new SecondViewHolder(mSecondView);
            return mcommentHolderSecond;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof FristViewHolder){
            initFristView(viewHolder,i);

        }else if (viewHolder instanceof SecondViewHolder){
            initSecondView(viewHolder,i);

        }

    }

    //初始化顶图
    private void initFristView(RecyclerView.ViewHolder viewHolder,int i){
        FristViewHolder  holderFirst = (FristViewHolder)viewHolder;

        //发布
        holderFirst.ivAddFPYQ.setOnClickListener(v -> {
            if (onClickInterface != null){
                onClickInterface.momentsFriendsOnClick();
            }
        });

        //自己头像
        holderFirst.ivUserLog.setOnClickListener(v -> {
            if (onClickInterface != null){
                onClickInterface.personalCircleFriendsOnClick();
            }
        });

        //封面
        holderFirst.ivTopbgView.setOnClickListener(v -> {
            if (onClickInterface != null){
                onClickInterface.changeCoverOnClick();
            }
        });

        LogUtils.d("=================*******==================");
        // The cover loads only for a non-empty URL; otherwise the ImageView keeps whatever it
        // showed before.
        if (topBgView != null && !"".equals(topBgView)){
            LogUtils.d("=================*******========" + topBgView);
            GlideUtil.loadImage(topBgView, holderFirst.ivTopbgView);
        }

        // String concatenation turns a null name into the text null.
        holderFirst.tvUserName.setText(""+userName);

        if (userLog != null && !"".equals(userLog)){
            GlideUtil.loadRoundHead(userLog, holderFirst.ivUserLog);
        }

        // The header reads the flag of the dataset's first bean to decide whether iv_black_white
        // shows; tapping it calls finishOnClick on the host.
        if (mDataset.get(i).isShowLikePop()){
            holderFirst.iv_black_white.setVisibility(View.VISIBLE);
        }else{
            holderFirst.iv_black_white.setVisibility(View.GONE);
        }
        holderFirst.iv_black_white.setOnClickListener(v -> {
            if (onClickInterface != null){
                onClickInterface.finishOnClick();
            }
        });
    }

    /**
     * 内容区域
     */
    private void initSecondView(RecyclerView.ViewHolder viewHolder,int i){

        SecondViewHolder holderSecond = (SecondViewHolder)viewHolder;

        // Captured final so that every listener set below acts on the bean bound now. Each
        // setOnClickListener call replaces the listener from a previous bind of this holder.
        final CircleFriendsDynamicBean bean = mDataset.get(i);



        //删除朋友圈
        holderSecond.tv_del_pyq.setOnClickListener(v -> {
            if (onClickInterface != null){
                onClickInterface.deleteFriendsItemOnClick(bean);
            }
        });

        //点赞
        if (bean.getIs_top() == 0){
            holderSecond.iv_dianzan_log.setImageResource(R.drawable.icon_pyq_wdz);
            holderSecond.tv_dianzan_txt.setText("点赞");
        }else if (bean.getIs_top() == 1){
            holderSecond.iv_dianzan_log.setImageResource(R.drawable.icon_pyq_dz);
            holderSecond.tv_dianzan_txt.setText("取消");
        }

        //点赞
        holderSecond.tv_dianzan_txt.setOnClickListener(v -> {

            LogUtils.e("点赞" + bean.getIs_top());
            //获取点赞的用户Id和昵称
            final  CircleFriendsDynamicBean.TopListBean mbean = new CircleFriendsDynamicBean.TopListBean();
            mbean.setUser_id(userId);
            mbean.setNickname(userName);

            if (onClickInterface != null){
                onClickInterface .likeOnClick(bean.getDynamic_id(), new OnClickCallBlack() {
                    @Override
                    public void onCallBlack(String msg) {
                        // Exceptions from the local update are swallowed, so a failure leaves the
                        // row as it was instead of ending the click with an exception.
                        try {
                            applyDianzan(bean,mbean,holderSecond);
                        }catch (Exception e){

                        }

                    }
                });
            }
        });

        // Same flow as the label above, so tapping the icon or the text toggles the like in the
        // same way.
        holderSecond.iv_dianzan_log.setOnClickListener(v -> {

            LogUtils.e("点赞" + bean.getIs_top());
            //获取点赞的用户Id和昵称
            final  CircleFriendsDynamicBean.TopListBean mbean = new CircleFriendsDynamicBean.TopListBean();
            mbean.setUser_id(userId);
            mbean.setNickname(userName);

            if (onClickInterface != null){
                onClickInterface .likeOnClick(bean.getDynamic_id(), new OnClickCallBlack() {
                    @Override
                    public void onCallBlack(String msg) {
                        try {
                            applyDianzan(bean,mbean,holderSecond);
                        }catch (Exception e){

                        }

                    }
                });
            }
        });

//点击评论
        holderSecond.iv_pyq_pl.setOnClickListener(v -> {
            if (onClickInterface != null){
                onClickInterface.commentOnClick(bean.getDynamic_id(),"");
            }
        });

        // Both comment views start a top-level comment by passing an empty tid.
        holderSecond.tv_pinglun_txt.setOnClickListener(v -> {
            if (onClickInterface != null){
                onClickInterface.commentOnClick(bean.getDynamic_id(),"");
            }
        });


        //点击更多弹框
        holderSecond.iv_pyq_gd.setOnClickListener(v -> {
            // Passes the adapter position, which the popup uses to read its bean from mDataset.
            showLikePopupWindow(holderSecond,v,i,bean.getIs_top());
        });

        // isShowLikePop swaps layouts: when set, ll_view1 hides and the more button and delete
        // action show; when clear, the reverse happens.
        if (bean.isShowLikePop()){
            holderSecond.ll_view1.setVisibility(View.GONE);
            holderSecond.iv_pyq_gd.setVisibility(View.VISIBLE);
            holderSecond.tv_del_pyq.setVisibility(View.VISIBLE);
        }else{
            holderSecond.ll_view1.setVisibility(View.VISIBLE);
            holderSecond.iv_pyq_gd.setVisibility(View.GONE);
            holderSecond.tv_del_pyq.setVisibility(View.GONE);
        }


        // The avatar loads only for a non-empty path; otherwise the holder keeps its previous
        // image.
        if (bean.getHead_portrait() != null &&  !bean.getHead_portrait().equals("")){
            GlideUtil.loadRoundHead(bean.getHead_portrait(), holderSecond.iv_muser_log);
        }

        holderSecond.tv_muser_name.setText(""+bean.getNickname());

        //点赞数据区域
        initDianzanDataView(holderSecond,bean);
        //绘制多视图区域
        initGridViewData(holderSecond,i);
        //初始化评论区域
        initRecyclerViewData(holderSecond,i);

    }

    //弹框视图
    private void showLikePopupWindow(SecondViewHolder holderSecond,View v,int position,int is_top) {
        int y = getCoordinateY(v);
        int h = v.getHeight();
        final CircleFriendsDynamicBean bean = mDataset.get(position);
        // The popup is created once, with the is_top of the first post that opened it. Later
        // openings reuse it, refresh its text through setTextView and replace its listener, so
        // clicks act on the current bean.
        if (likePopupWindow == null) {
            likePopupWindow = new LikePopupWindow(context,is_top);
        }

        likePopupWindow.setOnPraiseOrCommentClickListener(new LikePopupWindow.OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int position) {
                final  CircleFriendsDynamicBean.TopListBean mbean = new CircleFriendsDynamicBean.TopListBean();
                mbean.setUser_id(userId);
                mbean.setNickname(userName);

                // Builds the current user's entry and leaves the toggle to the host's callback, as
                // the row's like buttons do.
                onClickInterface.likeOnClick(bean.getDynamic_id(), new OnClickCallBlack() {
                    @Override
                    public void onCallBlack(String msg) {
                        applyDianzan(bean,mbean,holderSecond);
                    }
                });
                likePopupWindow.dismiss();
            }

            @Override
            public void onCommentClick(int position) {
                if (onClickInterface != null){
                    onClickInterface.commentOnClick(bean.getDynamic_id(),"");
                }
                likePopupWindow.dismiss();
            }
        }).setTextView(is_top).setCurrentPosition(position);

        // A second tap on the more button while the popup is open closes it instead of showing it
        // again.
        if (likePopupWindow.isShowing()) {
            likePopupWindow.dismiss();
        } else {
            likePopupWindow.showPopupWindow(v);
        }
    }

    /**
     * Returns the view's top edge in screen coordinates; getLocationOnScreen fills index 0 with x
     * and index 1 with y.
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        //y坐标
        return location[1];

    }

    /**
     * 绘制多图视图
     */
    private void initGridViewData(SecondViewHolder holderSecond,int i){

        final CircleFriendsDynamicBean bean = mDataset.get(i);

        List<ContentViewBean> listData = new ArrayList<>();

        //多图类型
       if (bean.getType() == 1){
           if (bean.getAtlas() != null && bean.getAtlas().size() > 0){
               for (String str : bean.getAtlas()){
                   ContentViewBean listItem = new ContentViewBean();
                   listItem.setImgpath(str);
                   listData.add(listItem);
               }
           }
       }else if (bean.getType() == 2){  //视频类型
           ContentViewBean listItem = new ContentViewBean();
           listItem.setVideoPath(bean.getAtlas().get(0));
           listItem.setName("");
           listData.add(listItem);
       }
        //中间的时间转换
        String mtime = "";
        // Drops the last three characters of create_time, so a 19-character value shows as its
        // first 16; an empty string shows nothing.
        if (!bean.getCreate_time().isEmpty()){
            mtime = bean.getCreate_time().substring(0,bean.getCreate_time().length()-3);
        }
        holderSecond.tv_pyq_time.setText(mtime);

        // Both views hold the same text: tv_muser_content is the collapsed one shown by default,
        // and tv_muser_content2 the full one shown after tapping tv_show_xt.
        holderSecond.tv_muser_content.setText(""+bean.getContent());
        holderSecond.tv_muser_content2.setText(""+bean.getContent());
        holderSecond.tv_muser_content.setVisibility(View.VISIBLE);
        holderSecond.tv_muser_content2.setVisibility(View.GONE);


        final SecondViewHolder holderSecond2 = holderSecond;
        //判断TextView最后一行是否有省略号
        Handler handler=new Handler();
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                int ellCount=0;
                if (holderSecond2.tv_muser_content.getLayout()!=null) {
                    // A positive ellipsis count on the last line means the text was cut, so the 全文
                    // link tv_show_xt appears; otherwise the expand and collapse views stay
                    // hidden.
                    ellCount = holderSecond2.tv_muser_content.getLayout().getEllipsisCount(holderSecond2.tv_muser_content.getLineCount() - 1);
                    holderSecond2.tv_muser_content.getLayout().getEllipsisCount(holderSecond2.tv_muser_content.getLineCount() - 1);
                    holderSecond2.tv_show_xt.setVisibility(View.GONE);
                    holderSecond2.tv_muser_content2.setVisibility(View.GONE);
                    holderSecond2.tv_show_xt2.setVisibility(View.GONE);
                    if(ellCount>0){
                        //在显示"全文"的View上做处理
                        LogUtils.e("存在省略部分内容：" + ellCount);
                        holderSecond2.tv_muser_content.setVisibility(View.VISIBLE);
                        holderSecond2.tv_show_xt.setVisibility(View.VISIBLE);
                        holderSecond2.tv_muser_content2.setVisibility(View.GONE);
                        holderSecond2.tv_show_xt2.setVisibility(View.GONE);

                    }
                }

            }
        };
        handler.postDelayed(runnable,1500);


        //全文
        holderSecond.tv_show_xt.setOnClickListener(v -> {
            // 全文 swaps to the full text view and shows 收起; the 收起 listener below reverses both
            // steps.
            holderSecond2.tv_muser_content.setVisibility(View.GONE);
            holderSecond2.tv_show_xt.setVisibility(View.GONE);
            holderSecond2.tv_muser_content2.setVisibility(View.VISIBLE);
            holderSecond2.tv_show_xt2.setVisibility(View.VISIBLE);
        });

        //收起
        holderSecond.tv_show_xt2.setOnClickListener(v -> {
            holderSecond2.tv_muser_content.setVisibility(View.VISIBLE);
            holderSecond2.tv_show_xt.setVisibility(View.VISIBLE);
            holderSecond2.tv_muser_content2.setVisibility(View.GONE);
            holderSecond2.tv_show_xt2.setVisibility(View.GONE);
        });

        // Draws the names in dianzanlist, which initDianzanDataView pointed at this bean's list
        // just before initSecondView called this method.
        resetDianzanList(holderSecond);

        //加载九张
        gridViewCircleFriendsAdapter = new GridViewCircleFriendsAdapter(context,listData);
        holderSecond.gv_content_view.setAdapter(gridViewCircleFriendsAdapter);
        gridViewCircleFriendsAdapter.setHandler(new ObjectCallBlack() {
            @Override
            public void callBlackObject(Object mdata) {
                if (onCallBlack != null){
                    onCallBlack.onCallBlack(String.valueOf(mdata));
                }
            }
        });
    }

    //点赞数据区域
    private void initDianzanDataView(SecondViewHolder holderSecond,CircleFriendsDynamicBean bean){
        //点赞的数据
        dianzanlist = bean.getTop_list();
        // A null top_list gets a fresh empty list in the shared field only, not in the bean, so
        // the row hides its like area and divider.
        if  (dianzanlist == null){
            //初始化点赞数据
            dianzanlist = new ArrayList<>();
        }
        //根据点赞数据设置点赞的视图区域
        if (dianzanlist.size() == 0){
            // Sets the like area's visibility from the list size; resetDianzanList later sets it
            // again from the joined names.
            holderSecond.ll_dianzan_list_view.setVisibility(View.GONE);
            holderSecond.view_line.setVisibility(View.GONE);
        }else{
            holderSecond.ll_dianzan_list_view.setVisibility(View.VISIBLE);
            holderSecond.view_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化评论区域
     */
    private void  initRecyclerViewData(SecondViewHolder holderSecond,int i){
        //评论列表
        CommentListAdapter adapter = new CommentListAdapter();

        final CircleFriendsDynamicBean bean = mDataset.get(i);

        //回复评论
        adapter.setHandler(new CommentListAdapter.ReplyCommentInterface() {
            @Override
            public void replyComment(int userid,int position) {
                if (onClickInterface != null){
                    // A reply passes the tapped comment's user id, as a string, as tid to
                    // commentOnClick.
                    onClickInterface.commentOnClick(bean.getDynamic_id(),""+userid);
                }
            }
        });

        holderSecond.rv_pinglun.setLayoutManager(new LinearLayoutManager(context));
        holderSecond.rv_pinglun.setAdapter(adapter);
        List<CommentItemBean> cList = new ArrayList<>();
        List<CircleFriendsDynamicBean.CommlistBean> commlist = bean.getComm_list();
        if (commlist != null && commlist.size() > 0){
            for (CircleFriendsDynamicBean.CommlistBean commlistBean : commlist){

                // A comment with a non-empty reply_user_name becomes a reply item that carries the
                // replied user's name and id; any other becomes a plain comment. Items keep the
                // order of comm_list.
                if (commlistBean.getReply_user_name() != null &&  !commlistBean.getReply_user_name().isEmpty()){
                    CommentItemBean commentItemBean = new CommentItemBean();
                    commentItemBean.setCommentUserName(commlistBean.getNickname());
                    commentItemBean.setCommentUserId(commlistBean.getUser_id());
                    commentItemBean.setCommentUserContent(commlistBean.getContent());
                    commentItemBean.setReplyComment(true);
                    commentItemBean.setReplyCommentUserName(commlistBean.getReply_user_name());
                    commentItemBean.setReplyCommentUserId(commlistBean.getReply_user_id());
                    commentItemBean.setCreate_time(commlistBean.getCreate_time());
                    cList.add(commentItemBean);
                }else{
                    CommentItemBean commentItemBean = new CommentItemBean();
                    commentItemBean.setCommentUserName(commlistBean.getNickname());
                    commentItemBean.setCommentUserId(commlistBean.getUser_id());
                    commentItemBean.setCommentUserContent(commlistBean.getContent());
                    commentItemBean.setReplyComment(false);
                    commentItemBean.setCreate_time(commlistBean.getCreate_time());
                    cList.add(commentItemBean);
                }
            }
        }

        adapter.setList(cList);
    }

    /**
     * Makes sure the bean owns a list before toggling, so an added like is stored in the bean
     * itself. is_top then comes from the size change: with two likers who don't include the user,
     * the add makes three, 3 > 2, so is_top becomes 1. Removing the user shrinks the list and
     * gives 0.
     */
    private void applyDianzan(CircleFriendsDynamicBean bean, CircleFriendsDynamicBean.TopListBean mbean, SecondViewHolder holderSecond){
        if (bean.getTop_list() == null){
            bean.setTop_list(new ArrayList<>());
        }
        dianzanlist = bean.getTop_list();
        int before = dianzanlist.size();
        setDianzanList(mbean,holderSecond);
        bean.setIs_top(dianzanlist.size() > before ? 1 : 0);
    }

    private void initDianzhanListData(){


    }


    //设置点赞接口
    void setDianzanList(final  CircleFriendsDynamicBean.TopListBean mbean,SecondViewHolder holderSecond){
        LogUtils.e("点赞人：" + mbean.getNickname());
        // Scans the whole list, so if the user id appears more than once, the last matching index
        // is the one removed.
        int flag = -1;
        for (int i = 0;i < dianzanlist.size();i++){
            if (dianzanlist.get(i).getUser_id().equals(  mbean.getUser_id())){
                //已经点赞了
                flag = i;
            }
        }

        // No match means the user has not liked yet, so the entry is added and 取消 shows; a match
        // removes that index and shows 点赞.
        if  (flag == -1){
            holderSecond.iv_dianzan_log.setImageResource(R.drawable.icon_pyq_dz);
            holderSecond.tv_dianzan_txt.setText("取消");
            dianzanlist.add(mbean);
        }else{
            holderSecond.iv_dianzan_log.setImageResource(R.drawable.icon_pyq_wdz);
            holderSecond.tv_dianzan_txt.setText("点赞");
            dianzanlist.remove(flag);
        }

        resetDianzanList(holderSecond);

    }

    //重新绘制点赞的数据
    private void resetDianzanList(SecondViewHolder holderSecond){
        String allDianzanPerson = "";
        // Joins nicknames with a full-width comma and none after the last, so A, B, C give A，B，C.
        // A null or empty list gives an empty string, which hides the like area and divider.
        if (dianzanlist != null && dianzanlist.size() >0){

            for (int i = 0;i < dianzanlist.size();i++){
                CircleFriendsDynamicBean.TopListBean top  = dianzanlist.get(i);
                if (i == (dianzanlist.size()-1)){
                    allDianzanPerson += top.getNickname();
                }else{
                    allDianzanPerson += top.getNickname()+"，";
                }
            }
        }

        if (allDianzanPerson.equals("")){
            holderSecond.ll_dianzan_list_view.setVisibility(View.GONE);
            holderSecond.view_line.setVisibility(View.GONE);
        }else{
            holderSecond.view_line.setVisibility(View.VISIBLE);
            holderSecond.ll_dianzan_list_view.setVisibility(View.VISIBLE);
        }
        holderSecond.tv_dianzan_person_txt.setText(allDianzanPerson);

    }



    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a post.
        if(position==0)
            return COMMENT_FIRST;
        else {
            return COMMENT_SECOND;
        }
    }

    @Override
    public int getItemCount() {
        // A null dataset counts as zero rows.
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to String, so a view whose tag holds another type would throw
        // ClassCastException. Without a listener the tap is ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    /**
     * Header holder: view ids are looked up once here, and listeners are set again on each bind in
     * initFristView.
     */
    public static class FristViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivTopbgView;  //顶图
        public ImageView ivAddFPYQ;  //底部发布
        public ImageView ivUserLog;  //个人log
        public TextView tvUserName;  //用户名
        public ImageView iv_black_white;
        public FristViewHolder(View itemView) {
            super(itemView);
            ivTopbgView = itemView.findViewById(R.id.iv_img_top_view);
            ivAddFPYQ = itemView.findViewById(R.id.iv_add_fpyq);
            ivUserLog = itemView.findViewById(R.id.iv_user_log);
            iv_black_white = itemView.findViewById(R.id.iv_black_white);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * 内容区域
     */
    public static class SecondViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img_dianzan;
        public ImageView iv_muser_log;
        public TextView tv_muser_name;
        public TextView tv_muser_content; //内容
        public TextView tv_show_xt;//点击展开显示
        public TextView tv_show_xt2; //点击隐藏显示

        public TextView tv_muser_content2; //内容
        public MyGridViews gv_content_view;  //加载图片
        public TextView tv_pyq_time; //展示时间
        public TextView tv_del_pyq; //删除朋友圈
        public LinearLayout ll_view1;
        public ImageView iv_dianzan_log;//点赞的log
        public TextView tv_dianzan_txt; //点赞的txt
        public ImageView iv_pyq_pl;//评论log
        public TextView tv_pinglun_txt;//评论按钮
        public ImageView iv_pyq_gd;//更多操作布局
        public LinearLayout ll_dianzan_list_view; //点赞列表
        public TextView tv_dianzan_person_txt;//点赞的列表
        public View view_line;
        public RecyclerView rv_pinglun; //评论列表

        /**
         * Looks up every post view once per holder; initSecondView and its helpers then change
         * only text, images, visibility and listeners.
         */
        public SecondViewHolder(View itemView) {
            super(itemView);
            iv_img_dianzan = itemView.findViewById(R.id.iv_img_dianzan);
            iv_muser_log = itemView.findViewById(R.id.iv_muser_log);
            tv_muser_name = itemView.findViewById(R.id.tv_muser_name);
            tv_muser_content = itemView.findViewById(R.id.tv_muser_content);
            tv_show_xt = itemView.findViewById(R.id.tv_show_xt);
            tv_show_xt2 = itemView.findViewById(R.id.tv_show_xt2);
            tv_muser_content2 = itemView.findViewById(R.id.tv_muser_content2);
            gv_content_view = itemView.findViewById(R.id.gv_content_view);
            tv_pyq_time = itemView.findViewById(R.id.tv_pyq_time);
            tv_del_pyq = itemView.findViewById(R.id.tv_del_pyq);
            ll_view1 = itemView.findViewById(R.id.ll_view1);
            iv_dianzan_log = itemView.findViewById(R.id.iv_dianzan_log);
            tv_dianzan_txt = itemView.findViewById(R.id.tv_dianzan_txt);
            iv_pyq_pl = itemView.findViewById(R.id.iv_pyq_pl);
            tv_pinglun_txt = itemView.findViewById(R.id.tv_pinglun_txt);
            iv_pyq_gd = itemView.findViewById(R.id.iv_pyq_gd);
            ll_dianzan_list_view = itemView.findViewById(R.id.ll_dianzan_list_view);
            tv_dianzan_person_txt = itemView.findViewById(R.id.tv_dianzan_person_txt);
            view_line = itemView.findViewById(R.id.view_line);
            rv_pinglun = itemView.findViewById(R.id.rv_pinglun);

        }
    }

    /**
     * 定义点击接口
     */
    public interface onClickInterface {
        void momentsFriendsOnClick(); //发布朋友圈

        void personalCircleFriendsOnClick(); //个人朋友圈数据

        void changeCoverOnClick();  //更换封面

        /**
         * The host sends the like request and must call onCallBack for the adapter to toggle the
         * local like list.
         */
        void likeOnClick(int dynamicId,OnClickCallBlack onCallBack);  //点赞

        void unLikeOnClick(int dynamicId,OnClickCallBlack onCallBack); //取消点赞

        /**
         * tid is empty for a new comment and holds the target user's id for a reply.
         */
        void commentOnClick(int dynamicId, String tid); //评论

        void finishOnClick(); //关闭弹窗

        void deleteFriendsItemOnClick(CircleFriendsDynamicBean bean); //删除朋友圈


    }
    public interface  OnClickCallBlack{
        void onCallBlack(String mesg);
    }


    public onClickInterface onClickInterface;


    /**
     * Every tap in both row types goes through this host; the row listeners check it for null and
     * skip the tap when it is unset.
     */
    public   void setHandler(onClickInterface onClickInterface){
        this.onClickInterface=onClickInterface;
    }

    /**
     * 给RecyclerView添加点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 定义RecyclerView点击的接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }



    /**
     * Read when a grid event fires, not at bind time, so setting it after rows are bound still
     * takes effect.
     */
    private  OnClickCallBlack  onCallBlack; //视频朋友圈

    //绘制九张图片
    public void setStartVideoCallBlack(OnClickCallBlack callBack){
        this.onCallBlack = callBack;
    }

}
