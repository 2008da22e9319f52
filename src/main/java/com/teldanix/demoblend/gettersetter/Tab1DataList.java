/*
 * Holds one drawable resource id for a first-tab sticker, fixed at construction.
 */
package com.teldanix.demoblend.gettersetter;

/**
 * One sticker of the first tab: its drawable id.
 */
public class Tab1DataList {
    private int tab1_id;

    public Tab1DataList(int tab1_id) {
        this.tab1_id = tab1_id;
    }

    public int getTab1_id() {
        return tab1_id;
    }
}
