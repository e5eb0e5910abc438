/*
 * Renders a social feed in a RecyclerView: position 0 becomes a header with cover image, avatar
 * and user name, and each later position becomes a post card built from the matching
 * CircleFriendsDynamicBean. The host pushes data through the setters, which redraw everything
 * except setUserId, and receives user actions through the onClickInterface given to setHandler.
 * Binding a post fills its like row, its image or video grid, its text with a delayed ellipsis
 * check, and a fresh comment list. A like toggle changes the card only after the host invokes the
 * OnClickCallBlack it was handed, and it works through the shared dianzanlist field, which points
 * at the list being edited.
 */
package com.obtarel.qhimserver.circlefriends.adapter;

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

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.bean.CircleFriendsDynamicBean;
import com.obtarel.qhimserver.circlefriends.bean.CommentItemBean;
import com.obtarel.qhimserver.circlefriends.bean.ContentViewBean;
import com.obtarel.qhimserver.view.MyGridView;
import com.obtarel.qhimserver.view.popuwindos.LikePopupWindow;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.base.ObjectCallBlack;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private String topBgView;//朋友圈背景
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Index 0 is read by the header bind, which uses only its isShowLikePop flag, and each index
     * from 1 up backs one post card, so a list of 5 entries shows a header and 4 posts.
     */
    private List<CircleFriendsDynamicBean> mDataset = new ArrayList<>();//数据
    private String userName;//用户名
    private String userLog;//用户头像
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int COMMENT_FIRST = 0;
    private int COMMENT_SECOND = 1;
    public Context context;
    private GridViewCircleFriendsAdapter gridViewCircleFriendsAdapter;//九图适配器
    /**
     * Shared working list for drawing and toggling likes: initDianzanDataView points it at the
     * bound item's list, the like callbacks point it at the clicked holder's likeList, and
     * setDianzanList and resetDianzanList use whatever it holds at that moment.
     */
    private List<CircleFriendsDynamicBean.TopListBean> dianzanlist = new ArrayList<>();//点赞数据
    public List<CommentItemBean> commentItemBeanList = new ArrayList<>();
    public onClickInterface onClickInterface;//点击监听接口
    /**
     * Compared as text with each liker's user id in isLiked and stamped into new like entries;
     * setting it does not redraw, so cards already on screen keep their like state until they are
     * bound again.
     */
    private int userId;//用户ID
    private boolean initDianzanFlag;
    /**
     * Created on the first popup request and reused for every post afterwards; each call refreshes
     * only its listener, text state and position.
     */
    private LikePopupWindow likePopupWindow;
    private OnClickCallBlack onCallBlack;//九图点击回调
    /**
     * Holds the view of the most recently inflated post card and is replaced each time a new post
     * holder is created.
     */
    private View mSecondView;//第二个view

    /**
     * The adapter keeps this exact list reference, so later changes to the caller's list show
     * after the next notify call.
     */
    public void setmDataset(List<CircleFriendsDynamicBean> mDataset) {
        this.mDataset = mDataset;
        notifyDataSetChanged();
    }

    public List<CircleFriendsDynamicBean> getmDataset() {
        return mDataset;
    }

    public View getmSecondView() {
        return mSecondView;
    }

    public void setTopBgView(String topBgView) {
        this.topBgView = topBgView;
        notifyDataSetChanged();
    }

    public void setUserNameView(String userName) {
        this.userName = userName;
        notifyDataSetChanged();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserLogView(String userLog) {
        this.userLog = userLog;
        notifyDataSetChanged();
    }

    public CircleFriendsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // getItemViewType yields only these two codes, so RecyclerView never reaches the null
        // return below.
        if (i == COMMENT_FIRST) {
            View view = View.inflate(viewGroup.getContext(), R.layout.item_circle_friend_first_adapter, null);
            return new FristViewHolder(view);
        } else if (i == COMMENT_SECOND) {
            View view = View.inflate(viewGroup.getContext(), R.layout.item_circle_friend_second_adapter, null);
            mSecondView = view;
            return new SecondViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on holder class; each view type creates exactly one holder class, so this
        // gives the same split as the view type.
        if (viewHolder instanceof FristViewHolder) {
            initFristView(viewHolder, i);
        } else if (viewHolder instanceof SecondViewHolder) {
            initSecondView(viewHolder, i);
        }
    }


    /**
     * 初始化第一个 view视图
     */
    private void initFristView(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The header ignores its position's post data except for the isShowLikePop flag read
        // below.
        FristViewHolder fristViewHolder = (FristViewHolder) viewHolder;
        //编辑朋友圈
        fristViewHolder.ivAddFPYQ.setOnClickListener(view -> {
            if (onClickInterface != null) {
                onClickInterface.momentsFriendsOnClick();
            }
        });
        //进入个人朋友圈
        fristViewHolder.ivUserLog.setOnClickListener(view -> {
            if (onClickInterface != null) {
                onClickInterface.personalCircleFriendsOnClick();
            }
        });
        //更换封面
        fristViewHolder.ivTopbgView.setOnClickListener(view -> {
            if (onClickInterface != null) {
                onClickInterface.changeCoverOnClick();
            }
        });

        //顶部背景图
        if (topBgView != null && !topBgView.equals("")) {
            // The cover loads only for a non-null, non-empty URL; a failed load shows the bundled
            // fallback drawable.
            Picasso.get().load(topBgView).error(R.drawable.img_circle_bg_top).into(fristViewHolder.ivTopbgView);
        }
        //用户名
        fristViewHolder.tvUserName.setText("" + userName);
        //用户LOG
        if (userLog != null && !userLog.equals("")) {
            Picasso.get().load(userLog).error(R.drawable.img_yhzjtp).into(fristViewHolder.ivUserLog);
        }
        // The header's overlay follows the flag of dataset entry 0 and, when tapped, asks the host
        // to close the expanded action state.
        if (mDataset.get(position).isShowLikePop()) {
            fristViewHolder.iv_black_white.setVisibility(View.VISIBLE);
        } else {
            fristViewHolder.iv_black_white.setVisibility(View.GONE);
        }
        fristViewHolder.iv_black_white.setOnClickListener(view -> {
            if (onClickInterface != null) {
                onClickInterface.finishOnClick();
            }
        });
    }


    /**
     * 初始化第二个视图
     */
    private void initSecondView(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SecondViewHolder holderSecond = (SecondViewHolder) viewHolder;
        // Every listener set below captures this item, and each bind replaces them, so a recycled
        // holder always acts on the entry at its current position.
        CircleFriendsDynamicBean item = mDataset.get(i);
        //删除
        holderSecond.tv_del_pyq.setOnClickListener(view -> {
            if (onClickInterface != null) {
                onClickInterface.deleteFriendsItemOnClick(item);
            }
        });
        //初始化点赞按钮
        holderSecond.likeList = item.getTop_list() != null ? item.getTop_list() : new ArrayList<>();
        // The holder keeps its own reference to the item's like list, or to a new empty list when
        // the item has none, and the buttons and popup edit that list in place.
        List<CircleFriendsDynamicBean.TopListBean> likeList = holderSecond.likeList;
        // Sets the starting button state: the not-yet-liked icon and text are shown unless the
        // current user's id appears among the likers.
        if (!isLiked(likeList)) {
            Picasso.get().load(R.drawable.icon_pyq_wdz).into(holderSecond.iv_dianzan_log);
            holderSecond.tv_dianzan_txt.setText("点赞");
        } else {
            Picasso.get().load(R.drawable.icon_pyq_dz).into(holderSecond.iv_dianzan_log);
            holderSecond.tv_dianzan_txt.setText("取消");
        }
        //点赞
        holderSecond.tv_dianzan_txt.setOnClickListener(view -> {
            LogUtil.e("点赞" + item.getIs_top());
            //构建数据
            CircleFriendsDynamicBean.TopListBean bean = new CircleFriendsDynamicBean.TopListBean();
            bean.setUser_id(userId);
            bean.setNickname(userName);
            if (onClickInterface != null) {
                // The card changes only when the host calls back, so if the host never invokes
                // onCallBlack the card stays as it was; any exception thrown during the toggle is
                // swallowed.
                onClickInterface.likeOnClick(item.getDynamic_id(), new OnClickCallBlack() {
                    @Override
                    public void onCallBlack(String object) {
                        try {
                            dianzanlist = likeList;
                            setDianzanList(bean, holderSecond);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
        //点赞
        holderSecond.iv_dianzan_log.setOnClickListener(view -> {
            LogUtil.e("点赞" + item.getIs_top());
            //构建数据
            CircleFriendsDynamicBean.TopListBean bean = new CircleFriendsDynamicBean.TopListBean();
            bean.setUser_id(userId);
            bean.setNickname(userName);
            if (onClickInterface != null) {
                // Same flow as the label click, bound to the icon so that both targets toggle the
                // like.
                onClickInterface.likeOnClick(item.getDynamic_id(), new OnClickCallBlack() {
                    @Override
                    public void onCallBlack(String object) {
                        try {
                            dianzanlist = likeList;
                            setDianzanList(bean, holderSecond);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
        //点击评论
        holderSecond.iv_pyq_pl.setOnClickListener(view -> {
            if (onClickInterface != null) {
                // An empty second argument marks a new top-level comment; replies from the comment
                // list pass a position there instead.
                onClickInterface.commentOnClick(item.getDynamic_id(), "");
            }
        });
        //点击评论
        holderSecond.tv_pinglun_txt.setOnClickListener(view -> {
            if (onClickInterface != null) {
                onClickInterface.commentOnClick(item.getDynamic_id(), "");
            }
        });
        //弹出点赞评论弹窗
        holderSecond.iv_pyq_gd.setOnClickListener(view -> {
            // isTop is 1 when the current user already likes the post and 0 otherwise, and the
            // popup picks its text from it.
            showLikePopupWindow(holderSecond, view, i, isLiked(likeList) ? 1 : 0);
        });

        //显示收起朋友圈的点赞评论
        if (item.isShowLikePop()) {
            // With the flag set, the inline action row is hidden and the popup trigger and delete
            // button appear; without it, the reverse.
            holderSecond.ll_view1.setVisibility(View.GONE);
            holderSecond.iv_pyq_gd.setVisibility(View.VISIBLE);
            holderSecond.tv_del_pyq.setVisibility(View.VISIBLE);
        } else {
            holderSecond.ll_view1.setVisibility(View.VISIBLE);
            holderSecond.iv_pyq_gd.setVisibility(View.GONE);
            holderSecond.tv_del_pyq.setVisibility(View.GONE);
        }
        //初始化头像
        if (item.getHead_portrait() != null && !item.getHead_portrait().equals("")) {
            Picasso.get().load(item.getHead_portrait()).error(R.drawable.img_yhzjtp).into(holderSecond.iv_muser_log);
        }
        //初始化昵称
        holderSecond.tv_muser_name.setText("" + item.getNickname());
        //初始化 点赞 评论 布局
        initDianzanDataView(holderSecond, item);
        //初始化九格图
        initGridViewData(holderSecond, i);
        //初始化评论列表
        initRecyclerViewData(holderSecond, i);
    }

    /**
     * 显示点赞弹窗
     */
    private void showLikePopupWindow(SecondViewHolder holderSecond, View clickView, int i, int isTop) {
        int x = getCoordinateY(clickView);
        int y = clickView.getHeight();
        CircleFriendsDynamicBean item = mDataset.get(i);
        List<CircleFriendsDynamicBean.TopListBean> likeList = holderSecond.likeList;
        // The isTop passed here applies only when the popup is first created; later calls update
        // the text through setTextView(isTop) below.
        if (likePopupWindow == null) {
            likePopupWindow = new LikePopupWindow(context, isTop);
        }
        likePopupWindow.setOnPraiseOrCommentClickListener(new LikePopupWindow.OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int position) {
                //构建数据
                CircleFriendsDynamicBean.TopListBean mbean = new CircleFriendsDynamicBean.TopListBean();
                mbean.setUser_id(userId);
                mbean.setNickname(userName);
                // As with the inline buttons, the toggle waits for the host callback, while the
                // popup closes at once without waiting.
                onClickInterface.likeOnClick(item.getDynamic_id(), new OnClickCallBlack() {
                    @Override
                    public void onCallBlack(String object) {
                        dianzanlist = likeList;
                        setDianzanList(mbean, holderSecond);
                    }
                });
                likePopupWindow.dismiss();
            }

            @Override
            public void onCommentClick(int position) {
                if (onClickInterface != null) {
                    onClickInterface.commentOnClick(item.getDynamic_id(), "");
                }
                likePopupWindow.dismiss();
            }
        }).setTextView(isTop).setCurrentPosition(i);
        // A second tap on the trigger while the popup is open closes it instead of reopening it.
        if (likePopupWindow.isShowing()) {
            likePopupWindow.dismiss();
        } else {
            likePopupWindow.showPopupWindow(clickView);
        }
    }


    /**
     * 获取view在屏幕上的坐标
     */
    private int getCoordinateY(View view) {
        // getLocationOnScreen fills x at index 0 and y at index 1; only y is returned.
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 初始化 GridView 数据
     */
    private void initGridViewData(SecondViewHolder holderSecond, int i) {
        CircleFriendsDynamicBean item = mDataset.get(i);
        List<ContentViewBean> dataList = new ArrayList<>();
        // Type 1 turns every atlas entry into an image cell, and a null or empty atlas gives an
        // empty grid. Type 2 builds one video cell from the first atlas entry, so it needs a
        // non-empty atlas. Any other type leaves the grid empty.
        if (item.getType() == 1) {
            if (item.getAtlas() != null && item.getAtlas().size() > 0) {
                for (String imgPath : item.getAtlas()) {
                    ContentViewBean contentViewBean = new ContentViewBean();
                    contentViewBean.setImgpath(imgPath);
                    dataList.add(contentViewBean);
                }
            }
        } else if (item.getType() == 2) {
            ContentViewBean videoBean = new ContentViewBean();
            videoBean.setVideoPath(item.getAtlas().get(0));
            videoBean.setName("");
            dataList.add(videoBean);
        }
        String itemTimeStr = "";
        // Needs a non-null create time of at least 3 characters; cutting the last 3 drops the
        // seconds, so a value ending in "10:20:30" shows as ending in "10:20".
        if (!item.getCreate_time().isEmpty()) {
            //去掉秒
            itemTimeStr = item.getCreate_time().substring(0, item.getCreate_time().length() - 3);
        }

        holderSecond.tv_pyq_time.setText(itemTimeStr);
        // Both views get the same text: tv_muser_content is the one whose truncation is measured,
        // and tv_muser_content2 is the full copy shown after tapping tv_show_xt.
        holderSecond.tv_muser_content.setText("" + item.getContent());
        holderSecond.tv_muser_content2.setText("" + item.getContent());
        holderSecond.tv_muser_content.setVisibility(View.VISIBLE);
        holderSecond.tv_muser_content2.setVisibility(View.GONE);
        //等待布局完成后判断内容是否被省略
        Handler ellipsisHandler = new Handler();
        Runnable ellipsisCheck = new Runnable() {
            public void run() {
                int ellipsisCount = holderSecond.tv_muser_content.getLayout().getEllipsisCount(holderSecond.tv_muser_content.getLineCount() - 1);
                holderSecond.tv_muser_content.getLayout().getEllipsisCount(holderSecond.tv_muser_content.getLineCount() - 1);
                holderSecond.tv_show_xt.setVisibility(View.GONE);
                holderSecond.tv_muser_content2.setVisibility(View.GONE);
                holderSecond.tv_show_xt2.setVisibility(View.GONE);
                if (ellipsisCount > 0) {
                    LogUtil.e("存在省略部分内容：" + ellipsisCount);
                    holderSecond.tv_muser_content.setVisibility(View.VISIBLE);
                    holderSecond.tv_show_xt.setVisibility(View.VISIBLE);
                    holderSecond.tv_muser_content2.setVisibility(View.GONE);
                    holderSecond.tv_show_xt2.setVisibility(View.GONE);
                }
            }
        };
        ellipsisHandler.postDelayed(ellipsisCheck, 1500);
        holderSecond.tv_show_xt.setOnClickListener(view -> {
            // Expanding cancels a pending check so that it cannot switch the views back to the
            // collapsed state after the user has opened the full text.
            ellipsisHandler.removeCallbacks(ellipsisCheck);
            holderSecond.tv_muser_content.setVisibility(View.GONE);
            holderSecond.tv_show_xt.setVisibility(View.GONE);
            holderSecond.tv_muser_content2.setVisibility(View.VISIBLE);
            holderSecond.tv_show_xt2.setVisibility(View.VISIBLE);
        });
        // Collapsing restores the short view and keeps the expand button visible, without
        // measuring again.
        holderSecond.tv_show_xt2.setOnClickListener(view -> {
            holderSecond.tv_muser_content.setVisibility(View.VISIBLE);
            holderSecond.tv_show_xt.setVisibility(View.VISIBLE);
            holderSecond.tv_muser_content2.setVisibility(View.GONE);
            holderSecond.tv_show_xt2.setVisibility(View.GONE);
        });
        //初始化点赞列表
        resetDianzanList(holderSecond);
        // The resetDianzanList call just before this rebuilds the liker names from dianzanlist,
        // which initDianzanDataView pointed at this item's list earlier in the bind. A new grid
        // adapter is made on each bind, and the field keeps only the latest one.
        gridViewCircleFriendsAdapter = new GridViewCircleFriendsAdapter(context, dataList);
        holderSecond.gv_content_view.setAdapter(gridViewCircleFriendsAdapter);
        // Results from grid cells are forwarded as text to the listener set with
        // setStartVideoCallBlack, if there is one.
        gridViewCircleFriendsAdapter.setHandler(new ObjectCallBlack() {
            @Override
            public void callBlackObject(Object result) {
                if (onCallBlack != null) {
                    onCallBlack.onCallBlack(String.valueOf(result));
                }
            }
        });
    }

    /**
     * 初始化点赞数据
     */
    private void initDianzanDataView(SecondViewHolder holderSecond, CircleFriendsDynamicBean item) {
        // Must run before initGridViewData, whose resetDianzanList call reads the list set here. A
        // null like list is replaced by a new empty list that is a separate object from the
        // holder's likeList.
        dianzanlist = item.getTop_list();
        if (dianzanlist == null) {
            dianzanlist = new ArrayList<>();
        }
        // The like row and its divider show only when there is at least one liker;
        // resetDianzanList applies the same rule to the joined names.
        if (dianzanlist.size() == 0) {
            //关闭
            holderSecond.ll_dianzan_list_view.setVisibility(View.GONE);
            holderSecond.view_line.setVisibility(View.GONE);
        } else {
            //开启
            holderSecond.ll_dianzan_list_view.setVisibility(View.VISIBLE);
            holderSecond.view_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化 RecyclerView 数据
     */
    private void initRecyclerViewData(SecondViewHolder holderSecond, int i) {
        // Each bind gets its own comment adapter, so a recycled holder shows only the comments of
        // the item now bound.
        CommentListAdapter commentListAdapter = new CommentListAdapter();
        CircleFriendsDynamicBean item = mDataset.get(i);
        commentListAdapter.setHandler(new CommentListAdapter.ReplyCommentInterface() {
            @Override//回复评论
            public void replyComment(int currentPosition, int position) {
                // currentPosition comes from CommentListAdapter and is sent as text in the second
                // argument, telling the host this is a reply rather than a new comment.
                if (onClickInterface != null) {
                    onClickInterface.commentOnClick(item.getDynamic_id(), "" + currentPosition);
                }
            }
        });
        holderSecond.rv_pinglun.setLayoutManager(new LinearLayoutManager(context));
        holderSecond.rv_pinglun.setAdapter(commentListAdapter);
        List<CommentItemBean> commentItemBeanList = new ArrayList<>();
        List<CircleFriendsDynamicBean.CommlistBean> comm_list = item.getComm_list();
        if (comm_list != null && comm_list.size() > 0) {
            for (CircleFriendsDynamicBean.CommlistBean bean : comm_list) {
                // An entry counts as a reply only when it names a non-empty reply user; a reply
                // then carries both the author and the replied-to user, while a plain comment
                // carries only the author.
                if (bean.getReply_user_name() != null && !bean.getReply_user_name().isEmpty()) {//带回复
                    CommentItemBean commentReplyBean = new CommentItemBean();
                    commentReplyBean.setCommentUserName(bean.getNickname());
                    commentReplyBean.setCommentUserId(bean.getUser_id());
                    commentReplyBean.setCommentUserContent(bean.getContent());
                    commentReplyBean.setReplyComment(true);
                    commentReplyBean.setReplyCommentUserName(bean.getReply_user_name());
                    commentReplyBean.setReplyCommentUserId(bean.getReply_user_id());
                    commentReplyBean.setCreate_time(bean.getCreate_time());
                    commentItemBeanList.add(commentReplyBean);
                } else {//普通评论
                    CommentItemBean commontBean = new CommentItemBean();
                    commontBean.setCommentUserName(bean.getNickname());
                    commontBean.setCommentUserId(bean.getUser_id());
                    commontBean.setCommentUserContent(bean.getContent());
                    commontBean.setReplyComment(false);
                    commontBean.setCreate_time(bean.getCreate_time());
                    commentItemBeanList.add(commontBean);
                }
            }
        }
        commentListAdapter.setList(commentItemBeanList);
    }

    /**
     * Toggles the given user in dianzanlist, which callers first point at the clicked post's list.
     * The loop keeps the last index whose user id matches. With likers [A(3), B(7)] and user 7,
     * the match is index 1, so B is removed and the button returns to the not-liked state; with no
     * match the entry is appended and the liked state is shown.
     */
    final void setDianzanList(CircleFriendsDynamicBean.TopListBean bean, SecondViewHolder holderSecond) {
        LogUtil.e("点赞人：" + bean.getNickname());
        int del = -1;
        for (int i = 0; i < dianzanlist.size(); i++) {
            if (dianzanlist.get(i).getUser_id().equals(bean.getUser_id())) {
                del = i;
            }
        }
        if (del == -1) {
            Picasso.get().load(R.drawable.icon_pyq_dz).into(holderSecond.iv_dianzan_log);
            holderSecond.tv_dianzan_txt.setText("取消");
            dianzanlist.add(bean);
        } else {
            Picasso.get().load(R.drawable.icon_pyq_wdz).into(holderSecond.iv_dianzan_log);
            holderSecond.tv_dianzan_txt.setText("点赞");
            dianzanlist.remove(del);
        }
        resetDianzanList(holderSecond);
    }

    /**
     * Returns true as soon as one entry's user id equals userId converted to text; an empty list
     * gives false.
     */
    private boolean isLiked(List<CircleFriendsDynamicBean.TopListBean> list) {
        for (CircleFriendsDynamicBean.TopListBean b : list) {
            if (String.valueOf(userId).equals(b.getUser_id())) {
                return true;
            }
        }
        return false;
    }

    //初始化点赞列表
    private void resetDianzanList(SecondViewHolder holderSecond) {
        //设置点赞
        String items = "";
        // Joins the nicknames with a full-width comma, with none after the last, so [A, B, C]
        // gives "A，B，C"; a null or empty list gives an empty string, which hides the row and its
        // divider.
        if (dianzanlist != null && dianzanlist.size() > 0) {
            for (int i = 0; i < dianzanlist.size(); i++) {
                CircleFriendsDynamicBean.TopListBean bean = dianzanlist.get(i);
                if (i == dianzanlist.size() - 1) {
                    items += bean.getNickname();
                } else {
                    items += (bean.getNickname() + "，");
                }
            }
        }
        if (items.equals("")) {
            //关闭
            holderSecond.ll_dianzan_list_view.setVisibility(View.GONE);
            holderSecond.view_line.setVisibility(View.GONE);
        } else {
            //开启
            holderSecond.view_line.setVisibility(View.VISIBLE);
            holderSecond.ll_dianzan_list_view.setVisibility(View.VISIBLE);
        }
        holderSecond.tv_dianzan_person_txt.setText(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first adapter position is the header; every other position is a post card.
        if (position == 0) {
            return COMMENT_FIRST;
        }
        return COMMENT_SECOND;
    }


    @Override
    public int getItemCount() {
        // A null dataset yields zero rows instead of throwing.
        return mDataset == null ? 0 : mDataset.size();
    }


    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a String or null, otherwise the cast below throws
        // ClassCastException.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    /**
     * Must be set for the buttons to reach the host; most handlers skip the call while it is null.
     */
    public void setHandler(onClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    /**
     * 首列UI
     */
    public static class FristViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivTopbgView;
        public ImageView ivAddFPYQ;
        public ImageView ivUserLog;
        public ImageView iv_black_white;
        public TextView tvUserName;

        /**
         * Looks up the header's cover, add-post button, avatar, overlay and name views once per
         * holder.
         */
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
     * 内部类，初始化RecyclerView的每个子项控件
     */
    public static class SecondViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_muser_log;//朋友圈头像
        public TextView tv_muser_name;//朋友圈名字
        public TextView tv_muser_content;//朋友圈内容
        public TextView tv_show_xt;////立即显示2
        public TextView tv_muser_content2;//朋友圈内容2
        public TextView tv_show_xt2;////立即显示1

        public MyGridView gv_content_view;//朋友圈的九格图

        public TextView tv_pyq_time;//朋友圈发送时间
        public TextView tv_del_pyq;//朋友圈删除

        public LinearLayout ll_view1;
        public ImageView iv_img_dianzan;//点赞
        public ImageView iv_dianzan_log;
        public TextView tv_dianzan_txt;
        public ImageView iv_pyq_pl;//评论
        public TextView tv_pinglun_txt;
        public ImageView iv_pyq_gd;

        public LinearLayout ll_dianzan_list_view;//点赞人列表
        public TextView tv_dianzan_person_txt;//点赞人列表
        public View view_line;

        public RecyclerView rv_pinglun;//评论列表
        /**
         * Set on each bind to the bound item's like list, so popup and button clicks on this card
         * edit the same list object.
         */
        public List<CircleFriendsDynamicBean.TopListBean> likeList;//点赞数据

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

            ll_dianzan_list_view = itemView.findViewById(R.id.ll_dianzan_list_view);//点赞人列表
            tv_dianzan_person_txt = itemView.findViewById(R.id.tv_dianzan_person_txt);//点赞人列表
            view_line = itemView.findViewById(R.id.view_line);

            rv_pinglun = itemView.findViewById(R.id.rv_pinglun);
        }
    }

    /**
     * Receives the clicked view and its String tag from onClick.
     */
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    //带回调接口的监听事件事件
    public interface onClickInterface {
        /**
         * 发表朋友圈
         */
        public void momentsFriendsOnClick();


        /**
         * 进入个人朋友圈
         */
        public void personalCircleFriendsOnClick();


        /**
         * 更换封面
         */
        public void changeCoverOnClick();

        /**
         * 删除
         */
        public void deleteFriendsItemOnClick(CircleFriendsDynamicBean item);//删除

        /**
         * 点赞
         */
        public void likeOnClick(int id, OnClickCallBlack o);//点赞

        /**
         * 取消点赞
         */
        public void unLikeOnClick(int id, OnClickCallBlack o);//点赞取消

        /**
         * 评论
         */
        public void commentOnClick(int id, String type);//评论

        /**
         * 收起弹窗
         */
        public void finishOnClick();//收起弹窗

    }

    // 唯一的接口回调
    public interface OnClickCallBlack {
        /**
         * Used both to report that a like request finished and to forward grid cell results as
         * text.
         */
        void onCallBlack(String object);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private void initDianzhanListData(){

    }

    /**
     * Receives the grid cell results forwarded by each post's GridViewCircleFriendsAdapter; cards
     * bound after this call use the new listener.
     */
    public void setStartVideoCallBlack(OnClickCallBlack onCallBlack) {
        this.onCallBlack = onCallBlack;
    }


}
