/*
 * Groups a title, a description string and an image URL for one item.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class DetailEntity {
    public String title;
    public String decStr;
    public String imageUrl;
}
