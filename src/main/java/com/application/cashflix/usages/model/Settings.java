/*
 * Plain holder for a settings entry: a display name, an integer KEY and an integer icon, all set
 * through the constructor and changeable through setters.
 */
package com.application.cashflix.usages.model;

public class Settings {

    String name;
    int KEY;
    int icon;

    public Settings(String name, int KEY, int icon) {
        this.name = name;
        this.KEY = KEY;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKEY() {
        return KEY;
    }

    public void setKEY(int KEY) {
        this.KEY = KEY;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
