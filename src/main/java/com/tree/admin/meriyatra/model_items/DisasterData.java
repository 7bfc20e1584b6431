package com.tree.admin.meriyatra.model_items;

/**
 * One disaster management contact; no holds one or more numbers separated by commas.
 */
public class DisasterData {

    private String designation, name, post, no;

    public DisasterData(String designation, String name, String post, String no) {
        this.designation = designation;
        this.name = name;
        this.post = post;
        this.no = no;
    }

    public String getDesignation() {
        return designation;
    }

    public String getName() {
        return name;
    }

    public String getPost() {
        return post;
    }

    public String getNo() {
        return no;
    }
}
