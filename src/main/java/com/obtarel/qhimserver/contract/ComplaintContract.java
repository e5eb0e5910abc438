package com.obtarel.qhimserver.contract;

public interface ComplaintContract {

    /**
     * Image picker limits: at most 9 images, laid out 3 per row, so at most 3 rows.
     */
    interface View {
        int SPAN_COUNT = 3;// 每行显示图片数量
        int MAX_IMG_SIZE = 9;// 最大上传图片数量

        /**
         * 选择上传图片数量
         *
         * @param i 选择图片额数量
         */
        void selectUploadImg(int i);

        /**
         * 提交成功
         */
        void onSuggestSuccess();

        /**
         * 选择照片
         *
         * @param tag 图片标记
         */
        void showSelectImage(int tag);
    }

    interface Model {

    }

    interface Presenter {
        /**
         * 投诉建议类型
         */
        void getSuggestType();
    }
}
