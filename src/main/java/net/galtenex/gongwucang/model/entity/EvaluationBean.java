package net.galtenex.gongwucang.model.entity;

/**
 * The accessors are plain Java, with no static block. The fields are package-private, so
 * same-package code can set them directly. xin is 0 until set.
 */
public class EvaluationBean {

    public EvaluationBean(){}
    String chepai;
    String name;
    int xin;

    public String getChepai() {
        return chepai;
    }

    public void setChepai(String chepai) {
        this.chepai = chepai;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getXin() {
        return xin;
    }

    public void setXin(int xin) {
        this.xin = xin;
    }

}
