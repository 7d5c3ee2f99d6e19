package com.syrono.pti.imageGrid;

import java.io.File;
import java.util.Date;

/**
 * One picture on the grid: its path, name, size in bytes and date, read from the file, and
 * whether it is selected. Items sort by name.
 */
public class GridItem implements Comparable<GridItem> {
    private final String sdcardPath;
    private final String name;
    private final Long size;
    private final Date data;
    private boolean selected = false;

    public GridItem(String sdcardPath) {
        File file = new File(sdcardPath);
        this.sdcardPath = sdcardPath;
        this.name = file.getName();
        this.size = file.length();
        this.data = new Date(file.lastModified());
    }

    public String getSdcardPath() {
        return sdcardPath;
    }

    public String getName() {
        return name;
    }

    public Long getSize() {
        return size;
    }

    public Date getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void toggleSelected() {
        selected = !selected;
    }

    @Override
    public int compareTo(GridItem other) {
        return name.compareTo(other.name);
    }
}
