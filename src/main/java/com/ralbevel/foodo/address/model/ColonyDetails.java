/*
 * Immutable holder of a colony's name and numeric ID, set once in the constructor and read through
 * getters.
 */
package com.ralbevel.foodo.address.model;

public class ColonyDetails {

    private String colony_name;
    private int colony_id;

    public ColonyDetails(String colony_name, int colony_id) {
        this.colony_name = colony_name;
        this.colony_id = colony_id;
    }

    public String getColony_name() {
        return colony_name;
    }

    public int getColony_id() {
        return colony_id;
    }
}
