/*
 * Achievement for finishing one delve with no monster kills and returning to the tavern. Its id
 * comes from Treasure.getNextId, and its single rule line is plain text rather than HTML.
 */
package com.me.Roll.Game.Acheivement;

import com.me.Roll.Game.Treasure.Treasure;

import java.util.Vector;

public class Acheivement_Pacifist extends Acheivement
{

    public Acheivement_Pacifist(String name)
    {
        super( Treasure.getNextId(), name );
    }

    @Override
    Vector<String> getAcheivementRulesString()
    {
        Vector<String> vString = new Vector<String>();

        vString.add( "Complete a single delve without killing any monsters, and return to the tavern." );

        return vString;
    }
}
