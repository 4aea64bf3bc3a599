/*
 * Stand-in for the IDE's DDS model: the web setting that shows an image for a field (kind 13).
 */
package com.ibm.etools.iseries.dds.dom.annotation;

public class WSGraphic extends WebSetting {

    private String file = "";
    private int width = -1, height = -1;

    public WSGraphic() {
        super(13);
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
