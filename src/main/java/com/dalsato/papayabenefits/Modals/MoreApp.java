/*
 * One DashboardAdapter entry: AppIcon names a drawable, AppLink is a store package id, AppID picks
 * the link.
 */
package com.dalsato.papayabenefits.Modals;

public class MoreApp {

    public int AppID;

    public String AppIcon,AppTitle,AppLink;


    public MoreApp(int appID, String appTitle, String appLink, String appIcon) {

        this.AppID = appID;
        this.AppTitle = appTitle;
        this.AppLink = appLink;
        this.AppIcon = appIcon;

    }
}
