/*
 * Holds one picked media item, which the picker and camera screens put into their result bundles;
 * it is Serializable so a list of them can travel in an intent.
 */
package com.photoselector.model;

import java.io.Serializable;

/**
 * One picked picture or video: its path (local, or an address when webAddress is set), whether it
 * is ticked in the picker, and a video's length in milliseconds as text.
 */
public class PhotoModel implements Serializable {

    /**
     * Fixed so that bundles written and read by this class agree on its serialized form.
     */
    private static final long serialVersionUID = 1L;

    private String originalPath;
    private boolean checked;
    private String duration;
    private boolean webAddress;

    public PhotoModel() {
    }

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public PhotoModel(String originalPath, boolean checked) {
        this.originalPath = originalPath;
        this.checked = checked;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isWebAddress() {
        return webAddress;
    }

    public void setWebAddress(boolean webAddress) {
        this.webAddress = webAddress;
    }

    /**
     * Two models are equal when their paths match, both null included, whatever their checked,
     * duration or web-address values, so list removal finds an item by its path.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoModel)) {
            return false;
        }
        String other = ((PhotoModel) o).originalPath;
        return originalPath == null ? other == null : originalPath.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes the path alone to stay consistent with equals.
        return originalPath == null ? 0 : originalPath.hashCode();
    }
}
