package com.cyrabex.android.IntranetDASHBOARD.models;

/**
 * One point of the terms and conditions list: a heading and its text.
 */
public class TermsAndConditions {
    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
