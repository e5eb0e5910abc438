/*
 * Carries collection statistics as twelve int fields: an overall count and size, then a count and
 * a size for each of five numbered types. It only stores and returns values. Nothing here computes
 * the totals or checks that the per-type figures add up to the overall ones.
 */
package com.obtarel.qhimserver.bean;

//消息收藏数量

public class CollectionCountData {

    /**
     * Overall count. Like every field here, it is 0 until its setter runs, so an unset value and a
     * real zero look the same.
     */
    private int number;
    private int size;
    /**
     * The per-type counts run from type1 to type5 and pair by number with the typeN_size fields
     * below.
     */
    private int type1_num;
    private int type2_num;
    private int type3_num;
    private int type4_num;
    private int type5_num;
    /**
     * Sizes are plain ints like the counts, and the class records no unit for them.
     */
    private int type1_size;
    private int type2_size;
    private int type3_size;
    private int type4_size;
    private int type5_size;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType1_num() {
        return type1_num;
    }

    public void setType1_num(int type1_num) {
        this.type1_num = type1_num;
    }

    public int getType2_num() {
        return type2_num;
    }

    public void setType2_num(int type2_num) {
        this.type2_num = type2_num;
    }

    public int getType3_num() {
        return type3_num;
    }

    public void setType3_num(int type3_num) {
        this.type3_num = type3_num;
    }

    public int getType4_num() {
        return type4_num;
    }

    public void setType4_num(int type4_num) {
        this.type4_num = type4_num;
    }

    public int getType5_num() {
        return type5_num;
    }

    public void setType5_num(int type5_num) {
        this.type5_num = type5_num;
    }

    public int getType1_size() {
        return type1_size;
    }

    public void setType1_size(int type1_size) {
        this.type1_size = type1_size;
    }

    public int getType2_size() {
        return type2_size;
    }

    public void setType2_size(int type2_size) {
        this.type2_size = type2_size;
    }

    public int getType3_size() {
        return type3_size;
    }

    public void setType3_size(int type3_size) {
        this.type3_size = type3_size;
    }

    public int getType4_size() {
        return type4_size;
    }

    public void setType4_size(int type4_size) {
        this.type4_size = type4_size;
    }

    public int getType5_size() {
        return type5_size;
    }

    public void setType5_size(int type5_size) {
        this.type5_size = type5_size;
    }
}
