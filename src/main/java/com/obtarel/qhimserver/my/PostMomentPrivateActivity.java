/*
 * Lets the user choose who can see a moment from three groups in an expandable list: friends can
 * see, only some can see, and hide from some. The second and third groups open a contact picker
 * under request code 103. The picked contacts and a visibility code from 1 to 3 come back through
 * onActivityResult into selectedList and visibleType. finishChoice packs both into the result
 * intent when the finish button or back is pressed. mDataList holds one bean per group and is
 * shared with the adapter, so select flags changed here show only after notifyDataSetChanged.
 */
package com.obtarel.qhimserver.my;

import android.content.Intent;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ExpandPostMomentAdapter;
import com.obtarel.qhimserver.bean.MomentContactBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostMomentPrivateActivity extends BaseActivity {
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.exlist_private)
    ExpandableListView exlistPrivate;
    @BindView(R.id.btn_finish)
    Button btnFinish;
  /**
   * Order matters: group index 0, 1, 2 maps to visibleType 1, 2, 3 through groupPosition + 1.
   */
  public   String[] groupDatas = new String[] {"好友可见", "部分可见", "不给谁看"};//组数据
    /**
     * All three child arrays are empty, so initData adds no child rows to any group.
     */
    public String[][] childDatas = {new String[] {},
            new String[] {},
            new String[] {}};//每组对应的子数据
  public   ExpandPostMomentAdapter expandPostMomentAdapter;
    /**
     * Stays 0 until a group is clicked; finishChoice sends it as a string.
     */
    private int visibleType=0;//1 全部可见  2 部分可见 3不给谁看
  public   List<MomentContactBean> mDataList = new ArrayList<>();
    private List<MomentContactBean> selectedList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_moment_private;
    }
  @Override
    public void initView(){
      MyStatusBarUtil.setStatusFontDark(mActivity);
      expandPostMomentAdapter = new ExpandPostMomentAdapter(PostMomentPrivateActivity.this, mDataList);
      exlistPrivate.setGroupIndicator(null); //去箭头
      exlistPrivate.setAdapter(expandPostMomentAdapter);
        //一级分类点击
      exlistPrivate.setOnGroupClickListener((parent, v, groupPosition, id) -> {

          // Group 0 needs no contacts, so it is marked at once instead of opening the picker.
          if(groupPosition==0){//全部可见
              visibleType=1;
              clearGroupSelect();
              mDataList.get(groupPosition).setSelect( true);
              expandPostMomentAdapter.notifyDataSetChanged();
              // Drops any contacts picked earlier and blanks the label, so finishing now returns
              // an empty list with type 1.
              clearSelects();
          }else {//跳转选联系人 部分可见 和不给谁看
              // Set before navigating so the picker result knows which label to use, e.g. position
              // 2 gives 3.
              visibleType=groupPosition+1;
              Router.build("PostMomentContact").requestCode(103).go(mContext);
          }
        // Returning false keeps the list's default expand and collapse handling.
        return false;
    });
    btnFinish.setOnClickListener(v -> {
                finishChoice();
     });
  }
    @Override
    public void initData() {
        super.initData();
        for (String str : groupDatas) {
            MomentContactBean groupBean = new MomentContactBean();
            groupBean.setName(str);
            groupBean.setSelect(false);
            groupBean.setChild(new ArrayList<>());
            mDataList.add(groupBean);
        }
        for (int i = 0; i < childDatas.length; i++) {
            for (int k = 0; k < childDatas[i].length; k++) {
                MomentContactBean groupBean = new MomentContactBean();
                groupBean.setName(childDatas[i][k]);
                mDataList.get(i).getChild().add(groupBean);
            }
        }
    }
  @Override
    public void onBackPressed() {
      finishChoice();
  }
//返回选中数据到发帖界面并结束当前界面
    private void finishChoice() {
        Intent  intent =new Intent();
        // The list goes as a Serializable extra and the type as a string such as "2", which is
        // what PostMomentsActivity reads back.
        intent.putExtra("selectList", (Serializable) selectedList);
        intent.putExtra("visibleType",""+ visibleType);
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the contact picker under code 103 are handled; a cancelled result
        // leaves the earlier choice as it was.
        if (resultCode == RESULT_OK&&requestCode==103) {
            if (data != null) {
                clearSelects();
                selectedList = (List<MomentContactBean>) data.getSerializableExtra("selectList");
               // An empty or missing pick falls back to group 0, the same as clicking it.
               if(selectedList==null||selectedList.size()==0){
                   visibleType=1;
                   clearGroupSelect();
                   mDataList.get(0).setSelect( true);
                   expandPostMomentAdapter.notifyDataSetChanged();
                   clearSelects();
               }else {
                   String selectStr = getSelectsStr();
                   clearGroupSelect();
                   //拼接选中数据然后显示
                   switch (visibleType){
                       case 2://部分可见
                           tvShowName.setText("谁可以看："+selectStr);
                           mDataList.get(1).setSelect( true);
                           break;
                       case 3://不给谁看
                           tvShowName.setText("不给谁看："+selectStr);
                           mDataList.get(2).setSelect( true);
                           break;
                   }
                   expandPostMomentAdapter.notifyDataSetChanged();
               }
            }
        }
    }
  //拼接选中数据
    private String getSelectsStr() {
        // Joins names with commas only between them, e.g. A, B, C gives "A,B,C".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            MomentContactBean messageBean = selectedList.get(i);
            if (i == selectedList.size() - 1) {
                sb.append(messageBean.getName());
            } else {
                sb.append(messageBean.getName()).append(",");
            }
        }
        return sb.toString();
    }
    private void clearSelects() {
        selectedList.clear();
        tvShowName.setText("");
    }
  //选择分组后清空其他分组选项
    private void clearGroupSelect() {
        for (MomentContactBean momentContactBean : mDataList) {
                momentContactBean.setSelect( false);
        }
    }

    @Override
    public String setTitleText() {
        return "谁可以看";
    }

}
