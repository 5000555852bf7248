/*
 * Base type for achievements: each holds an id and a display name, and toString shows the name.
 * Each subclass supplies its rule text as a list of lines.
 */
package com.me.Roll.Game.Acheivement;

import java.util.Vector;

public abstract class Acheivement
{
    public static String STR_SKILLS_TO_PAY_BILLS        = "Skills to pay the bills...";
    public static String STR_SLAUGHTER                  = "KILL THEM ALL";
    
    private String       name;
    int                  id;

    public Acheivement(int id, String name)
    {
        this.id = id;

        setName(name);
    }

    @Override
    public String toString()
    {
        return getName();
    }
    
    public int getID()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Package-private, so only types in this package implement or call it. Each shown subclass
     * builds a new Vector on every call.
     */
    abstract Vector<String> getAcheivementRulesString();
}
