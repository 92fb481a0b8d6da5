package com.quavirio.my.perfect.abs.mpa.app.model;

import java.util.ArrayList;

/**
 * The "noti_list" JSON as AlarmReceiver reads it: {"list": [{"name": .., "package_name": ..}]}.
 */
public class NotiModel {

    ArrayList<AdModel> list;

    public ArrayList<AdModel> getList() {
        return list;
    }
}
