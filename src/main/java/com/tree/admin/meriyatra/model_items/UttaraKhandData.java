package com.tree.admin.meriyatra.model_items;

/**
 * A place to explore: its tile image, its large image, the name of its details string and a
 * directions URL ("" for none).
 */
public class UttaraKhandData {

    private String name;
    private int image;
    private int image_explore;
    private String detailsId;
    private String url;

    public UttaraKhandData(String name, int image, int image_explore, String detailsId, String url) {
        this.name = name;
        this.image = image;
        this.image_explore = image_explore;
        this.detailsId = detailsId;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getImage_explore() {
        return image_explore;
    }

    public String getDetailsId() {
        return detailsId;
    }

    public String getUrl() {
        return url;
    }
}
