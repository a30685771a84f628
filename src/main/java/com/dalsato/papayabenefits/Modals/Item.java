/*
 * Holds one list entry; HomeAdapter shows Caption and Id and passes Id to HomeActivity when its
 * card is tapped.
 */
package com.dalsato.papayabenefits.Modals;

public class Item {

    public int Id, CategoryId;
    public String Caption, Description, Tag;


    public Item(int id, int categoryId, String tag, String caption, String description) {
        this.Id = id;
        this.CategoryId = categoryId;
        this.Caption = caption;
        this.Description = description;
        this.Tag = tag;
    }
}
