package app.model;

import java.io.Serializable;

/**
 * A trending video: its id, embed URL and thumbnail URL, none checked for null.
 */
public final class StringTriple implements Serializable {

    public String videoId;
    public String embedUrl;
    public String thumbnailUrl;
}
