/*
 * Carries a colony list reply; getColony_list returns the very list passed to the constructor, not
 * a copy, so changes to it are seen by every holder.
 */
package com.ralbevel.foodo.address.model;

import java.util.List;

/**
 * Colonies served in one city, read only when success is true.
 */
public class ColonyData {
    private boolean success;
    private String message;
    private List<ColonyDetails> colony_list;

    public ColonyData(boolean success, String message, List<ColonyDetails> colony_list) {
        this.success = success;
        this.message = message;
        this.colony_list = colony_list;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ColonyDetails> getColony_list() {
        return colony_list;
    }
}
