/*
 * Response describing a recommendation by name, a string map of data and a numeric quantity.
 */
package com.ixnotec.chat.Responses;

import java.util.HashMap;

public class RecommendationResponse extends Response {
    /**
     * The fields are reachable without the accessors: name and qt are public and datum is
     * package-visible.
     */
    public String name;
    HashMap<String,String> datum;
    public Double qt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String,String> getDatum() {
        return datum;
    }

    public void setDatum(HashMap<String,String> datum) {
        this.datum = datum;
    }


    public Double getQt() {
        return qt;
    }

    public void setQt(Double qt) {
        this.qt = qt;
    }
}
