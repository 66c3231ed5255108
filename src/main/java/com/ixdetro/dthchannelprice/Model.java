/*
 * Holds one channel's display data: name, MRP, GST-inclusive price and language, all kept as
 * strings. It also carries a mutable selection flag that the list adapter reads and writes.
 */
package com.ixdetro.dthchannelprice;

public class Model {

    private String name;
    private String mrp;
    private String lang;
    private String gst;
    /**
     * Starts false. ChannelListAdapter sets it from the checkbox, and shared instances let it
     * survive filtering.
     */
    private boolean selected;

    public Model(String name, String mrp, String gst,  String lang) {
        this.name = name;
        this.mrp = mrp;
        this.gst = gst;
        this.lang = lang;
    }

    public String getName() {
        return name;
    }

    public String getMrp() {
        return mrp;
    }

    public String getGst() {
        return gst;
    }

    public String getLang() {
        return lang;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
