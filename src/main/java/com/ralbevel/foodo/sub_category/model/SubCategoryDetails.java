/*
 * One sub-category entry: an id, a name, an image string and a description, set once in the
 * constructor and exposed through getters with no setters.
 */
package com.ralbevel.foodo.sub_category.model;

public class SubCategoryDetails {

    private int sub_category_id;
    private String name;
    private String image;
    private String description;

    public SubCategoryDetails(int sub_category_id, String name, String image, String description) {
        this.sub_category_id = sub_category_id;
        this.name = name;
        this.image = image;
        this.description = description;
    }

    /**
     * Returns sub_category_id; setTabs compares it with the sub-category the fragment was asked to
     * open.
     */
    public int getId() {
        return sub_category_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
