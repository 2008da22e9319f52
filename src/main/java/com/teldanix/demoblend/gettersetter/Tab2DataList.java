/*
 * Holds one drawable resource id for a second-tab sticker, fixed at construction and read back.
 */
package com.teldanix.demoblend.gettersetter;

/**
 * One sticker of the second tab: its drawable id.
 */
public class Tab2DataList {
    private int tab2_id;

    public Tab2DataList(int tab2_id) {
        this.tab2_id = tab2_id;
    }

    public int getTab2_id() {
        return tab2_id;
    }
}
