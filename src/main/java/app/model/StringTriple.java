package app.model;

import java.io.Serializable;

/**
 * Plain holder of three mutable strings, none checked for null.
 */
public final class StringTriple implements Serializable {

    public String first;
    public String second;
    public String third;
}
